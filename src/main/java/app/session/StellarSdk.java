package app.session;

import android.content.Context;

import app.json.EndpointConfig;
import app.interceptors.NullTokenInterceptor;
import app.interceptors.TokenRevokedInterceptor;
import app.sound.PrefsHelper;

import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.StellarSignUp;
import com.prinevel.corekit.models.StellarTracking;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

/**
 * Facade class for acessing the SDK feature
 *
 */
public class StellarSdk {

    /**
     * All state is static, so there is one SDK session per process; calling initialize again
     * replaces the endpoints, the listeners and the controllers.
     */
    private static LogoutListener logoutListener;
    /**
     * Stays null until initialize or ensureSession runs; after that it is reused, and calling
     * initialize again does not replace it.
     */
    private static Authenticator session = null;
    private static EndpointConfig endpoints;
    private static Context appContext;
    private static boolean initialized = false;
    private static PrefsHelper preferences = null;
    private static Authenticator.AuthListener sessionCallback;

    private static StellarAuthentication.Controller authController;
    private static StellarSignUp.Controller  signUpController;
    /**
     * Created eagerly, unlike the other controllers, so the same module controller is used by
     * every call to initialize.
     */
    private static StellarModule.Controller        moduleController = new StellarModule.Controller();
    private static StellarTracking.Controller trackingController;

    /* #################################################################################### */
    // region Called from the SDK (internal)

    /**
     * Called when the current session has ended
     */
    static void onSessionEnded() {
        // Runs the full local teardown, so the session, the auth cache, the stored member id and
        // the logout listener are all handled in the same way as any other logout.
        clearSession();
    }

    // endregion Called from the SDK (never called manually) 
    /* #################################################################################### */
    // region SDK INTERNAL METHODS

    private static String appKey;


    public static void loginWithUsername(String username, String password,
                                         StellarAuthentication.LoginListener listener) {

        // Throws if initialize has not run, because session, endpoints and authController would
        // still be null here.
        SdkPreconditions.checkInitialized();
        // The wrapped listener receives the session, so a successful login can be stored before
        // the caller's listener runs.
        StellarAuthentication.StellarAuthenticationReceivedListener wrappedListener = new
                StellarAuthentication().new StellarAuthenticationReceivedListener(session,
                listener);
        // The username is passed in its own argument slot and the email slot is left null;
        // loginWithEmail fills the email slot instead.
        authController.login("password",
                endpoints.getClientId(),
                endpoints.getClientSecret(),
                null, username,
                null,
                password, null, null,
                wrappedListener);
    }

    /**
     * Get the access token
     * must be called after Sdk Initialization
     */
    public static String getAccessToken() {
        SdkPreconditions.checkInitialized();
        return session.getAccessToken();
    }

    /**
     * Get the client ID used for initialization
     * must be called after Sdk Initialization
     */
    public static String getClientId() {
        SdkPreconditions.checkInitialized();
        return endpoints.getClientId();
    }

    /**
     * Get the client secret used for initialization
     * must be called after Sdk Initialization
     */
    public static String getClientSecret() {
        SdkPreconditions.checkInitialized();
        return endpoints.getClientSecret();
    }

    /**
     * Get the application context - to be used by internal methods
     * must be called after Sdk Initialization
     */
    public static Context getContext() {
        SdkPreconditions.checkInitialized();
        return appContext;
    }

    /**
     * Get the current's member id
     *
     */
    public static String getMemberId() {
        SdkPreconditions.checkInitialized();
        // Returns an empty string rather than null when there are no preferences or no stored id.
        String result = "";
        if (preferences != null) {
            result = preferences.getString("member_id_key", "");
        }
        return result;
    }

    /**
     * Get the refresh token to keep the current session alive
     *  must be called after Sdk Initialization
     */
    public static String getRefreshToken() {
        SdkPreconditions.checkInitialized();
        return session.getRefreshToken();
    }

    /**
     * Get if the SDK is initialized
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Indicates whether or not a user is logged in.
     *
     * @return true if a user is logged in
     */
    public static boolean hasValidSession() {
        SdkPreconditions.checkInitialized();
        // Can create the preferences and the session as a side effect, although initialize
        // normally creates both already.
        return ensureSession(getContext());
    }

