/*
 * Checks the offer details screen reached from the offer carousel. With a member signed in before
 * each test, open starts the screen for one offer id and waits until the heading is filled. The
 * test then toggles the favorite button on and off, checking both the button state and the
 * backend's favorites list after each click.
 */
package com.evlaro.plummarket.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.offers.ui.OfferDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class OfferCarouselDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // The screen is opened only after this sign-in, and the favorites check below calls the
        // backend as the same member.
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    private OfferCarouselDetailsActivity open(int offerId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferCarouselDetailsActivity.class);
        intent.putExtra(OfferDetailsActivity.offerIdExtra, offerId);
        // setup takes the activity through create, start and resume, so its views exist when the
        // heading is looked up.
        OfferCarouselDetailsActivity activity = Robolectric.buildActivity(OfferCarouselDetailsActivity.class, intent).setup().get();
        TextView heading = activity.findViewById(R.id.heading_text_view);
        // The heading stays empty until the offer's data arrives, so the wait ends only once the
        // screen shows the offer.
        TestBackend.await(() -> heading.getText().length() > 0);
        return activity;
    }

    @Test
    public void carouselOfferDetailsShowTheOfferAndSaveItAsAFavorite() throws Exception {
        OfferCarouselDetailsActivity activity = open(1);
        assertEquals("$2 off organic apples", ((TextView) activity.findViewById(R.id.heading_text_view)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.validity_text_view).getVisibility());

        View favorite = activity.findViewById(R.id.favoriteButton);
        assertFalse(favorite.isSelected());
        favorite.performClick();
        TestBackend.await(favorite::isSelected);
        // Each click's state change is awaited before the backend is asked, and the favorites JSON
        // is searched for the offer's id, 1.
        assertTrue(TestBackend.callAsMember("GET", "api/offers/favorites").contains("\"id\":1"));

        // A second click removes the favorite, and both the button and the backend list must
        // follow.
        favorite.performClick();
        TestBackend.await(() -> !favorite.isSelected());
        assertFalse(TestBackend.callAsMember("GET", "api/offers/favorites").contains("\"id\":1"));
    }
}
