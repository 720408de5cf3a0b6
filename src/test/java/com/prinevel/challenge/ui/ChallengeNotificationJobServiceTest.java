/*
 * Checks that the job run for a challenge push opens that challenge's response screen. The job
 * gets target_id 102 in its extras. The test reads the intent the job starts, checks its action,
 * then opens it and looks for the challenge's question.
 */
package com.prinevel.challenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.PersistableBundle;

import com.evlaro.plummarket.Jobs;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.challenge.ui.challenge_response.StellarChallengeResponseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class ChallengeNotificationJobServiceTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void aChallengePushJobOpensTheChallengesResponseScreen() throws Exception {
        PersistableBundle extras = new PersistableBundle();
        // target_id names the challenge that the push is about.
        extras.putInt("target_id", 102);

        // onStartJob is called directly on the service Robolectric sets up, with job parameters
        // that the Jobs helper builds from these extras.
        Robolectric.setupService(ChallengeNotificationJobService.class).onStartJob(Jobs.params(extras));

        Intent started = Screens.awaitStarted();
        // The intent is matched by its action string, so the job reaches the response screen
        // through navigation actions rather than a named class.
        assertEquals(NavigationActions.ChallengeActions.challengeResponseAction(RuntimeEnvironment.getApplication()), started.getAction());
        StellarChallengeResponseActivity response = Screens.open(started);
        assertTrue(Screens.text(response).contains("Which department should we expand?"));
    }
}
