// Stand-in for play-services-analytics' Tracker (not served): keeps the last hit instead of sending it.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private boolean advertisingIdCollection;
    private String screenName;
    private Map<String, String> lastHit;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        lastHit = new HashMap<>(params);
        if (screenName != null) {
            lastHit.put("&cd", screenName);
        }
    }
}
