/*
 * Keeps a persisted map from message response ids to system notification ids, so that a shown
 * notification can later be cancelled by its message response id, and builds navigation intents
 * from notification payload types. saveNotificationId and clearNotification share one JSON string
 * under a single key in the "notification_prefs" store. Each of them reads and parses it, changes
 * the map, and writes it back through saveNotificationMap. trackAndCancel reports a click to
 * StellarSdk and then clears the matching notification. clearAllNotifications cancels every
 * notification and wipes the whole store. buildIntent turns a type string into an enum value and
 * chooses an action and extras for it.
 */
package app.sound;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.session.NavigationActions;
import app.session.StellarSdk;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;

public final class NotificationHelper {
    private static final String TAG = "b";
    private static final String NOTIFICATION_MAP_KEY = "notification_id_prefs";
    private static final String PREFS = "notification_prefs";

    /**
     * The constants are lowercase so that parseNotificationType can lowercase its input and match
     * it directly with valueOf; none is the fallback value for anything unrecognised.
     */
    public enum NotificationType {challenge, offer, offerresponse, reward, none, award, post, person, contentpage, event}

    public static NotificationType parseNotificationType(String s) {
        NotificationType result;
        try {
            // Locale.US keeps lowercasing independent of the device locale. For example, "OFFER"
            // becomes offer. A null input throws NullPointerException in toLowerCase and "foo"
            // throws IllegalArgumentException in valueOf, and both become none.
            result = NotificationType.valueOf(s.toLowerCase(Locale.US));
        } catch (NullPointerException | IllegalArgumentException e) {
            result = NotificationType.none;
        }
        return result;
    }

    /**
     * Takes the system notification id, not the message response id; clearNotification looks up
     * the first from the second before calling this.
     */
    public static void cancelNotification(int notificationId, Context ctx) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    public static void trackAndCancel(int messageResponseId, Context context, String clickedAction) {
        // The listener only logs the outcome, and nothing here depends on whether tracking
        // succeeds.
        StellarSdk.trackMessage(messageResponseId, clickedAction, new StellarModule.Listener<StellarSuccessResponse>() {
            @Override
            public void success(StellarSuccessResponse stellarSuccessResponse) {
                Log.d(TAG, "GCM Track message sent!");
            }

            @Override
            public void failure(String error) {
                Log.d(TAG, " GCMTrack message failed!");
            }
        });
        // The local clear runs after the tracking call returns, whatever the tracking outcome
        // turns out to be.
        clearNotification(messageResponseId, context);
    }

