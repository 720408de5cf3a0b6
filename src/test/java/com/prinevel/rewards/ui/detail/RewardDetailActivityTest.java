/*
 * Robolectric tests of the reward detail screen, which is opened by id, by internal name or by an
 * award push. Each test waits for the heading text as proof that the reward has loaded, then
 * drives the redeem button, attribute options and terms checkbox, and reads the result dialogs by
 * title. Point balances are checked after each redemption. Some tests also spend points through
 * the API behind the open screen to force a refusal from the server.
 */
package com.prinevel.rewards.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.rewards.ui.StellarRewardsPageFragment;
import com.prinevel.rewards.ui.redemptions.RedemptionsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class RewardDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /** The screen as the home tap on an offer reward://id opens it, once the reward shows. */
    private static RewardDetailActivity open(Intent intent, String heading) throws Exception {
        // setup runs the activity through create, start and resume. The polled heading shows that
        // the asynchronous load has finished.
        RewardDetailActivity details = Robolectric.buildActivity(RewardDetailActivity.class, intent).setup().get();
        TextView headingView = details.findViewById(R.id.heading_text_view);
        TestBackend.await(() -> heading.equals(headingView.getText().toString()));
        return details;
    }

    private static Intent homeTap(int rewardId) {
        // The reward id goes in the REWARD_ID extra.
        return new Intent(RuntimeEnvironment.getApplication(), RewardDetailActivity.class).putExtra("REWARD_ID", rewardId);
    }

    @Test
    public void aMemberRedeemsARewardAndSeesItInMyRedemptionsWithFewerPoints() throws Exception {
        StellarRewardsPageFragment page = new StellarRewardsPageFragment();
        // The rewards page is hosted so its My redemptions child exists. That child holds one row
        // before the redemption.
        Screens.host(page);
        RedemptionsListFragment mine = Screens.child(page, RedemptionsListFragment.class);
        Screens.rows(mine.getView(), R.id.content_view, 1);

        RewardDetailActivity details = open(homeTap(50), "$5 off your next shop");
        Button redeem = details.findViewById(R.id.enter_button);
        assertEquals("Redeem", redeem.getText().toString());
        assertTrue(redeem.isEnabled());
        redeem.performClick();

        // Dialogs are matched by title, so other dialogs are ignored.
        AlertDialog certificate = Screens.awaitDialog(d -> "Redemption successful".equals(Screens.title(d)));
        assertEquals("$5 off your next shop", Screens.message(certificate));
        // The balances across these tests fit a start of 1500: reward 50 costs 500 and leaves
        // 1000.
        assertEquals(1000, Screens.points(), 0);

        // After the screen's delay, the redemption broadcast reloads My redemptions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This waits until the list reloads with two rows. The new redemption is at position 0.
        RecyclerView list = Screens.rows(mine.getView(), R.id.content_view, 2);
        assertEquals("$5 off your next shop", ((TextView) Screens.row(list, 0).findViewById(R.id.heading_text_view)).getText().toString());
    }

    @Test
    public void attributeOptionsPickTheConfigurationAndTheTermsGateTheRedeemButton() throws Exception {
        RewardDetailActivity details = open(homeTap(53), "Plum Market T-shirt");
        // The size choices sit in the attribute container's radio group. The first size starts
        // selected and costs 800, while the second costs 900.
        RadioGroup sizes = details.findViewById(R.id.reward_attribute_container).findViewById(R.id.options_radio_group);
        assertEquals(2, sizes.getChildCount());
        assertTrue(((RadioButton) sizes.getChildAt(0)).isChecked());
        TextView amount = details.findViewById(R.id.metric_amount_text_view);
        assertEquals("800", amount.getText().toString());
        Button redeem = details.findViewById(R.id.enter_button);
        CheckBox terms = details.findViewById(R.id.terms_acceptance_checkbox);
        assertEquals(View.VISIBLE, details.findViewById(R.id.terms_acceptance_layout).getVisibility());
        // The terms layout is shown, and redeem stays disabled until the checkbox is ticked.
        assertFalse(redeem.isEnabled());

        ((RadioButton) sizes.getChildAt(1)).performClick();
        assertEquals("900", amount.getText().toString());
        terms.performClick();
        assertTrue(redeem.isEnabled());
        // The rating tracker's two weeks have passed.
        details.getSharedPreferences("rating_preferences", Context.MODE_PRIVATE).edit().putLong("rating_last_shown", 0).commit();
        redeem.performClick();

        AlertDialog done = Screens.awaitDialog(d -> "Redemption in progress".equals(Screens.title(d)));
        assertEquals("You redeemed Plum Market T-shirt.", Screens.message(done));
        // The chosen 900 size takes 1500 down to 600.
        assertEquals(600, Screens.points(), 0);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the result leads to the rating prompt, because the last-shown time was reset
        // to 0. The predicate skips the dialog that was just dismissed.
        assertEquals("Enjoying the app? Please take a moment to rate it.", Screens.message(Screens.awaitDialog(d -> d != done)));
    }

    /**
     * The reward is redeemed through the API rather than the screen, so any screen already open
     * keeps its earlier state.
     */
    private static void spend(int rewardId) throws Exception {
        final boolean[] spent = {false};
        StellarRewards.respondToReward(rewardId, new HashMap<String, String>(), new HashMap<String, String>(), false,
                new StellarRewards.PostRedemptionReceivedListener() {
                    @Override public void success(StellarRewards.Model.RewardResponse data) { spent[0] = true; }
                    @Override public void failure(String errorMsg) { }
                });
        TestBackend.await(() -> spent[0]);
    }

    @Test
    public void notEnoughPointsShowsTheServersMessage() throws Exception {
        RewardDetailActivity giftCard = open(homeTap(52), "$25 gift card");
        // The gift card cannot be redeemed: the button is disabled and the shortfall message is
        // visible.
        assertFalse(giftCard.findViewById(R.id.enter_button).isEnabled());
        TextView why = giftCard.findViewById(R.id.respondable_message);
        assertEquals(View.VISIBLE, why.getVisibility());
        assertEquals("You need 1000 more points.", why.getText().toString());

        // The points go elsewhere while the screen is open: the server refuses the redemption.
        RewardDetailActivity fiveOff = open(homeTap(50), "$5 off your next shop");
        // Rewards 51 and 50 are spent behind the open screen, which still shows an enabled button
        // from its earlier load.
        spend(51);
        spend(50);
        fiveOff.findViewById(R.id.enter_button).performClick();

        AlertDialog refused = Screens.awaitDialog(d -> "Redeem failed".equals(Screens.title(d)));
        assertEquals("Not enough points: you need 500 more points for this reward.", Screens.message(refused));
        // After the refusal is dismissed, the screen reloads. The wait is for the new shortfall
        // text, and then the button is disabled.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView now = fiveOff.findViewById(R.id.respondable_message);
        TestBackend.await(() -> "You need 500 more points.".equals(now.getText().toString()));
        assertFalse(fiveOff.findViewById(R.id.enter_button).isEnabled());
    }

    @Test
    public void theAwardPushOpensTheAwardedRewardToClaim() throws Exception {
        Intent push = new Intent("com.evlaro.plummarket.RewardDetails").putExtra("NOTIFICATION_AWARD_ID", 70);
        // The push intent is copied with setClass so it starts this activity directly while
        // keeping its action and award extra.
        RewardDetailActivity details = open(new Intent(push).setClass(RuntimeEnvironment.getApplication(), RewardDetailActivity.class), "Plum Market tote bag");
        Button claim = details.findViewById(R.id.enter_button);
        // An award shows "Claim award". After the claim the button is disabled and the balance
        // stays at 1500.
        assertEquals("Claim award", claim.getText().toString());
        assertTrue(claim.isEnabled());

        claim.performClick();
        AlertDialog done = Screens.awaitDialog(d -> "Redemption in progress".equals(Screens.title(d)));
        assertEquals("You claimed Plum Market tote bag.", Screens.message(done));
        assertFalse(claim.isEnabled());
        assertEquals(1500, Screens.points(), 0);
    }

    @Test
    public void aRewardOpenedByItsNameIsRedeemed() throws Exception {
        // REWARD_INTERNAL_STRING picks the reward by name. Here it resolves to the same reward as
        // id 50, so the balance ends at 1000.
        Intent byName = new Intent(RuntimeEnvironment.getApplication(), RewardDetailActivity.class).putExtra("REWARD_INTERNAL_STRING", "five_off");
        open(byName, "$5 off your next shop").findViewById(R.id.enter_button).performClick();
        Screens.awaitDialog(d -> "Redemption successful".equals(Screens.title(d)));
        assertEquals(1000, Screens.points(), 0);
    }
}
