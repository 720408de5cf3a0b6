/*
 * Drives the login screen under Robolectric against the test backend. Each test opens the screen
 * from the login action intent, then either fills the fields through logIn or calls the Facebook
 * login callback directly. It then checks the next started screen, any dialog and the SDK session.
 * Screens opens screens, waits for the next started intent or dialog and reads their text. Helpers
 * set up a fingerprint-capable device, link a provider token before a test, or log out through the
 * drawer at the end of the longer flows.
 */
package com.evlaro.plummarket.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.splash.SplashActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.fingerprint.FingerprintPrefs;
import app.resources2.AppStrings;
import app.resources2.ViewIds;
import app.session.NavigationActions.LoginActions;
import app.session.StellarSdk;

/**
 * Runs on Robolectric with TestPlumMarketApplication as the application, so every screen opened
 * here gets that application object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class PlumMarketLoginTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, because tests here leave a signed-in session or a linked Facebook
        // token behind, and a later test such as wrongPasswordShowsTheServersError asserts that no
        // session exists.
        TestBackend.reset();
    }

    /**
     * Opens the login screen from the given intent, types the login and password and clicks sign
     * in. The screen comes back without waiting, so callers use Screens.awaitStarted or
     * awaitDialog to see the outcome.
     */
    private static PlumMarketLogin logIn(Intent intent, String login, String password) throws Exception {
        PlumMarketLogin screen = Screens.open(intent);
        ((EditText) screen.findViewById(ViewIds.email)).setText(login);
        ((EditText) screen.findViewById(ViewIds.password)).setText(password);
        screen.findViewById(ViewIds.email_sign_in_button).performClick();
        return screen;
    }

    /**
     * Each call builds a new Intent, so the deep-link extra one test puts on it is not carried
     * into any other test.
     */
    private Intent loginAction() {
        return new Intent(LoginActions.loginAction(app));
    }

    /** A device with a secure lock screen and a fingerprint reader, which the app may use. */
    private void fingerprintDevice() {
        // Robolectric shadows set all three conditions on the host. Tests that skip this helper
        // expect the main screen right after login, with no fingerprint offer in between.
        Shadows.shadowOf((android.app.KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.USE_BIOMETRIC);
    }

    @Test
    public void emailLoginOpensTheMainScreen() throws Exception {
        PlumMarketLogin screen = logIn(loginAction(), "jane@plummarket.test", "plum1234");

        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
        // isFinishing is true once finish has been called, so the login screen does not stay under
        // the main screen.
        assertTrue(screen.isFinishing());
        assertTrue(StellarSdk.hasValidSession());
    }

    @Test
    public void phoneLoginOpensTheMainScreen() throws Exception {
        // A phone number goes in the same email field and must lead to the same main screen as an
        // email login.
        logIn(loginAction(), "5555550100", "plum1234");

        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        PlumMarketLogin screen = logIn(loginAction(), "jane@plummarket.test", "wrong-password");

        // The dialog text is the backend's own error message; the screen stays open and no session
        // is made.
        assertEquals("Invalid email or password.", Screens.message(Screens.awaitDialog()));
        assertFalse(screen.isFinishing());
        assertFalse(StellarSdk.hasValidSession());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        PlumMarketLogin screen = logIn(loginAction(), "jane@plummarket.test", "");

        TextInputLayout passwordLayout = screen.findViewById(ViewIds.password_text_input_layout);
        // getError returns a CharSequence, so String.valueOf is used to compare it with the
        // required-field string; a missing error becomes the text null and fails the check.
        assertEquals(screen.getString(AppStrings.error_field_required), String.valueOf(passwordLayout.getError()));
        // No dialog at all means the backend's error dialog never appeared, which is how the test
        // tells that no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedPasswordResetOpensTheResetScreenAndThenAMainScreenThatLogsOut() throws Exception {
        // The property holds the account whose login goes into the reset flow. It is cleared in
        // finally, so a failed assertion cannot leave later tests on that path.
        System.setProperty("backend.forceResetPassword", "jane@plummarket.test");
        try {
            logIn(loginAction(), "jane@plummarket.test", "plum1234");
            Intent reset = Screens.awaitStarted();
            // The reset screen lives in the SDK's authentication package, so its class name is
            // compared as a string.
            assertEquals("com.prinevel.authentication.ui.reset.StellarResetPasswordActivity", Screens.target(reset));
            // From here the test fills the SDK reset screen with the current password and the new
            // one twice, submits, then accepts the confirmation dialog.
            android.app.Activity screen = Screens.open(reset);
            ((EditText) screen.findViewById(ViewIds.edit_text_current_password)).setText("plum1234");
            ((EditText) screen.findViewById(ViewIds.edit_text_new_password)).setText("newplum99");
            ((EditText) screen.findViewById(ViewIds.edit_text_confirm)).setText("newplum99");
            screen.findViewById(ViewIds.button_submit).performClick();
            Screens.awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            // The screen started after the reset is opened and logged out through the drawer,
            // which checks it ends on the login screen with no session.
            logOutFromTheDrawer(Screens.open(Screens.awaitStarted()));
        } finally {
            System.clearProperty("backend.forceResetPassword");
        }
    }

    @Test
    public void forgotPasswordOpensTheBackendsResetPage() throws Exception {
        PlumMarketLogin screen = Screens.open(loginAction());

        screen.findViewById(ViewIds.forgot_password_text_view).performClick();

        // The link opens a page under the backend's URL, so the started intent's data string is
        // compared with TestBackend.URL plus the reset path.
        assertEquals(TestBackend.URL + "/users/password/new", Screens.awaitStarted().getDataString());
    }

    @Test
    public void deepLinkFromTheSplashOpensAfterLogin() throws Exception {
        // The deep link targets SplashActivity with event=7 in its query and rides on the login
        // intent as the extra_deeplink extra.
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse("plummarket://open?event=7"), app, SplashActivity.class);
        logIn(loginAction().putExtra("extra_deeplink", deepLink), "jane@plummarket.test", "plum1234");

        Intent next = Screens.awaitStarted();
        // After login the next screen is the splash carrying the link's data rather than the main
        // screen, and the event parameter still reads 7.
        assertEquals(SplashActivity.class.getName(), Screens.target(next));
        assertEquals("7", next.getData().getQueryParameter("event"));
    }

    @Test
    public void facebookLoginSignsInTheLinkedMember() throws Exception {
        // The token is linked before the screen opens; the unlinked test below shows the backend
        // refuses a token with no member behind it.
        link("facebook", "fb-token-jane");
        PlumMarketLogin screen = Screens.open(loginAction());

        // What the Facebook SDK hands the login callback once the member has signed in there.
        AccessToken token = new AccessToken("fb-token-jane", "100000000000000", "jane", Collections.singleton("email"),
                null, null, null, null, null, null);
        // onLoginSuccess is called directly, so the test skips the Facebook login UI and starts
        // from the callback the SDK would invoke.
        screen.onLoginSuccess(new LoginResult(token, Collections.singleton("email"), Collections.<String>emptySet()));

        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
    }

    @Test
    public void facebookLoginOfAnUnlinkedAccountShowsTheServersError() throws Exception {
        PlumMarketLogin screen = Screens.open(loginAction());
        // This token was never linked, and its permission set is null rather than empty.
        AccessToken token = new AccessToken("fb-token-nobody", "100000000000000", "nobody", null, null, null, null, null, null, null);
        screen.onLoginSuccess(new LoginResult(token, Collections.<String>emptySet(), Collections.<String>emptySet()));

        assertEquals("No member is linked to this facebook account.", Screens.message(Screens.awaitDialog()));
    }

    @Test
    public void fingerprintLoginIsOfferedAfterAManualLogin() throws Exception {
        fingerprintDevice();
        logIn(loginAction(), "jane@plummarket.test", "plum1234");

        AlertDialog offer = Screens.awaitDialog();
        assertEquals(app.getString(AppStrings.fingerprint_login_message), Screens.message(offer));
        // Declining with the negative button still opens the main screen and leaves no fingerprint
        // data stored.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
        assertFalse(FingerprintPrefs.hasFingerprintData(app));
    }

    @Test
    public void acceptedFingerprintWithoutAKeyStoreStillOpensTheMainScreen() throws Exception {
        fingerprintDevice();
        logIn(loginAction(), "jane@plummarket.test", "plum1234");

        // Accepting with the positive button must not block the move to the main screen.
        Screens.awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The host has no Android key store, so no key is made and nothing is saved.
        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
        assertFalse(FingerprintPrefs.hasFingerprintData(app));
    }

    /**
     * Selects the drawer's logout item, confirms its dialog, then checks that the login screen
     * shows and the session ends.
     */
    private static void logOutFromTheDrawer(MainActivity main) throws Exception {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_logout));
        Screens.awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = Screens.awaitStarted();
        while (!PlumMarketLogin.class.getName().equals(Screens.target(next))) next = Screens.awaitStarted();
        assertTrue(Screens.text(Screens.open(next)).contains("(Sign in)"));
        // The session is polled rather than asserted at once, so it may end just after the login
        // screen appears.
        TestBackend.await(() -> !StellarSdk.hasValidSession());
    }

    /** Links a sign-in service's token to Jane, as the profile's connect screen does. */
    private static void link(String provider, String token) throws Exception {
        // Linking needs a signed-in member. The form carries the SDK access token and the provider
        // token, and the POST to api/profile/connect/ plus the provider must answer with a status
        // starting 200.
        Screens.signIn("jane@plummarket.test", "plum1234");
        String form = "access_token=" + StellarSdk.getAccessToken() + "&token=" + token;
        assertTrue(TestBackend.call("POST", "api/profile/connect/" + provider, form).startsWith("200"));
        // Logging out and waiting for the session to drop lets the test that called link start
        // signed out, as before a real Facebook login.
        StellarSdk.logout();
        TestBackend.await(() -> !StellarSdk.hasValidSession());
    }
}
