/*
 * Robolectric tests of the profile editor's fragment. Each test starts with a reset backend, a
 * signed-in seeded member, and an editor opened in edit mode whose first name has loaded. A test
 * changes fields through the inner EditText of each profile field and presses save through the
 * fragment's menu handler. It then waits for the toast that ends a save and reads the stored
 * profile back from the server with serverProfile. The tests cover the name and birthdate, an
 * avatar picked from a file, a country change through the picker that clears and refills the
 * state, a repeated tap on the country field, and a required field left empty.
 */
package com.evlaro.plummarket.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.profile.ui.views.StellarProfileEditText;
import com.prinevel.uikit.widget.CountryPickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import app.media.DateHelper;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class ProfileEditActivityTest {
    /**
     * Both fields are set fresh by setUp for every test; the fragment is the one under the
     * editor's tag, and the tests call its handlers directly.
     */
    private ProfileEditActivity activity;
    private ProfileEditFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");

        // The intent comes from the app's profile edit action, so the editor is reached as
        // navigation reaches it, with the edit view-mode extra added.
        Intent intent = new Intent(NavigationActions.ProfileActions.profileEditAction(RuntimeEnvironment.getApplication()));
        intent.putExtra("profile_view_mode_key", NavigationActions.ProfileViewMode.EDIT);
        ActivityController<ProfileEditActivity> controller = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup();
        activity = controller.get();
        fragment = (ProfileEditFragment) activity.getSupportFragmentManager().findFragmentByTag("StellarProfileViewAndEditActivity");
        assertNotNull(fragment);
        // No test starts until the first name has loaded, so fields hold server data before a test
        // reads or changes them.
        TestBackend.await(() -> "Jane".equals(text(R.id.first_name_edit_text)));
    }

    /**
     * Profile fields wrap an EditText; this helper and text() reach through to it, and the id must
     * belong to a StellarProfileEditText or the cast throws.
     */
    private EditText field(int id) {
        return ((StellarProfileEditText) activity.findViewById(id)).editText;
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    /**
     * Reads the stored profile from the server, independent of the screen. The listener fills a
     * one-slot array because an anonymous class can only capture effectively final locals. On
     * failure nothing is set, so the await does not end on an error.
     */
    private StellarNewProfile.Model.Profile serverProfile() throws Exception {
        final StellarNewProfile.Model.Profile[] profile = new StellarNewProfile.Model.Profile[1];
        StellarNewProfile.refreshProfile(new StellarNewProfile.ProfileReceivedListener() {
            @Override public void success(StellarNewProfile.Model.Profile newProfile) { profile[0] = newProfile; }
            @Override public void failure(String error) { }
        });
        TestBackend.await(() -> profile[0] != null);
        return profile[0];
    }

    @Test
    public void aMemberEditsTheNameAndTheBirthdayAndSaves() throws Exception {
        // The loaded birthdate shows converted from the server's year-month-day form to the
        // display form, and the state shows by its full name.
        assertEquals(DateHelper.serverToDisplayDate("1990-04-12", activity), text(R.id.birthdate_edit_text));
        assertEquals("Michigan", text(R.id.mailing_state_edit_text));

        field(R.id.first_name_edit_text).setText("Janet");
        Calendar birthday = new GregorianCalendar(1991, Calendar.MAY, 20);
        // Typed in the user's format, this date must come back from the server as 1991-05-20.
        field(R.id.birthdate_edit_text).setText(DateHelper.formatWithUserFormat(birthday.getTime(), activity));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.save));

        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.message_update_profile_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        StellarNewProfile.Model.Profile saved = serverProfile();
        assertEquals("Janet", saved.getFirstName());
        assertEquals("1991-05-20", saved.getBirthdate());
        // The state was not touched here; it is stored as the code MI while the field shows
        // Michigan.
        assertEquals("MI", saved.getMailingState());
        // After the save, the field still holds the new first name.
        TestBackend.await(() -> "Janet".equals(text(R.id.first_name_edit_text)));
    }

    @Test
    public void aPickedImageIsUploadedAsTheAvatar() throws Exception {
        // Writes an 8 by 8 PNG to the cache dir as the picked image.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick straight to the fragment's onActivityResult with the file's Uri as
        // data, without starting a picker.
        fragment.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.save));

        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.message_update_profile_successful), ShadowToast.getTextOfLatestToast());
        // The avatar counts as uploaded only when the stored URL contains the server's files path.
        assertTrue(serverProfile().getAvatarUrl().contains("/files/"));
    }

    @Test
    public void aNewCountryClearsTheStateAndSavesTheChosenProvincesCode() throws Exception {
        // Tapping the country field opens a picker fragment; the looper is idled so its
        // transaction and list layout run before the picker is looked up.
        field(R.id.mailing_country_edit_text).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CountryPickerFragment picker = (CountryPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("CountryEditText");
        RecyclerView countries = picker.getView().findViewById(R.id.country_list_view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Row 0 of the list must read Canada; the click is sent to the text view's parent rather
        // than to the text view.
        TextView canada = countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_text);
        assertEquals("Canada", canada.getText().toString());
        ((View) canada.getParent()).performClick();

        assertEquals("Canada", text(R.id.mailing_country_edit_text));
        // Changing the country clears the state chosen for the former one.
        assertEquals("", text(R.id.mailing_state_edit_text));
        field(R.id.mailing_state_edit_text).performClick();
        AlertDialog states = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks row 8 of the state dialog's list, which the next line expects to read Ontario; the
        // view argument is passed as null.
        states.getListView().performItemClick(null, 8, 8);
        assertEquals("Ontario", text(R.id.mailing_state_edit_text));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.save));

        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        StellarNewProfile.Model.Profile saved = serverProfile();
        // The server keeps the codes CA and ON, while the fields show the names.
        assertEquals("CA", saved.getMailingCountry());
        assertEquals("ON", saved.getMailingState());
    }

    @Test
    public void aSecondTapOnTheCountryKeepsTheOnePicker() throws Exception {
        // Two taps, each followed by an idle, must still leave a picker added under the same tag.
        field(R.id.mailing_country_edit_text).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        field(R.id.mailing_country_edit_text).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CountryEditText").isAdded());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefused() throws Exception {
        // An emptied last name makes the save fail with a toast carrying the message, and the
        // stored last name stays the seeded one.
        field(R.id.last_name_edit_text).setText("");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.save));

        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Last name can't be blank.", ShadowToast.getTextOfLatestToast());
        assertEquals("Plum", serverProfile().getLastName());
    }
}
