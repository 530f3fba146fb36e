// Plain stand-in for the StartApp SDK (an ad service that can't be had here): a banner view,
// shown as a solid orange strip.
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    /**
     * Loads nothing; the real banner fetches and shows an ad.
     */
    public Banner(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(255, 140, 0));
        setMinimumWidth(320);
        setMinimumHeight(50);
        Log.i("StartApp", "banner loaded");
    }
}
