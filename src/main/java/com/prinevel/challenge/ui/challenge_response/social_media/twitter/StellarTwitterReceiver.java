/*
 * Turns tweet composer result broadcasts into app-level events. Each of the three known upload and
 * compose outcomes maps to its own app action, which is re-sent as a local broadcast.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.twitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class StellarTwitterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String eventAction = null;
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            eventAction = "com.stellar.TWEET_SUCCESS";

        } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())) {
            eventAction = "com.stellar.TWEET_FAILURE";

        } else if ("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(intent.getAction())) {
            eventAction = "com.stellar.TWEET_CANCEL";
        }
        //Setup the event
        Intent eventIntent = new Intent(eventAction);

        // Notify the event
        LocalBroadcastManager.getInstance(context).sendBroadcast(eventIntent);
    }

}
