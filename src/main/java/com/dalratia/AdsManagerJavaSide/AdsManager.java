/*
 * Serves as the single entry point that the host activity calls from each of its lifecycle
 * methods. It stores that activity for the ad network classes to read through activity(), and
 * passes each event on to the networks that handle it. Not every network receives every event:
 * start and stop go only to Chartboost, and destroy skips StartApp and Vungle.
 */
package com.dalratia.AdsManagerJavaSide;

import android.app.Activity;

public class AdsManager extends Core {
    protected static String TAG = "AdsManager";
    private static Activity _sharedActivity = null;

    public static Activity activity() {
        return _sharedActivity;
    }

    public static void onCreate(Activity activity) {
        logDebugExec(TAG, "onCreate");
        // Stored before any setup runs, because each network reads the activity through activity()
        // during its own onCreate.
        _sharedActivity = activity;

        // Must come before the network setups, which check the Config ids for null before
        // starting.
        Config.init();

        Analytics.onCreate();

        AdnetAdmob.onCreate();
        AdnetAppNext.onCreate();
        AdnetChartboost.onCreate();
        AdnetStartApp.onCreate();
        AdnetVungle.onCreate();
    }

    public static void onStart(Activity activity) {
        logDebugExec(TAG, "onStart");

        AdnetChartboost.onStart();
    }

    public static void onResume(Activity activity) {
        logDebugExec(TAG, "onResume");

        AdnetAdmob.onResume();
        AdnetChartboost.onResume();
        AdnetStartApp.onResume();
        AdnetVungle.onResume();
    }

    public static void onPause(Activity activity) {
        logDebugExec(TAG, "onPause");

        AdnetAdmob.onPause();
        AdnetChartboost.onPause();
        AdnetStartApp.onPause();
        AdnetVungle.onPause();
    }

    public static void onStop(Activity activity) {
        logDebugExec(TAG, "onStop");

        AdnetChartboost.onStop();
    }

    public static void onDestroy(Activity activity) {
        logDebugExec(TAG, "onDestroy");

        AdnetAdmob.onDestroy();
        AdnetAppNext.onDestroy();
        AdnetChartboost.onDestroy();

        // Cleared only when the activity being destroyed is the stored one, so an older activity's
        // destroy does not wipe a newer one registered by a later onCreate.
        if (_sharedActivity == activity) {
            _sharedActivity = null;
        }
    }

    public static boolean onBackPressed(Activity activity) {
        logDebugExec(TAG, "onBackPressed");

        // Short-circuits: AppNext is asked first, and Chartboost only if AppNext did not consume
        // the press. True means some network handled it.
        return AdnetAppNext.onBackPressed() || AdnetChartboost.onBackPressed();
    }
}
