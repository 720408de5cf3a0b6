/*
 * Tests the points history list: searching it, and opening a receipt or a challenge response from
 * a row. setUp signs in, opens StellarActivityListActivity and waits for its five seeded entries,
 * and both tests share the activity and list it stores. The challenge test goes on from the
 * response screen to the challenge details and enters again. It submits a new answer and then
 * checks the backend for it.
 */
package com.prinevel.activities.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.prinevel.challenge.ui.ChallengeTesting;
import com.prinevel.challenge.ui.challenge_response.StellarChallengeResponseActivity;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ViewIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {

    /**
     * Both fields are set again in every setUp, so no test reuses another's screen.
     */
    private Activity history;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
        history = Screens.open(new Intent(RuntimeEnvironment.getApplication(), StellarActivityListActivity.class));
        list = history.findViewById(ViewIds.content_view);
        // Five rows is the full, unfiltered history; each test's search must cut it down to one
        // row.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void searchNarrowsTheListAndAReceiptRowOpensItsReceipt() throws Exception {
        ((SearchView) history.findViewById(ViewIds.activity_search_view)).setQuery("Detroit", true);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        RecyclerView.ViewHolder row = Screens.bind(list, 0);
        row.itemView.findViewById(ViewIds.activity_list_item_container).performClick();

        Intent started = Screens.awaitStarted();
        // The row starts an action intent rather than a class: the same receipt action that
        // ReceiptsTest opens with id 510.
        assertEquals(NavigationActions.ReceiptActions.receiptDetailsAction(history), started.getAction());
        // A default of 0 keeps a missing id from ever matching 510.
        assertEquals(510, started.getIntExtra(NavigationActions.RECEIPT_ID_EXTRA, 0));
    }

    @Test
    public void aChallengeRowOpensTheResponseWhichTheMemberEntersAgain() throws Exception {
        ((SearchView) history.findViewById(ViewIds.activity_search_view)).setQuery("recipe", true);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        Screens.bind(list, 0).itemView.findViewById(ViewIds.activity_list_item_container).performClick();

        Activity response = Screens.open(Screens.awaitStarted());
        TestBackend.await(() -> Screens.text(response).contains("Roasted beet salad"));
        // The response screen shows the challenge title, the member's answer, its status, its
        // approval and the points earned, one per line in this order.
        assertTrue(Screens.text(response).contains("Share your favorite recipe\nRoasted beet salad\ncompleted\napproved\nEarned 50 points"));

        // Entering again from the response leads first to the challenge details;
        // ChallengeTesting.enter then taps Enter there and opens the response form.
        response.findViewById(app.res2.ViewIds.enter_button).performClick();
        StellarChallengeDetailsActivity details = Screens.open(Screens.awaitStarted());
        // The heading fills in once the challenge loads, and Enter is tapped only after that.
        TestBackend.await(() -> ((TextView) details.findViewById(app.res2.ViewIds.heading_text_view)).length() > 0);
        StellarChallengeResponseActivity answer = ChallengeTesting.enter(details);
        ((EditText) answer.findViewById(app.res2.ViewIds.text_survey_edit_text)).setText("Beet and goat cheese salad");
        answer.findViewById(app.res2.ViewIds.submit_button).performClick();

        assertEquals("Your answer was updated.", Screens.message(Screens.awaitDialog()));
        // The answer is read back from the backend as the member, so the check covers the stored
        // response 120 and not only the dialog.
        assertTrue(TestBackend.callAsMember("GET", "api/challenges/responses/120").contains("\"response\":[\"Beet and goat cheese salad\"]"));
    }
}
