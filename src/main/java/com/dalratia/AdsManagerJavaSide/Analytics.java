/*
 * Sends screen views and events to Google Analytics through a single Tracker, which onCreate
 * creates when a tracking id is configured. Both logging methods quietly do nothing if the tracker
 * was never created.
 */
package com.dalratia.AdsManagerJavaSide;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics extends Core {

    protected static String TAG = "Analytics";
    private static Tracker _tracker = null;

    public static void onCreate() {
        logDebugExec(TAG, "onCreate");
        // The null check keeps a second onCreate call from replacing the existing tracker.
        if (Config.GoogleAnalytics_appId != null && _tracker == null) {
            _tracker = GoogleAnalytics.getInstance(AdsManager.activity()).newTracker(Config.GoogleAnalytics_appId);
            _tracker.enableAdvertisingIdCollection(true);
        }
    }

    public static void logAppView(String pageId) {
        logDebugExec(TAG, "logAppView", pageId);
        if (_tracker != null) {
            _tracker.setScreenName(pageId);
            _tracker.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    public static void logEvent(String category, String action, String label, String value) {
        logDebugExec(TAG, "logEvent", category+";"+action+";"+label+";"+value+";");
        if (_tracker != null) {
            long nValue;
            try {
                // The value must parse as a long. For example, "5" is sent as 5, while "", "1.5"
                // or null throws and the whole event is dropped rather than sent without a value.
                nValue = Long.parseLong(value);
                _tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setValue(nValue)
                        .build());
            }
            catch (NumberFormatException e) {
                // The String is not a number.
            }
        }
    }
}
