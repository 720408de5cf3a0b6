/*
 * Tests the sales flyer tab: its offer list, the category spinner that filters the list, and the
 * message shown when categories fail to load. Both tests open tab 4 of the main screen as a
 * SalesFlyersFragment.
 */
package com.evlaro.plummarket.salesflyers;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.offers.core.StellarOffers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class SalesFlyersFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @After
    public void tearDown() throws Exception {
        // Requests still pending are finished here so none of them reaches the next test.
        TestBackend.finishRequests();
    }

    @Test
    public void saleTabListsTheSalesFlyerOffersAndFiltersThemByCategory() throws Exception {
        SalesFlyersFragment fragment = Screens.tab(4, SalesFlyersFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.content_view);
        Spinner spinner = fragment.getView().findViewById(R.id.spinner_sales);

        // Offers and categories load separately, so the wait needs both the two rows and a spinner
        // adapter.
        TestBackend.await(() -> Screens.rowTexts(list, R.id.name_text_view).size() == 2
                && spinner.getAdapter() != null);
        assertEquals(Arrays.asList("Strawberries $2.99/lb", "Sourdough loaf $3.49"),
                Screens.rowTexts(list, R.id.name_text_view));
        // The spinner holds five entries; position 2, Bakery, is the category that leaves only the
        // sourdough loaf.
        assertEquals(5, spinner.getAdapter().getCount());
        assertEquals("Bakery", spinner.getAdapter().getItem(2).toString());

        // Pending loads are finished before the selection, so the list change seen next comes from
        // the category filter.
        TestBackend.finishRequests();
        spinner.setSelection(2);
        TestBackend.await(() -> Screens.rowTexts(list, R.id.name_text_view).equals(Arrays.asList("Sourdough loaf $3.49")));
    }

    @Test
    public void aFailedCategoryLoadSaysWhy() throws Exception {
        SalesFlyersFragment fragment = Screens.tab(4, SalesFlyersFragment.class);
        // The presenter's categoriesListener field is read by reflection, so the failure path can
        // be driven without a failing backend.
        StellarOffers.OfferCategoriesReceivedListener categories = ReflectionHelpers.getField(fragment.getPresenter(), "categoriesListener");

        categories.failure("The categories could not be loaded.");

        // The failure text is expected on screen exactly as it was passed in.
        TestBackend.await(() -> Screens.text(fragment.getActivity()).contains("The categories could not be loaded."));
    }
}
