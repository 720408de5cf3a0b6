/*
 * Checks that entering the email-confirmation challenge, id 110, resends the confirmation email.
 * The member's points are read before the details screen opens and the enter button is pressed.
 * The test then expects the inbox dialog and a gain of 25 points.
 */
package com.prinevel.challenge.ui.resend;

import static com.prinevel.challenge.ui.ChallengeTesting.awaitDialog;
import static com.prinevel.challenge.ui.ChallengeTesting.openDetails;
import static org.junit.Assert.assertEquals;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class ResendEmailPresenterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void enteringTheEmailConfirmationChallengeResendsTheEmail() throws Exception {
        double before = Screens.points();
        StellarChallengeDetailsActivity details = openDetails(110).get();

        details.findViewById(ViewIds.enter_button).performClick();

        assertEquals("Check your inbox to confirm your email.", Screens.message(awaitDialog(null)));
        // Points are compared as doubles with a 0.001 tolerance; 25 is the award this test expects
        // for entering the challenge.
        assertEquals(before + 25, Screens.points(), 0.001);
    }
}
