/*
 * Turns incoming Firebase data messages into system notifications with an optional picture and
 * action buttons. onMessageReceived parses the payload and, when a session exists, goes through
 * queueNotification and postNotification to displayNotification, which builds a tap PendingIntent
 * for StellarNotificationIntent and a broadcast PendingIntent for NotificationReceiver. The
 * builder and category live in fields that displayNotification fills and addActions and
 * showNotification read, so those two must run after it, under the instance lock. With an image
 * URL the notification is posted at once and then reposted under the same id when the picture
 * arrives.
 */
package com.prinevel.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import app.media.BroadcastSender;
import app.session.StellarSdk;
import app.sound.NotificationHelper;
import app.sound.PrefsHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

public class StellarFCMListenerService extends FirebaseMessagingService {
    private static final String TAG = StellarFCMListenerService.class.getSimpleName();
    /**
     * Static and assigned only in displayNotification, so showNotification depends on a display
     * having run earlier in this process.
     */
    private static NotificationManager notificationManager;

    /**
     * Shared instance state: an image download callback restores its own builder before use.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * addActions reads this field rather than a parameter and may rewrite it; displayNotification
     * and the image callback set it before calling addActions.
     */
    private String category;

    protected Bitmap getLargeIcon() {
        return BitmapFactory.decodeResource(getApplicationContext().getResources(),
                DrawableIds.large_app_icon);
    }

