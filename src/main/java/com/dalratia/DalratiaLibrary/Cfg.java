/*
 * Keeps one static activity reference that the library's other classes use; bind replaces it and
 * unbind clears it.
 */
package com.dalratia.DalratiaLibrary;

import android.app.Activity;

public class Cfg {

    private static Activity _sharedActivity = null;

    public static void bindActivity(Activity activity) {
        _sharedActivity = activity;
    }

    public static void unbindActivity(Activity activity) {
        // The identity check stops a late unbind from an old activity clearing a newer activity's
        // binding.
        if (_sharedActivity == activity) {
            _sharedActivity = null;
        }
    }

    public static Activity sharedActivity() {
        return _sharedActivity;
    }

}
