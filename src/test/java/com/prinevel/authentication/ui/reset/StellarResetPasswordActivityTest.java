/*
 * Tests the change-password screen with a signed-in member, once with the right current password
 * and once with a wrong one. The submit helper opens the screen through its action, fills the
 * three fields and taps submit. Each test then checks what follows.
 */
package com.prinevel.authentication.ui.reset;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources2.ViewIds;
import app.session.NavigationActions.LoginActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarResetPasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /**
     * Each call opens a fresh screen, so no field keeps an earlier value; the screen is returned
     * so a test can read its error view.
     */
    private static StellarResetPasswordActivity submit(String current, String password, String confirmation) throws Exception {
        StellarResetPasswordActivity screen = Screens.open(new Intent(LoginActions.resetPasswordAction(RuntimeEnvironment.getApplication())));
        ((EditText) screen.findViewById(ViewIds.edit_text_current_password)).setText(current);
        ((EditText) screen.findViewById(ViewIds.edit_text_new_password)).setText(password);
        ((EditText) screen.findViewById(ViewIds.edit_text_confirm)).setText(confirmation);
        screen.findViewById(ViewIds.button_submit).performClick();
        return screen;
    }

    @Test
    public void changedPasswordIsConfirmedAndLeadsHome() throws Exception {
        // The new password and its confirmation match, so only the server's check of the current
        // password decides the outcome.
        submit("plum1234", "newplum99", "newplum99");

        AlertDialog dialog = Screens.awaitDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
        // Signing in again with the new password checks that the backend now holds it.
        Screens.signIn("jane@plummarket.test", "newplum99");
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersError() throws Exception {
        StellarResetPasswordActivity screen = submit("nope", "newplum99", "newplum99");

        TextView error = screen.findViewById(ViewIds.text_view_error_message);
        // The error view turns visible only after the server answers, so the test waits for it.
        TestBackend.await(() -> error.getVisibility() == View.VISIBLE);
        // String.valueOf turns the CharSequence into a String; the text is the server's message as
        // given.
        assertEquals("Current password is incorrect.", String.valueOf(error.getText()));
    }
}
