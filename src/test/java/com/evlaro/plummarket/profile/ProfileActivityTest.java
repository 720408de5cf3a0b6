/*
 * Robolectric tests of the member profile screen and its editor against the seeded test backend.
 * After a reset and a sign-in, the profile loads the member's account number, name, email and
 * barcode asynchronously. Its option rows open the activity history, the preferences and the
 * editor, and the editor is started for a result. An edit saved there returns RESULT_OK, and once
 * the profile receives that result it reloads and shows the new name.
 */
package com.evlaro.plummarket.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.activities.ui.StellarActivityListActivity;
import com.prinevel.preferences.ui.StellarPreferencesActivity;
import com.prinevel.profile.ui.views.StellarProfileEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.media.DateHelper;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class ProfileActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheMemberAndItsEditAfterReload() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The account number is polled because it arrives from the backend. The name and email are
        // asserted once it shows.
        TestBackend.await(() -> "40012345678".equals(text(profile, R.id.membership_account_number)));
        assertEquals("Jane Plum", text(profile, R.id.text_view_name));
        assertEquals("jane@plummarket.test", text(profile, R.id.text_view_email));
        TestBackend.await(() -> ((ImageView) profile.findViewById(R.id.barcode_image_view)).getDrawable() != null);

        ShadowActivity shadow = Shadows.shadowOf(profile);
        profile.findViewById(R.id.view_options_history).performClick();
        assertEquals(StellarActivityListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.view_options_preferences).performClick();
        // The preferences intent is checked through Screens.target rather than through its
        // component.
        assertEquals(StellarPreferencesActivity.class.getName(), Screens.target(shadow.getNextStartedActivity()));

        profile.findViewById(R.id.view_options_profile).performClick();
        // The editor is started for a result, with profile_view_mode_key set to EDIT.
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(ProfileEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(NavigationActions.ProfileViewMode.EDIT, edit.intent.getSerializableExtra("profile_view_mode_key"));

        // The editor is built from a copy of the recorded intent, so the original can later be
        // passed unchanged to receiveResult.
        ProfileEditActivity editor = Robolectric.buildActivity(ProfileEditActivity.class, new Intent(edit.intent)).setup().get();
        StellarProfileEditText firstName = editor.findViewById(R.id.first_name_edit_text);
        TestBackend.await(() -> "Jane".equals(firstName.editText.getText().toString()));
        firstName.editText.setText("Janet");
        StellarProfileEditText birthdate = editor.findViewById(R.id.birthdate_edit_text);
        // The birthdate is typed in the user's own date format through DateHelper, so it matches
        // the format the editor expects.
        birthdate.editText.setText(DateHelper.formatWithUserFormat(new GregorianCalendar(1991, Calendar.MAY, 20).getTime(), editor));
        // Save is triggered on the fragment found by its tag, with a RoboMenuItem that carries
        // R.id.save, instead of a toolbar click.
        editor.getSupportFragmentManager().findFragmentByTag("StellarProfileViewAndEditActivity")
                .onOptionsItemSelected(new RoboMenuItem(R.id.save));
        // The save is waited for through its toast. After that, the editor's result code must be
        // RESULT_OK.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());

        // Handing RESULT_OK back to the profile makes it show the updated full name, and the
        // barcode drawable is still there.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, null);
        TestBackend.await(() -> "Janet Plum".equals(text(profile, R.id.text_view_name)));
        assertNotNull(((ImageView) profile.findViewById(R.id.barcode_image_view)).getDrawable());
    }

    @Test
    public void aTapOnTheShownProfileKeepsItShown() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestBackend.await(() -> "40012345678".equals(text(profile, R.id.membership_account_number)));

        // A tap on the shown content view must leave it VISIBLE.
        profile.findViewById(R.id.content_view).performClick();

        assertEquals(View.VISIBLE, profile.findViewById(R.id.content_view).getVisibility());
    }

    @Test
    public void aMemberWithoutAnAddressSeesItsFieldsEmpty() throws Exception {
        TestBackend.reset();
        Screens.signIn("sam@plummarket.test", "plum5678");
        // Opens the editor directly in EDIT mode for a second seeded member who has no address.
        // Once that member's first name has loaded, the mailing street field must be empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class)
                .putExtra("profile_view_mode_key", NavigationActions.ProfileViewMode.EDIT);
        ProfileEditActivity editor = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        StellarProfileEditText firstName = editor.findViewById(R.id.first_name_edit_text);
        TestBackend.await(() -> "Sam".equals(firstName.editText.getText().toString()));
        assertEquals("", ((StellarProfileEditText) editor.findViewById(R.id.mailing_street_edit_text)).editText.getText().toString());
    }
}
