/*
 * Wraps the Chartboost SDK in static calls that AdsManager forwards from activity lifecycle
 * events. onCreate starts the SDK only when Config has both an app id and a signature, and records
 * this in _isLaunched. The lifecycle calls and the interstitial and rewarded-video checks do
 * nothing or return false until that flag is set. onStart caches one ad for each enabled format
 * under a fixed location name, and each show method first checks that this location has a cached
 * ad. A completed rewarded video is passed on to AdRewardedVideo through the delegate.
 */
package com.dalratia.AdsManagerJavaSide;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class AdnetChartboost extends Core {

    protected static String TAG = "AdnetChartboost";
    /**
     * Set once by onCreate and never cleared, so it still reads true after onDestroy.
     */
    private static boolean _isLaunched = false;

    public static void onCreate() {
        logDebugExec(TAG, "onCreate");
        // With either config string null, the network stays off and every _isLaunched-guarded
        // method below returns early.
        if (Config.Chartboost_appId != null && Config.Chartboost_signature != null) {
            Activity activity = AdsManager.activity();
            Chartboost.startWithAppId(activity, Config.Chartboost_appId, Config.Chartboost_signature);
            Chartboost.onCreate(activity);
            _isLaunched = true;
        }
    }

    public static void onStart() {
        logDebugExec(TAG, "onStart");
        if (_isLaunched) {
            Chartboost.onStart(AdsManager.activity());

            if (Config.Chartboost_interstitial_enabled) {
                // Location names used when caching must match the ones passed to has and show
                // later: "Default" for interstitial and more-apps, "RewardedVideo" for rewarded
                // video.
                Chartboost.cacheInterstitial("Default");
            }
            if (Config.Chartboost_rewardedVideo_enabled) {
                Chartboost.cacheRewardedVideo("RewardedVideo");
                // The delegate is built only when rewarded video is enabled, so with it disabled
                // no callbacks reach this class. Each onStart call caches again and builds a new
                // delegate.
                Chartboost.setDelegate(new ChartboostDelegate() {
                    @Override public void didFailToLoadRewardedVideo( String location, CBError.CBImpressionError error ) {
                        logDebugExec(TAG, "didFailToLoadRewardedVideo: "+error.name());
                    }
                    @Override public void didDisplayRewardedVideo( String location ) {
                        logDebugExec(TAG, "didDisplayRewardedVideo");
                    }
                    @Override public void didDismissRewardedVideo( String location ) {
                        logDebugExec(TAG, "didDismissRewardedVideo");
                    }
                    @Override public void didCloseRewardedVideo( String location ) {
                        logDebugExec(TAG, "didCloseRewardedVideo");
                    }
                    @Override public void didClickRewardedVideo( String location ) {
                        logDebugExec(TAG, "didClickRewardedVideo");
                    }
                    @Override public void didCompleteRewardedVideo( String location, int reward ) {
                        logDebugExec(TAG, "didCompleteRewardedVideo");
                        // Only completion is forwarded. Failure, dismiss and close are just
                        // logged, so AdRewardedVideo is told nothing when the video does not
                        // finish.
                        AdRewardedVideo.didCompleteRewardedVideo();
                    }
                });
            }
            if (Config.Chartboost_moreApps_enabled) {
                Chartboost.cacheMoreApps("Default");
            }
        }
    }

    public static void onResume() {
        logDebugExec(TAG, "onResume");
        if (_isLaunched) {
            Chartboost.onResume(AdsManager.activity());
        }
    }

    public static void onPause() {
        logDebugExec(TAG, "onPause");
        if (_isLaunched) {
            Chartboost.onPause(AdsManager.activity());
        }
    }

    public static void onStop() {
        logDebugExec(TAG, "onStop");
        if (_isLaunched) {
            Chartboost.onStop(AdsManager.activity());
        }
    }

    public static void onDestroy() {
        logDebugExec(TAG, "onDestroy");
        if (_isLaunched) {
            Chartboost.onDestroy(AdsManager.activity());
        }
    }

    public static boolean onBackPressed() {
        logDebugExec(TAG, "onBackPressed");
        if (!_isLaunched) {
            return false;
        }

        // Returns the SDK's answer, which AdsManager.onBackPressed uses to decide whether the back
        // press was consumed.
        return Chartboost.onBackPressed();
    }

    public static boolean isInterstitialReady() {
        logDebugExec(TAG, "isInterstitialReady");
        if (!_isLaunched || !Config.Chartboost_interstitial_enabled) {
            return false;
        }

        return Chartboost.hasInterstitial("Default");
    }

    public static boolean showInterstitial() {
        logDebugExec(TAG, "showInterstitial");

        // Going through isInterstitialReady means a disabled or unlaunched network returns false
        // without calling the SDK's show.
        if (!isInterstitialReady()) {
            return false;
        }

        Chartboost.showInterstitial("Default");
        return true;
    }

    public static boolean isRewardedVideoReady() {
        logDebugExec(TAG, "isRewardedVideoReady");
        if (!_isLaunched || !Config.Chartboost_rewardedVideo_enabled) {
            return false;
        }

        return Chartboost.hasRewardedVideo("RewardedVideo");
    }

    public static boolean playRewardedVideo() {
        logDebugExec(TAG, "playRewardedVideo");

        // The same readiness guard as the interstitial: a true return means showRewardedVideo was
        // called, not that the video finished. The outcome arrives later through the delegate.
        if (!isRewardedVideoReady()) {
            return false;
        }

        Chartboost.showRewardedVideo("RewardedVideo");
        return true;
    }

    public static boolean isMoreAppReady() {
        if (!Config.Chartboost_moreApps_enabled) {
            return false;
        }

        return Chartboost.hasMoreApps("Default");
    }

    public static boolean showMoreApps() {
        if (Config.Chartboost_moreApps_enabled && isMoreAppReady()) {
            Chartboost.showMoreApps("Default");
            return true;
        }
        return false;
    }
}
