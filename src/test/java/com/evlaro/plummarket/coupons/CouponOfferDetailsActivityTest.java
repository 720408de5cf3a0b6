/*
 * Opens the coupon offer details screen through the intents the app uses, against the test
 * backend, with the member signed in before each test. The open helper resolves an intent the way
 * the system would, then polls until the heading shows the expected title; this also waits for the
 * offer's data to arrive. The tests cover opening by offer response and by internal name, the
 * redeem link leading to a content page, and a clip the server refuses after the offer was used
 * from another device.
 */
package com.evlaro.plummarket.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class CouponOfferDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Reset comes first so the sign-in and every offer state start from the backend's seed
        // data.
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /** Resolves the intent as the system would and opens the screen, waiting for its heading. */
    static <T extends Activity> T open(Intent intent, String heading) throws Exception {
        T activity = Screens.open(intent);
        TextView headingView = activity.findViewById(R.id.heading_text_view);
        // The offer data arrives asynchronously, so the heading may be empty at first; the looper
        // keeps running until it matches or ten seconds pass.
        TestBackend.await(() -> heading.equals(headingView.getText().toString()));
        return activity;
    }

    /**
     * Builds the details action with the offer id extra, which the app resolves to the details
     * screen.
     */
    static Intent offerAction(int offerId) {
        Intent intent = new Intent(NavigationActions.OfferActions.offerDetailsAction(RuntimeEnvironment.getApplication()));
        intent.putExtra(NavigationActions.OFFER_ID_EXTRA, offerId);
        return intent;
    }

    @Test
    public void offerResponseActionOpensTheCouponByItsResponse() throws Exception {
        Intent intent = new Intent(NavigationActions.OfferActions.offerResponseDetailsAction(RuntimeEnvironment.getApplication()));
        // The type and response id must match a response in the backend's seed data whose offer
        // heading is "$5 reward", or the open waits until it times out.
        intent.putExtra("OFFER_TYPE", 1000);
        intent.putExtra("OFFER_RESPONSE_ID", 300);
        Activity details = open(intent, "$5 reward");

        // The response action resolves to the coupon screen, and that screen starts with the
        // favorite control shown but not selected.
        assertTrue(details instanceof CouponOfferDetailsActivity);
        assertEquals(View.VISIBLE, details.findViewById(R.id.favorite_button).getVisibility());
        assertFalse(details.findViewById(R.id.favorite_button).isSelected());
        assertEquals(View.VISIBLE, details.findViewById(R.id.validity_text_view).getVisibility());
    }

    @Test
    public void couponOpensByItsInternalNameAndItsRedeemLinkOpensTheContentPage() throws Exception {
        // An explicit intent, so no action resolving is involved; the screen looks the coupon up
        // by its internal name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponOfferDetailsActivity.class);
        intent.putExtra(OfferDetailsActivity.internalNameExtra, "free_baguette");
        Activity details = open(intent, "Free baguette");
        assertTrue(details.findViewById(R.id.favorite_button).isSelected());

        details.findViewById(R.id.redeem_url).performClick();
        // Read at once without awaiting, so the click has to start the content page synchronously.
        Intent page = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(NavigationActions.ContentPageActions.contentPageAction(details), page.getAction());
        assertEquals("plum_program_benefits", page.getStringExtra("content_page_name"));
    }

    @Test
    public void refusedClipShowsTheClipFailureMessage() throws Exception {
        Activity details = open(offerAction(1), "$2 off organic apples");
        // Used on another device first: the server refuses the clip with code 4037.
        assertTrue(TestBackend.callAsMember("POST", "api/offers/1/respond").startsWith("200"));

        View clipControl = details.findViewById(R.id.favorite_button);
        clipControl.performClick();
        assertEquals(details.getString(R.string.clip_failure_message), Screens.message(Screens.awaitDialog()));
        // After the refusal the control stays unselected and the clipped banner stays hidden.
        assertFalse(clipControl.isSelected());
        assertEquals(View.GONE, details.findViewById(R.id.clipped_banner_text_view).getVisibility());
        // The trailing comma keeps the check from matching ids such as 10 or 12 in the server's
        // list of clipped offers.
        assertFalse(CouponsPagerFragmentTest.clipped().contains("\"id\":1,"));
    }
}
