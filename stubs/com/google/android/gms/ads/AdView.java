// Plain stand-in for the AdMob SDK (an ad service that can't be had here): a banner view, shown
// as a solid blue strip, that loads when it has an ad unit id and a size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final int NO_FILL = 3;

    private String _adUnitId = null;
    private AdSize _adSize = null;
    private AdListener _listener = null;
    private boolean _destroyed = false;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.BLUE);
        setMinimumWidth(320);
        setMinimumHeight(50);
    }

    public void setAdUnitId(String adUnitId) {
        _adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        _adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        _listener = listener;
    }

    public void loadAd(AdRequest request) {
        // A missing or empty ad unit id, or a missing size, ends in a posted onAdFailedToLoad with
        // code 3 in this stub. The real AdView throws IllegalStateException when loadAd is called
        // before the ad unit id and size are set.
        final boolean filled = _adUnitId != null && !_adUnitId.isEmpty() && _adSize != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (_destroyed) return;
            Log.i("AdMob", (filled ? "banner loaded for " : "banner failed to load for ") + _adUnitId);
            if (filled) {
                _listener.onAdLoaded();
            } else {
                _listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        _destroyed = true;
    }
}
