/*
 * Tests that call the rewards API directly, with no screens. Each call reports through a listener,
 * which writes into a one-element array that TestBackend.await polls. One test redeems a reward
 * and then lists redemptions filtered by status. The other uses the short respondToReward overload
 * and checks the balance.
 */
package com.prinevel.rewards.core;

import static org.junit.Assert.assertEquals;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.resources3.LayoutType;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarRewardsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void redemptionsAreFilteredByTheirStatus() throws Exception {
        final boolean[] redeemed = {false};
        // Reward 50 is redeemed with empty maps and false, and the test waits for success before
        // listing.
        StellarRewards.respondToReward(50, new HashMap<String, String>(), new HashMap<String, String>(), false,
                new StellarRewards.PostRedemptionReceivedListener() {
                    @Override public void success(StellarRewards.Model.RewardResponse data) { redeemed[0] = true; }
                    @Override public void failure(String errorMsg) { }
                });
        TestBackend.await(() -> redeemed[0]);

        final StellarRewards.Model.Responses[] pending = {null};
        // The request asks for page 1 in list layout, filtered to PENDING. The redemption just
        // made should be the only entry.
        StellarRewards.getRedemptions(1, LayoutType.List, StellarRewards.PENDING, new StellarRewards.ResponsesReceivedListener() {
            @Override public void success(StellarRewards.Model.Responses data) { pending[0] = data; }
            @Override public void failure(String errorMsg) { }
        });
        TestBackend.await(() -> pending[0] != null);
        assertEquals(1, pending[0].getTotalEntries());
        // The entries come back under a general type, so the first one is cast to Redemption to
        // read its status.
        assertEquals(StellarRewards.PENDING, ((StellarRewards.Model.Redemption) pending[0].getResponses().get(0)).getStatus());
    }

    @Test
    public void theSimpleRespondToRewardRedeemsTheReward() throws Exception {
        final boolean[] redeemed = {false};
        // The two-argument overload redeems the same reward without the maps and flag. The balance
        // after it is 1000, as after the longer form.
        StellarRewards.respondToReward(50, new StellarRewards.PostRedemptionReceivedListener() {
            @Override public void success(StellarRewards.Model.RewardResponse data) { redeemed[0] = true; }
            @Override public void failure(String errorMsg) { }
        });
        TestBackend.await(() -> redeemed[0]);
        assertEquals(1000, Screens.points(), 0);
    }
}
