package app.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import app.sound.LocationTracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Used to record the user's location automatically with FusedLocation Api.
 */
public class LocationService extends Service
{
    /*
     * The first request asks for a high accuracy location and is removed once
     * its first result has arrived.
     *
     * After that, a passive request is made that only keeps saving the results.
     */

    /**
     * The initial high accuracy request
     */
    private LocationRequest balancedRequest;

    /**
     * The passive request made after the first result
     */
    private LocationRequest passiveRequest;

    /**
     * The FusedLocation client
     */
    private FusedLocationProviderClient locationClient;

    /**
     * The callback for the initial request
     */
    private LocationCallback balancedCallback = new LocationCallback()
    {
        @Override
        public void onLocationResult(LocationResult locationResult)
        {
            super.onLocationResult(locationResult);
            // Saves the latest fix first, then removes this callback, so the high accuracy request
            // delivers exactly one saved result before switching.
            LocationService.this.saveLocation(locationResult.getLastLocation());
            LocationService.this.removeUpdates(this);

            // The passive request is built here rather than in onStartCommand, so it exists only
            // once the first high accuracy result has arrived.
            LocationService.this.buildPassiveRequest();
            LocationService.this.requestUpdates(
                LocationService.this.passiveRequest,
                LocationService.this.passiveCallback);
        }
    };

    /**
     * The callback for the passive request
     */
    private LocationCallback passiveCallback = new LocationCallback()
    {
        @Override
        public void onLocationResult(LocationResult locationResult)
        {
            super.onLocationResult(locationResult);
            LocationService.this.saveLocation(locationResult.getLastLocation());
        }
    };


    /**
     * Removes both callbacks from the client so no location results are delivered after the
     * service is destroyed.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (this.locationClient != null)
        {
            // The callbacks are nulled after removal, so a repeated onDestroy skips them and does
            // not remove them a second time.
            if (this.balancedCallback != null)
            {
                this.removeUpdates(this.balancedCallback);
                this.balancedCallback = null;
            }
            if (this.passiveCallback != null)
            {
                this.removeUpdates(this.passiveCallback);
                this.passiveCallback = null;
            }
        }
        this.stopSelf();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The client is created on every start command, and each start begins a new last-location
        // lookup followed by a high accuracy request.
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        this.locationClient.getLastLocation()
            .addOnCompleteListener(new OnCompleteListener<Location>()
            {
                @Override
                public void onComplete(Task<Location> task)
                {
                    // The last known location is saved before any updates are requested; a null
                    // result or a failed lookup (no Play services) saves none.
                    LocationTracker.saveLocation(LocationService.this.getApplicationContext(), task.isSuccessful() ? task.getResult() : null);
                    LocationService.this.buildBalancedRequest();
                    LocationService.this.requestUpdates(
                        LocationService.this.balancedRequest,
                        LocationService.this.balancedCallback);
                }
            });
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Sets up a passive location request that only receives the locations
     * requested by other clients.
     */
    private void buildPassiveRequest()
    {
        LocationRequest request = LocationRequest.create();
        // With no-power priority this request only receives fixes that other clients have asked
        // for.
        request.setPriority(LocationRequest.PRIORITY_NO_POWER);
        // Interval of 60000 ms, one minute between requested updates.
        request.setInterval(60000L);  // 1 minute
        // Fastest interval of 30000 ms, so updates arrive at most every 30 seconds.
        request.setFastestInterval(30000L); // 30 seconds
        this.passiveRequest = request;
    }


    /**
     * Sets up a high accuracy request used for the first location result.
     */
    private void buildBalancedRequest()
    {
        LocationRequest request = LocationRequest.create();
        // High accuracy is used only for the first result, after which the callback replaces it
        // with the passive request.
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(60000L);  // 1 minute
        request.setFastestInterval(30000L); // 30 seconds
        this.balancedRequest = request;
    }


    /**
     * Save the location information
     *
     * @param location
     *            Location object
     */
    private void saveLocation(Location location)
    {
        LocationTracker.saveLocation(this.getApplicationContext(), location);
    }


    /**
     * Remove location result updates by callback
     *
     * @param callback
     *            The callback interface
     */
    private void removeUpdates(LocationCallback callback)
    {
        // Returns quietly when the client or the callback is null, for example after onDestroy has
        // cleared the callbacks.
        if (this.locationClient == null || callback == null)
        {
            return;
        }
        this.locationClient.removeLocationUpdates(callback);
    }


    /**
     * Request result updates by callback
     *
     * @param request
     *            LocationRequest object
     * @param callback
     *            The callback interface
     */
    private void requestUpdates(LocationRequest request, LocationCallback callback)
    {
        // Skips the request when the client is missing or the callback was cleared, so no update
        // is registered after destruction.
        if (this.locationClient == null || callback == null)
        {
            return;
        }
        // Results are delivered on the looper of the calling thread, which must have a looper
        // prepared.
        this.locationClient.requestLocationUpdates(
            request,
            callback,
            Looper.myLooper());
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported, so the service can only be used through start commands.
        return null;
    }
}
