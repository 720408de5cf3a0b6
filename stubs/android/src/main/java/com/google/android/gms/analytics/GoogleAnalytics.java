// Stand-in for play-services-analytics' GoogleAnalytics (not served): hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
    }

    /**
     * Trackers here send nothing; real ones send their hits.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
