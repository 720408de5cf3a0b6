/*
 * Tests what the test application does when it starts. It initialises the SDK with the app's
 * client id, tracks the first shown activity and runs an upgrade check there, ignores upgrade
 * actions that the prompter does not handle, and restores a stored session when onCreate runs
 * again. The backend's minimum version is set through the backend.minimumVersion system property,
 * which is cleared after every test.
 */
package com.evlaro.plummarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.prinevel.upgradecheck.core.StellarUpgradeCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.session.ActivityTracker;
import app.session.StellarSdk;
import app.upgrade.UpgradePrompter;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class PlumMarketApplicationTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @After
    public void tearDown() {
        // JVM system properties stay set across tests, so the minimum version is removed here even
        // when a test fails.
        System.clearProperty("backend.minimumVersion");
    }

    @Test
    public void startInitialisesTheSdkAndChecksForAnUpgradeOnTheFirstScreen() throws Exception {
        // The About test shows the app at version 1.0.0, so a minimum version of 2.0.0 makes the
        // check ask for an upgrade.
        System.setProperty("backend.minimumVersion", "2.0.0");
        assertTrue(StellarSdk.isInitialized());
        assertEquals("plummarket-android", StellarSdk.getClientId());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup because the upgrade prompt is an AppCompat AlertDialog,
        // which needs an AppCompat theme on the activity that hosts it.
        controller.get().setTheme(R.style.Theme_AppCompat_Light);
        Activity activity = controller.setup().get();
        assertEquals(activity, ActivityTracker.getInstance().getCurrentActivity());

        AlertDialog dialog = Screens.awaitDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Upgrade now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void anUpgradeActionTheAppDoesNotKnowAsksForNothing() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // An anonymous subclass exposes the prompter's upgrade listener to the test. The
        // optional_upgrade action is passed to it directly, and afterwards no dialog may have been
        // shown at all.
        StellarUpgradeCheck.UpgradeActionListener listener = new UpgradePrompter() {
            StellarUpgradeCheck.UpgradeActionListener listener() { return getUpgradeListener(); }
        }.listener();

        listener.success(new Gson().fromJson("{upgrade_action: 'optional_upgrade', title: 'New'}", StellarUpgradeCheck.Model.UpgradeAction.class));

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startRestoresAStoredSession() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        String token = StellarSdk.getAccessToken();

        // A new process: the SDK's state is gone, the stored session is not.
        RuntimeEnvironment.getApplication().onCreate();

        // After onCreate runs again, the access token still equals the one saved after sign-in, so
        // the session was restored from storage and did not come from a new sign-in.
        assertTrue(StellarSdk.hasValidSession());
        assertNotNull(token);
        assertEquals(token, StellarSdk.getAccessToken());
    }
}
