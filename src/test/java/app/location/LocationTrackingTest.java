/*
 * Robolectric tests of location tracking in the test application, against a TestBackend that is
 * reset and signed in before each test. sentLocation makes one real call to the backend's summary
 * endpoint through the app's HeaderInterceptor and returns the SL-User-Location header seen by a
 * network interceptor. The first test grants fine location, enables GPS, opens an activity, checks
 * that LocationService was started and runs it; it expects no header until a fix reaches the
 * service's balancedCallback. The second test stores a fix without the permission and expects no
 * header.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import app.interceptors.HeaderInterceptor;
import app.session.StellarSdk;
import app.sound.LocationTracker;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Location tracking with no Play services on the host: the service starts with the first screen
 * and asks for a fix; from a given fix on, requests carry it in the SL-User-Location header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class LocationTrackingTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reset first so that backend state cannot carry over from another test.
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        // Signing in gives StellarSdk.getAccessToken a token for the request in sentLocation.
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /** Calls the backend through the app's header interceptor and gives back the header sent. */
    private String sentLocation() throws Exception {
        // A one-element array, because the interceptor lambda cannot assign to a local variable.
        final String[] sent = new String[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(app, "PlumMarket/test"))
                .addNetworkInterceptor(chain -> {
                    // Network interceptors run after application interceptors, so this sees the
                    // header HeaderInterceptor added.
                    sent[0] = chain.request().header("SL-User-Location");
                    return chain.proceed(chain.request());
                })
                .build();
        Request request = new Request.Builder()
                .url(TestBackend.URL + "/api/summary?access_token=" + StellarSdk.getAccessToken()).build();
        try (Response response = client.newCall(request).execute()) {
            // The call must succeed, so a missing header cannot come from a rejected request.
            assertEquals(200, response.code());
        }
        return sent[0];
    }

    @Test
    public void aFixOfTheTrackingServiceTravelsInTheLocationHeader() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Only opening this first screen should start the tracking service, which the next two
        // lines check.
        Robolectric.buildActivity(Activity.class).setup();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        // Creates the service from the intent that was started and delivers one start command with
        // flags 0 and start id 1.
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        // The last-location lookup fails without Play services: no location is kept
        TestBackend.await(() -> app.getSharedPreferences("stellar_location_tracking", Context.MODE_PRIVATE)
                .contains("stellar_location_tracking_value"));
        // Checked only after the wait, so the service's first lookup has finished.
        assertNull(sentLocation());

        Location fix = new Location("fused");
        fix.setLatitude(42.2813);
        fix.setLongitude(-83.7836);
        ((LocationCallback) ReflectionHelpers.getField(controller.get(), "balancedCallback")).onLocationResult(LocationResult.create(Collections.singletonList(fix)));

        // Expects the fix's latitude and longitude, written exactly as set, in a small JSON
        // object.
        assertEquals("{\"lat\": 42.2813, \"lon\": -83.7836}", sentLocation());
    }

    @Test
    public void noLocationIsSentWithoutThePermission() throws Exception {
        Location fix = new Location("fused");
        fix.setLatitude(42.2813);
        fix.setLongitude(-83.7836);
        // Stored directly, without the service; even so, the header must stay absent while the
        // permission is not granted.
        LocationTracker.saveLocation(app, fix);

        assertNull(sentLocation());
    }
}
