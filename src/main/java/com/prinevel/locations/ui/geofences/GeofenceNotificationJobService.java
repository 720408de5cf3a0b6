/*
 * Reads the place id and the action from the job extras, asks StellarPlaces for that place's
 * events and posts a notification through notifyOffer for each event that carries an offer. The
 * work finishes in the request's callback, so onStartJob returns true and each callback calls
 * jobFinished without asking for a reschedule.
 */
package com.prinevel.locations.ui.geofences;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.offers.core.StellarOffers;

import app.core.ui.R;
import app.sound.NotificationHelper;

import java.util.List;

/**
 * Job scheduled by GeofenceEventReceiver for one fence event: it reports the event of the place
 * (the fence's request id) to the server and shows a notification for each offer it answers with.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class GeofenceNotificationJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        int placeId;
        try {
            // The request id must be a decimal integer; any other value, or a missing id, ends the
            // job at once with false, so no request is sent.
            placeId = Integer.parseInt(params.getExtras().getString("geofence_request_id"));
        } catch (NumberFormatException e) {
            return false;
        }
        String action = params.getExtras().getString("geofence_action");

        StellarPlaces.getPlaceEvents(placeId, action, new StellarPlaces.PlaceEventsReceivedListener() {
            @Override
            public void success(StellarPlaces.Model.ClientEvents events) {
                // Raw, as Model's nested classes are reached through the raw Model
                List<StellarPlaces.Model.ClientEvent> objects = events.getObjects();
                // A null list sends no notifications, but the job is still finished.
                if (objects != null) {
                    for (StellarPlaces.Model.ClientEvent event : objects) {
                        if (event.getOffer() != null) {
                            notifyOffer(event.getOffer());
                        }
                    }
                }
                // false tells the system that the job does not need to be rescheduled.
                jobFinished(params, false);
            }

            @Override
            public void failure(String error) {
                Log.i("GeofenceJob", "place events failed: " + error);
                jobFinished(params, false);
            }
        });
        // true keeps the job running until a callback calls jobFinished.
        return true;
    }

    /**
     * A tap opens the offer's details.
     */
    private void notifyOffer(StellarOffers.Model.Offer offer) {
        Context context = getApplicationContext();
        String channelId = context.getString(R.string.stellar_notifications_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; creating one with an id that
        // already exists leaves a single channel, so repeating the call for each offer adds none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.stellar_notifications_channel_name), NotificationManager.IMPORTANCE_LOW));
        }

        Intent intent = NotificationHelper.buildIntent(context, "offer", offer.getId(), 0);
        intent.setPackage(context.getPackageName());
        // The offer id serves as both the request code and the notification id, so each offer gets
        // its own pending intent and notification, and a second event for the same offer updates
        // both in place.
        PendingIntent contentIntent = PendingIntent.getActivity(context, offer.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_map)
                .setContentTitle(offer.getHeading())
                .setContentText(offer.getBody())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        manager.notify(offer.getId(), builder.build());
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not retried.
        return false;
    }
}
