/*
 * Declares a service whose onBind returns null, plus a static helper that returns the action
 * string GeofenceActions gives for geofence transitions. GeofenceService addresses its place-fence
 * PendingIntent with that action.
 */
package com.prinevel.locations.ui.geofences;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.session.NavigationActions.GeofenceActions;

public class CheckEventsService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String getCheckEventsAction(Context context) {
        return GeofenceActions.geofenceTransitionServiceAction(context);
    }


}
