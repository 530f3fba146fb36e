/*
 * Drives the StartApp SDK. onCreate initialises it when both the developer id and the app id are
 * configured, then creates and loads a full-screen ad object for each of the interstitial and
 * app-exit formats that Config enables. startRequests adds a banner to AdBanner's holder layout
 * and stopRequests removes it; _banner also serves as the flag for whether one is in place.
 * Showing an interstitial immediately requests the next one, and showing the exit ad ends by
 * finishing the activity. Every method except onCreate returns early or false until _isLaunched is
 * set.
 */
package com.dalratia.AdsManagerJavaSide;

import android.app.Activity;
import android.view.ViewGroup;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class AdnetStartApp extends Core {

    protected static String TAG = "AdnetStartApp";
    /**
     * Set only once StartAppSDK.init has returned, and never reset.
     */
    private static boolean _isLaunched = false;

    /**
     * Each stays null when its format is disabled in Config, and the readiness checks treat null
     * as not ready.
     */
    private static StartAppAd _interstitialAd = null;
    private static StartAppAd _interAppExitAd = null;
    private static Banner _banner = null;

    public static void onCreate() {
        logDebugExec(TAG, "onCreate");
        if (Config.StartApp_developerId != null && Config.StartApp_appId != null) {
            Activity activity = AdsManager.activity();
            StartAppSDK.init(activity, Config.StartApp_developerId, Config.StartApp_appId, false);

            if (Config.StartApp_interstitial_enabled) {
                _interstitialAd = new StartAppAd(activity);
                _interstitialAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
            }

            if (Config.StartApp_appExitAd_enabled) {
                _interAppExitAd = new StartAppAd(activity);
                _interAppExitAd.loadAd(StartAppAd.AdMode.OFFERWALL);
            }

            _isLaunched = true;
        }
    }

    public static boolean startRequests() {
        boolean result = false;
        logDebugExec(TAG, "startRequests");
        if (_isLaunched && Config.StartApp_banner_enabled) {
            // An existing banner counts as success, so repeated calls keep at most one banner in
            // the layout.
            if (_banner != null) {
                result = true;
            }
            else {
                try {
                    _banner = new Banner(AdsManager.activity());
                    AdBanner.bannerHolderLayout().addView(_banner, AdBanner.getBannerPositionRules());
                    result = true;
                } catch (Exception ex) {
                    // A banner that never reached the holder is dropped; the next call tries again.
                    _banner = null;
                }
            }
        }
        return result;
    }
    /**
     * Removal goes through the banner's current parent. Clearing _banner lets the next
     * startRequests build a fresh one.
     */
    public static void stopRequests() {
        logDebugExec(TAG, "stopRequests");
        if (_isLaunched && _banner != null) {
            ((ViewGroup)_banner.getParent()).removeView(_banner);
            _banner = null;
        }
    }

    public static void onResume() {
        logDebugExec(TAG, "onResume");
        if (!_isLaunched) {
            return;
        }

        if (_interstitialAd != null) {
            _interstitialAd.onResume();
        }
        if (_interAppExitAd != null) {
            _interAppExitAd.onResume();
        }
    }

    public static void onPause() {
        logDebugExec(TAG, "onPause");
        if (!_isLaunched) {
            return;
        }

        if (_interstitialAd != null) {
            _interstitialAd.onPause();
        }
        if (_interAppExitAd != null) {
            _interAppExitAd.onPause();
        }
    }

    public static boolean isInterstitialReady() {
        logDebugExec(TAG, "isInterstitialReady");
        // A null ad object means the format was disabled in Config, so this returns false without
        // asking the SDK.
        return !_isLaunched || _interstitialAd == null ? false : _interstitialAd.isReady();
    }

    public static boolean showInterstitial() {
        logDebugExec(TAG, "showInterstitial");
        if (!isInterstitialReady()) {
            return false;
        }

        _interstitialAd.showAd();
        // Loading the next ad right after showing lets isInterstitialReady become true again;
        // apart from onCreate, this is the only place the interstitial is reloaded.
        _interstitialAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        return true;
    }

    public static boolean isAppExitAdsReady() {
        logDebugExec(TAG, "isAppExitAdsReady");
        return !_isLaunched || _interAppExitAd == null ? false : _interAppExitAd.isReady();
    }

    /**
     * Returns true whenever the exit ad was ready, whether or not showAd succeeded, because the
     * activity is finished in both cases.
     */
    public static boolean showAppExitAds() {
        logDebugExec(TAG, "showAppExitAds");
        if (!isAppExitAdsReady()) {
            return false;
        }

        // Finish the activity once the exit ad is hidden, or right away if it could not be shown
        if (!_interAppExitAd.showAd(new AdDisplayListener() {
            @Override public void adHidden(Ad ad) {
                AdsManager.activity().finish();
            }
            @Override public void adDisplayed(Ad ad) {
            }
            @Override public void adClicked(Ad ad) {
            }
        })) {
            AdsManager.activity().finish();
        }
        return true;
    }
}
