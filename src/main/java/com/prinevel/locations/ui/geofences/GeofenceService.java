/*
 * Does the same fence rebuild as a started service rather than a job. After a location settings
 * check it takes one fix and clears the fences on both of its PendingIntents. For args_mode 0 it
 * then fetches nearby places from StellarPlaces and registers an exit-only threshold circle plus
 * one fence per place. The threshold fence reports to GeofencingIntentService, which restarts this
 * service on exit, and the place fences report to the action CheckEventsService supplies. The
 * service calls stopSelf when it is done or cannot proceed.
 */
package com.prinevel.locations.ui.geofences;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.prinevel.locations.core.StellarPlaces;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GeofenceService extends Service {

    private FusedLocationProviderClient fusedLocationClient;
    private GeofencingClient geofencingClient;

    private Location lastLocation;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private List<Geofence> geofences;
    /**
     * Both PendingIntents are created on first use and cached: the first carries the threshold
     * fence and the second carries the place fences.
     */
    private PendingIntent geofencingPendingIntent;
    private PendingIntent checkEventsPendingIntent;
    /**
     * Threshold radius in miles, set by computeRadius and read only by the log line after the
     * threshold fence is added.
     */
    private float radius;
    
    /**
     * 0 fetches places after clearing fences and 1 only clears them; it stays 0 when no intent has
     * supplied the extra.
     */
    private int argsMode;

    public GeofenceService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        final Context context = getApplicationContext();
        // Without fine location permission nothing is set up and the service stops right away.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            geofencingClient = LocationServices.getGeofencingClient(this);

            // The first fix is kept, updates are stopped and the fence reset starts;
            // fetchNearbyPlaces later reads this lastLocation.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    lastLocation = locationResult.getLastLocation();

                    removeLocationUpdates();
                    resetGeofences();
                }
            };

            locationRequest = new LocationRequest();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);

            // The settings check runs first. Success starts location updates; failure stops the
            // service without touching fences.
            Task<LocationSettingsResponse> task = LocationServices
                    .getSettingsClient(this)
                    .checkLocationSettings(builder.build());

            task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse response) {
                    requestLocationUpdates();
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    Log.i("GeofenceService", "location services not available");
                    stopSelf();
                }
            });

            // argsMode is read after the listeners are attached but before they can run, since
            // Task listeners are delivered on the main thread that is running onStartCommand. A
            // null intent leaves the previous value.
            if(intent != null) {
                argsMode = intent.getIntExtra("args_mode", 0);
            }

        } else {
            stopSelf();
        }

        // START_REDELIVER_INTENT asks the system to restart the service with the same intent,
        // args_mode included, if its process is killed before it stops.
        return START_REDELIVER_INTENT;
    }

    /**
     * Removes the threshold fence, then the place fences once that succeeds, and only then
     * branches on argsMode, so stale fences are cleared before any new ones are added.
     */
    private void resetGeofences() {

        geofencingClient.removeGeofences(getGeofencingPendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("GeofenceService", "geofences removed");

                        geofencingClient.removeGeofences(getCheckEventsPendingIntent())
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                        switch (argsMode) {
                                            case 0:
                                                fetchNearbyPlaces();
                                                break;
                                            case 1:
                                                stopSelf();
                                                break;
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Same query as the job version: lastLocation, miles, client events included. The reply is
     * sorted nearest first so computeRadius can take the last entry as the farthest.
     */
    private void fetchNearbyPlaces() {

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("lat", String.valueOf(lastLocation.getLatitude()));
        queryParams.put("lon", String.valueOf(lastLocation.getLongitude()));
        queryParams.put("with_client_events", "true");
        queryParams.put("unit", "mi");

        StellarPlaces.getNearbyPlaces(queryParams, new StellarPlaces.PlacesReceivedListener() {
            @Override
            public void success(StellarPlaces.Model.Places places) {

                // order by distance
                Collections.sort(places.getPlaces(), new DistanceComparator());

                Geofence circleGeofence = createThresholdGeofence(
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude(),
                        computeRadius(places.getPlaces(), places.getRadius()));

                // Adding the threshold fence does not stop the service. Stopping is left to
                // addGeofences or to the empty-list branch below.
                addGeofence(circleGeofence);

                geofences = buildGeofences(places.getPlaces());
                if (geofences.size() > 0) { addGeofences(geofences); } else { stopSelf(); }

            }

            // A failed fetch stops the service; fences are already cleared at this point.
            @Override
            public void failure(String error) {
                Log.i("GeofenceService", "nearby places request failed: " + error);
                stopSelf();
            }
        });
    }

    /**
     * Permission is re-checked before requesting updates; without it the service stops.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Registers the place fences against the check-events PendingIntent and stops the service once
     * the system accepts them.
     */
    private void addGeofences(List<Geofence> geofenceList) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // ENTER and DWELL initial triggers make a fence the device is already inside report enter
        // at once, and dwell after its loitering delay.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);

        GeofencingRequest geofencingRequest = builder.build();
        geofencingClient.addGeofences(geofencingRequest, getCheckEventsPendingIntent()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("GeofenceService", "geofences added");
                stopSelf();
            }
        });
    }

    /**
     * An exit-only, never-expiring circle with request id "threshold"; its exit reaches
     * GeofencingIntentService, which starts this service again.
     */
    private Geofence createThresholdGeofence(double latitude, double longitude, float radius) {

        Geofence.Builder builder = new Geofence.Builder();
        builder.setRequestId("threshold");
        builder.setCircularRegion(latitude, longitude, radius);
        builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT);
        builder.setExpirationDuration(Geofence.NEVER_EXPIRE);

        return builder.build();
    }

    /**
     * Points at the service handling GeofencingIntentService's action, limited to this package by
     * setPackage. Request code 0 is shared with the check-events intent, but their actions differ,
     * so they stay separate PendingIntents.
     */
    private PendingIntent getGeofencingPendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (geofencingPendingIntent == null) {
            Intent intent = new Intent(GeofencingIntentService.getGeofencingAction(this));
            intent.setPackage(this.getPackageName());
            geofencingPendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return geofencingPendingIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws; GeofencingIntentService reaches this service through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    protected void removeLocationUpdates()  {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    // choose the computed radius as the distance of the farthest place plus that place's own radius
    private float computeRadius(List<StellarPlaces.Model.Place> places, float threshold) {
        // Worked example with distances in miles, as unit=mi requests: a farthest place 1.2 away
        // with no radius of its own uses 50 m, so radius = 1.2 + 50/1609 ≈ 1.231 miles and the
        // return is ≈ 1980.8 m. An empty list keeps the server threshold as meters.
        if(places.size() > 0 ) {
            StellarPlaces.Model.Place place = places.get(places.size()-1);
            radius = (float)place.getDistance() + (getGeofenceRadius(place)/1609f);  // convert to miles
            return radius * 1609f; // convert back to meters
        } else {
            radius = threshold / 1609f;
            return threshold;
        }
    }

    /**
     * Lowercases with Locale.US before matching, so ["EXIT"] gives 2. Unrecognised names add
     * nothing, so a place whose names are all unrecognised gets 0 and is dropped by
     * buildGeofences. Null or empty means enter and exit, 1 | 2 = 3.
     */
    private int getTransitionTypes(StellarPlaces.Model.Place place) {

        List<String> eventTypes = place.getClientEventTypes();
        int transitionType = 0;
        if(eventTypes != null && !eventTypes.isEmpty() ) {
            for(String eventType : eventTypes) {
                switch (eventType.toLowerCase(Locale.US)) {
                    case "enter":
                        transitionType |= Geofence.GEOFENCE_TRANSITION_ENTER;
                        break;
                    case "exit":
                        transitionType |= Geofence.GEOFENCE_TRANSITION_EXIT;
                        break;
                    case "dwell":
                        transitionType |= Geofence.GEOFENCE_TRANSITION_DWELL;
                        break;
                }
            }
        } else {
            transitionType = Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT;
        }


        Log.i("geofencing", transitionType+"");

        return transitionType;
    }

    /**
     * Seconds to milliseconds, so 30 becomes 30000; zero or negative uses 300000 ms.
     */
    private int getDwellTime(StellarPlaces.Model.Place place) {
        return place.getDwell() > 0 ? place.getDwell() * 1000 : 300000; // convert from seconds to milliseconds
    }

    /**
     * Meters for setCircularRegion; 50 when the place's radius is not positive.
     */
    private float getGeofenceRadius(StellarPlaces.Model.Place place) {
        return place.getRadius() > 0 ? (float)place.getRadius() : 50f;
    }

    /**
     * Place fences are delivered to the service in this package that handles CheckEventsService's
     * action.
     */
    private PendingIntent getCheckEventsPendingIntent() {
        if (checkEventsPendingIntent == null) {
            Intent intent = new Intent(CheckEventsService.getCheckEventsAction(this));
            intent.setPackage(this.getPackageName());
            checkEventsPendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return checkEventsPendingIntent;
    }

    /**
     * Builds one fence per place with at least one transition bit, identified by the place id as a
     * string, with the place's loitering delay and no expiry.
     */
    private List<Geofence> buildGeofences(List<StellarPlaces.Model.Place> places) {

        List<Geofence> geofenceList = new ArrayList<>();
        for(StellarPlaces.Model.Place place : places) {
            int transitionTypes = getTransitionTypes(place);
            if (transitionTypes == 0) {
                continue;
            }
            Geofence.Builder builder = new Geofence.Builder();
            builder.setRequestId(place.getId()+"");
            builder.setCircularRegion(place.getLatitude(), place.getLongitude(), getGeofenceRadius(place));
            builder.setTransitionTypes(transitionTypes);
            builder.setLoiteringDelay(getDwellTime(place));
            builder.setExpirationDuration(Geofence.NEVER_EXPIRE);
            geofenceList.add(builder.build());
        }

        return geofenceList;
    }

    /**
     * The threshold fence goes to the geofencing PendingIntent; success only logs the radius in
     * miles.
     */
    private void addGeofence(Geofence geofence) {

        // check permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofence(geofence);

        GeofencingRequest geofencingRequest = builder.build();
        geofencingClient.addGeofences(geofencingRequest, getGeofencingPendingIntent()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("GeofenceService", "Radius is set to " +radius+ " miles");
            }
        });
    }

    /**
     * Ascending by distance, so the farthest place ends up last.
     */
    private class DistanceComparator implements Comparator<StellarPlaces.Model.Place> {

        @Override
        public int compare(StellarPlaces.Model.Place place1, StellarPlaces.Model.Place place2) {
            if(place1.getDistance() < place2.getDistance()) {
                return -1;
            } else if(place1.getDistance() > place2.getDistance()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
