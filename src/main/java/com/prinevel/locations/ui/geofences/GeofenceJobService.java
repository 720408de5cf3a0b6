/*
 * Runs as a scheduled job that rebuilds the device's geofences around its current position.
 * onStartJob checks location settings and takes one fix. resetGeofences then clears the fences
 * tied to both PendingIntents, and when args_mode is 0, fetchNearbyPlaces asks StellarPlaces for
 * places near that fix. The reply becomes one exit-only "threshold" circle routed to
 * GeofenceRefreshReceiver, so leaving it schedules this job again, plus one fence per place routed
 * to GeofenceEventReceiver. The job stays open across these asynchronous callbacks and is closed
 * through finishJob.
 */
package com.prinevel.locations.ui.geofences;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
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

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class GeofenceJobService extends JobService {

    /**
     * Saved in onStartJob so later callbacks can read the args_mode extra and pass it to
     * jobFinished.
     */
    private JobParameters jobParameters;

    private FusedLocationProviderClient fusedLocationClient;
    private GeofencingClient geofencingClient;

    /**
     * Set from the first location result and read by fetchNearbyPlaces, so it must be set before
     * resetGeofences runs.
     */
    private Location lastLocation;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Threshold radius in miles, written by computeRadius and read only by the log line after the
     * threshold fence is added.
     */
    private float radius;

    /**
     * Both PendingIntents are built lazily and cached: the refresh one carries the threshold fence
     * and the check-events one carries the place fences.
     */
    private PendingIntent refreshPendingIntent;
    private PendingIntent checkEventsPendingIntent;


    @Override
    public boolean onStartJob(JobParameters params) {

        Log.i("GeofenceJob", "onStartJob");
        jobParameters = params;

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        geofencingClient = LocationServices.getGeofencingClient(this);

        // The callback keeps just the first fix. It stops further updates and then starts the
        // fence reset, which works from lastLocation.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                lastLocation = locationResult.getLastLocation();
                removeLocationUpdates();
                resetGeofences();
            }
        };

        // The same request is passed to the settings check below, so the check validates exactly
        // what requestLocationUpdates will ask for.
        locationRequest = new LocationRequest();
        // Interval 10000 ms and fastest interval 5000 ms.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // Location settings are checked first. On success the location request starts; on failure
        // the job ends without touching fences.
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
                Log.i("GeofenceJob", "location services not available");
                finishJob();
            }
        });

        // Returning true tells JobScheduler the work goes on asynchronously, so the job stays open
        // until finishJob calls jobFinished.
        return true;
    }

    private PendingIntent getRefreshPendingIntent() {
        if (refreshPendingIntent == null) {
            Intent intent = new Intent(this, GeofenceRefreshReceiver.class);
            intent.setAction("com.prinevel.locations.ui.geofences.action.REFRESH_GEOFENCES");
            // Request code 0 is shared with the check-events PendingIntent, but the different
            // target class and action keep the two distinct. FLAG_UPDATE_CURRENT reuses an
            // existing matching one.
            refreshPendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return refreshPendingIntent;
    }

    /**
     * Removes the threshold fence, then the place fences once the first removal succeeds, and only
     * then acts on args_mode. Stale fences from the previous position are therefore cleared before
     * new ones are added.
     */
    private void resetGeofences() {

        geofencingClient.removeGeofences(getRefreshPendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("GeofenceJob", "geofences removed");

                        geofencingClient.removeGeofences(getCheckEventsPendingIntent())
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                        // A missing args_mode key reads as 0, so jobs scheduled
                                        // without extras, like the one from
                                        // GeofenceRefreshReceiver, fetch places. Mode 1 only
                                        // clears fences and ends the job.
                                        int argsMode = jobParameters.getExtras().getInt("args_mode");
                                        switch (argsMode) {
                                            case 0:
                                                fetchNearbyPlaces();
                                                break;
                                            case 1:
                                                finishJob();
                                                break;
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Queries StellarPlaces at lastLocation in miles with client events included, then registers
     * the threshold fence and the place fences from the reply.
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

                if (places != null && places.getPlaces() != null) {

                    // order by distance
                    Collections.sort(places.getPlaces(), new DistanceComparator());

                    // Sorting ascending leaves the farthest place last, which computeRadius reads
                    // to size the threshold circle past that place's own fence.
                    Geofence threshold = createThresholdGeofence(
                            lastLocation.getLatitude(),
                            lastLocation.getLongitude(),
                            computeRadius(places.getPlaces(), places.getRadius()));

                    // addGeofence does not end the job. Finishing is left to addGeofences or to
                    // the empty-list branch below, and the two add calls run independently.
                    addGeofence(threshold);

                    List<Geofence> geofenceList = buildGeofences(places.getPlaces());
                    if (geofenceList.size() > 0) {
                        addGeofences(geofenceList);
                    } else {
                        finishJob();
                    }

                }
            }

            // A failed fetch ends the job with fences already cleared.
            @Override
            public void failure(String error) {
                finishJob();
            }
        });
    }

    /**
     * Without fine location permission the job ends here instead of waiting for a fix.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            finishJob();
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Registers the place fences against the check-events PendingIntent and ends the job once they
     * are added.
     */
    private void addGeofences(List<Geofence> geofenceList) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            finishJob();
            return;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With ENTER and DWELL initial triggers, a fence the device is already inside reports
        // enter right away, and dwell after its loitering delay, instead of waiting for a fresh
        // crossing.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);

        GeofencingRequest geofencingRequest = builder.build();
        geofencingClient.addGeofences(geofencingRequest, getCheckEventsPendingIntent()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("GeofenceJob", "geofences added");
                finishJob();
            }
        });
    }

    private void finishJob() {
        Log.i("GeofenceJob", "job finished");
        // needsReschedule is false, so the job is not retried, whether it ended by success or by
        // an early exit.
        jobFinished(jobParameters, false);
    }

    // choose the computed radius as the distance of the farthest place plus that place's own radius
    private float computeRadius(List<StellarPlaces.Model.Place> places, float threshold) {

        // Example, assuming distances are in miles as the unit=mi query asks: a farthest place at
        // 0.5 with a 100 m fence gives 0.5 + 100/1609 ≈ 0.562 miles stored in radius and ≈ 904.5 m
        // returned. With no places, the server's threshold is taken as meters and returned
        // unchanged.
        if (places.size() > 0) {
            StellarPlaces.Model.Place place = places.get(places.size() - 1);
            radius = (float) place.getDistance() + (getGeofenceRadius(place) / 1609f);  // convert to miles
            return radius * 1609f; // convert back to meters
        } else {
            radius = threshold / 1609f;
            return threshold;
        }
    }

    /**
     * A dwell of 120 s becomes 120000 ms; zero or negative falls back to 300000 ms, five minutes.
     */
    private int getDwellTime(StellarPlaces.Model.Place place) {
        return place.getDwell() > 0 ? place.getDwell() * 1000 : 300000; // convert from seconds to milliseconds
    }

    /**
     * Meters for setCircularRegion; 50 when the place's radius is not above zero.
     */
    private float getGeofenceRadius(StellarPlaces.Model.Place place) {
        return place.getRadius() > 0 ? (float) place.getRadius() : 50f;
    }

    /**
     * Maps the place's event names to transition bits, case-insensitively: ["Enter", "dwell"]
     * gives ENTER | DWELL = 1 | 4 = 5. Unknown names add nothing, so a list of only unknown names
     * yields 0 and the place is skipped. A null or empty list defaults to enter and exit.
     */
    private int getTransitionTypes(StellarPlaces.Model.Place place) {

        List<String> eventTypes = place.getClientEventTypes();

        int transitionType = 0;
        if (eventTypes != null && !eventTypes.isEmpty()) {
            for (String eventType : eventTypes) {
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


        Log.i("GeofenceJob", transitionType + "");

        return transitionType;
    }

    /**
     * Orders places by ascending distance; equal distances compare as 0.
     */
    private class DistanceComparator implements Comparator<StellarPlaces.Model.Place> {

        @Override
        public int compare(StellarPlaces.Model.Place place1, StellarPlaces.Model.Place place2) {
            if (place1.getDistance() < place2.getDistance()) {
                return -1;
            } else if (place1.getDistance() > place2.getDistance()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Place fences fire broadcasts to GeofenceEventReceiver, which schedules a job per triggered
     * fence.
     */
    private PendingIntent getCheckEventsPendingIntent() {
        if (checkEventsPendingIntent == null) {
            Intent intent = new Intent(this, GeofenceEventReceiver.class);
            intent.setAction("com.prinevel.locations.ui.geofences.action.CHECK_EVENTS");
            checkEventsPendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return checkEventsPendingIntent;
    }

    /**
     * The threshold circle reacts only to EXIT and never expires. Leaving it sends the refresh
     * broadcast, which schedules this job again to rebuild around the new position.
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
     * Builds one fence per place with nonzero transition bits. The place id becomes the request id
     * that GeofenceEventReceiver puts in its job extras.
     */
    private List<Geofence> buildGeofences(List<StellarPlaces.Model.Place> places) {

        List<Geofence> geofences;

        geofences = new ArrayList<>();
        for (StellarPlaces.Model.Place place : places) {
            int transitionTypes = getTransitionTypes(place);
            if (transitionTypes == 0) {
                continue;
            }
            Geofence.Builder builder = new Geofence.Builder();
            builder.setRequestId(place.getId() + "");
            builder.setCircularRegion(place.getLatitude(), place.getLongitude(), getGeofenceRadius(place));
            builder.setTransitionTypes(transitionTypes);
            builder.setLoiteringDelay(getDwellTime(place));
            builder.setExpirationDuration(Geofence.NEVER_EXPIRE);
            geofences.add(builder.build());
        }

        return geofences;
    }

    /**
     * Registers the threshold fence against the refresh PendingIntent; success only logs the
     * radius and does not end the job.
     */
    private void addGeofence(Geofence geofence) {

        // check permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            finishJob();
            return;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofence(geofence);

        GeofencingRequest geofencingRequest = builder.build();
        geofencingClient.addGeofences(geofencingRequest, getRefreshPendingIntent()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("GeofenceJob", "Radius is set to " + radius + " miles");
            }
        });
    }

    /**
     * Returning false means a job stopped by the system is not rescheduled.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
