// Stand-in for play-services-analytics' Tracker (not served): sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker(String trackingId) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
