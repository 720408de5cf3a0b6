/*
 * Application base that lazily creates a Firebase Analytics instance and a Google Analytics
 * tracker, each only when its resource flag read in onCreate is true. Both accessors are
 * synchronized, so concurrent first calls create a single instance. They return null while the
 * matching feature is disabled.
 */
package stellar.sdk.analytics;

import android.annotation.SuppressLint;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.sdk.R;
import app.session.SessionApplication;

/**
 * The typical class that extends the application and implements Analytics behavior.
 */
public abstract class AnalyticsApplication extends SessionApplication {
    private FirebaseAnalytics analytics;
    private Tracker tracker;

    private boolean analyticsEnabled;
    private boolean firebaseEnabled;

    @SuppressLint("MissingPermission")
    public synchronized FirebaseAnalytics initErrorReporting() {
        if (firebaseEnabled && analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this);
        }
        return analytics;
    }

    public synchronized Tracker getGoogleTracker() {
        // The flags are set in onCreate, so calls made earlier see false and return null. Once
        // created, the same tracker is returned on every later call.
        if (analyticsEnabled && tracker == null) {

            boolean gaDryRunEnabled = getResources().getBoolean(R.bool.ga_dryrun_enabled);

            GoogleAnalytics analitycs = GoogleAnalytics.getInstance(this);
            // Dry run comes from a resource flag; with it on, the tracker is created but hits are
            // not reported.
            analitycs.setDryRun(gaDryRunEnabled);
            tracker = analitycs.newTracker(getString(R.string.ga_trackingId));
            // Advertising id collection is turned off for every tracker this method creates.
            tracker.enableAdvertisingIdCollection(false);

        }

        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        analyticsEnabled = getResources().getBoolean(R.bool.ga_tracking_enabled);
        firebaseEnabled = getResources().getBoolean(R.bool.fa_tracking_enabled);

    }
}
