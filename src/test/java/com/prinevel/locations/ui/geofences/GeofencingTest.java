/*
 * Tests of the geofencing flow, where jobs are scheduled and run through Robolectric and the
 * geofence receivers are called directly. App start and logout leave job 1000 pending with an
 * args_mode extra. runGeofenceJob runs that job, then locate swaps the service's private
 * geofencingClient and fusedLocationClient fields for recording clients and pushes a fix through
 * the service's own locationCallback, so locate must come after runGeofenceJob and before the
 * checks. For fence events, fenceEvent builds the intent the receivers read. Each event schedules
 * a notification job, which the tests run and then inspect the notifications it posted.
 */
package com.prinevel.locations.ui.geofences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.evlaro.plummarket.Jobs;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.SessionApplication;

/**
 * Geofencing with no Play services on the host: the jobs are scheduled and run, the location
 * settings check fails; from a given fix on, Play services' part is played by recording clients.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class GeofencingTest {
    /**
     * The application and its JobScheduler are fetched once in setUp. Every test looks at pending
     * jobs through this scheduler.
     */
    private Application app;
    private JobScheduler scheduler;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Fine location is granted before any job runs, so code that checks ACCESS_FINE_LOCATION
        // finds it granted.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /** Fences that the job adds and removes, in place of Play services. */
    static class RecordingGeofencingClient extends GeofencingClient {
        /**
         * The added and addedTo lists run in parallel: entry i of addedTo is the PendingIntent for
         * request i. The tests rely on this pairing to match each fence set with its receiver.
         */
        final List<GeofencingRequest> added = new ArrayList<>();
        final List<PendingIntent> addedTo = new ArrayList<>();
        /**
         * Every removeGeofences call is recorded. Nothing is kept in fences.
         */
        final List<PendingIntent> removed = new ArrayList<>();

        RecordingGeofencingClient(Context context) {
            super(context);
        }

        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            added.add(request);
            addedTo.add(intent);
            // A task that has already completed lets callers chained on it continue at once.
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent intent) {
            removed.add(intent);
            return Tasks.forResult(null);
        }
    }

    /** Runs a scheduled job; without Play services its location settings check fails and it ends. */
    private GeofenceJobService runGeofenceJob() throws Exception {
        // Job id 1000 is the fencing job. The assert fails here, with a clear message, if nothing
        // scheduled it.
        JobInfo job = scheduler.getPendingJob(1000);
        assertNotNull(job);
        return Jobs.run(job, GeofenceJobService.class);
    }

    /** Gives the job a fix the way the fused location client would. */
    private RecordingGeofencingClient locate(GeofenceJobService service, double latitude, double longitude) throws Exception {
        RecordingGeofencingClient fences = new RecordingGeofencingClient(service);
        // The fields are set by name through reflection. Renaming either field in
        // GeofenceJobService breaks this at run time, not at compile time.
        ReflectionHelpers.setField(service, "geofencingClient", fences);
        // Only removeLocationUpdates is overridden, returning a completed task, so stopping
        // updates after the fix does not go through the real client.
        ReflectionHelpers.setField(service, "fusedLocationClient", new FusedLocationProviderClient(service) {
            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                return Tasks.forResult(null);
            }
        });
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ((LocationCallback) ReflectionHelpers.getField(service, "locationCallback")).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        return fences;
    }

    @Test
    public void startSchedulesJob1000WhichFencesTheStoresNearAGivenFix() throws Exception {
        // A bare Activity is created and resumed. The next line then requires job 1000 to be
        // pending.
        Robolectric.buildActivity(Activity.class).setup();

        GeofenceJobService service = runGeofenceJob();
        RecordingGeofencingClient fences = locate(service, 42.2813, -83.7836);

        // The wait is for two add calls, and each is matched by one removal.
        TestBackend.await(() -> fences.added.size() == 2);
        assertEquals(2, fences.removed.size());
        // The threshold fence around the fix goes to the refresh receiver
        assertEquals(1, fences.added.get(0).getGeofences().size());
        assertEquals("threshold", fences.added.get(0).getGeofences().get(0).getRequestId());
        // The first add is the single threshold fence around the fix, and it targets the refresh
        // receiver.
        assertEquals(GeofenceRefreshReceiver.class.getName(), target(fences.addedTo.get(0)));
        // One fence per store, nearest first, to the event receiver
        List<String> ids = new ArrayList<>();
        for (Geofence fence : fences.added.get(1).getGeofences()) ids.add(fence.getRequestId());
        assertEquals("[400, 401, 402]", ids.toString());
        // The initial trigger combines the dwell and enter flags, so a store the device is already
        // inside can fire as soon as its fence is added.
        assertEquals(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER, fences.added.get(1).getInitialTrigger());
        assertEquals(GeofenceEventReceiver.class.getName(), target(fences.addedTo.get(1)));
    }

    @Test
    public void logoutSchedulesJob1000WhichOnlyRemovesTheFences() throws Exception {
        ((SessionApplication) app).onLogout();
        // Logout schedules job 1000 with args_mode 1. Leaving the threshold schedules it with
        // args_mode 0, as checked further down.
        assertEquals(1, scheduler.getPendingJob(1000).getExtras().getInt("args_mode"));

        GeofenceJobService service = runGeofenceJob();
        RecordingGeofencingClient fences = locate(service, 42.2813, -83.7836);

        TestBackend.await(() -> fences.removed.size() == 2);
        // After the two removals, the main looper is drained so that any add posted behind them
        // would already have run before the check that none happened.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fences.added.isEmpty());
    }

    @Test
    public void enteringAStoreNotifiesTheOffersOfItsEvent() throws Exception {
        // The receiver is called directly with the application context and a built event.
        new GeofenceEventReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "400"));

        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // One enter transition on one fence schedules exactly one job, which carries
        // geofence_action "enter".
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals("enter", job.getExtras().getString("geofence_action"));

        Jobs.run(job, GeofenceNotificationJobService.class);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("$2 off organic apples", Shadows.shadowOf(shown.get(0)).getContentTitle().toString());
        // The tap target is read back from the notification's PendingIntent, and its action is
        // checked.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("com.evlaro.plummarket.OfferDetails", tap.getAction());
    }

    @Test
    public void enteringThreeStoresAtOnceSchedulesAJobForEach() throws Exception {
        new GeofenceEventReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "400", "401", "402"));

        // Each fence in a single event gets its own job, so three fences give three pending jobs.
        assertEquals(3, scheduler.getAllPendingJobs().size());
    }

    @Test
    public void leavingAStoreWithoutAnEventNotifiesNothing() throws Exception {
        new GeofenceEventReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, "401"));
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        // Exit transitions schedule a job as well, marked "exit". Running it for store 401 posts
        // no notification.
        assertEquals("exit", job.getExtras().getString("geofence_action"));

        Jobs.run(job, GeofenceNotificationJobService.class);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Shadows.shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void leavingTheThresholdSchedulesARefresh() throws Exception {
        // Entering the threshold schedules nothing. Only leaving it schedules job 1000, in the
        // args_mode 0 refresh mode.
        new GeofenceRefreshReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "threshold"));
        assertNull(scheduler.getPendingJob(1000));

        new GeofenceRefreshReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, "threshold"));
        assertEquals(0, scheduler.getPendingJob(1000).getExtras().getInt("args_mode"));
    }

    /** A fence event intent as Play services sends it. */
    private static Intent fenceEvent(int transition, String... requestIds) {
        // Each fence is written to a Parcel and marshalled to bytes. The receivers read the byte
        // arrays as a list extra next to the transition.
        ArrayList<byte[]> fences = new ArrayList<>();
        for (String id : requestIds) {
            // The builder is given an id, a region, transition types and an expiration. The region
            // is the same for every id.
            Geofence fence = new Geofence.Builder().setRequestId(id).setCircularRegion(42.28, -83.78, 150)
                    .setTransitionTypes(transition).setExpirationDuration(Geofence.NEVER_EXPIRE).build();
            Parcel parcel = Parcel.obtain();
            ((Parcelable) fence).writeToParcel(parcel, 0);
            fences.add(parcel.marshall());
            // marshall has already copied the bytes, so the parcel can go back to the pool.
            parcel.recycle();
        }
        Intent intent = new Intent();
        intent.putExtra("com.google.android.location.intent.extra.transition", transition);
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        return intent;
    }

    private static String target(PendingIntent intent) {
        // The component class of the saved intent shows which receiver a PendingIntent would
        // start.
        return Shadows.shadowOf(intent).getSavedIntent().getComponent().getClassName();
    }
}
