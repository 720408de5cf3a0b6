/*
 * Covers the redemptions side of the rewards page. The first test redeems reward 51 through
 * StellarRewards directly, then sends the redemption broadcast so the hosted
 * RedemptionsListFragment reloads with the new entry on top. It then opens that entry in
 * RedemptionDetailsActivity and cancels it, checking that the status becomes cancelled, the cancel
 * button hides and the points balance rises again. The second test opens a completed redemption by
 * its id and checks that no cancel button shows.
 */
package com.prinevel.rewards.ui.redemptions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.rewards.ui.StellarRewardsPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.media.BroadcastSender;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class RedemptionsListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void myRedemptionsReloadAfterARedemptionWhichCanBeCancelled() throws Exception {
        StellarRewardsPageFragment page = new StellarRewardsPageFragment();
        AppCompatActivity host = Screens.host(page);
        RedemptionsListFragment mine = Screens.child(page, RedemptionsListFragment.class);
        // Waits for the one redemption the reset backend already holds, so the later count of two
        // shows that exactly the new one was added.
        Screens.rows(mine.getView(), R.id.content_view, 1);

        // A redemption made on another screen: the list reloads on the broadcast it sends.
        final StellarRewards.Model.RewardResponse[] response = {null};
        // Empty maps and false fill the remaining arguments. The failure callback is empty, so a
        // refused redemption shows up as response[0] staying null.
        StellarRewards.respondToReward(51, new HashMap<String, String>(), new HashMap<String, String>(), false,
                new StellarRewards.PostRedemptionReceivedListener() {
                    @Override public void success(StellarRewards.Model.RewardResponse data) { response[0] = data; }
                    @Override public void failure(String errorMsg) { }
                });
        TestBackend.await(() -> response[0] != null);
        // The balance is already down after redeeming, before any screen is involved. The 0 is the
        // allowed delta of the floating-point assertEquals.
        assertEquals(500, Screens.points(), 0);
        BroadcastSender.sendRedemption(RuntimeEnvironment.getApplication());
        RecyclerView list = Screens.rows(mine.getView(), R.id.content_view, 2);
        View newest = Screens.row(list, 0);
        assertEquals("Plum Market tote bag", ((TextView) newest.findViewById(R.id.heading_text_view)).getText().toString());

        newest.performClick();
        Intent tap = shadowOf(host).getNextStartedActivity();
        assertEquals(RedemptionDetailsActivity.class.getName(), Screens.target(tap));
        RedemptionDetailsActivity details = Robolectric.buildActivity(RedemptionDetailsActivity.class, tap).setup().get();
        TextView status = details.findViewById(R.id.status_text_view);
        TestBackend.await(() -> "pending".equals(status.getText().toString()));
        View cancel = details.findViewById(R.id.cancel_redemption_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // Cancelling sets the status, hides the button and refunds the cost: 500 plus the 1000 the
        // redemption took gives the 1500 checked below.
        cancel.performClick();
        TestBackend.await(() -> "cancelled".equals(status.getText().toString()));
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals(1500, Screens.points(), 0);
    }

    @Test
    public void aCompletedRedemptionOffersNoCancel() throws Exception {
        // The activity reads the id from the REDEMPTION_ID extra. The reset backend holds 60 as a
        // completed redemption, and its code is shown in full.
        Intent intent = new Intent("com.evlaro.plummarket.RewardRedemptionDetails").putExtra("REDEMPTION_ID", 60);
        RedemptionDetailsActivity details = Robolectric.buildActivity(RedemptionDetailsActivity.class, intent).setup().get();
        TextView status = details.findViewById(R.id.status_text_view);
        TestBackend.await(() -> "completed".equals(status.getText().toString()));
        assertEquals("400000000060", ((TextView) details.findViewById(R.id.code_text_view)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.cancel_redemption_button).getVisibility());
    }
}
