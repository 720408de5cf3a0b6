/*
 * Robolectric tests that answer each kind of challenge response and check the points dialog that
 * follows. Every test resets the TestBackend and signs in first. It then opens a challenge by id
 * through the ChallengeTesting helpers, enters its response screen and fills in the answer: a list
 * choice, a meme caption, a recorded video with text, or a photo. Two tests look past the dialog.
 * One follows the share button to the Facebook login and checks the meme's bitmap is still usable.
 * The other reloads the profile to read the new avatar URL.
 */
package com.prinevel.challenge.ui.challenge_response;

import static com.prinevel.challenge.ui.ChallengeTesting.awaitDialog;
import static com.prinevel.challenge.ui.ChallengeTesting.enter;
import static com.prinevel.challenge.ui.ChallengeTesting.openDetails;
import static com.prinevel.challenge.ui.ChallengeTesting.recordVideo;
import static com.prinevel.challenge.ui.ChallengeTesting.recordVideoToTheGivenUri;
import static com.prinevel.challenge.ui.ChallengeTesting.takePhoto;
import static com.prinevel.challenge.ui.ChallengeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.facebook.FacebookActivity;
import com.prinevel.challenge.ui.challenge_response.meme.MemeChallengeFragment;
import com.prinevel.profile.core.StellarNewProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.res2.ViewIds;

/** Each response type that the answer screen offers, beyond the survey and photo of the job test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class ResponseTypesTest {

    /**
     * Runs before every test so each one starts from the backend's reset state with the same
     * member signed in.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /** Picks the option at `position` of the choice list and submits it from the list's own button. */
    private static String choose(StellarChallengeResponseActivity screen, int position) throws Exception {
        // The list fills asynchronously, so the wait below must come first; getChildAt returns
        // null for a position that has no child yet.
        RecyclerView options = screen.findViewById(ViewIds.multiple_choice_list);
        // Position is zero-based, so choosing position 1 needs at least two children on screen.
        TestBackend.await(() -> options.getChildCount() > position);
        options.getChildAt(position).performClick();
        ((View) options.getParent()).findViewById(ViewIds.submit_button).performClick();
        // Waits for the dialog the submit raises and returns its message text for the caller to
        // assert.
        return Screens.message(awaitDialog(null));
    }

    @Test
    public void multipleChoiceSurvey() throws Exception {
        // openDetails loads the challenge with this id, and enter moves from its details screen to
        // the response screen returned here.
        StellarChallengeResponseActivity screen = enter(openDetails(102).get());

        // Position 1 is the second option in the list.
        assertEquals("You earned 25 points!", choose(screen, 1));
    }

    @Test
    public void viewContentAsksItsFollowUpQuestion() throws Exception {
        StellarChallengeResponseActivity screen = enter(openDetails(108).get());
        // The follow-up question must already be on the response screen before an option is
        // picked.
        assertTrue(Screens.text(screen).contains("Where do we buy most of our produce?"));

        assertEquals("You earned 25 points!", choose(screen, 0));
    }

    @Test
    public void memeWithACaptionOverTheImage() throws Exception {
        StellarChallengeResponseActivity screen = enter(openDetails(106).get());
        ((EditText) screen.findViewById(ViewIds.message_edit_text)).setText("Fresh!");
        // The action button is pressed once the caption is set and before submit; the next test
        // repeats this same order.
        screen.findViewById(ViewIds.action_button).performClick();

        screen.findViewById(ViewIds.submit_button).performClick();

        assertEquals("You earned 75 points! Would you like to share it?", Screens.message(awaitDialog(null)));
    }

    @Test
    public void aMemeKeepsItsImageForTheShareAfterTheFacebookLogin() throws Exception {
        StellarChallengeResponseActivity screen = enter(openDetails(106).get());
        ((EditText) screen.findViewById(ViewIds.message_edit_text)).setText("Fresh!");
        screen.findViewById(ViewIds.action_button).performClick();
        screen.findViewById(ViewIds.submit_button).performClick();

        // Accepting the share offer in the points dialog is what starts the Facebook login
        // activity checked below.
        tap(awaitDialog(null), DialogInterface.BUTTON_POSITIVE);

        assertEquals(FacebookActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The meme fragment is a child of ChallengeResponseFragment, so it is found through that
        // fragment and not the activity directly.
        MemeChallengeFragment meme = Screens.child(Screens.fragment(screen.getSupportFragmentManager(), ChallengeResponseFragment.class), MemeChallengeFragment.class);
        // Reads the private memeBitmap field by reflection; it must not be recycled while the
        // login screen is in front, since the share still needs it.
        assertFalse(((Bitmap) ReflectionHelpers.getField(meme, "memeBitmap")).isRecycled());
    }

    @Test
    public void videoWithACaption() throws Exception {
        StellarChallengeResponseActivity screen = enter(openDetails(105).get());
        recordVideo(screen);
        ((EditText) screen.findViewById(ViewIds.edit_text)).setText("Wash greens first");

        screen.findViewById(ViewIds.submit_button).performClick();

        assertEquals("You earned 100 points! Would you like to share it?", Screens.message(awaitDialog(null)));
    }

    @Test
    public void videoFromACameraThatGivesBackNoData() throws Exception {
        StellarChallengeResponseActivity screen = enter(openDetails(105).get());
        recordVideoToTheGivenUri(screen);
        ((EditText) screen.findViewById(ViewIds.edit_text)).setText("Wash greens first");

        screen.findViewById(ViewIds.submit_button).performClick();

        assertEquals("You earned 100 points! Would you like to share it?", Screens.message(awaitDialog(null)));
    }

    @Test
    public void updateAvatarSetsTheMembersPicture() throws Exception {
        StellarChallengeResponseActivity screen = enter(openDetails(107).get());
        takePhoto(screen);

        screen.findViewById(ViewIds.submit_button).performClick();

        assertEquals("You earned 50 points!", Screens.message(awaitDialog(null)));
        // A one-element array lets the anonymous listener store its result from inside the
        // callback.
        final String[] avatar = new String[1];
        StellarNewProfile.refreshProfile(new StellarNewProfile.ProfileReceivedListener() {
            @Override public void success(StellarNewProfile.Model.Profile profile) { avatar[0] = profile.getAvatarUrl(); }
            @Override public void failure(String error) { avatar[0] = error; }
        });
        // Either callback fills the slot; a failure stores its error text, so the wait ends in
        // both cases.
        TestBackend.await(() -> avatar[0] != null);
        // The value is passed as the assertion message, so a failure prints the error or the
        // unexpected URL.
        assertTrue(avatar[0], avatar[0].startsWith("http://127.0.0.1:18089/files/"));
    }
}
