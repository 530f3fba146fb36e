/*
 * Wraps a single AdMob banner view for the banner rotation. onCreate marks the wrapper launched
 * only when an id is configured, and every later method returns early otherwise. startRequests
 * builds the AdView once, places it at the top center of AdBanner's holder and loads an ad; a load
 * failure asks AdBanner to rotate soon. stopRequests destroys and detaches the view, and the
 * lifecycle methods forward pause, resume and destroy to it.
 */
package com.dalratia.AdsManagerJavaSide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdnetAdmob extends Core {
    //--------------------------------------------------------------------------------------------//

    protected static String TAG = "AdnetAdmob";
    private static boolean _isLaunched = false;
    private static AdView _banner = null;

    //--------------------------------------------------------------------------------------------//

    public static void onCreate() {
        logDebugExec(TAG, "onCreate");

        // Without an id, _isLaunched stays false and startRequests always refuses.
        if (Config.Admob_appId == null) {
            return;
        }

        _isLaunched = true;
    }

    //--------------------------------------------------------------------------------------------//

    public static boolean startRequests() {
        logDebugExec(TAG, "startRequests");

        if (_isLaunched == false) return false;
        if (Config.Admob_banner_enabled == false) return false;

        // An existing view already counts as started, so no second view is built.
        if (_banner != null) return true;

        try {
            _banner = new AdView(AdsManager.activity());
            _banner.setAdUnitId(Config.Admob_appId);
            _banner.setAdSize(Config.Admob_banner_size);
            _banner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // Switching to GONE and back makes the view request a new layout, so the
                    // holder re-measures it once an ad has loaded.
                    _banner.setVisibility(View.GONE);
                    _banner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // Schedules the next rotation about one second later instead of after the full
                    // refresh timeout.
                    AdBanner.sendNextRequestOnPreviousAdFailed();
                }
            });
            // The first banner built creates the shared holder if it does not exist yet.
            RelativeLayout holderLayout = AdBanner.bannerHolderLayout();
            RelativeLayout.LayoutParams positionRule = AdBanner.getBannerPositionRules();
            holderLayout.addView(_banner, positionRule);

            AdRequest adRequest = new AdRequest.Builder().build();
            _banner.loadAd(adRequest);
        } catch (Exception e) {
            // A banner that never reached the holder is dropped, so the next call tries again.
            _banner = null;
            return false;
        }

        return true;
    }

    public static void stopRequests() {
        logDebugExec(TAG, "stopRequests");

        if (_isLaunched == false) return;
        if (_banner == null) return;

        // The view was added to the holder in startRequests, so its parent is that holder;
        // clearing _banner lets the next startRequests build a fresh view.
        _banner.destroy();
        ((ViewGroup) _banner.getParent()).removeView(_banner);
        _banner = null;
    }

    public static void onPause() {
        logDebugExec(TAG, "onPause");

        if (_isLaunched == false) return;

        if (_banner != null) {
            _banner.pause();
        }
    }

    public static void onResume() {
        logDebugExec(TAG, "onResume");

        if (_isLaunched == false) return;

        if (_banner != null) {
            _banner.resume();
        }
    }

    public static void onDestroy() {
        logDebugExec(TAG, "onDestroy");

        if (_isLaunched == false) return;

        // After this, startRequests builds a new view on its next call.
        if (_banner != null) {
            _banner.destroy();
            _banner = null;
        }
    }

    //--------------------------------------------------------------------------------------------//
}
