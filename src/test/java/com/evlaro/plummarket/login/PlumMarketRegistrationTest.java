/*
 * Checks the sign-up screen reached from the login screen's sign-up button. A matching form signs
 * the new member in and starts the main screen with the task cleared, while mismatched passwords
 * are stopped by the screen's own validation. openSignUp opens the login screen, clicks through
 * and opens whatever screen that click started. fill sets six form fields to fixed member details
 * and submits, so each test varies only the password and its confirmation.
 */
package com.evlaro.plummarket.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.resources2.AppStrings;
import app.resources2.ViewIds;
import app.session.NavigationActions.LoginActions;
import app.session.StellarSdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class PlumMarketRegistrationTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts after this reset; both tests submit the same fixed email through fill.
        TestBackend.reset();
    }

    /** Opens the sign-up screen from the login screen's button. */
    private static PlumMarketRegistration openSignUp() throws Exception {
        PlumMarketLogin login = Screens.open(new Intent(LoginActions.loginAction(RuntimeEnvironment.getApplication())));
        login.findViewById(ViewIds.sign_up_button).performClick();
        // The screen started by the button is opened as the registration screen, its type taken
        // from the return type.
        return Screens.open(Screens.awaitStarted());
    }

    private static void fill(PlumMarketRegistration screen, String password, String confirmation) {
        ((EditText) screen.findViewById(ViewIds.email_edit_text)).setText("kim@plummarket.test");
        ((EditText) screen.findViewById(ViewIds.password_edit_text)).setText(password);
        ((EditText) screen.findViewById(ViewIds.confirm_password_edit_text)).setText(confirmation);
        ((EditText) screen.findViewById(ViewIds.first_name_edit_text)).setText("Kim");
        ((EditText) screen.findViewById(ViewIds.last_name_edit_text)).setText("Lee");
        ((EditText) screen.findViewById(ViewIds.mobile_phone_edit_text)).setText("5555550199");
        // The submit click happens inside fill, so a test's assertions right after fill see the
        // outcome of the click.
        screen.findViewById(ViewIds.sign_up_button).performClick();
    }

    @Test
    public void signUpLogsTheNewMemberInAndOpensTheMainScreen() throws Exception {
        fill(openSignUp(), "secret123", "secret123");

        Intent main = Screens.awaitStarted();
        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(main));
        // The flag is tested with a bitwise AND since the intent may carry other flags too.
        // FLAG_ACTIVITY_CLEAR_TASK means the login and sign-up screens don't stay below the main
        // screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(StellarSdk.hasValidSession());
    }

    @Test
    public void mismatchedPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        PlumMarketRegistration screen = openSignUp();
        fill(screen, "secret123", "secret124");

        // The mismatch error sits on the confirm field; String.valueOf turns a missing error into
        // the text null, so the comparison fails rather than throwing.
        assertEquals(screen.getString(AppStrings.error_password_mismatch),
                String.valueOf(((EditText) screen.findViewById(ViewIds.confirm_password_edit_text)).getError()));
        // No dialog means no backend error was shown, so the form never reached the server.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
