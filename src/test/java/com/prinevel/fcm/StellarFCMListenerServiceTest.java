/*
 * Drives StellarFCMListenerService with data messages built as Firebase delivers them, then checks
 * the result. That includes the notification posted under the message_response_id, the stored
 * badge count, the local message_received_event_action broadcast, and what a tap starts through
 * StellarNotificationIntent. A reward tap opens its details over the main screen, lowers the
 * badge, clears the notification and marks the message read. Messages of no known type open the
 * messages list, a picture and category add a big picture and a button, and without a session only
 * the badge is kept.
 */
package com.prinevel.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.firebase.messaging.RemoteMessage;
import com.prinevel.messages.core.StellarMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.session.StellarSdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarFCMListenerServiceTest {
    private Application app;
    private NotificationManager manager;
    /**
     * Filled by the receiver registered in setUp; tests wait on its size instead of assuming
     * delivery is immediate.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("message_received_event_action"));
    }

    /** A data message as Firebase hands it to the service, with a notification title. */
    private static RemoteMessage message(String... data) {
        Bundle bundle = new Bundle();
        // The gcm.n. keys are where RemoteMessage finds a notification part in its bundle; the
        // tests expect the title to come from gcm.n.title.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "A reward for you");
        // Arguments are read as key, value pairs; an odd count reads past the end of the array and
        // throws.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    private static void receive(RemoteMessage message) {
        // Robolectric creates a fresh service for each message, so nothing carries over inside the
        // service object between calls.
        Robolectric.setupService(StellarFCMListenerService.class).onMessageReceived(message);
    }

    @Test
    public void aRewardMessageShowsANotificationWhoseTapOpensTheRewardOverTheMainScreen() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        receive(message("type", "reward", "id", "50", "message_response_id", "700",
                "message", "Your $5 off is ready.", "badge", "3"));

        Notification notification = Shadows.shadowOf(manager).getNotification(700);
        assertEquals("A reward for you", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your $5 off is ready.", notification.extras.getString(Notification.EXTRA_TEXT));
        // This message has no category, so no buttons are expected.
        assertNull(notification.actions);
        // The badge extra is kept as a string preference.
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(app).getString("badge_count", null));
        TestBackend.await(() -> broadcasts.size() == 1);

        // getSavedIntent gives the Intent inside the PendingIntent, which is then delivered
        // straight to StellarNotificationIntent as a started service with no flags and start id 1.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(StellarNotificationIntent.class, tap).create().startCommand(0, 1);

        // The details on top of the main screen (the last started comes first)
        Intent details = Screens.awaitStarted();
        assertEquals("com.evlaro.plummarket.rewards.RewardDetailsActivity", Screens.target(details));
        assertEquals(50, details.getIntExtra("REWARD_ID", 0));
        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
        // Once the details screen shows the reward, the badge is expected to drop from 3 to 2 and
        // notification 700 to be gone.
        Activity screen = Screens.open(details);
        TestBackend.await(() -> Screens.text(screen).contains("$5 off your next shop"));
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString("badge_count", null));
        assertNull(Shadows.shadowOf(manager).getNotification(700));
        // The tap is tracked: the message is read
        TestBackend.await(() -> message700().isRead());
    }

    private StellarMessages.Model.Message message700() throws Exception {
        final List<StellarMessages.Model.Message> found = new ArrayList<>();
        // Page 1 is fetched; the wait below ends only if message 700 is on that page.
        StellarMessages.refreshMessages(1, new StellarMessages.MessagesReceivedListener() {
            @Override
            public void success(StellarMessages.Model.Messages messages) {
                // Only the message with a matching id is kept, so the list stays empty if the page
                // lacks it.
                for (StellarMessages.Model.Message m : messages.getMessages()) if (m.getId() == 700) found.add(m);
            }

            @Override
            public void failure(String error) {
                throw new AssertionError(error);
            }
        });
        TestBackend.await(() -> !found.isEmpty());
        return found.get(0);
    }

    @Test
    public void aMessageWithAPictureAndACategoryGetsTheBigPictureAndTheCategorysButton() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        String base = app.getString(com.evlaro.plummarket.R.string.client_url);
        // The image address is built from the client_url string, so the picture comes from the
        // same base the app uses.
        receive(message("type", "offer", "id", "1", "message_response_id", "701", "category", "OFFER_CLIP",
                "image_url", base + "/files/offer_1.png"));

        // The first posting may lack the button, so the test waits for a notification with actions
        // before reading it.
        TestBackend.await(() -> Shadows.shadowOf(manager).getNotification(701).actions != null);
        Notification notification = Shadows.shadowOf(manager).getNotification(701);
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(1, notification.actions.length);
        assertEquals("Clip", notification.actions[0].title.toString());
        Intent button = Shadows.shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        // The button targets NotificationReceiver directly, carrying the category and the offer id
        // as target_id.
        assertEquals(NotificationReceiver.class.getName(), button.getComponent().getClassName());
        assertEquals("OFFER_CLIP", button.getStringExtra("category"));
        assertEquals(1, button.getIntExtra("target_id", 0));
        // Shown at once and again with the picture
        TestBackend.await(() -> broadcasts.size() == 2);
    }

    @Test
    public void aMessageOfNoKnownTypeOpensTheMessages() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        // Neither type nor id is given, only the response id and the text.
        receive(message("message_response_id", "702", "message", "Thanks for joining."));

        Notification notification = Shadows.shadowOf(manager).getNotification(702);
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(StellarNotificationIntent.class, tap).create().startCommand(0, 1);

        Intent opened = Screens.awaitStarted();
        assertEquals("com.prinevel.messages.ui.StellarMessagesActivity", Screens.target(opened));
        assertEquals(702, opened.getIntExtra("MESSAGE_RESPONSE_ID", 0));
    }

    @Test
    public void withoutASessionOnlyTheBadgeIsKept() {
        // No sign-in happens here, so ensureSession must report no session before the message
        // arrives.
        assertFalse(StellarSdk.ensureSession(app));
        receive(message("type", "reward", "id", "50", "message_response_id", "700", "badge", "4"));

        // No notification is posted at all, yet the badge of 4 is still saved.
        assertTrue(Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("4", prefs.getString("badge_count", null));
    }
}
