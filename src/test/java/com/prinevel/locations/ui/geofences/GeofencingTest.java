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
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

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
import com.prinevel.corekit.models.StellarAuthentication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.SessionApplication;
import app.session.StellarSdk;

/**
 * Geofencing with no Play services on the host: the jobs are scheduled and run, the location
 * settings check fails; from a given fix on, Play services' part is played by recording clients.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class GeofencingTest {
    private final String[] result = new String[1];
    private Application app;
    private JobScheduler scheduler;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StellarSdk.loginWithEmail("jane@plummarket.test", "plum1234", new StellarAuthentication.LoginListener() {
            @Override public void success() { result[0] = "ok"; }
            @Override public void failure(String error, int errorCode) { result[0] = error; }
        });
        TestBackend.await(() -> result[0] != null);
        assertEquals("ok", result[0]);
    }

    /** Fences that the job adds and removes, in place of Play services. */
    static class RecordingGeofencingClient extends GeofencingClient {
        final List<GeofencingRequest> added = new ArrayList<>();
        final List<PendingIntent> addedTo = new ArrayList<>();
        final List<PendingIntent> removed = new ArrayList<>();

        RecordingGeofencingClient(Context context) {
            super(context);
        }

        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            added.add(request);
            addedTo.add(intent);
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
        JobInfo job = scheduler.getPendingJob(1000);
        assertNotNull(job);
        assertEquals(GeofenceJobService.class.getName(), job.getService().getClassName());
        GeofenceJobService service = Robolectric.buildService(GeofenceJobService.class).create().get();
        assertTrue(service.onStartJob(params(job)));
        TestBackend.await(() -> Shadows.shadowOf(service).getIsJobFinished());
        return service;
    }

    /** Gives the job a fix the way the fused location client would. */
    private RecordingGeofencingClient locate(GeofenceJobService service, double latitude, double longitude) throws Exception {
        RecordingGeofencingClient fences = new RecordingGeofencingClient(service);
        set(service, "geofencingClient", fences);
        set(service, "fusedLocationClient", new FusedLocationProviderClient(service) {
            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                return Tasks.forResult(null);
            }
        });
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ((LocationCallback) get(service, "locationCallback")).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        return fences;
    }

    @Test
    public void startSchedulesJob1000WhichFencesTheStoresNearAGivenFix() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();

        GeofenceJobService service = runGeofenceJob();
        RecordingGeofencingClient fences = locate(service, 42.2813, -83.7836);

        TestBackend.await(() -> fences.added.size() == 2);
        assertEquals(2, fences.removed.size());
        // The threshold fence around the fix goes to the refresh receiver
        assertEquals(1, fences.added.get(0).getGeofences().size());
        assertEquals("threshold", fences.added.get(0).getGeofences().get(0).getRequestId());
        assertEquals(GeofenceRefreshReceiver.class.getName(), target(fences.addedTo.get(0)));
        // One fence per store, nearest first, to the event receiver
        List<String> ids = new ArrayList<>();
        for (Geofence fence : fences.added.get(1).getGeofences()) ids.add(fence.getRequestId());
        assertEquals("[400, 401, 402]", ids.toString());
        assertEquals(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER, fences.added.get(1).getInitialTrigger());
        assertEquals(GeofenceEventReceiver.class.getName(), target(fences.addedTo.get(1)));
    }

    @Test
    public void logoutSchedulesJob1000WhichOnlyRemovesTheFences() throws Exception {
        ((SessionApplication) app).onLogout();
        assertEquals(1, scheduler.getPendingJob(1000).getExtras().getInt("args_mode"));

        GeofenceJobService service = runGeofenceJob();
        RecordingGeofencingClient fences = locate(service, 42.2813, -83.7836);

        TestBackend.await(() -> fences.removed.size() == 2);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fences.added.isEmpty());
    }

    @Test
    public void enteringAStoreNotifiesTheOffersOfItsEvent() throws Exception {
        new GeofenceEventReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "400"));

        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(GeofenceNotificationJobService.class.getName(), job.getService().getClassName());
        assertEquals("enter", job.getExtras().getString("geofence_action"));

        GeofenceNotificationJobService service = Robolectric.buildService(GeofenceNotificationJobService.class).create().get();
        assertTrue(service.onStartJob(params(job)));
        TestBackend.await(() -> Shadows.shadowOf(service).getIsJobFinished());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("$2 off organic apples", Shadows.shadowOf(shown.get(0)).getContentTitle().toString());
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("com.evlaro.plummarket.OfferDetails", tap.getAction());
    }

    @Test
    public void leavingAStoreWithoutAnEventNotifiesNothing() throws Exception {
        new GeofenceEventReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, "401"));
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals("exit", job.getExtras().getString("geofence_action"));

        GeofenceNotificationJobService service = Robolectric.buildService(GeofenceNotificationJobService.class).create().get();
        service.onStartJob(params(job));
        TestBackend.await(() -> Shadows.shadowOf(service).getIsJobFinished());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Shadows.shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void leavingTheThresholdSchedulesARefresh() throws Exception {
        new GeofenceRefreshReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "threshold"));
        assertNull(scheduler.getPendingJob(1000));

        new GeofenceRefreshReceiver().onReceive(app, fenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, "threshold"));
        assertEquals(0, scheduler.getPendingJob(1000).getExtras().getInt("args_mode"));
    }

    /** A fence event intent as Play services sends it. */
    private static Intent fenceEvent(int transition, String... requestIds) {
        ArrayList<byte[]> fences = new ArrayList<>();
        for (String id : requestIds) {
            Geofence fence = new Geofence.Builder().setRequestId(id).setCircularRegion(42.28, -83.78, 150)
                    .setTransitionTypes(transition).setExpirationDuration(Geofence.NEVER_EXPIRE).build();
            Parcel parcel = Parcel.obtain();
            ((Parcelable) fence).writeToParcel(parcel, 0);
            fences.add(parcel.marshall());
            parcel.recycle();
        }
        Intent intent = new Intent();
        intent.putExtra("com.google.android.location.intent.extra.transition", transition);
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        return intent;
    }

    private static String target(PendingIntent intent) {
        return Shadows.shadowOf(intent).getSavedIntent().getComponent().getClassName();
    }

    /** The JobParameters the system would hand the job (its constructor is hidden). */
    static JobParameters params(JobInfo job) throws Exception {
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length < 4) continue;
            Object[] args = new Object[types.length];
            boolean id = false;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class && !id) { args[i] = job.getId(); id = true; }
                else if (types[i] == int.class) args[i] = 0;
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == android.os.PersistableBundle.class) args[i] = job.getExtras();
            }
            c.setAccessible(true);
            return (JobParameters) c.newInstance(args);
        }
        throw new IllegalStateException("no JobParameters constructor");
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
