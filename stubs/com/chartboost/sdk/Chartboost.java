// Plain stand-in for the Chartboost SDK (an ad service that can't be had here): a session that
// caches interstitials, more-apps pages and rewarded videos by location; a shown ad stays on
// screen until the back key closes it, and a rewarded video plays to its end.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final int REWARD = 1;

    private static boolean _sessionStarted = false;
    private static final Set<String> _cached = new HashSet<String>();
    private static String _onScreen = null;
    private static ChartboostDelegate _delegate = null;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        _sessionStarted = appId != null && !appId.isEmpty()
                && appSignature != null && !appSignature.isEmpty();
        Log.i(TAG, "session " + (_sessionStarted ? "started for " : "refused for ") + appId);
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        _delegate = delegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static boolean onBackPressed() {
        if (_onScreen == null) return false;
        Log.i(TAG, _onScreen + " closed");
        _onScreen = null;
        return true;
    }

    public static void cacheInterstitial(String location) {
        cache("interstitial " + location);
    }

    public static void cacheMoreApps(String location) {
        cache("more-apps " + location);
    }

    public static void cacheRewardedVideo(final String location) {
        cache("rewarded-video " + location);
        if (!_sessionStarted) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (_delegate != null) {
                    _delegate.didFailToLoadRewardedVideo(location,
                            CBError.CBImpressionError.SESSION_NOT_STARTED);
                }
            });
        }
    }

    public static boolean hasInterstitial(String location) {
        return _cached.contains("interstitial " + location);
    }

    public static boolean hasMoreApps(String location) {
        return _cached.contains("more-apps " + location);
    }

    public static boolean hasRewardedVideo(String location) {
        return _cached.contains("rewarded-video " + location);
    }

    public static void showInterstitial(String location) {
        putOnScreen("interstitial " + location);
    }

    public static void showMoreApps(String location) {
        putOnScreen("more-apps " + location);
    }

    public static void showRewardedVideo(final String location) {
        if (!putOnScreen("rewarded-video " + location)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            ChartboostDelegate delegate = _delegate;
            delegate.didDisplayRewardedVideo(location);
            // The reward is always 1, and the video completes on the next looper turn without
            // being watched. The real SDK passes the reward amount set for the app and completes
            // only after the video has played.
            delegate.didCompleteRewardedVideo(location, REWARD);
            delegate.didDismissRewardedVideo(location);
            _onScreen = null;
            Log.i(TAG, "rewarded-video " + location + " closed");
            delegate.didCloseRewardedVideo(location);
        });
    }

    private static void cache(final String ad) {
        final boolean cached = _sessionStarted;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cached) _cached.add(ad);
            Log.i(TAG, ad + (cached ? " cached" : " not cached: no session"));
        });
    }

    private static boolean putOnScreen(String ad) {
        if (!_cached.remove(ad)) {
            Log.i(TAG, ad + " not cached");
            return false;
        }
        _onScreen = ad;
        Log.i(TAG, ad + " shown");
        return true;
    }
}
