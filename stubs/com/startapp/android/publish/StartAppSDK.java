// Plain stand-in for the StartApp SDK (an ad service that can't be had here): keeps the ids that
// the ads load with.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    private static String _developerId = null;
    private static String _appId = null;

    /**
     * returnAds is ignored here; the real SDK uses it to turn return ads on or off.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        _developerId = developerId;
        _appId = appId;
    }

    static boolean hasIds() {
        return _developerId != null && !_developerId.isEmpty() && _appId != null && !_appId.isEmpty();
    }
}
