/*
 * Checks that entering a referral challenge shares the member's join link. After a backend reset
 * and sign-in, it opens challenge 111's details, ticks the terms box and presses enter. It then
 * inspects the chooser intent the screen starts, whose wrapped send intent must carry the expected
 * subject and a text that ends in the member's link.
 */
package com.prinevel.challenge.ui.challenge_response;

import static com.prinevel.challenge.ui.ChallengeTesting.openDetails;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
public class ShareClickListenerTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("sam@plummarket.test", "plum5678");
    }

    @Test
    public void aReferralIsSharedWithTheMembersLink() throws Exception {
        StellarChallengeDetailsActivity details = openDetails(111).get();
        // The box is ticked before enter is pressed, so this test covers only an entry made with
        // the terms accepted.
        details.findViewById(ViewIds.terms_acceptance_checkbox).performClick();

        details.findViewById(ViewIds.enter_button).performClick();

        Intent chooser = Screens.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is not the started intent itself; it sits inside the chooser as its
        // EXTRA_INTENT and is read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me at the market", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I earn points on every visit.\nUse my link to sign up.\nhttp://127.0.0.1:18089/join/PM100002",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
