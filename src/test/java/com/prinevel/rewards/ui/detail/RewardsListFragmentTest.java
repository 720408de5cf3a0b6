/*
 * Checks the category filter of RewardsListFragment. With filter_on set and a host theme that has
 * an action bar, the spinner lists All first and then the server's categories. Choosing a category
 * narrows the list and sets the presenter's category filter to that category's lower-case key. The
 * test polls the fragment's categories and filterSpinner fields directly, so it depends on their
 * package access.
 */
package com.prinevel.rewards.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class RewardsListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void theCategoryFilterOffersAllAndTheServersCategoriesAndFiltersTheList() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("filter_on", true);
        RewardsListFragment rewards = new RewardsListFragment();
        rewards.setArguments(args);
        // A host with an action bar, where the filter shows.
        AppCompatActivity host = Screens.host(rewards, R.style.Theme_AppCompat_Light);
        // Waits for the four rows of the unfiltered list before it looks at the filter.
        Screens.rows(rewards.getView(), R.id.content_view, 4);
        TestBackend.await(() -> rewards.categories.size() == 3);
        TestBackend.await(() -> rewards.filterSpinner != null);
        assertEquals("All", rewards.filterSpinner.getAdapter().getItem(0));
        assertEquals("Merchandise", rewards.filterSpinner.getAdapter().getItem(2));

        TestBackend.finishRequests();
        // Index 2 is Merchandise, as checked above. Selecting it makes the list shrink from four
        // rows to two.
        rewards.filterSpinner.setSelection(2);
        RecyclerView list = Screens.rows(rewards.getView(), R.id.content_view, 2);
        assertEquals("Plum Market tote bag", ((TextView) Screens.row(list, 0).findViewById(R.id.heading_text_view)).getText().toString());
        assertEquals("merchandise", rewards.getPresenter().getCategoryFilter());
    }
}