    public static void clearNotification(int id, Context context) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The TypeToken keeps the generic key and value types, so Gson builds a HashMap<Integer,
        // Integer> instead of a map with String keys and Double values.
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        String json = prefs.getString(NotificationHelper.NOTIFICATION_MAP_KEY, "");
        // When nothing has been stored, the empty default string parses to null, and the else
        // branch below handles that case.
        HashMap<Integer, Integer> myMap = gson.fromJson(json, type);
        if (myMap != null) {
            if (myMap.containsKey(id)) {
                Log.d(TAG, "Successfully removed  notification. Message  id " + id);
                // Cancels with the stored notification id. For a map of {42=7}, clearing id 42
                // cancels notification 7 and then drops the entry.
                cancelNotification(myMap.get(id), context);
                myMap.remove(id);
            }
            // The map is written back even when the id was not found, which leaves the stored
            // content unchanged.
            saveNotificationMap(context, myMap);
        } else {
            Log.d(TAG, "Hashmap is empty. Cannot Clear Notification ID. Make sure you called saveNotification on MyGCMListenerService  in assembleIntent(String type, String message, int id, int awardId, String title, int messageResponseId)");
        }
    }

    public static void clearAllNotifications(Context ctx) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The clear() below removes every key in notification_prefs, so the id map goes too, and a
        // later clearNotification for an old id finds no map.
        manager.cancelAll();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    private static void saveNotificationMap(Context ctx, HashMap<Integer, Integer> myMap) {
        GsonBuilder builder = new GsonBuilder();
        // With Integer keys the map is still written as a JSON object with string keys, for
        // example {"42": 7}. The Integer TypeToken used on read converts "42" back to 42. Pretty
        // printing only adds whitespace.
        Gson gson = builder.enableComplexMapKeySerialization().setPrettyPrinting().create();
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        String json = gson.toJson(myMap, type);
        SharedPreferences.Editor prefsEditor = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putString(NotificationHelper.NOTIFICATION_MAP_KEY, json);
        prefsEditor.apply();
    }

    /**
     * This method saves the message response id and the notification id, so that the notification can be removed
     * later by its message response id
     *
     * @param messageResponseId
     * @param notificationId
     * @param context
     */
    @SuppressWarnings("ConstantConditions")
    public static void saveNotificationId(int messageResponseId, int notificationId, Context context) {
        //get the hashmap from saved preferences
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        String json = prefs.getString(NotificationHelper.NOTIFICATION_MAP_KEY, "");
        HashMap<Integer, Integer> notificationMap = gson.fromJson(json, type);

        //add the newly created notification to the map and save the map to preferences.
        if (notificationMap == null) {
            // The first save, or a save after clearAllNotifications, starts a new empty map.
            notificationMap = new HashMap<>();
        }

        // Saving again for the same message response id overwrites its earlier notification id, so
        // only the latest one can be cancelled through the map.
        notificationMap.put(messageResponseId, notificationId);
        saveNotificationMap(context, notificationMap);
    }


    /**
     * This method will take in a type, that corresponds with our {@link NotificationHelper.NotificationType} enum and an id associated with the type.
     * It is a helper to add the correct intent action and extras to an intent. Only the main types are considered here.
     *
     * @param context           The context of the application
     * @param type              The type of notification being built.
     * @param id                The id of the entity associated with the type.
     * @param messageResponseId The id of the message response.
     * @return A properly formatted Android Intent, or null for an unknown type
     */
    public static Intent buildIntent(Context context, String type, int id, int messageResponseId) {
        Intent notificationIntent = new Intent();

        // A null or empty type returns null before any parsing, so callers must handle a null
        // intent.
        if (type == null || type.isEmpty()) {
            //won't be able to figure out what CTA should be tied to this notification. Return nothing.
            return null;
        }

        // Parsing is case-insensitive: "Reward" with id 12 and response 99 gives the reward
        // details action, REWARD_ID 12 and MESSAGE_RESPONSE_ID 99.
        NotificationType notificationType = NotificationHelper.parseNotificationType(type);

        //fill in the correct intent action to go with the notification
        switch (notificationType) {
            case contentpage:
                notificationIntent.setAction(NavigationActions.ContentPageActions.contentPageAction(context));
                // Content pages receive the id as a string and get no MESSAGE_RESPONSE_ID extra,
                // unlike the other types.
                notificationIntent.putExtra("content_page_name", String.valueOf(id));
                break;
            case event:
                notificationIntent.setAction(NavigationActions.EventsActions.eventsListDetailAction(context));
                notificationIntent.putExtra("event_id", id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case reward:
                notificationIntent.setAction(NavigationActions.RewardActions.rewardDetailsAction(context));
                notificationIntent.putExtra("REWARD_ID", id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case offer:
                notificationIntent.setAction(NavigationActions.OfferActions.offerDetailsAction(context));
                notificationIntent.putExtra(NavigationActions.OFFER_ID_EXTRA, id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case challenge:
                notificationIntent.setAction(NavigationActions.ChallengeActions.challengeDetailsAction(context));
                notificationIntent.putExtra("CHALLENGE_ID", id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case offerresponse:
                notificationIntent.setAction(NavigationActions.OfferActions.offerResponseDetailsAction(context));
                // Offer responses also carry a fixed OFFER_TYPE extra next to the response id.
                notificationIntent.putExtra("OFFER_TYPE", 1000);
                notificationIntent.putExtra("OFFER_RESPONSE_ID", id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case award:
                // Awards reuse the reward details action, so the receiver tells them apart from
                // rewards by the NOTIFICATION_AWARD_ID key instead of REWARD_ID.
                notificationIntent.setAction(NavigationActions.RewardActions.rewardDetailsAction(context));
                notificationIntent.putExtra("NOTIFICATION_AWARD_ID", id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case post:
                notificationIntent.setAction(NavigationActions.NewsfeedActions.newsfeedDetailsAction(context));
                notificationIntent.putExtra("KEY_POST_ID", id);
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            case person:
                notificationIntent.setAction(NavigationActions.MemberActions.memberDetailsAction(context));
                // The member id is passed as a string, unlike the int ids used for most other
                // types.
                notificationIntent.putExtra("member_id", String.valueOf(id));
                notificationIntent.putExtra("MESSAGE_RESPONSE_ID", messageResponseId);
                break;
            default:
                // Reached for none, which includes every unrecognised or unparseable type, and
                // produces a null intent.
                return null;
        }
        return notificationIntent;
    }
}