    protected int getSmallIcon() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return DrawableIds.small_notif_icon;
        } else {
            return DrawableIds.small_notif_icon_white;
        }
    }

    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        Map<String, String> data = message.getData();

        // The title comes only from the notification part; a data-only message leaves it null, and
        // type and title then stand in for each other below.
        final String title = message.getNotification() != null ? message.getNotification().getTitle() : null;
        String type;
        String body = data.get("message");
        String badge = data.get("badge");
        String category = data.get("category");
        String imageUrl = data.get("image_url");
        String action = data.get("action");
        String extraJson = data.get("extra_json");
        this.category = category;

        int id;
        String idStr = data.get("id");
        if (idStr == null)
            idStr = "0";
        id = Integer.parseInt(idStr);

        int messageResponseId;
        String msgId = data.get("message_response_id");
        if (msgId == null)
            msgId = "0";
        // A missing or non-numeric message_response_id becomes 0, and since it is the notification
        // id, all such messages replace one another.
        try {
            messageResponseId = Integer.parseInt(msgId);
        } catch (Exception e) {
            messageResponseId = 0;
        }
        type = data.get("type");

        Log.d(TAG, String.format("From: %s", message.getFrom()));
        Log.d(TAG, "Type: " + type);
        Log.d(TAG, "Message: " + body);
        Log.d(TAG, "Badge: " + badge);
        Log.d(TAG, "Message Response ID: " + messageResponseId);
        Log.d(TAG, "Category: " + category);
        Log.d(TAG, "Image URL: " + imageUrl);
        Log.d(TAG, "Action: " + action);
        Log.d(TAG, "Extra Json: " + extraJson);

        // Nothing is shown without a session, but the badge below is stored either way. An empty
        // type takes the title, so type "" with title "Sale" posts type "Sale".
        if (StellarSdk.ensureSession(getApplicationContext())) {
            if (TextUtils.isEmpty(type))
                type = title;

            queueNotification(type, body, id, title, messageResponseId, category, imageUrl, action);
        }

        // StellarNotificationIntent and NotificationReceiver later parse this string and decrement
        // it when a notification is opened.
        PrefsHelper prefs = new PrefsHelper(getApplicationContext());
        prefs.putString("badge_count", badge);
        prefs.commit();
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, "new token received");
        // Clearing the flag makes the next TokenRegistrar.registerToken call fetch and send the
        // token again; while the flag is true it sends nothing.
        PrefsHelper prefs = new PrefsHelper(this);
        prefs.putBoolean("sentTokenToServer", false);
        prefs.commit();
    }

    private void queueNotification(String type, String body, int id, String title, int messageResponseId, String category, String imageUrl, String action) {
        // Passes -1 as the award id, so StellarNotificationIntent attaches no AWARD_ID for
        // notifications from this path.
        postNotification(type, body, id, -1, title, messageResponseId, category, imageUrl, action);
    }

    private void postNotification(String type, String body, int id, int awardId, String title, int messageResponseId, String category, String imageUrl, String action) {
        Intent originalIntent = null;
        displayNotification(originalIntent, type, body, id, awardId, title, messageResponseId, category, imageUrl, action);
    }

    /**
     * Builds and shows a notification
     *
     * @param originalIntent    notification intent
     * @param type              notification type
     * @param body              body of the notification
     * @param id                notification ID
     * @param awardId           reward ID
     * @param messageResponseId Message Response ID
     * @param category          notification type's alias
     * @param action            action to be redirected after interaction with notifications
     */
    protected synchronized void displayNotification(Intent originalIntent, String type, String body, int id, int awardId, String title, int messageResponseId, String category, String imageUrl, String action) {
        // Tapping the notification starts this service with the extras below, and the service
        // picks the screen to open from them.
        Intent intent = new Intent(getApplicationContext(), StellarNotificationIntent.class);

        intent.putExtra("notif_type_key", type);
        intent.putExtra("notif_message_key", body);
        intent.putExtra("notif_id_key", id);
        intent.putExtra("notif_award_id_key", awardId);
        intent.putExtra("notif_message_response_id_key", messageResponseId);
        // The truncated time as request code gives separate notifications distinct PendingIntents;
        // FLAG_ONE_SHOT lets each be sent only once.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);

        // The "reply" extra holds "reply_key", the RemoteInput key addActions uses, so
        // NotificationReceiver reads the typed comment under that key.
        Intent replyIntent = new Intent(getApplicationContext(), NotificationReceiver.class)
                .putExtra("rich_notif_intent", 1) //
                .putExtra("target_id", id) //
                .putExtra("message_response_id", messageResponseId) //
                .putExtra("category", category) //
                .putExtra("reply", "reply_key");

        // Request code is the truncated current time, so each notification keeps its own reply
        // PendingIntent and extras.
        PendingIntent replyPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), (int) System.currentTimeMillis(), replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));

        if (TextUtils.isEmpty(title))
            title = type;

        if (pendingIntent != null) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = getApplicationContext().getString(StringIds.stellar_notifications_channel_id);
            String CHANNEL_NAME = getApplicationContext().getString(StringIds.stellar_notifications_channel_name);

            // Channels exist from Android O on, and re-creating an existing channel id updates it
            // rather than adding one. There the low importance decides sound, so setSound below
            // matters only on older versions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                notificationManager.createNotificationChannel(mChannel);
            }

            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            this.category = category;

            notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                            .setSmallIcon(getSmallIcon())
                            .setColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorIds.notif_accent_color))
                            .setContentTitle(title)
                            .setContentText((CharSequence) body);

            // Big text lets a long body expand; the image callback later replaces this style with
            // the picture.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(body);
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(uri);

            if (getApplicationContext().getResources().getBoolean(FcmResources.notif_support_large_icon))
                notificationBuilder.setLargeIcon(getLargeIcon());

            if (!TextUtils.isEmpty(imageUrl)) {
                // These final copies are needed because the listener runs later, when another
                // message may already have replaced the shared builder and category fields.
                final PendingIntent finalPendingIntent = pendingIntent;
                final PendingIntent finalReplyPendingIntent = replyPendingIntent;
                final String finalCategory = category;
                final String finalAction = action;
                final int finalMessageResponseId = messageResponseId;
                final NotificationCompat.Builder finalBuilder = notificationBuilder;
                new BitmapDownloadTask(imageUrl, new BitmapDownloadTask.OnBitmapLoadedListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // Same lock as the synchronized displayNotification, so restoring the
                        // fields and reposting cannot interleave with building another message.
                        synchronized (StellarFCMListenerService.this) {
                            notificationBuilder = finalBuilder;
                            StellarFCMListenerService.this.category = finalCategory;

                            // bigLargeIcon(null) hides the large icon in the expanded picture view
                            // while the collapsed view keeps it.
                            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().
                                    bigPicture(bitmap).
                                    bigLargeIcon((Bitmap) null));

                            notificationBuilder.setContentIntent(finalPendingIntent);

                            // In the image branch buttons are added only here, so the immediate
                            // first posting has none and the reposted one has them.
                            if (!TextUtils.isEmpty(finalCategory)) {
                                addActions(finalAction, finalReplyPendingIntent);
                            }

                            // Reposts under the same message response id, replacing the text-only
                            // notification already shown.
                            showNotification(finalMessageResponseId);
                        }
                    }
                }).execute();
            } else {
                if (!TextUtils.isEmpty(category) && replyPendingIntent != null) {
                    addActions(action, replyPendingIntent);
                }
            }

            // Runs in both branches; with an image this is the first posting, which the callback
            // replaces later.
            notificationBuilder.setContentIntent(pendingIntent);
            showNotification(messageResponseId);
        }
    }


    public static Intent getNotificationIntent(Context context, String type, int id, int messageResponseId) {
        // With the flag false and type "", this returns null and StellarNotificationIntent falls
        // back to the messages list; with type "OFFER_LINK" it builds an intent with id 0 in place
        // of the message response id.
        if (context.getResources().getBoolean(FcmResources.offer_url_detail)) {
            return NotificationHelper.buildIntent(context, type, id, messageResponseId);
        } else {
            if (TextUtils.isEmpty(type)) {
                return null;
            } else {
                return NotificationHelper.buildIntent(context, type, id, 0);
            }
        }
    }


    public void addActions(String action, PendingIntent replyPendingIntent) {
        NotificationCompat.Action.Builder actionBuilder;
        RemoteInput remoteInput;
        NotificationCompat.Action aReply;

        // Create the RemoteInput Object
        RemoteInput.Builder remoteInputObj = new RemoteInput.Builder("reply_key");

        // up to Android 7.0 the comment category falls back to a plain like action
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && category.equals("POST_LIKE_COMMENT")) {
            category = "POST_LIKE";
        }

        // action to be specified explicitly
        if (!TextUtils.isEmpty(action)) {

            // comment category and above android 7.0
            if (category.equals("POST_LIKE_COMMENT")) {
                remoteInputObj.setLabel(action);
                remoteInput = remoteInputObj.build();

                // add reply button with the remote input
                actionBuilder = new NotificationCompat.Action.Builder(0, action, replyPendingIntent);
                actionBuilder.addRemoteInput(remoteInput);
                aReply = actionBuilder.build();

                notificationBuilder.addAction(0, getString(StringIds.like), replyPendingIntent);
                notificationBuilder.addAction(aReply);

            } else {
                // other categories use the given action as label
                notificationBuilder.addAction(0, action, replyPendingIntent);
            }

        } else {  // no action given: label depends on the category

            // Each known category gets a fixed label; a category matching none of these gets no
            // button.
            if (category.equals("POST_LIKE")) {

                notificationBuilder.addAction(0, getString(StringIds.like), replyPendingIntent);

            } else if (category.equals("POST_LIKE_COMMENT")) {
                remoteInputObj.setLabel(getString(StringIds.add_comment));
                remoteInput = remoteInputObj.build();

                // Create the reply action and add the remote input
                actionBuilder = new NotificationCompat.Action.Builder(0, getString(StringIds.add_comment), replyPendingIntent);
                actionBuilder.addRemoteInput(remoteInput);
                aReply = actionBuilder.build();

                // Create another action for the Like
                notificationBuilder.addAction(0, getString(StringIds.like), replyPendingIntent);
                notificationBuilder.addAction(aReply); // add remote input reply
            } else if (category.equals("CHALLENGE")) {
                notificationBuilder.addAction(0, getString(StringIds.enter), replyPendingIntent);
            } else if (category.equals("OFFER_LINK") || category.equals("CONTENT_PAGE")) {
                notificationBuilder.addAction(0, getString(StringIds.tap_to_read_more), replyPendingIntent);
            } else if (category.equals("OFFER_COUPON") || category.equals("OFFER_CERTIFICATE")) {
                notificationBuilder.addAction(0, getString(StringIds.respond), replyPendingIntent);
            } else if (category.equals("OFFER_CLIP")) {
                notificationBuilder.addAction(0, getString(StringIds.clip), replyPendingIntent);
            } else if (category.equals("EVENT_FAVORITE")) {
                notificationBuilder.addAction(0, getString(StringIds.add_to_my_events), replyPendingIntent);
            }
        }

    }

    /**
     * Posts under msgResponseId, so a later message with the same id replaces this one, then
     * broadcasts that a message arrived. notificationManager and notificationBuilder must already
     * be set by displayNotification.
     */
    public void showNotification(int msgResponseId) {
        NotificationHelper.saveNotificationId(msgResponseId, msgResponseId, getApplicationContext());
        notificationManager.notify(msgResponseId /* ID of notification */, notificationBuilder.build());
        BroadcastSender.sendMessageReceived(getApplicationContext());
    }

}
