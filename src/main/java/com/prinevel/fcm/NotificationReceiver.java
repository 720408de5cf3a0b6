package com.prinevel.fcm;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.RemoteInput;

import app.sound.NotificationHelper;
import app.sound.PrefsHelper;

import java.util.Calendar;

/**
 * NotificationReceiver handles results from a user reply from a notification and handles interactions with like or comments
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationReceiver.class.getSimpleName();

    /**
     * Set by chooseJobService; stays null for any category not listed there, and keeps the
     * previous value if this instance is reused.
     */
    protected String jobServiceName;
    protected Context context;

    /**
     * Decrement notification count
     */
    private void decrementBadgeCount() {
        // The count is stored as a string, so an empty or non-numeric value makes parseInt throw
        // and the whole decrement is silently skipped.
        PrefsHelper mPrefs;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String count = sp.getString("badge_count", "");
        try {
            int cnt = Integer.parseInt(count);
            cnt--;

            mPrefs = new PrefsHelper(context);
            // A count that drops to zero or below removes the key rather than storing "0" or a
            // negative number.
            if (cnt > 0) {
                // Update the badge count.
                mPrefs.putString("badge_count", String.valueOf(cnt));
                mPrefs.commit();
            } else {
                // Reset the badge count.
                mPrefs.remove("badge_count");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Determine which type of job service to be used depending on the notification type's alias (response_category) sent by the API
     *
     * @param category - notification type's alias.
     */
    public void chooseJobService(String category) {

        // Throws NullPointerException when category is null, which onReceive passes straight
        // through from the intent extra.
        if (category.equals("POST_LIKE") || category.equals("POST_LIKE_COMMENT"))
            jobServiceName = null; // the app has no newsfeed: nothing to run

        else if (category.equals("OFFER_LINK") || category.equals("OFFER_COUPON") || category.equals("OFFER_CERTIFICATE") || category.equals("OFFER_CLIP"))
            jobServiceName = "com.prinevel.offers.ui.OfferNotificationJobService";

        else if (category.equals("CHALLENGE"))
            jobServiceName = "com.prinevel.challenge.ui.ChallengeNotificationJobService";
        else if (category.equals("EVENT_FAVORITE"))
            jobServiceName = "com.prinevel.event.ui.EventNotificationJobService";
        else if (category.equals("CONTENT_PAGE"))
            jobServiceName = "com.prinevel.content.ui.ContentNotificationJobService";
    }

    /**
     * Main method of NotificationReceiver class.
     *
     * @param context - receiver, holds the context.
     * @param intent  - the broadcast intent holding the notification extras.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final int targetId, messageResponseId;
        String reply;
        this.context = context;

        // Read before anything else; null when the notification was tapped without typing a reply.
        reply = getReplyText(intent);

        targetId = intent.getIntExtra("target_id", 0);
        messageResponseId = intent.getIntExtra("message_response_id", 0);
        String category = intent.getStringExtra("category");

        // Must run before the job is built, because the ComponentName below uses jobServiceName.
        chooseJobService(category);

        // starting job service for later processing
        PersistableBundle jobBundle = new PersistableBundle();
        jobBundle.putInt("target_id", targetId);
        jobBundle.putInt("message_response_id", messageResponseId);
        jobBundle.putString("category", category);
        jobBundle.putString("comment_string", reply);

        try {
            Calendar cal = Calendar.getInstance();
            int min = cal.get(Calendar.MINUTE);
            int sec = cal.get(Calendar.SECOND);
            int mil = cal.get(Calendar.MILLISECOND);
            // The id joins minute, second and millisecond without padding, e.g. 5 min 7 s 23 ms
            // gives "5723". Different times can therefore yield the same id, and scheduling with
            // an existing id replaces that pending job.
            String jobIdstr = String.valueOf(min) + String.valueOf(sec) + String.valueOf(mil);

            // The longest form, e.g. "5959999", still fits in an int, so the NumberFormatException
            // branch is not reached in practice.
            int jobId = Integer.parseInt(jobIdstr);

            JobScheduler jobScheduler =
                    (JobScheduler) context.getSystemService(
                            Context.JOB_SCHEDULER_SERVICE);

            // A category without a job service schedules nothing.
            if (jobServiceName != null)
                jobScheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, jobServiceName))
                        .setExtras(jobBundle)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) // require any network connection
                        .build());
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing time");
        }

        // Badge and tracking updates run even when scheduling failed.
        decrementBadgeCount();
        NotificationHelper.trackAndCancel(messageResponseId, this.context, "opened");

        ((NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(messageResponseId);

        // Only these categories close the notification shade, presumably because their actions
        // open content rather than being handled in the background.
        if (category.equals("CHALLENGE") || category.equals("OFFER_LINK") || category.equals("CONTENT_PAGE")) {
            closeSystemDialogs();
        }

    }

    /**
     * Retrieves the reply/comment entered by user.
     *
     * @param intent holds the action, category, and remoteInput.
     * @return the reply/comment entered by the user.
     */
    private String getReplyText(Intent intent) {
        // Obtain key associated with the reply/comment.
        String key = intent.getStringExtra("reply");
        // Obtain remote input if it exists.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // The key read from the "reply" extra must match the RemoteInput key used when building
        // the action ("reply_key"), otherwise getCharSequence returns null and toString throws.
        if (remoteInput != null) {
            // Grab the reply/comment and convert to string.
            return remoteInput.getCharSequence(key).toString();
        }
        return null;
    }


    /**
     * Closes open system dialogs such as the notification shade.
     */
    private void closeSystemDialogs() {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

}
