/*
 * Sends a screen view to Firebase and Google Analytics for an activity. Each trackScreen overload
 * gets the screen name from a provider's string resource, a resource id or a plain string, skips a
 * null activity, and then calls sendScreen. sendScreen acts only when the application is an
 * AnalyticsApplication. Each backend is skipped when its accessor returns null, as it does when
 * that backend is disabled.
 */
package stellar.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {
    /**
     * The provider is consulted only when activity is non-null; a null provider then throws
     * NullPointerException.
     */
    public static synchronized void trackScreen(Activity activity, ScreenNameProvider screenNameProvider) {
        if (activity != null) {
            int screenNameId = screenNameProvider.getScreenNameResId();
            String screenName = activity.getString(screenNameId);
            sendScreen(activity, screenName);
        }
    }

    private static void sendScreen(Activity activity, String screen) {
        Application app = activity.getApplication();
        // Applications of any other type send nothing and log nothing.
        if (app instanceof AnalyticsApplication) {
            AnalyticsApplication application = (AnalyticsApplication) activity.getApplication();

            // send data to firebase
            FirebaseAnalytics firebaseAnalytics = application.initErrorReporting();
            logScreen(firebaseAnalytics, screen);
            // send data to google analytics
            Tracker tracker = application.getGoogleTracker();
            sendGoogleScreen(tracker, screen);

            Log.d("AnalyticsManager", "Sending screen: " + screen);
        }
    }

    public static synchronized void trackScreen(Activity activity, int screenNameId) {
        if (activity != null) {
            String screen = activity.getString(screenNameId);
            sendScreen(activity, screen);
        }
    }

    public static synchronized void trackScreen(Activity activity, String screen) {
        if (activity != null) {
            sendScreen(activity, screen);
        }
    }

    public static void logScreen(FirebaseAnalytics firebaseAnalytics, String screen) {
        if (firebaseAnalytics != null) {
            // The screen name itself becomes the Firebase event name, with no parameters attached.
            firebaseAnalytics.logEvent(screen, null);
        }
    }

    public static void sendGoogleScreen(Tracker tracker, String screen) {
        if (tracker != null) {
            // The screen name is set on the tracker before the hit is sent, so this screen view is
            // attributed to it. The name also stays on the tracker for its later hits.
            tracker.setScreenName(screen);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public interface ScreenNameProvider {
        int getScreenNameResId();
    }
}
