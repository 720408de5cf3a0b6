/*
 * Hosts StellarRewardsPageFragment with arguments that turn on awards and set a groceries category
 * filter. It checks that the pager has three tabs with Awarded second, and that the embedded
 * RewardsListFragment shows the two rewards of that category. It also checks that tapping a row
 * starts the reward details screen with that reward's id. Each test starts from a reset backend
 * and a fresh sign-in.
 */
package com.prinevel.rewards.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.rewards.ui.detail.RewardsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarRewardsPageFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void rewardsTabListsTheRewardsOfItsCategoryAndATapAsksForTheirDetails() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("show_awards", true);
        args.putString("category_filter", "groceries");
        StellarRewardsPageFragment page = new StellarRewardsPageFragment();
        page.setArguments(args);
        AppCompatActivity host = Screens.host(page);
        PagerAdapter tabs = ((ViewPager) page.getView().findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Awarded", tabs.getPageTitle(1));

        RewardsListFragment rewards = Screens.child(page, RewardsListFragment.class);
        RecyclerView list = Screens.rows(rewards.getView(), R.id.content_view, 2);
        assertEquals("$5 off your next shop", ((TextView) Screens.row(list, 0).findViewById(R.id.heading_text_view)).getText().toString());
        assertEquals("$25 gift card", ((TextView) Screens.row(list, 1).findViewById(R.id.heading_text_view)).getText().toString());

        // This taps the second row, so the id checked below belongs to the gift card, not the
        // first reward.
        Screens.row(list, 1).performClick();
        Intent tap = shadowOf(host).getNextStartedActivity();
        // -1 is the fallback when the extra is absent, so a missing id fails here as -1 rather
        // than as a plausible 0.
        assertEquals(52, tap.getIntExtra("REWARD_ID", -1));
        assertEquals("com.evlaro.plummarket.rewards.RewardDetailsActivity", Screens.target(tap));
    }
}
