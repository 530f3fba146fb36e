// Plain stand-in for the StartApp SDK (an ad service that can't be had here): an ad that loads
// when the SDK has both ids, and is used up when shown.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {
    private static final String TAG = "StartApp";

    public enum AdMode {
        AUTOMATIC,
        OFFERWALL
    }

    private AdMode _mode = null;
    private boolean _ready = false;

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdMode mode) {
        final boolean loaded = StartAppSDK.hasIds();
        new Handler(Looper.getMainLooper()).post(() -> {
            _mode = mode;
            _ready = loaded;
            Log.i(TAG, mode + (loaded ? " ad loaded" : " ad failed to load: no ids"));
        });
    }

    public boolean isReady() {
        return _ready;
    }

    public boolean showAd() {
        return showAd(null);
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (!_ready) {
            Log.i(TAG, "no ad ready to show");
            return false;
        }
        _ready = false;
        Log.i(TAG, _mode + " ad shown");
        // Shows and hides at once and never calls adClicked, unlike the real SDK, which waits for
        // the user to close or click the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.adDisplayed(this);
            Log.i(TAG, _mode + " ad hidden");
            if (listener != null) listener.adHidden(this);
        });
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
