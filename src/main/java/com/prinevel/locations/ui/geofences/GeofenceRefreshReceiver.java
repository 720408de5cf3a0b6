/*
 * Reacts to the threshold fence's broadcast. When the device exits that fence, it schedules
 * GeofenceJobService to rebuild fences around the new position; errors are logged and other
 * transitions are ignored.
 */
package com.prinevel.locations.ui.geofences;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

public class GeofenceRefreshReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = GeofencingIntentService.class.getSimpleName();

    public GeofenceRefreshReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Log.i(LOG_TAG, "Error: " + geofencingEvent.getErrorCode());
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {


            List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();
            // Any triggering fence is enough; the list is not checked for the threshold id.
            if(triggeredGeofences.size() > 0) {// refresh geofences

                // JobScheduler exists from Lollipop on, so on older versions nothing is scheduled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // The fixed job ID 1000 means a new exit replaces a still-pending refresh job
                    // instead of queuing another. With no extras, the job reads args_mode as 0 and
                    // fetches places.
                    JobInfo jobInfo = new JobInfo.Builder(1000, new ComponentName(context,
                            "com.prinevel.locations.ui.geofences.GeofenceJobService"))
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .build();

                    jobScheduler.schedule(jobInfo);
                }

            }

        }

    }
}
