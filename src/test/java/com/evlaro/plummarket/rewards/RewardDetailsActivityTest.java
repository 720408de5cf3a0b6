/*
 * Follows an award from the awards list inside the rewards page fragment to the app's
 * RewardDetailsActivity, and then claims it. The page gets the show_awards argument. The test
 * looks up its awards list child fragment, taps the first row and reads AWARD_ID from the started
 * intent. It builds the details screen from that intent, waits for the heading, checks the
 * validity line and the button, claims the award, and then checks the confirmation dialog and the
 * member's points balance.
 */
package com.evlaro.plummarket.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.rewards.ui.StellarRewardsPageFragment;
import com.prinevel.rewards.ui.awards.StellarAwardsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class RewardDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void anAwardFromMyAwardsIsClaimedOnTheAppsDetailsScreen() throws Exception {
        Bundle args = new Bundle();
        // With show_awards set, the page is expected to hold the awards list, which Screens.child
        // then finds by its class.
        args.putBoolean("show_awards", true);
        StellarRewardsPageFragment page = new StellarRewardsPageFragment();
        page.setArguments(args);
        AppCompatActivity host = Screens.host(page);
        StellarAwardsListFragment awards = Screens.child(page, StellarAwardsListFragment.class);
        RecyclerView list = Screens.rows(awards.getView(), R.id.content_view, 1);
        Screens.row(list, 0).performClick();

        Intent tap = shadowOf(host).getNextStartedActivity();
        // A default of -1 keeps a missing extra apart from any real id; 70 is the seeded award.
        assertEquals(70, tap.getIntExtra("AWARD_ID", -1));
        assertEquals(RewardDetailsActivity.class.getName(), Screens.target(tap));
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class, tap).setup().get();
        TextView heading = details.findViewById(R.id.heading_text_view);
        // The heading arrives asynchronously; the validity and button checks after it assume the
        // award has loaded.
        TestBackend.await(() -> "Plum Market tote bag".equals(heading.getText().toString()));
        TextView validity = details.findViewById(R.id.validity_text_view);
        assertTrue(validity.getText().toString().startsWith("Valid through "));
        // The validity line is checked for italic style through its typeface.
        assertEquals(Typeface.ITALIC, validity.getTypeface().getStyle());

        Button claim = details.findViewById(R.id.enter_button);
        assertEquals("Claim award", claim.getText().toString());
        claim.performClick();
        // The dialog is chosen by its title, so any other dialog shown earlier is not matched.
        AlertDialog done = Screens.awaitDialog(d -> "Redemption in progress".equals(Screens.title(d)));
        assertEquals("You claimed Plum Market tote bag.", Screens.message(done));
        // After the claim the button stays disabled.
        assertFalse(claim.isEnabled());
        // The third argument is the allowed difference for a floating-point comparison; 1500 is
        // the balance expected after the claim.
        assertEquals(1500, Screens.points(), 0);
    }
}
