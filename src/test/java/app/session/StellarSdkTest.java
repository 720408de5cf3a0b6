/*
 * Tests login, token refresh, revocation and logout in the session SDK against the test backend,
 * in Robolectric with the test application. Before each test the backend is reset. The login and
 * fetchSummary helpers start an asynchronous SDK call, then run the main looper until a listener
 * writes into the shared one-slot result array. Each test then checks the SDK's stored tokens, the
 * login activity being started, or what the backend now answers for a token.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.summary.core.StellarSummary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarSdkTest {
    /**
     * A single slot that the listeners write: "ok" on success, otherwise the failure text. Null
     * means no answer yet, and the await loops wait on that.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() throws Exception {
        // Starts the backend if needed and restores its seed data, so a token or revocation from
        // one test does not carry into the next.
        TestBackend.reset();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails before its own clearProperty, so a one-second token lifetime
        // cannot reach later tests in the same JVM.
        System.clearProperty("backend.tokenTtl");
    }

    /**
     * The result slot is not cleared here; JUnit makes a new instance for each test, so it is
     * still null. A failure is stored as code, a space, then the message, e.g. "4005 Invalid email
     * or password.".
     */
    private void login(String email, String password) throws Exception {
        StellarSdk.loginWithEmail(email, password, new StellarAuthentication.LoginListener() {
            @Override public void success() { result[0] = "ok"; }
            @Override public void failure(String error, int errorCode) { result[0] = errorCode + " " + error; }
        });
        // Runs the main looper until a listener answers, and fails after ten seconds.
        TestBackend.await(() -> result[0] != null);
    }

    private void fetchSummary() throws Exception {
        // Cleared because login has already filled the slot; without this the await would return
        // at once with the login's answer.
        result[0] = null;
        StellarSummary.getSummary(new StellarSummary.SummaryReceivedListener() {
            @Override public void success(StellarSummary.Model.Summary summary) { result[0] = "ok"; }
            @Override public void failure(String errorMsg) { result[0] = errorMsg; }
        });
        TestBackend.await(() -> result[0] != null);
    }

    @Test
    public void passwordLoginStoresTheTokensAndTheMemberId() throws Exception {
        login("jane@plummarket.test", "plum1234");

        assertEquals("ok", result[0]);
        assertTrue(StellarSdk.hasValidSession());
        assertTrue(StellarSdk.getAccessToken().matches("\\w{64}"));
        assertTrue(StellarSdk.getRefreshToken().matches("\\w{64}"));
        // The access token is also persisted in preferences under ACCESS_TOKEN, not only held in
        // memory.
        assertEquals(StellarSdk.getAccessToken(), new app.sound.PrefsHelper(RuntimeEnvironment.getApplication()).getString("ACCESS_TOKEN", null));

        fetchSummary();
        assertEquals("ok", result[0]);
        assertEquals("PM100001", StellarSdk.getMemberId());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        login("jane@plummarket.test", "wrong-password");

        assertEquals("4005 Invalid email or password.", result[0]);
        assertFalse(StellarSdk.hasValidSession());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeACall() throws Exception {
        // Set only around this login, so only these first tokens get the short lifetime; the
        // refreshed token is issued after the property is cleared.
        System.setProperty("backend.tokenTtl", "1");
        login("jane@plummarket.test", "plum1234");
        System.clearProperty("backend.tokenTtl");
        String expired = StellarSdk.getAccessToken();
        // 1100 ms puts the token past the one-second lifetime set above.
        Thread.sleep(1100);
        assertTrue(StellarSdk.isSessionValid());

        // Success, together with a changed token, shows that the SDK refreshed the token before
        // making the summary call.
        fetchSummary();

        assertEquals("ok", result[0]);
        assertNotEquals(expired, StellarSdk.getAccessToken());
        assertFalse(StellarSdk.isSessionValid());
    }

    @Test
    public void revokedTokenLogsOutToTheLoginAction() throws Exception {
        login("jane@plummarket.test", "plum1234");
        // Revokes the token directly with the client credentials, as another device would; call
        // returns the status first, so "200" is checked as a prefix.
        assertTrue(TestBackend.call("POST", "oauth/revoke?access_token=" + StellarSdk.getAccessToken(),
                "client_id=plummarket-android&client_secret=plummarket-secret").startsWith("200"));

        fetchSummary();

        // The summary call made with the revoked token makes the app start the login action;
        // awaitStarted polls for the next started activity.
        Intent intent = Screens.awaitStarted();
        assertEquals(NavigationActions.LoginActions.loginAction(RuntimeEnvironment.getApplication()), intent.getAction());
        // The session may be cleared after the activity starts, so this is awaited rather than
        // asserted at once.
        TestBackend.await(() -> !StellarSdk.hasValidSession());
        assertNull(StellarSdk.getAccessToken());
    }

    @Test
    public void logoutRevokesTheTokenAndClearsTheSession() throws Exception {
        login("jane@plummarket.test", "plum1234");
        String token = StellarSdk.getAccessToken();
        SessionApplication app = (SessionApplication) RuntimeEnvironment.getApplication();

        app.logout(NavigationActions.LoginActions.loginAction(app));

        assertEquals(NavigationActions.LoginActions.loginAction(app), Screens.awaitStarted().getAction());
        TestBackend.await(() -> !StellarSdk.hasValidSession());
        assertNull(StellarSdk.getAccessToken());
        // The old token, sent straight to the backend, now gets a body with code 4003, which shows
        // that logout revoked it on the server as well.
        assertTrue(TestBackend.call("GET", "api/summary?access_token=" + token, null).contains("\"code\":4003"));
    }
}
