/*
 * Turns geofence transition broadcasts into background jobs. For an enter, exit or dwell event it
 * schedules one job per triggering fence and hands GeofenceNotificationJobService that fence's
 * request id and the transition as "enter", "exit" or "dwell". GeofenceJobService registers its
 * place fences with a PendingIntent aimed at this receiver, so the request ids are the place ids
 * set there. Errored events are logged and other transitions are dropped.
 */
package com.prinevel.locations.ui.geofences;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.Calendar;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class GeofenceEventReceiver extends BroadcastReceiver {
    public GeofenceEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // An event carrying an error code is logged and schedules nothing.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Log.i("GeofenceJob", "Error: " + geofencingEvent.getErrorCode());
            return;
        }

        int transitionTypes = geofencingEvent.getGeofenceTransition();
        // The three transition cases fall through to one shared body; any other value matches no
        // case and the broadcast is ignored.
        switch (transitionTypes) {

            case Geofence.GEOFENCE_TRANSITION_ENTER:
            case Geofence.GEOFENCE_TRANSITION_EXIT:
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();
                // Counts up once per fence in list order and is appended to the job ID, so fences
                // reported in the same event at the same millisecond get different IDs.
                int fenceIndex = 0;
                for (Geofence geofence : triggeredGeofences) {
                    Log.i("GeofenceJob", "triggered: " + geofence.getRequestId());

                    // start job
                    PersistableBundle persistableBundle = new PersistableBundle();
                    persistableBundle.putString("geofence_request_id", geofence.getRequestId());

                    // transitionTypes can only be one of the three outer cases here, so every
                    // bundle gets a geofence_action.
                    switch (transitionTypes) {
                        case Geofence.GEOFENCE_TRANSITION_ENTER:
                            persistableBundle.putString("geofence_action", "enter");
                            break;
                        case Geofence.GEOFENCE_TRANSITION_EXIT:
                            persistableBundle.putString("geofence_action", "exit");
                            break;
                        case Geofence.GEOFENCE_TRANSITION_DWELL:
                            persistableBundle.putString("geofence_action", "dwell");
                            break;
                    }

                    try {
                        Calendar now = Calendar.getInstance();
                        int minute = now.get(Calendar.MINUTE);
                        int second = now.get(Calendar.SECOND);
                        int milis = now.get(Calendar.MILLISECOND);

                        // Job ID from minute, second and millisecond digits and the fence's index
                        // in this event, e.g. 5:7.42 for the first fence gives "57420". IDs can
                        // collide across hours, and a new job replaces a pending one with the same ID.
                        String time = minute + "" + second + "" + milis + "" + fenceIndex++;
                        int jobId = Integer.parseInt(time);

                        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        // The job names its service by a class-name string and waits for any
                        // network connection before running; the extras carry the fence id and
                        // action.
                        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context,
                                "com.prinevel.locations.ui.geofences.GeofenceNotificationJobService"))
                                .setExtras(persistableBundle)
                                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                .build();

                        jobScheduler.schedule(jobInfo);

                    } catch (NumberFormatException e) {
                        Log.e("GeofenceJob", "Error parsing time");
                    }

                }
                break;

        }

    }
}
