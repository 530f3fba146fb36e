/*
 * Connects Vungle's shared publisher instance as a rewarded-video source. onCreate sets it up only
 * when an app id is configured and the format is enabled in Config. It registers a listener whose
 * video-view callback reports a completed view to AdRewardedVideo as a reward and any other view
 * as a failure. The remaining methods forward resume and pause, check for a cached ad and play it,
 * each guarded by _isLaunched.
 */
package com.dalratia.AdsManagerJavaSide;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class AdnetVungle extends Core {

    protected static String TAG = "AdnetVungle";
    private static boolean _isLaunched = false;
    /**
     * Holds the instance from VunglePub.getInstance. It is non-null whenever _isLaunched is true,
     * so onResume and onPause call it without their own null check.
     */
    private static VunglePub _rewardedVideo = null;

    public static void onCreate() {
        logDebugExec(TAG, "onCreate");
        if (Config.Vungle_appId != null && Config.Vungle_rewardedVideo_enabled) {
            _rewardedVideo = VunglePub.getInstance();
            _rewardedVideo.init(AdsManager.activity(), Config.Vungle_appId);
            _rewardedVideo.setEventListener(new EventListener() {
                @Override public void onAdEnd(boolean wasCallToActionClicked) {
                    logDebugExec(TAG, "EventListener::onAdEnd "+(wasCallToActionClicked ? "wasCallToActionClicked" : "NOT-wasCallToActionClicked"));
                }
                @Override public void onAdStart() {
                    logDebugExec(TAG, "EventListener::onAdStart");
                }
                @Override public void onAdUnavailable(String reason) {
                    logDebugExec(TAG, "EventListener::onAdUnavailable: "+reason);
                }
                @Override public void onCachedAdAvailable() {
                    logDebugExec(TAG, "EventListener::onCachedAdAvailable");
                }
                // Only isCompletedView decides the outcome; the watched and duration times are
                // received but not used. The other callbacks only log, so this is the one place a
                // Vungle result reaches AdRewardedVideo.
                @Override public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                    logDebugExec(TAG, "EventListener::onVideoView "+(isCompletedView ? "IS CompletedView" : "IS-NOT-CompletedView"));
                    if (isCompletedView) {
                        AdRewardedVideo.didCompleteRewardedVideo();
                    } else {
                        AdRewardedVideo.didFailedRewardedVideo();
                    }
                }
            });

            _isLaunched = true;
        }
    }

    public static void onResume() {
        logDebugExec(TAG, "onResume");
        if (_isLaunched) {
            _rewardedVideo.onResume();
        }
    }

    public static void onPause() {
        logDebugExec(TAG, "onPause");
        if (_isLaunched) {
            _rewardedVideo.onPause();
        }
    }

    public static boolean isRewardedVideoReady() {
        logDebugExec(TAG, "isRewardedVideoReady");
        return !_isLaunched || _rewardedVideo == null ? false : _rewardedVideo.isCachedAdAvailable();
    }

    public static boolean playRewardedVideo() {
        logDebugExec(TAG, "playRewardedVideo");

        if (!isRewardedVideoReady()) {
            return false;
        }

        // Called only after isCachedAdAvailable returned true. The video's outcome arrives later
        // through onVideoView, not through this return value.
        _rewardedVideo.playAd();
        return true;
    }
}
