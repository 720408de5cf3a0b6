/*
 * Covers the buttons on push notifications, from message to result. press hands a message of a
 * given category to StellarFCMListenerService, fires the first action of notification 700 and
 * checks the notification is gone. runJob then expects exactly one pending job and runs it in the
 * given JobService. Each test reads the outcome back from the backend or from the started intent,
 * and the newsfeed case checks that nothing is scheduled.
 */
package com.prinevel.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlaro.plummarket.Jobs;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.firebase.messaging.RemoteMessage;
import com.prinevel.event.ui.EventNotificationJobService;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.OfferNotificationJobService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class NotificationReceiverTest {
    private Application app;
    private NotificationManager manager;
    private JobScheduler scheduler;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /** Shows a message of the category and presses the notification's button. */
    private void press(String category, int targetId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("type", "offer");
        bundle.putString("id", String.valueOf(targetId));
        // The notification is looked up below under this same value, 700, so it acts as the
        // notification id.
        bundle.putString("message_response_id", "700");
        bundle.putString("category", category);
        Robolectric.setupService(StellarFCMListenerService.class).onMessageReceived(new RemoteMessage(bundle));
        Notification notification = Shadows.shadowOf(manager).getNotification(700);
        // The first action is the category's button; sending its PendingIntent reaches the
        // receiver, and idling the main looper lets it run before the check.
        notification.actions[0].actionIntent.send();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Pressing the button must also clear the notification.
        assertNull(Shadows.shadowOf(manager).getNotification(700));
    }

    /** Runs the one scheduled job in its service, as the system would. */
    private <T extends JobService> void runJob(Class<T> type) throws Exception {
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // Exactly one pending job means the button scheduled its work once; zero jobs or
        // duplicates fail here.
        assertEquals(1, jobs.size());
        Jobs.run(jobs.get(0), type);
    }

    private StellarOffers.Model.Offer offer(int id) throws Exception {
        // A one-element array lets the anonymous listener hand the offer back to the waiting code.
        final StellarOffers.Model.Offer[] found = new StellarOffers.Model.Offer[1];
        StellarOffers.refreshOffer(id, false, new StellarOffers.OfferReceivedListener() {
            @Override public void success(StellarOffers.Model.Offer offer) { found[0] = offer; }
            // A failed refresh is raised as an AssertionError carrying the error text.
            @Override public void failure(String error) { throw new AssertionError(error); }
        });
        TestBackend.await(() -> found[0] != null);
        return found[0];
    }

    @Test
    public void theClipButtonClipsTheOffer() throws Exception {
        press("OFFER_CLIP", 1);
        runJob(OfferNotificationJobService.class);

        assertTrue(offer(1).isClipped());
    }

    @Test
    public void theEventButtonAddsTheEventToMyEvents() throws Exception {
        press("EVENT_FAVORITE", 7);
        runJob(EventNotificationJobService.class);

        assertTrue(offer(7).isFavorited());
    }

    @Test
    public void theReadMoreButtonOfAnOfferWithoutALinkOpensTheOffer() throws Exception {
        press("OFFER_LINK", 1);
        runJob(OfferNotificationJobService.class);

        Intent opened = Screens.awaitStarted();
        assertEquals("com.evlaro.plummarket.coupons.CouponOfferDetailsActivity", Screens.target(opened));
        // With no link on the offer, the button is expected to open the offer's details screen,
        // keyed by OFFER_ID.
        assertEquals(1, opened.getIntExtra("OFFER_ID", 0));
    }

    @Test
    public void aNewsfeedButtonRunsNothing() throws Exception {
        press("POST_LIKE", 5);

        // No job is pending, so runJob is not called; a newsfeed category gets no scheduled work.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }
}
