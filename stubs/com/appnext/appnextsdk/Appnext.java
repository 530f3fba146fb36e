// Plain stand-in for the AppNext SDK (an ad service that can't be had here): an interstitial
// bubble that shows a cached ad, and a more-apps button, a plain labelled Button over the
// activity's content.
package com.appnext.appnextsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class Appnext {
    private static final String TAG = "AppNext";

    private final Context _context;
    private String _appId = null;
    private boolean _adCached = false;
    private boolean _bubbleVisible = false;
    private OnAdLoadInterface _adLoadInterface = null;
    private NoAdsInterface _noAdsInterface = null;
    private PopupClosedInterface _popupClosedInterface = null;
    private Button _moreAppsButton = null;

    public Appnext(Context context) {
        _context = context;
    }

    public void setAppID(String appId) {
        _appId = appId;
    }

    public void setAdLoadInterface(OnAdLoadInterface adLoadInterface) {
        _adLoadInterface = adLoadInterface;
    }

    public void setNoAdsInterface(NoAdsInterface noAdsInterface) {
        _noAdsInterface = noAdsInterface;
    }

    public void setPopupClosedCallback(PopupClosedInterface popupClosedInterface) {
        _popupClosedInterface = popupClosedInterface;
    }

    public void cacheAd() {
        final boolean loaded = _appId != null && !_appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            _adCached = loaded;
            Log.i(TAG, (loaded ? "ad cached for " : "no ads for ") + _appId);
            if (loaded) {
                _adLoadInterface.adLoaded();
            } else {
                _noAdsInterface.noAds();
            }
        });
    }

    public void showBubble() {
        if (!_adCached) {
            Log.i(TAG, "no cached ad to show");
            return;
        }
        _adCached = false;
        _bubbleVisible = true;
        Log.i(TAG, "bubble shown");
    }

    public boolean isBubbleVisible() {
        return _bubbleVisible;
    }

    public void hideBubble() {
        _bubbleVisible = false;
        Log.i(TAG, "bubble closed");
        _popupClosedInterface.popupClosed();
    }

    public void addMoreGamesLeft(String placementId) {
        addMoreAppsButton("More Games", Gravity.LEFT);
    }

    public void addMoreGamesRight(String placementId) {
        addMoreAppsButton("More Games", Gravity.RIGHT);
    }

    public void addMoreAppsLeft(String placementId) {
        addMoreAppsButton("More Apps", Gravity.LEFT);
    }

    public void addMoreAppsRight(String placementId) {
        addMoreAppsButton("More Apps", Gravity.RIGHT);
    }

    public void showMoreGames() {
        _moreAppsButton.setVisibility(View.VISIBLE);
        Log.i(TAG, "more-apps button shown");
    }

    public void hideMoreGames() {
        _moreAppsButton.setVisibility(View.GONE);
        Log.i(TAG, "more-apps button hidden");
    }

    private void addMoreAppsButton(String text, int side) {
        _moreAppsButton = new Button(_context);
        _moreAppsButton.setText(text);
        ((Activity) _context).addContentView(_moreAppsButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | side));
    }
}