    /**
     * Indicates whether or not a session has started.
     *
     * @return true if a user is logged in
     */
    public static boolean isSessionActive() {
        SdkPreconditions.checkInitialized();
        return session.isLoggedIn();
    }

    /**
     * Indicates whether or not a session has started.
     *
     * @return true if a user is logged in
     */
    public static boolean isSessionValid() {
        SdkPreconditions.checkInitialized();
        // Returns the token-expired flag itself, so true means the token has expired.
        return session.isTokenExpired();
    }

    /**
     * Logouts the user invalidating its current refresh token
     */
    public static void logout() {
        SdkPreconditions.checkInitialized();

        // Third-party sessions are only cleared locally; no revoke request is sent for them.
        if (preferences.getBoolean("IS_THIRD_PARTY_AUTH", false)) {
            clearSession();
        } else {
            authController.revokeAccessToken(getAccessToken(),
                    getClientId(),
                    getClientSecret(),
                    new StellarAuthentication.RevokeTokenListener() {
                        // The local session is cleared whether the revoke fails or succeeds, so
                        // logout always ends the session on this device.
                        @Override
                        public void failure(String error) {
                            StellarSdk.onSessionEnded();
                        }

                        @Override
                        public void success(StellarSuccessResponse response) {
                            StellarSdk.onSessionEnded();
                        }
                    });
        }
    }

