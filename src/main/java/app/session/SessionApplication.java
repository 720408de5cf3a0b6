/*
 * Abstract Application base that sets up the session when the process starts. It configures
 * StellarSdk from string resources, starts error reporting on non-debuggable builds, records
 * whether a session exists, and registers ActivityTracker with hooks that subclasses can override.
 * It also serves as the SDK's listener for revoked or null tokens, logouts and logins. A static
 * loggedOut flag makes logout run once until the next login. Logout finishes the current activity
 * and opens a destination screen on a cleared task. It then clears SDK, social login and cookie
 * state in the background.
 */
package app.session;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import app.R;
import app.interceptors.NullTokenInterceptor;
import app.interceptors.TokenRevokedInterceptor;
import app.json.EndpointConfig;
import app.sound.NotificationHelper;
import app.sound.RatingPrompt;
import app.sound.SoundManager;

import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.EventBuilder;

public abstract class SessionApplication
        extends Application
        implements TokenRevokedInterceptor.TokenRevokedListener,
        NullTokenInterceptor.NullTokenListener,
        StellarSdk.LogoutListener,
        Authenticator.AuthListener {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static SessionApplication sessionInstance;

    public static SessionApplication getInstance() {
        return sessionInstance;
    }

    /**
     * Set from ensureSession in onCreate, cleared by the login callbacks and set by logout, so it
     * guards against repeat logouts.
     */
    protected static boolean loggedOut = true;

    @Override
    public void onCreate()
    {
        super.onCreate();
        sessionInstance = this;

        // FLAG_DEBUGGABLE is one bit of the flags mask; any nonzero AND result means the build is
        // debuggable.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE));
        initSdk(isDebuggable);
        SoundManager.getInstance();
        if(!isDebuggable) {
            initErrorReporting();
        }
        // Comes after initSdk because it queries the configured SDK; a false result means there is
        // no session, so the app starts logged out.
        loggedOut = !StellarSdk.ensureSession(this);

        Twitter.initialize(this);
        // Registered after the SDK is set up, because ActivityTracker's onActivityStarted calls
        // StellarSdk.ensureSession.
        ActivityTracker.initialize(this, getActivityListener(), getUpgradeCallback());

        RatingPrompt.startRatingTracking(this);
    }

    private void initErrorReporting() {
        String sentryDsn = getString(R.string.sentry_dsn);
        // Error reporting stays off when the DSN resource is empty or equals that literal.
        if(TextUtils.isEmpty(sentryDsn) || "INSERT_VALUE_HERE".equals(sentryDsn)) {
            return; //Skip initializing Sentry if missing endpoint info.
        }
        Sentry.init(sentryDsn, new AndroidSentryClientFactory(this));
        String memberId = StellarSdk.getMemberId();
        // The member tag is added only when a member id is known at startup.
        if(!TextUtils.isEmpty(memberId)) {
            Sentry.getContext().addTag("member_id", memberId);
        }
    }

    protected void initSdk(boolean isDebuggable) {
        Context context = getApplicationContext();
        String clientUrl = context.getResources().getString(R.string.client_url);
        // Appends a slash only when one is missing, so "base" and "base/" both become "base/"; the
        // app key gets the same treatment below.
        clientUrl += (clientUrl.endsWith("/")?"":"/");
        String clientId = context.getResources().getString(R.string.client_id);
        String clientSecret = context.getResources().getString(R.string.client_secret);
        String appKey = context.getResources().getString(R.string.custom_client_url);
        appKey += (appKey.endsWith("/")?"":"/");

        EndpointConfig endpoint = new EndpointConfig(clientUrl, clientId, clientSecret);
        SdkPreconditions.checkEndpoint(endpoint);

        SdkConfig.Builder sdkBuilder = new SdkConfig.Builder();
        sdkBuilder.setEndpoints(endpoint);
        // This application is passed in several listener and callback roles, so SDK events come
        // back to the overrides in this class.
        sdkBuilder.setInitListener(this);
        sdkBuilder.setInitCallback(this);
        sdkBuilder.setDebugMode(isDebuggable);
        sdkBuilder.setClientName(SdkConfig.UserAgent.buildUserAgent(context));
        sdkBuilder.setLogoutListener(this);
        sdkBuilder.setSessionCallback(this);
        sdkBuilder.setAppKey(appKey);
        StellarSdk.initialize(context, sdkBuilder.build());
    }

    @Override
    public void onTokenRevoked(final int errorCode) {
        // Logout runs first and starts the revoked-token screen; the report below is sent only for
        // error code 4000.
        logout(NavigationActions.LoginActions.authRevokedTokenAction(getApplicationContext()));

        if(errorCode == 4000) {
            String currentAccess = StellarSdk.getAccessToken();
            String currentRefresh = StellarSdk.getRefreshToken();

            // Only the first four characters of each token go into the report, followed by "...";
            // an empty or null token gives an empty string.
            String lastCharsAccess = (!TextUtils.isEmpty(currentAccess) ? currentAccess.substring(0, 4) + "..." : "");
            String lastCharsRefresh = (!TextUtils.isEmpty(currentRefresh) ? currentRefresh.substring(0, 4) + "..." : "");


            EventBuilder report = new EventBuilder();
            report.withMessage("Access Token is Required");
            report.withExtra("Current Access Token Saved: ", (Object) lastCharsAccess);
            report.withExtra("Current Refresh Token Saved: ", (Object) lastCharsRefresh);
            Sentry.capture(report);
        }
    }

    @Override
    public void onNullToken(String responseJson) {
        String currentAccess = StellarSdk.getAccessToken();
        String currentRefresh = StellarSdk.getRefreshToken();

        String lastCharsAccess = (!TextUtils.isEmpty(currentAccess) ? currentAccess.substring(0, 4) + "..." : "");
        String lastCharsRefresh = (!TextUtils.isEmpty(currentRefresh) ? currentRefresh.substring(0, 4) + "..." : "");


        EventBuilder report = new EventBuilder();
        report.withMessage("Null Token From Server");
        // The raw server response body is attached to the report as an extra.
        report.withExtra("Server Response: ", (Object) responseJson);
        report.withExtra("Current Access Token Saved: ", (Object) lastCharsAccess);
        report.withExtra("Current Refresh Token Saved: ", (Object) lastCharsRefresh);
        Sentry.capture(report);
    }

    public void logout(final String logoutDestinationIntent) {
        // Later calls return at once until onLoggedIn or onPasswordResetRequired clears the flag.
        if(loggedOut) return;
        loggedOut = true;
        if(ActivityTracker.getInstance() != null && ActivityTracker.getInstance().getCurrentActivity() != null) {
            // Finishes the foreground activity before the destination screen opens; when
            // ActivityTracker is not set up or has seen no resume, this step is skipped.
            ActivityTracker.getInstance().getCurrentActivity().finish();
        }

        //clear out the access token and refresh during log out
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the main thread: SDK logout first, then Facebook logout only when that
                // SDK is initialized and holds a token, then the Twitter session and all WebView
                // cookies are cleared.
                StellarSdk.logout();
                //logout of facebook if we logged in with facebook
                if(FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }

                TwitterCore.getInstance().getSessionManager().clearActiveSession();

                // API 22 and up remove cookies directly; older versions create CookieSyncManager
                // before CookieManager is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    CookieManager.getInstance().removeAllCookies(null);
                } else {
                    CookieSyncManager.createInstance(getApplicationContext());
                    CookieManager.getInstance().removeAllCookie();
                }
                return null;
            }

            // Runs on the main thread before the background work, so the destination screen opens
            // at once. NEW_TASK is required when starting an activity from an Application context,
            // and CLEAR_TASK drops the old back stack.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Intent logoutIntent = new Intent();
                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                logoutIntent.putExtra("EXIT", true);
                logoutIntent.setAction(logoutDestinationIntent);
                startActivity(logoutIntent);
            }

            // Runs on the main thread after the background clearing finishes.
            @Override
            protected void onPostExecute(Void aVoid) {
                NotificationHelper.clearAllNotifications(getApplicationContext());
            }
        }.execute();
    }

    @Override
    public void onLoggedIn() {
        SoundManager.getInstance().playSound("sound_login.sound");
        // Re-arms logout for the new session.
        loggedOut = false;
    }

    @Override
    public void onPasswordResetRequired() {
        loggedOut = false;
    }

    @Override
    public void onLogout() {
        SoundManager.getInstance().playSound("sound_logout.sound");
        if(getResources().getBoolean(R.bool.geofencing_enabled)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PersistableBundle args = new PersistableBundle();
                // Sends args_mode 1 in the job extras, or as an intent extra on older versions.
                // The job reuses id 1000 from ActivityTracker.startGeofencing, so JobScheduler
                // replaces any pending job with that id.
                args.putInt("args_mode", 1);
                JobScheduler jobScheduler = (JobScheduler)getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(new JobInfo.Builder(1000, new ComponentName(this, "com.prinevel.locations.ui.geofences.GeofenceJobService"))
                                .setExtras(args)
                                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                .build());
            } else {
                Intent stopGeofencingIntent = new Intent(NavigationActions.GeofenceActions.geofenceServiceAction(getApplicationContext()));
                stopGeofencingIntent.putExtra("args_mode", 1);
                stopGeofencingIntent.setPackage(getApplicationContext().getPackageName());
                startService(stopGeofencingIntent);
            }
        }
        // Makes the next foreground start run the upgrade check again.
        ActivityTracker.setUpgradeCheckPending(true);
    }

    public ActivityTracker.ActivityListener getActivityListener() {
        // Returns no listener by default, and ActivityTracker skips the listener calls when it is
        // null; subclasses override this to supply one.
        return null;
    }

    public ActivityTracker.UpgradeCheck getUpgradeCallback() {
        // Returns null by default; subclasses override this to supply the upgrade check that
        // ActivityTracker calls.
        return null;
    }
}
