/*
 * Robolectric tests for the challenge details screen, each starting from a reset TestBackend with
 * the member signed in. They cover opening a challenge from a push intent's action. They also
 * check that the enter button stays disabled until terms are accepted, for a game challenge
 * lacking its address, and for a challenge already answered elsewhere.
 */
package com.prinevel.challenge.ui.challenges;

import static com.prinevel.challenge.ui.ChallengeTesting.enabled;
import static com.prinevel.challenge.ui.ChallengeTesting.openDetails;
import static com.prinevel.challenge.ui.ChallengeTesting.showDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.gson.Gson;
import com.prinevel.challenge.core.StellarChallenges;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.res2.ViewIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarChallengeDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void aPushOpensTheChallengeThroughItsAction() throws Exception {
        // The action string comes from NavigationActions, so this checks the push action resolves
        // to the details activity without naming the class.
        Intent push = new Intent(NavigationActions.ChallengeActions.challengeDetailsAction(RuntimeEnvironment.getApplication()));
        // The challenge id travels in the CHALLENGE_ID extra.
        push.putExtra("CHALLENGE_ID", 103);
        assertEquals(StellarChallengeDetailsActivity.class.getName(), Screens.target(push));

        StellarChallengeDetailsActivity details = showDetails(push).get();

        assertEquals("Rate your last visit", ((TextView) details.findViewById(ViewIds.heading_text_view)).getText().toString());
        assertTrue(enabled(details, ViewIds.enter_button));
    }

    @Test
    public void enterWaitsForTheTermsToBeAccepted() throws Exception {
        StellarChallengeDetailsActivity details = openDetails(111).get();
        // The terms block is visible and enter is disabled before any acceptance.
        assertEquals(View.VISIBLE, details.findViewById(ViewIds.terms_acceptance_layout).getVisibility());
        assertFalse(enabled(details, ViewIds.enter_button));

        // Clicking the terms text, not the checkbox itself, must tick the box and enable enter.
        details.findViewById(ViewIds.terms_acceptance_text_view).performClick();

        assertTrue(((CheckBox) details.findViewById(ViewIds.terms_acceptance_checkbox)).isChecked());
        assertTrue(enabled(details, ViewIds.enter_button));
    }

    @Test
    public void aGameWithoutItsAddressCannotBeEnteredByAcceptingTheTerms() throws Exception {
        StellarChallengeDetailsActivity details = openDetails(111).get();
        // Replaces the loaded challenge with one parsed from JSON. Gson's lenient parsing accepts
        // the unquoted names and single quotes. Its response_setting gives only a subtype.
        details.showChallenge(new Gson().fromJson("{id: 112, heading: 'Catch the plums', response_type: 'game', respondable: true,"
                + " acceptance_required: true, acceptance_text: 'I agree to the game rules.', response_setting: {subtype: 'html_game'}}",
                StellarChallenges.Model.Challenge.class));

        details.findViewById(ViewIds.terms_acceptance_text_view).performClick();

        // Even with the terms accepted, enter stays disabled for this game challenge.
        assertFalse(enabled(details, ViewIds.enter_button));
    }

    @Test
    public void anAnsweredChallengeCannotBeEnteredAgain() throws Exception {
        // Answered on another device of hers; unlike 100, it takes one answer.
        assertTrue(TestBackend.callAsMember("POST", "api/challenges/101/respond?answer=4").startsWith("200"));
        // The details are opened only after the backend has recorded the answer, so the screen
        // loads the answered state.
        StellarChallengeDetailsActivity details = openDetails(101).get();

        assertFalse(enabled(details, ViewIds.enter_button));
    }
}