    /**
     * Logs out the user removing the current local refresh token and all cached entries.
     */
    private static void clearSession() {
        // Runs in a fixed order: the session first, then the cache, then the member id, and the
        // listener last, so the listener sees everything already cleared.
        session.logout();
        authController.evictAllCache();
        clearStoredMemberId();
        if(logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    /**
     * Loads a valid access from a refresh token and persists it in the application session.
     * This method is blocking and should be used in background threads.
     */
    public static void refreshSession() {
        SdkPreconditions.checkInitialized();
        // Blocking call. A null or expired refresh token is passed to the server unchanged, and
        // whatever comes back is stored.
        String refreshToken = session.getRefreshToken();
        StellarAuthentication.Model.Authentication result = authController.refreshToken(endpoints.getClientId(),
                endpoints.getClientSecret(), refreshToken);
        session.login(result);
    }

    // endregion

    /**
     * Indicates if current password is expired
     * @return true if the password is expired, false otherwise
     */
    public static boolean isSessionExpired() {
        SdkPreconditions.checkInitialized();
        // Despite its name, this reports the password-reset flag kept in the session.
        return session.shouldResetPassword();
    }

    /**
     * Track application usage Android
     */
    public static void trackAppUsage(){
        SdkPreconditions.checkInitialized();
        String accessToken = getAccessToken();
        trackingController.trackUsage(accessToken);
    }

    public interface LogoutListener {
        void onLogout();
    }

    // region Methods exposed while being integrated directly into the application

    /**
     * Initializes the SDK so it can be used anywhere inside the current activity context.
     * It also initializes all the components already built into the SDK.
     */
    public static void initialize(Context context, SdkConfig config) {
        // The endpoints are validated before any static field is assigned, so bad endpoints leave
        // the earlier state untouched.
        EndpointConfig endpointInfo = config.getEndpoints();
        SdkPreconditions.checkEndpoint(endpointInfo);

        endpoints = endpointInfo;
        // appKey and endpoints have to be set before initializeModule, because it reads both of
        // them.
        appKey = config.getAppKey();
        appContext = context;

        // Initialize the module controller
        initializeModule(context, config.getClientName(),
                config.getInitListener(), config.getInitCallback(), config.isDebugMode());
        // The listeners are assigned after initializeModule has already marked the SDK as
        // initialized.
        sessionCallback = config.getSessionCallback();
        logoutListener = config.getLogoutListener();
        // The existing preferences and session are kept when initialize runs again, so a logged-in
        // user survives reinitialization.
        if (preferences == null) {
            preferences = new PrefsHelper(context);
        }

        if (session == null) {
            session = new Authenticator(preferences, sessionCallback);
        }


        // New controllers are created on every call to initialize, which drops any state held by
        // the previous ones.
        authController = new StellarAuthentication.Controller();
        signUpController = new StellarSignUp.Controller();
        trackingController = new StellarTracking.Controller();
    }

    public static void loginWithTwitter(String accessToken,
                                        StellarAuthentication.LoginListener listener) {
        SdkPreconditions.checkInitialized();
        StellarAuthentication.StellarAuthenticationReceivedListener wrappedListener = new
                StellarAuthentication().new StellarAuthenticationReceivedListener(session,
                listener);
        // Social logins use the "assertion" grant and pass the provider name together with the
        // provider's access token.
        authController.login("assertion",
                endpoints.getClientId(),
                endpoints.getClientSecret(),
                null,
                null,
                null,
                null,
                "twitter",
                accessToken,
                wrappedListener);

    }

    public static void loginWithGoogle(String accessToken,
                                       StellarAuthentication.LoginListener listener) {
        SdkPreconditions.checkInitialized();
        StellarAuthentication.StellarAuthenticationReceivedListener wrappedListener = new
                StellarAuthentication().new StellarAuthenticationReceivedListener(session,
                listener);
        authController.login("assertion",
                endpoints.getClientId(),
                endpoints.getClientSecret(),
                null,
                null,
                null,
                null,
                "google",
                accessToken,
                wrappedListener);
    }



    /**
     * Performs the user sign up with the Stellar API
     *
     * @param email
     * @param password
     * @param firstName
     * @param lastName
     * @param dob
     * @param referralCode
     * @param listener
     */

    public static void signUpWithDetails(String email, String password,
                                         String firstName, String lastName,
                                         String dob, String referralCode,
                                         StellarSignUp.SignUpListener listener) {
        SdkPreconditions.checkInitialized();
        // The password is sent twice, apparently as the password and its confirmation.
        signUpController.signup(endpoints.getClientId(), endpoints.getClientSecret(),
                email, password, password, firstName, lastName, dob, null, null, null, null,
                null, null, referralCode, null, listener);
    }

    /**
     * Throws NullPointerException if the preferences were never created, unlike storeMemberId,
     * which checks for null first.
     */
    public static void clearStoredMemberId() {
        preferences.remove("member_id_key");
        preferences.commit();
    }



    // endregion

    /**
     * Authenticates a user with its e-mail.
     *
     * @param email    the user e-mail.
     * @param password the user password.
     */

    // region Methods used to call the SDK internal methods (internal)

    public static void loginWithEmail(String email, String password,
                                      StellarAuthentication.LoginListener listener) {

        SdkPreconditions.checkInitialized();
        StellarAuthentication.StellarAuthenticationReceivedListener wrappedListener = new
                StellarAuthentication().new StellarAuthenticationReceivedListener(session,
                listener);
        authController.login("password",
                endpoints.getClientId(),
                endpoints.getClientSecret(),
                email,
                null,
                null,
                password,
                null,
                null,
                wrappedListener);
    }

    private static void initializeModule(Context context, String clientName,
                                         TokenRevokedInterceptor.TokenRevokedListener initListener,
                                         NullTokenInterceptor.NullTokenListener initCallback, boolean debugMode) {
        moduleController.initialize(context, endpoints.getUrl(), appKey, clientName,
                initListener, initCallback, debugMode);
        // The SDK is marked initialized only after the module controller has been set up without
        // throwing.
        initialized = true;
    }

    /**
     * Creates the preferences and the session if needed and indicates whether a user is
     * logged in.
     *
     * @param context the application context.
     * @return true if a user is logged in.
     */
    public static boolean ensureSession(Context context) {

        if (preferences == null) {
            preferences = new PrefsHelper(context);
        }
        if (session == null) {
            session = new Authenticator(preferences, sessionCallback);
        }
        return session.isLoggedIn();
    }

    public static void setRememberMe(boolean rememberMe) {
        SdkPreconditions.checkInitialized();
        // The remember-me value is written to the session's password-reset flag.
        session.setResetPassword(rememberMe);
    }

    public static void loginWithFacebook(String accessToken,
                                         StellarAuthentication.LoginListener listener) {
        SdkPreconditions.checkInitialized();
        StellarAuthentication.StellarAuthenticationReceivedListener wrappedListener = new
                StellarAuthentication().new StellarAuthenticationReceivedListener(session,
                listener);
        authController.login("assertion",
                endpoints.getClientId(),
                endpoints.getClientSecret(),
                null,
                null,
                null,
                null,
                "facebook",
                accessToken,
                wrappedListener);
    }

    public static StellarAuthentication.Model.GcmRegistrationResponse registerGcmId(String
                                                                           userId, String gcmId) {
        // getAccessToken checks for initialization, so this also throws before initialize has run.
        return authController.registerGcmId(getAccessToken(),userId, gcmId);
    }

    // endregion

    /**
     * Performs the user sign up with the Stellar API
     */
    public static void signUp(String email, String password,
                              String firstName, String lastName,
                              String referralCode,
                              StellarSignUp.SignUpListener listener) {
        SdkPreconditions.checkInitialized();
        signUpController.signup(endpoints.getClientId(), endpoints.getClientSecret(),
                email, password, password, firstName, lastName, null, null, null, null, null,
                null, null, referralCode, null, listener);
    }

    /**
     * Performs the user sign up with the Stellar API
     */
    public static void signUp(String email, String password,
                              String firstName, String lastName,
                              String loyaltyCardNumber, String referralCode,
                              StellarSignUp.SignUpListener listener) {
        SdkPreconditions.checkInitialized();
        signUpController.signup(endpoints.getClientId(), endpoints.getClientSecret(),
                email, password, password, firstName, lastName, null, loyaltyCardNumber, null,
                null, null, null, null, referralCode, null, listener);
    }


    /**
     * Performs the user sign up with the Stellar API
     */
    public static void signUp(String email, String password,
                              String firstName, String lastName,
                              String dob,
                              String directMarketing, String partnerMarketing,
                              String thirdPartyMarketing, String thirdPartyProfiling,
                              String title, StellarSignUp.SignUpListener listener,
                              String referralCode) {
        SdkPreconditions.checkInitialized();
        signUpController.signup(endpoints.getClientId(), endpoints.getClientSecret(),
                email, password, password, firstName, lastName, dob, null, directMarketing,
                partnerMarketing, thirdPartyMarketing, thirdPartyProfiling, title,
                referralCode, null, listener);
    }

    /**
     * Performs the user sign up with the Stellar API
     */
    public static void signUp(String email, String password,
                              String firstName, String lastName,
                              String dob, String loyaltyCardNumber,
                              String referralCode,
                              StellarSignUp.SignUpListener listener) {
        SdkPreconditions.checkInitialized();
        signUpController.signup(endpoints.getClientId(), endpoints.getClientSecret(),
                email, password, password, firstName, lastName, dob, loyaltyCardNumber, null,
                null, null, null, null, referralCode, null, listener);
    }


    public static void changePassword(String oldPwd, String newPwd, final String newPwdMatch,
                                      StellarAuthentication.ChangePasswordSuccessListener result) {
        SdkPreconditions.checkInitialized();
        authController.changePassword(getAccessToken(), oldPwd, newPwd, newPwdMatch, result);
    }

    public static void resendEmailConfirmation(String identifier,
                                               StellarAuthentication.ResendEmailSuccesslistener
                                                       result) {
        SdkPreconditions.checkInitialized();
        authController.resendEmailConfirmation(endpoints.getClientId(), endpoints.getClientSecret(), identifier, null, result);
    }

    /**
     * Track a message
     * @param messageId
     * @param channelId One of the channel available on stellar module
     * @param callback Result of calling the webservice
     */
    public static void trackMessage(int messageId, String channelId, StellarModule.Listener<StellarSuccessResponse> callback) {
        SdkPreconditions.checkInitialized();
        String token = getAccessToken();
        trackingController.trackMessage(token, messageId, channelId, callback);
    }

    public static void storeMemberId(String memberId) {
        // When preferences do not exist yet, the id is silently not stored.
        if (preferences != null) {
            preferences.putString("member_id_key", memberId);
            preferences.commit();
        }
    }
}
