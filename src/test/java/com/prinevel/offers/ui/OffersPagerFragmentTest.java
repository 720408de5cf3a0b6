/*
 * Checks that the offers pager shows two tabs, Active and Saved, filled from the test backend. One
 * offer is favorited as the signed-in member first. The first page's list is then awaited until it
 * has seven rows, and the second page's list until it holds only the favorited offer. Each test
 * starts from a reset backend and a fresh sign-in.
 */
package com.prinevel.offers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.offers.OffersTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class OffersPagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void activeTabListsTheOffersAndSavedTabTheFavorites() throws Exception {
        // Favoriting comes before the fragment is hosted, so the favorite already exists on the
        // backend when either tab loads. Only the leading 200 of the response text is checked.
        assertTrue(TestBackend.callAsMember("POST", "api/offers/6/favorite").startsWith("200"));
        OffersPagerFragment pager = OffersTestSupport.host(new OffersPagerFragment());
        ViewPager viewPager = pager.getView().findViewById(R.id.view_pager);
        assertEquals("Active", viewPager.getAdapter().getPageTitle(0));
        assertEquals("Saved", viewPager.getAdapter().getPageTitle(1));

        RecyclerView active = viewPager.getChildAt(0).findViewById(R.id.content_view);
        TestBackend.await(() -> Screens.rowTexts(active, R.id.name_text_view).size() == 7);
        assertEquals("$5 reward", Screens.rowTexts(active, R.id.name_text_view).get(0));

        viewPager.setCurrentItem(1);
        RecyclerView saved = viewPager.getChildAt(1).findViewById(R.id.content_view);
        TestBackend.await(() -> Screens.rowTexts(saved, R.id.name_text_view).equals(Arrays.asList("Sourdough loaf $3.49")));
    }
}
