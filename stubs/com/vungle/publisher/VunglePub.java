// Plain stand-in for the Vungle SDK (an ad service that can't be had here): one per process, it
// caches a video ad once given an app id and plays it to its end.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VunglePub {
    private static final String TAG = "Vungle";
    private static final int VIDEO_LENGTH_MS = 15000;
    private static VunglePub _instance = null;

    private boolean _adCached = false;
    private EventListener _listener = null;

    public static synchronized VunglePub getInstance() {
        if (_instance == null) {
            _instance = new VunglePub();
        }
        return _instance;
    }

    public void init(Context context, String appId) {
        if (appId != null && !appId.isEmpty()) {
            cacheAd();
        }
    }

    public void setEventListener(EventListener listener) {
        _listener = listener;
    }

    public boolean isCachedAdAvailable() {
        return _adCached;
    }

    public void playAd() {
        final boolean playing = _adCached;
        _adCached = false;
        Log.i(TAG, playing ? "ad playing" : "no cached ad to play");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!playing) {
                _listener.onAdUnavailable("no cached ad");
                return;
            }
            _listener.onAdStart();
            // Always reports a full 15-second view with no playback, unlike the real SDK, which
            // plays the video and reports the time actually watched.
            _listener.onVideoView(true, VIDEO_LENGTH_MS, VIDEO_LENGTH_MS);
            Log.i(TAG, "ad closed");
            _listener.onAdEnd(false);
            cacheAd();
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    private void cacheAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            _adCached = true;
            Log.i(TAG, "ad cached");
            _listener.onCachedAdAvailable();
        });
    }
}
