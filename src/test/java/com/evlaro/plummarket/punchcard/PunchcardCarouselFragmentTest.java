/*
 * Drives two punchcard lists against a reset test backend with a signed-in member, and checks that
 * tapping a card starts PunchcardDetailsActivity with the card's name as an extra. Each test hosts
 * a fragment, gets its rows and clicks a row's container. It then reads the started intent from
 * the host's Robolectric shadow, builds the details activity from that same intent and waits for
 * the punch count to fill in. The first test covers the app's own carousel row and the second the
 * punchcards library's list fragment, so both routes are checked to land on the same details
 * screen.
 */
package com.evlaro.plummarket.punchcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.punchcards.ui.list.StellarPunchcardListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class PunchcardCarouselFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The reset comes before sign-in so every test starts from the same seeded backend; the
        // expected counts 4/10 and 1/3 come from that seed.
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void homeRowShowsThePunchesAndOpensTheCardsDetails() throws Exception {
        PunchcardCarouselFragment row = new PunchcardCarouselFragment();
        AppCompatActivity home = Screens.host(row);
        // Rows are read by position, so the seeded order matters: row 0 is the coffee card here,
        // and the second test's row 1 is the produce card.
        RecyclerView list = Screens.rows(row.getView(), R.id.punchcard_recycler_view, 2);
        assertEquals(View.VISIBLE, row.getView().getVisibility());
        View first = Screens.row(list, 0);
        // The count reads punches over punches needed, 4 of 10, and the details screen must show
        // the same value.
        assertEquals("4/10", ((TextView) first.findViewById(R.id.text_view_punch_count)).getText().toString());

        first.findViewById(R.id.punchcard_container).performClick();
        // getNextStartedActivity takes the started intent off the shadow's queue, so a second call
        // would not return this tap again.
        Intent tap = shadowOf(home).getNextStartedActivity();
        assertEquals(PunchcardDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("coffee_card", tap.getStringExtra("punchcard_name"));

        // The details screen is built from the very intent the tap produced, so the punchcard_name
        // extra is all it gets to find the card; setup() runs it through create, start and resume.
        PunchcardDetailsActivity details = Robolectric.buildActivity(PunchcardDetailsActivity.class, tap).setup().get();
        TextView count = details.findViewById(R.id.text_view_punch_count);
        // The count is filled in asynchronously, so reading it before this wait would see empty
        // text.
        TestBackend.await(() -> count.getText().length() > 0);
        assertEquals("4/10", count.getText().toString());
        assertEquals("Coffee Club", ((TextView) details.findViewById(R.id.text_view_heading)).getText().toString());
        // The progress bar holds the raw punch count, 4, the same as the numerator of 4/10.
        assertEquals(4, ((ProgressBar) details.findViewById(R.id.progress_bar_punch_count)).getProgress());
        assertEquals(View.VISIBLE, details.findViewById(R.id.text_view_validity).getVisibility());
    }

    @Test
    public void sdkListTapOpensTheAppsDetailsScreen() throws Exception {
        // The library's list fragment is hosted directly; a tap on its row must still lead to the
        // app's details activity.
        StellarPunchcardListFragment fragment = new StellarPunchcardListFragment();
        AppCompatActivity activity = Screens.host(fragment);
        // This list's recycler has the content_view id rather than punchcard_recycler_view.
        RecyclerView list = Screens.rows(fragment.getView(), R.id.content_view, 2);
        Screens.row(list, 1).findViewById(R.id.punchcard_container).performClick();

        Intent tap = shadowOf(activity).getNextStartedActivity();
        assertEquals("produce_card", tap.getStringExtra("punchcard_name"));
        assertEquals(PunchcardDetailsActivity.class.getName(), Screens.target(tap));

        PunchcardDetailsActivity details = Robolectric.buildActivity(PunchcardDetailsActivity.class, tap).setup().get();
        TextView count = details.findViewById(R.id.text_view_punch_count);
        TestBackend.await(() -> count.getText().length() > 0);
        assertEquals("1/3", count.getText().toString());
    }
}
