package com.prinevel.challenge.ui.challenge_response;

import static com.prinevel.challenge.ui.ChallengeTesting.awaitDialog;
import static com.prinevel.challenge.ui.ChallengeTesting.balance;
import static com.prinevel.challenge.ui.ChallengeTesting.enter;
import static com.prinevel.challenge.ui.ChallengeTesting.headings;
import static com.prinevel.challenge.ui.ChallengeTesting.openPager;
import static com.prinevel.challenge.ui.ChallengeTesting.takePhoto;
import static com.prinevel.challenge.ui.ChallengeTesting.login;
import static com.prinevel.challenge.ui.ChallengeTesting.message;
import static com.prinevel.challenge.ui.ChallengeTesting.openDetails;
import static com.prinevel.challenge.ui.ChallengeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.res2.ViewIds;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class, qualifiers = "w480dp-h2400dp")
public class StellarChallengeResponseActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        login("jane@plummarket.test", "plum1234");
    }

    @Test
    public void memberAnswersASurveyAndAPhotoSeesTheResultsAndFindsThemInMyResponses() throws Exception {
        double before = balance();
        Fragment myResponses = openPager().getChildFragmentManager().getFragments().get(1);
        assertEquals(List.of("Share your favorite recipe"), headings(myResponses, 1));

        StellarChallengeResponseActivity rating = enter(openDetails(103).get()).get();
        ((ViewGroup) rating.findViewById(ViewIds.rating_bar)).getChildAt(3).performClick();
        ((EditText) rating.findViewById(ViewIds.edit_text)).setText("Friendly staff");
        rating.findViewById(ViewIds.submit_button).performClick();
        AlertDialog ratingResult = awaitDialog(null);
        assertEquals("You earned 25 points! You have also been entered into Spring Sweepstakes. Your response has been received.", message(ratingResult));
        tap(ratingResult, DialogInterface.BUTTON_POSITIVE);
        assertTrue(rating.isFinishing());

        StellarChallengeResponseActivity photo = enter(openDetails(104).get()).get();
        takePhoto(photo);
        ((EditText) photo.findViewById(ViewIds.edit_text)).setText("Sunday haul");
        photo.findViewById(ViewIds.submit_button).performClick();
        AlertDialog photoResult = awaitDialog(ratingResult);
        assertEquals("You earned 100 points! Would you like to share it?", message(photoResult));
        tap(photoResult, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(photo.isFinishing());

        // Each answer is announced after a short delay; My responses reloads on it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.await(() -> headings(myResponses, 1).size() == 3);
        assertEquals(List.of("Show us your harvest", "Rate your last visit", "Share your favorite recipe"), headings(myResponses, 3));
        assertEquals(before + 125, balance(), 0.001);
    }

    @Test
    public void textSurveyAnswerShowsTheServersMessageAndEarnsThePoints() throws Exception {
        double before = balance();
        ActivityController<StellarChallengeDetailsActivity> details = openDetails(101);
        StellarChallengeResponseActivity response = enter(details.get()).get();

        ((EditText) response.findViewById(ViewIds.text_survey_edit_text)).setText("4");
        response.findViewById(ViewIds.submit_button).performClick();

        AlertDialog result = awaitDialog(null);
        assertEquals("You earned 25 points!", message(result));
        tap(result, DialogInterface.BUTTON_POSITIVE);
        assertTrue(response.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(response).getResultCode());
        assertEquals(before + 25, balance(), 0.001);
    }
}
