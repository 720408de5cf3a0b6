/*
 * Tests where the launch screen leads: to the login screen without a session, and to MainActivity
 * with one. It also checks that a deep link is carried through login and that an upgrade is
 * offered. Each test opens an intent and inspects the next one started. Only the session test and
 * the upgrade flow go on past the first hand-over, and only the session test signs in.
 */
package com.evlaro.plummarket.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @Test
    public void launcherStoresTheSettingsAndLeadsToTheLoginScreenWithoutASession() throws Exception {
        Screens.open(Screens.launcher());

        Intent next = Screens.awaitStarted();
        assertEquals("com.evlaro.plummarket.login.PlumMarketLogin", Screens.target(next));
        // A plain launcher start carries no deep-link extra.
        assertFalse(next.hasExtra("extra_deeplink"));
        SharedPreferences configuration = RuntimeEnvironment.getApplication()
                .getSharedPreferences("configuration", Context.MODE_PRIVATE);
        // The settings fetched at launch are stored in the configuration preferences; the checks
        // only require a URL among the tutorial images and a menu_name key in the menu
        // configuration.
        assertTrue(configuration.getString("tutorial_images", "").contains("http"));
        assertTrue(configuration.getString("pref_menu_configuration", "").contains("menu_name"));
    }

    @Test
    public void launcherLeadsToTheMainScreenWithASession() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        Screens.open(Screens.launcher());

        assertEquals("com.evlaro.plummarket.MainActivity", Screens.target(Screens.awaitStarted()));
    }

    @Test
    public void deepLinkIsCarriedThroughTheLoginScreenBackToTheSplash() throws Exception {
        // Without a session the link cannot be followed yet, so it is expected to ride along as
        // extra_deeplink on the login intent.
        Uri link = Uri.parse("plummarket://open?reward=1");
        Screens.open(new Intent(Intent.ACTION_VIEW, link));

        Intent login = Screens.awaitStarted();
        Intent deepLink = login.getParcelableExtra("extra_deeplink");
        assertNotNull(deepLink);
        assertEquals(link, deepLink.getData());
        // The carried intent targets SplashActivity with the original Uri, so after login the
        // splash receives the link again.
        assertEquals(SplashActivity.class.getName(), Screens.target(deepLink));
    }

    @Test
    public void suggestedUpgradeIsOfferedOnTheFirstScreen() throws Exception {
        // The test backend takes its latest version from this system property; 2.0.0 makes the
        // installed app out of date.
        System.setProperty("backend.latestVersion", "2.0.0");
        AlertDialog dialog;
        try {
            Screens.open(Screens.launcher());
            // The splash holds the check back; the screen it hands over to runs it.
            Screens.open(Screens.awaitStarted());
            dialog = Screens.awaitDialog();
        } finally {
            // The property is cleared in finally so a failure cannot leave it set for later tests.
            System.clearProperty("backend.latestVersion");
        }
        // A visible negative button means the member can dismiss the upgrade, so it is suggested
        // rather than forced.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Accepting opens the store listing through a market: Uri carrying the app's package id.
        assertEquals("market://details?id=com.evlaro.plummarket", Screens.awaitStarted().getDataString());
    }
}
