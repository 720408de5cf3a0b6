/*
 * Follows the app's activity lifecycle through one registered singleton to start and stop session
 * work. A count of started activities shows when the app comes to the foreground and when it
 * leaves. On entering, it reports app usage at most once an hour and starts location tracking and
 * geofencing; when the last activity stops, it stops the location service and notifies the
 * listener. Configuration changes are left out by remembering whether the stopping activity was
 * being recreated. A static pending flag makes the upgrade callback fire once per foreground visit
 * until it is reset on the last stop or from outside.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.R;
import app.sound.LocationTracker;
import app.sound.PrefsHelper;
import app.location.LocationService;
import stellar.sdk.analytics.AnalyticsApplication;
import stellar.sdk.analytics.AnalyticsManager;
import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = ActivityTracker.class.getSimpleName();

    /**
     * Set once by initialize; getInstance returns null until then.
     */
    private static ActivityTracker instance;

    private Activity currentActivity;

    private ActivityListener activityListener;
    private UpgradeCheck upgradeCallback;
    /**
     * Static so SessionApplication can re-arm it through setUpgradeCheckPending; it starts true so
     * the first start in the process runs the check.
     */
    private static boolean upgradeCheckPending = true;

    /**
     * Number of activities between onStart and onStop; it goes from 0 to 1 on entering the
     * foreground and from 1 to 0 on leaving it.
     */
    private int startedCount;
    private boolean firstActivityNotified;
    public static boolean upgradeSkipped;
    /**
     * Taken from the activity that stopped most recently and kept until the next stop, so the
     * onStart of a recreated activity still sees it.
     */
    private boolean changingConfigurations;


    /**
     * Only the first call registers; later calls are ignored along with their listener and
     * callback, so callbacks are registered once per process.
     */
    public static void initialize(Application application, ActivityListener listener, UpgradeCheck upgradeCheck) {
        if (null == instance) {
            instance = new ActivityTracker();
            instance.activityListener = listener;
            instance.upgradeCallback = upgradeCheck;
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public static boolean isUpgradeSkipped() {
        return upgradeSkipped;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        boolean isAnalyticsApp = (null != activity.getApplication()
                && activity.getApplication() instanceof AnalyticsApplication);
        //track usage of screen on resume
        if (isAnalyticsApp) {
            // A provider with a resource id of zero or less is not tracked at all; only activities
            // that are not providers fall back to their class simple name.
            if (activity instanceof ScreenNameProvider) {
                ScreenNameProvider provider = (ScreenNameProvider) currentActivity;
                if (provider.getScreenNameResId() > 0) {
                    AnalyticsManager.trackScreen(activity, provider);
                }
            } else {
                AnalyticsManager.trackScreen(activity, activity.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;

        // Runs only for the 0 to 1 step of a real start. On rotation the old activity stops with
        // isChangingConfigurations true and the count drops to 0. The new instance brings it back
        // to 1 with the flag still set, so the session work is not repeated. ensureSession is
        // called only when the first two tests pass.
        if ((startedCount == 1) && !changingConfigurations && StellarSdk.ensureSession(activity.getApplicationContext())) {
            trackAppUsage(activity.getApplicationContext());
            startLocationService(activity);
            startGeofencing(activity);
        }

        // Pairs with the reset in onActivityStopped, so onFirstStart fires once per foreground
        // visit rather than once per activity.
        if (!firstActivityNotified) {
            firstActivityNotified = true;

            if (activityListener != null) {
                activityListener.onFirstStart(activity);
            }
        }

        // Cleared right after the callback so later starts in the same visit skip it.
        if (upgradeCheckPending && !isUpgradeSkipped()) {
            Log.d(TAG, "Upgrade Check");
            upgradeCallback.onUpgradeCheck();
            upgradeCheckPending = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Read before the checks below, since both the location stop and the last-stop block
        // depend on it.
        changingConfigurations = activity.isChangingConfigurations();

        // Tested before the decrement, so it means this is the one activity still started.
        boolean isLastActivity = startedCount == 1;
        if (isLastActivity && !changingConfigurations) {
            Context context = getCurrentActivity().getApplicationContext();
            if (context.getResources().getBoolean(R.bool.sdk_location_tracking_enabled)) {
                stopLocationService(activity);
            }
        }
        startedCount--;
        if (startedCount == 0 && firstActivityNotified && !changingConfigurations) {
            firstActivityNotified = false;
            if (activityListener != null) {
                activityListener.onLastStop(activity);
            }
            // Re-arms the upgrade check for the next return to the foreground.
            upgradeCheckPending = true;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private void startLocationService(Activity activity) {
        //don't start the service if location tracking is disabled or there is no active session
        Context context = activity.getApplicationContext();
        // When tracking is enabled and a session is active but the provider is off or permission
        // is missing, a null location is saved instead of starting the service.
        if (context.getResources().getBoolean(R.bool.sdk_location_tracking_enabled) && StellarSdk.isSessionActive()) {
            if (LocationTracker.isLocationProviderEnabled(context) && LocationTracker.hasLocationPermission(context)) {
                activity.startService(new Intent(activity.getBaseContext(), LocationService.class));
            } else {
                LocationTracker.saveLocation(activity.getApplicationContext(), null);
            }
        }
    }

    private void startGeofencing(Context context) {
        if (context.getResources().getBoolean(R.bool.geofencing_enabled)) {
            // API 21 and up schedule job id 1000 needing any network; SessionApplication.onLogout
            // schedules the same id, and JobScheduler replaces a pending job that has the same id.
            // Older versions start the service by action, limited to this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(new JobInfo.Builder(1000, new ComponentName(context, "com.prinevel.locations.ui.geofences.GeofenceJobService"))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build());
            } else {
                Intent getGeofencesIntent = new Intent(NavigationActions.GeofenceActions.geofenceServiceAction(context));
                getGeofencesIntent.setPackage(context.getPackageName());
                context.startService(getGeofencesIntent);
            }
        }
    }

    private void trackAppUsage(Context context) {
        PrefsHelper prefs = new PrefsHelper(context);
        long lastTime = prefs.getLong("app_usage_last_call", -1L);
        long currentTime = System.currentTimeMillis();
        // 1000 * 60 * 60 = 3,600,000 ms, one hour.
        long timeToReportSame = 1000 * 60 * 60;

        // -1 means never reported. Example: last 10,000,000 and now 13,000,000 give 3,000,000,
        // under an hour, so nothing is sent or stored.
        if (lastTime == -1 || currentTime - lastTime >= timeToReportSame) {
            StellarSdk.trackAppUsage();
            prefs.putLong("app_usage_last_call", currentTime);
            prefs.commit();
        }
    }

    private void stopLocationService(Activity activity) {
        Intent locationServiceIntent = new Intent(activity.getBaseContext(), LocationService.class);
        activity.stopService(locationServiceIntent);
    }

    public static void setUpgradeSkipped(boolean isSkipped) {
        upgradeSkipped = isSkipped;
    }

    public static void setUpgradeCheckPending(boolean pending) {
        upgradeCheckPending = pending;
    }

    public interface ActivityListener {
        void onFirstStart(Activity activity);

        void onLastStop(Activity activity);
    }

    public interface UpgradeCheck {
        void onUpgradeCheck();
    }
}
