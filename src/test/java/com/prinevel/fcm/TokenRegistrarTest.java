/*
 * Checks how TokenRegistrar sends the push token to the backend. The token comes from the
 * FirebaseInstanceId shadow's static field, which each test sets and tearDown restores. Results
 * are read from the member's devices as the backend keeps them, and from the sentTokenToServer
 * flag. A token is sent once, a changed token is sent only after onNewToken, and with no token
 * nothing is sent and a later call tries again.
 */
package com.prinevel.fcm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.sound.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class TokenRegistrarTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        // Every device has one; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c0ffee15bad");
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @After
    public void tearDown() {
        // The shadow's token is static and shared by all tests, so it is put back after each one.
        ShadowFirebaseInstanceId.token = ShadowFirebaseInstanceId.TOKEN;
    }

    /** The devices the stand-in backend keeps for the member (it has no route that lists them). */
    private static String devices() throws Exception {
        String jane = TestBackend.member("jane@plummarket.test");
        return String.valueOf(JsonParser.parseString(jane).getAsJsonObject().get("devices"));
    }

    private static String device(String token) {
        // The device id here must match the ANDROID_ID set in setUp.
        return "[{\"device_id\":\"5c0ffee15bad\",\"token\":\"" + token + "\"}]";
    }

    private boolean sent() {
        return new PrefsHelper(app).getBoolean("sentTokenToServer", false);
    }

    @Test
    public void theTokenIsRegisteredOncePerToken() throws Exception {
        ShadowFirebaseInstanceId.token = "token-1";
        TokenRegistrar.registerToken(app);
        TestBackend.await(this::sent);
        assertEquals(device("token-1"), devices());

        ShadowFirebaseInstanceId.token = "token-2";
        TokenRegistrar.registerToken(app);
        // Without onNewToken the changed token is not sent, so the devices still hold token-1.
        assertEquals(device("token-1"), devices());

        // After onNewToken reports token-2, the next registration is expected to send it.
        Robolectric.setupService(StellarFCMListenerService.class).onNewToken("token-2");
        TokenRegistrar.registerToken(app);
        TestBackend.await(this::sent);
        assertEquals(device("token-2"), devices());
    }

    @Test
    public void withoutATokenNothingIsSentAndTheNextCallTriesAgain() throws Exception {
        ShadowFirebaseInstanceId.token = null;
        TokenRegistrar.registerToken(app);
        // There is no result to wait for, so a short pause gives any request time to arrive before
        // the check.
        Thread.sleep(200);
        // With no devices field, get returns null and String.valueOf turns it into the text null.
        assertEquals("null", devices());

        ShadowFirebaseInstanceId.token = "token-1";
        TokenRegistrar.registerToken(app);
        TestBackend.await(this::sent);
        assertEquals(device("token-1"), devices());
    }
}
