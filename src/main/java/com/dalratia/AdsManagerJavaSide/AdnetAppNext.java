/*
 * Wraps AppNext for two features: a cached interstitial shown as a bubble, and a more-apps button.
 * onCreate builds each feature only when its placement id is set and it is enabled, then marks the
 * wrapper launched even if neither was built. Interstitial readiness is a flag set by the load
 * callback, cleared on no-ads and when an ad is shown, and restored when the next cached ad loads
 * after the popup closes. The more-apps button is placed at a corner chosen by config, starts
 * hidden and is shown or hidden on request.
 */
package com.dalratia.AdsManagerJavaSide;

import android.app.Activity;

import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.NoAdsInterface;
import com.appnext.appnextsdk.OnAdLoadInterface;
import com.appnext.appnextsdk.PopupClosedInterface;

public class AdnetAppNext extends Core {
    //--------------------------------------------------------------------------------------------//

    protected static String TAG = "AdnetAppNext";
    private static boolean _isLaunched = false;
    private static Appnext _interstitial = null;
    /**
     * Written by the AppNext callbacks and by showInterstitial; isInterstitialReady reports it
     * directly.
     */
    private static boolean _interstitialIsReady = false;
    private static Appnext _moreApps = null;

    /**
     * Picks the corner and label of the more-apps button; any value other than the three explicit
     * cases falls to MoreGamesTopLeft.
     */
    enum MoreAppsType {
        MoreGamesTopLeft,
        MoreGamesTopRight,
        MoreAppsTopLeft,
        MoreAppsTopRight
    }

    //--------------------------------------------------------------------------------------------//

    public static void onCreate() {
        logDebugExec(TAG, "onCreate");

        Activity activity = AdsManager.activity();

        if (Config.AppNext_interstitial_placementId != null && Config.AppNext_interstitial_enabled) {
            // Cleared before caching so no ad counts as ready until adLoaded fires.
            _interstitialIsReady = false;
            _interstitial = new Appnext(activity);
            _interstitial.setAppID(Config.AppNext_interstitial_placementId);
            _interstitial.cacheAd();
            _interstitial.setAdLoadInterface(new OnAdLoadInterface() {
                public void adLoaded() {
                    _interstitialIsReady = true;
                }
            });
            _interstitial.setNoAdsInterface(new NoAdsInterface() {
                public void noAds() {
                    _interstitialIsReady = false;
                }
            });
            _interstitial.setPopupClosedCallback(new PopupClosedInterface() {
                @Override
                public void popupClosed() {
                    // Caching again after a close lets the next adLoaded mark an interstitial
                    // ready.
                    _interstitial.cacheAd();
                }
            });
        }

        if (Config.AppNext_moreApps_placementId != null && Config.AppNext_moreApps_enabled) {
            _moreApps = new Appnext(activity);
            switch (Config.AppNext_moreApps_type) {
                case MoreGamesTopRight:
                    _moreApps.addMoreGamesRight(Config.AppNext_moreApps_placementId);
                    break;
                case MoreAppsTopLeft:
                    _moreApps.addMoreAppsLeft(Config.AppNext_moreApps_placementId);
                    break;
                case MoreAppsTopRight:
                    _moreApps.addMoreAppsRight(Config.AppNext_moreApps_placementId);
                    break;
                case MoreGamesTopLeft:
                default:
                    _moreApps.addMoreGamesLeft(Config.AppNext_moreApps_placementId);
                    break;
            }
            // The button starts hidden until showMoreApps is called.
            _moreApps.hideMoreGames();
        }

        // Set even when neither feature was built, so callers then get false from the readiness
        // checks.
        _isLaunched = true;
    }

    public static void onDestroy() {
        logDebugExec(TAG, "onDestroy");

        if (_isLaunched == false) return;

        // Only the interstitial is released; _moreApps and _isLaunched keep their values.
        if (_interstitial != null) {
            _interstitial = null;
            _interstitialIsReady = false;
        }
    }

    /**
     * Returns true only when a visible bubble was hidden, meaning the back press was consumed;
     * otherwise false.
     */
    public static boolean onBackPressed() {
        logDebugExec(TAG, "onBackPressed");

        if (_isLaunched == false) return false;

        if (_interstitial != null) {
            if (_interstitial.isBubbleVisible()) {
                _interstitial.hideBubble();
                return true;
            }
        }

        return false;
    }

    //--------------------------------------------------------------------------------------------//

    public static boolean isInterstitialReady() {
        logDebugExec(TAG, "isInterstitialReady");

        if (_isLaunched == false) return false;

        // After onDestroy the flag is false, so no show is attempted on the dropped interstitial.
        return _interstitialIsReady;
    }

    public static boolean showInterstitial() {
        logDebugExec(TAG, "showInterstitial");

        if (isInterstitialReady() == false) return false;

        // The shown ad is used up: the flag comes back with the next adLoaded, after the popup
        // closes.
        _interstitialIsReady = false;
        _interstitial.showBubble();
        return true;
    }

    //--------------------------------------------------------------------------------------------//

    public static boolean isMoreAppsReady() {
        logDebugExec(TAG, "isMoreAppsReady");

        if (_isLaunched == false) return false;

        // Ready as soon as the button exists; no load state is tracked for more-apps.
        if (_moreApps != null) {
            return true;
        }

        return false;
    }

    public static boolean showMoreApps() {
        logDebugExec(TAG, "showMoreApps");

        if (isMoreAppsReady() == false) return false;

        // showMoreGames is called whichever of the four corner variants was added in onCreate.
        _moreApps.showMoreGames();
        return true;
    }

    public static boolean hideMoreApps() {
        logDebugExec(TAG, "hideMoreApps");

        if (isMoreAppsReady() == false) return false;

        _moreApps.hideMoreGames();
        return true;
    }

    //--------------------------------------------------------------------------------------------//
}
