// Plain stand-in for Google Analytics (its collection server can't be had here): a tracker that
// writes each hit it sends as one log line tagged "GAv4".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String _trackingId;
    private String _screenName = null;

    Tracker(String trackingId) {
        _trackingId = trackingId;
    }

    /**
     * Does nothing here; the real tracker starts collecting the advertising id.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        _screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("GAv4", "tracker=" + _trackingId + " screen=" + _screenName + " " + hit);
    }
}
