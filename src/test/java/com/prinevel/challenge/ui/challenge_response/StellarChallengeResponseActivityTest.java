/*
 * Robolectric tests that drive the challenge response screen against the test backend, plus one
 * direct call to the retry API. Each test resets the backend, signs in, opens a challenge through
 * a home offer or a details lookup, fills the answer widgets, taps submit and reads the dialog
 * that follows. Dialogs arrive asynchronously, so each wait hands awaitDialog the dialog already
 * seen, and only a newer one ends the wait. Results are checked on the dialog text, on whether the
 * activity finishes, on the My responses list and on the point balance.
 */
package com.prinevel.challenge.ui.challenge_response;

import static com.prinevel.challenge.ui.ChallengeTesting.awaitDialog;
import static com.prinevel.challenge.ui.ChallengeTesting.enter;
import static com.prinevel.challenge.ui.ChallengeTesting.headings;
import static com.prinevel.challenge.ui.ChallengeTesting.home;
import static com.prinevel.challenge.ui.ChallengeTesting.openPager;
import static com.prinevel.challenge.ui.ChallengeTesting.takePhoto;
import static com.prinevel.challenge.ui.ChallengeTesting.tapChallengeOffer;
import static com.prinevel.challenge.ui.ChallengeTesting.openDetails;
import static com.prinevel.challenge.ui.ChallengeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.home.HomeListFragment;
import com.prinevel.challenge.core.StellarChallenges;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.res2.ViewIds;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class, qualifiers = "w480dp-h2400dp")
public class StellarChallengeResponseActivityTest {

    @Before
    public void setUp() throws Exception {
        // The reset comes before sign-in so that each test signs in against fresh backend state
        // rather than state left by an earlier test.
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @Test
    public void memberAnswersASurveyAndAPhotoSeesTheResultsAndFindsThemInMyResponses() throws Exception {
        // The balance is read first so the final check is relative: 25 points from the rating plus
        // 100 from the photo gives before + 125.
        double before = Screens.points();
        // The pager's second child fragment is taken as My responses, so this depends on fragment
        // order. It starts with one heading.
        Fragment myResponses = openPager().getChildFragmentManager().getFragments().get(1);
        assertEquals(List.of("Share your favorite recipe"), headings(myResponses, 1));
        HomeListFragment home = home();

        // Offer 103 on the home list opens the rating challenge. Offer 104 below opens the photo
        // challenge.
        StellarChallengeResponseActivity rating = enter(tapChallengeOffer(home, 103));
        ((ViewGroup) rating.findViewById(ViewIds.rating_bar)).getChildAt(3).performClick();
        ((EditText) rating.findViewById(ViewIds.edit_text)).setText("Friendly staff");
        // The latest dialog is remembered before submitting so that awaitDialog can wait for a
        // dialog other than this one.
        Dialog homeAlert = ShadowDialog.getLatestDialog();
        rating.findViewById(ViewIds.submit_button).performClick();
        AlertDialog ratingResult = awaitDialog(homeAlert);
        // One message reports the points, the sweepstakes entry and the receipt.
        assertEquals("You earned 25 points! You have also been entered into Spring Sweepstakes. Your response has been received.", Screens.message(ratingResult));
        tap(ratingResult, DialogInterface.BUTTON_POSITIVE);
        // The positive button both dismisses the result and finishes the response activity.
        assertTrue(rating.isFinishing());

        StellarChallengeResponseActivity photo = enter(tapChallengeOffer(home, 104));
        takePhoto(photo);
        ((EditText) photo.findViewById(ViewIds.edit_text)).setText("Sunday haul");
        photo.findViewById(ViewIds.submit_button).performClick();
        // The rating's result is the dialog to skip now, so only the photo's result ends the wait.
        AlertDialog photoResult = awaitDialog(ratingResult);
        assertEquals("You earned 100 points! Would you like to share it?", Screens.message(photoResult));
        tap(photoResult, DialogInterface.BUTTON_POSITIVE);
        // Accepting the share offer starts another activity, identified here by its class name.
        assertEquals("com.facebook.FacebookActivity", Screens.awaitStarted().getComponent().getClassName());

        // Each answer is announced after a short delay; My responses reloads on it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls until the reload shows three headings. The newest answer comes first: photo, then
        // rating, then the earlier recipe.
        TestBackend.await(() -> headings(myResponses, 1).size() == 3);
        assertEquals(List.of("Show us your harvest", "Rate your last visit", "Share your favorite recipe"), headings(myResponses, 3));
        // Points are a double, so the comparison takes a small tolerance.
        assertEquals(before + 125, Screens.points(), 0.001);
    }

    @Test
    public void anEmptyAnswerIsRefusedBeforeAnythingIsSent() throws Exception {
        // This second sign-in replaces the one from setUp, so the test runs as a different member.
        Screens.signIn("sam@plummarket.test", "plum5678");
        StellarChallengeResponseActivity response = enter(openDetails(100).get());

        // Submit is tapped with the answer left blank.
        response.findViewById(ViewIds.submit_button).performClick();

        EditText answer = response.findViewById(ViewIds.text_survey_edit_text);
        // The refusal appears as an error on the text field. String.valueOf turns a missing error
        // into "null", so the assert fails instead of throwing.
        assertEquals("Please enter a response.", String.valueOf(answer.getError()));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(response.isFinishing());
    }

    @Test
    public void aSecondAnswerIsRefusedWithTheServersMessage() throws Exception {
        StellarChallengeResponseActivity first = enter(openDetails(101).get());
        // A second screen is opened with the same intent before either screen answers, so the
        // second one submits against a form that is already stale.
        StellarChallengeResponseActivity second = Screens.open(first.getIntent());
        ((EditText) first.findViewById(ViewIds.text_survey_edit_text)).setText("4");
        first.findViewById(ViewIds.submit_button).performClick();
        // Passing null means there is no earlier dialog to skip.
        AlertDialog accepted = awaitDialog(null);

        ((EditText) second.findViewById(ViewIds.text_survey_edit_text)).setText("5");
        second.findViewById(ViewIds.submit_button).performClick();

        // The refusal shows the server's text under its own title.
        AlertDialog refused = awaitDialog(accepted);
        assertEquals("You have already answered this challenge.", Screens.message(refused));
        assertEquals("Response Not Sent", Screens.title(refused));
    }

    @Test
    public void anAnswerIsSentAgainWithAFile() throws Exception {
        // A one-element array lets the anonymous listener store a result that the test thread
        // reads. Success and failure both fill it, so the wait ends either way and the assert
        // shows any error text.
        final String[] message = {null};
        // The answer text is sent together with a multipart part named answer[attachment] that
        // carries three bytes as image/jpeg.
        StellarChallenges.retryChallengeResponse(100, 120, "Beet salad",
                MultipartBody.Part.createFormData("answer[attachment]", "salad.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})),
                new StellarChallenges.RetryChallengeResponseReceivedListener() {
                    @Override public void success(StellarChallenges.Model.RetryChallengeResponse data) { message[0] = data.getResponseMessage(); }
                    @Override public void failure(String errorMsg) { message[0] = errorMsg; }
                });
        TestBackend.await(() -> message[0] != null);
        assertEquals("Your answer was updated.", message[0]);
    }
}
