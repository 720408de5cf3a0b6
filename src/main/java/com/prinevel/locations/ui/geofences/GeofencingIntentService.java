/*
 * Handles the threshold fence's transitions from GeofenceService on an IntentService worker
 * thread. When the device exits that fence, it starts GeofenceService again to rebuild fences
 * around the new position; null or failed events are logged and dropped.
 */
package com.prinevel.locations.ui.geofences;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import app.session.NavigationActions.GeofenceActions;

public class GeofencingIntentService extends IntentService {

    private static final String LOG_TAG = GeofencingIntentService.class.getSimpleName();

    public GeofencingIntentService() {
        super(LOG_TAG);
    }

    public static String getGeofencingAction(Context context) {
        // GeofenceService builds its threshold-fence PendingIntent from this action.
        return GeofenceActions.thresholdTransitionServiceAction(context);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if(geofencingEvent == null) {
            Log.e(LOG_TAG, "Error: geofencingEvent is null");
            return;
        }

        if (geofencingEvent.hasError()) {
            Log.i(LOG_TAG, "Error: " + geofencingEvent.getErrorCode());
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
                && geofencingEvent.getTriggeringGeofences().size() > 0) {

            // No args_mode extra is sent, so GeofenceService falls back to 0 and fetches places
            // again.
            Intent intentService = new Intent(getApplicationContext(), GeofenceService.class);
            startService(intentService);

        }

    }

    
}
