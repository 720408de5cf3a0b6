/*
 * Robolectric tests of two features: the sounds played on sign-in and sign-out, together with the
 * saved sound switch, and the timing of the rating prompt. Each test starts from a reset
 * TestBackend and a plain Activity. The rating tests push the stored last-shown time back by whole
 * days instead of waiting. They read the prompt through ShadowDialog after idling the main looper.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.session.StellarSdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class SoundsAndRatingTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup, because the AlertDialog built on this activity needs an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
    }

    private static SoundPool soundPool() throws Exception {
        // Reads the singleton's private soundPool field, so its shadow can report which raw
        // resources were played.
        return ReflectionHelpers.getField(SoundManager.getInstance(), "soundPool");
    }

    @Test
    public void signingInAndOutPlayTheirSounds() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        // The sign-in sound is already recorded when signIn returns, unlike the logout sound
        // below, which is awaited.
        assertTrue(Shadows.shadowOf(soundPool()).wasResourcePlayed(R.raw.login));

        StellarSdk.logout();
        TestBackend.await(() -> Shadows.shadowOf(soundPool()).wasResourcePlayed(R.raw.logout));
    }

    @Test
    public void soundTurnedOffStaysOffAfterARestart() throws Exception {
        SoundManager.getInstance();
        // commit rather than apply, so the value is written before the new SoundManager reads it.
        activity.getSharedPreferences("pref_sounds", Context.MODE_PRIVATE).edit().putBoolean("sound_enabled.sound", false).commit();

        new SoundManager();

        assertFalse(SoundManager.getInstance().getBooleanPreference("sound_enabled.sound"));
    }

    /** Moves the time the prompt was last shown (or tracking started) the given days back. */
    private void daysPass(int days) {
        PrefsHelper prefs = new PrefsHelper(activity, "rating_preferences");
        // -1 when nothing is stored yet; subtracting days from it still gives a time long past.
        long last = prefs.getLong("rating_last_shown", -1);
        // daysPass(15) moves the time back 15 × 86,400,000 = 1,296,000,000 ms.
        prefs.putLong("rating_last_shown", last - TimeUnit.DAYS.toMillis(days));
        prefs.commit();
    }

    /** Asks for the prompt once earlier clicks are handled; gives back the dialog if one shows. */
    private AlertDialog promptIfDue() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RatingPrompt.showRatingIfDue(activity, null);
        // Idled again so that a dialog posted to the main looper is actually showing.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog shown and dismissed earlier is still the latest one, so it counts only while it
        // is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void theRatingPromptComesTwoWeeksAfterTheFirstStartUntilTheMemberRates() throws Exception {
        // Right after the first start, nothing is due yet.
        assertNull(promptIfDue());

        daysPass(15);
        AlertDialog dialog = promptIfDue();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Enjoying the app? Please take a moment to rate it.", message.getText().toString());
        assertEquals("Remind me later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // "Remind me later" dismisses the prompt without ending it, and the prompt does not come
        // back at once.
        assertNull(promptIfDue());

        // Fifteen more days, past the two-week wait, bring the prompt back.
        daysPass(15);
        dialog = promptIfDue();
        assertEquals("Rate it now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = Screens.awaitStarted();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.evlaro.plummarket", store.getDataString());

        // Once the member has chosen to rate, a further wait shows nothing.
        daysPass(15);
        assertNull(promptIfDue());
    }

    @Test
    public void noThanksEndsThePrompt() {
        daysPass(15);
        promptIfDue().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // After the negative button, even thirty more days show nothing.
        daysPass(30);
        assertNull(promptIfDue());
    }
}
