/*
 * Tests OfferDetailsActivity started with an offer id. For a known offer, it waits for the
 * heading, checks that the clipped banner is hidden, and presses the link button. It then expects
 * a view of the link and a recorded response for that offer. For an unknown id, it expects the
 * unavailable dialog and the error view, and pressing the dialog's button must finish the
 * activity.
 */
package com.prinevel.offers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.offers.OffersTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class OfferDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void respondingToTheOfferShownRecordsTheMembersResponse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsActivity.class);
        intent.putExtra(OfferDetailsActivity.offerIdExtra, 3);
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        TextView heading = activity.findViewById(R.id.heading_text_view);
        // The heading fills in only once the offer loads, so the test waits for its text.
        TestBackend.await(() -> "20% off deli sandwiches".equals(heading.getText().toString()));
        assertTrue(TestBackend.callAsMember("GET", "api/offers/responses").contains("\"offer_id\":2,"));
        assertEquals(View.GONE, activity.findViewById(R.id.clipped_banner_text_view).getVisibility());

        activity.offer.setUrl("www.plummarket.test/deli");
        activity.findViewById(R.id.url_button).performClick();
        assertEquals("http://www.plummarket.test/deli", Screens.awaitStarted().getDataString());
        // The response for offer 3 shows up after the link opens, so it is awaited, as is the
        // progress view hiding.
        TestBackend.await(() -> TestBackend.callAsMember("GET", "api/offers/responses").contains("\"offer_id\":3,"));
        TestBackend.await(() -> activity.progressView.getVisibility() == View.GONE);
        assertEquals(R.string.screen_offer_details, activity.getScreenNameResId());
    }

    @Test
    public void anUnknownOfferClosesTheScreenFromTheUnavailableDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsActivity.class);
        intent.putExtra(OfferDetailsActivity.offerIdExtra, 999);
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        AlertDialog unavailable = Screens.awaitDialog();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        unavailable.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pending work is run before checking that the activity is finishing.
        OffersTestSupport.idle();
        assertTrue(activity.isFinishing());
    }
}
