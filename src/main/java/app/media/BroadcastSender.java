package app.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The local broadcasts that make open lists reload: a new challenge response, a redemption and a
 * received message.
 */
public final class BroadcastSender {

    /**
     * The extras are copied onto the intent, so receivers read them under the same keys.
     */
    public static void sendChallengeResponse(Context context, Bundle extras) {
        send(context, new Intent("challenge_response_event_action").putExtras(extras));
    }

    public static void sendRedemption(Context context) {
        send(context, new Intent("redemption_event_action"));
    }

    public static void sendMessageReceived(Context context) {
        send(context, new Intent("message_received_event_action"));
    }

    /**
     * Only receivers registered with LocalBroadcastManager in this process get these, and their
     * filters must use the exact action strings above.
     */
    private static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
