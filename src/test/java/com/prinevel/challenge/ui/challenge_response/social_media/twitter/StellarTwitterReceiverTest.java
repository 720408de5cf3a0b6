/*
 * Verifies that the composer's three result broadcasts are turned into the app's own local
 * broadcasts, in the same order: upload success becomes TWEET_SUCCESS, upload failure becomes
 * TWEET_FAILURE, and compose cancel becomes TWEET_CANCEL. The composer broadcasts are sent
 * app-wide but limited to this package. A local receiver records each action into a list, and the
 * main looper is drained before that list is compared.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.twitter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StellarTwitterReceiverTest {

    @Test
    public void composerResultsAreRelayedAsAppEvents() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.stellar.TWEET_SUCCESS");
        filter.addAction("com.stellar.TWEET_FAILURE");
        filter.addAction("com.stellar.TWEET_CANCEL");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getAction());
            }
        }, filter);

        // setPackage limits each broadcast to receivers in this app, so only the app's own
        // handling can produce the relayed events.
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE").setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL").setPackage(app.getPackageName()));
        // Delivery of both the app-wide broadcasts and the relayed local ones is queued on the
        // main looper, so it is idled before the list is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The exact list shows one local event per composer broadcast, each relayed in the order
        // the broadcasts were sent.
        assertEquals(List.of("com.stellar.TWEET_SUCCESS", "com.stellar.TWEET_FAILURE", "com.stellar.TWEET_CANCEL"), events);
    }
}
