/*
 * Runs a login screen that signs a user in by email or phone plus password, by Facebook, Google or
 * Twitter, or by a fingerprint-protected saved password, with each path handing a credential or
 * token to a LoginPresenter. The presenter answers through onLoginError or onLoginCompleted.
 * Completion may schedule geofence work and may offer fingerprint registration, then finishes and
 * routes onward via proceedAfterLogin, with subclasses supplying openSignUp and openDefaultScreen.
 * Google sign-in runs through a GoogleApiClient whose connect, failure resolution and token fetch
 * are coordinated by the resolvingError and signInInProgress flags. Fingerprint tasks get this
 * activity as listener; onSuccess opens a biometric prompt whose callback keeps the cipher and,
 * according to registering, either encrypts and saves the typed password or decrypts the saved one
 * and logs in.
 */
package app.stellar.login;

import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.material.textfield.TextInputLayout;
import com.prinevel.uikit.helper.socialmedia.FacebookSocialHelper;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.resources2.AppStrings;
import app.resources2.Dimen;
import app.resources2.FeatureFlagIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.fingerprint.FingerprintAuthenticator;
import app.fingerprint.FingerprintChecker;
import app.fingerprint.FingerprintPrefs;
import app.sound.DialogUtils;
import app.session.StellarSdk;
import app.session.NavigationActions.AboutUsActions;
import app.session.NavigationActions.GeofenceActions;
import app.session.NavigationActions.LoginActions;
import ui.mvp.MvpActivity;
import app.media.FontLoader;
import app.media.PlayServicesCheck;
import app.media.ViewUtils;
import app.ui.permission.AccountPermissionFragment;

import java.io.IOException;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * A login screen that offers login via email/password.
 */
public abstract class BaseLoginActivity extends MvpActivity<LoginView, LoginPresenter<LoginView>> implements LoginView, View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, FacebookSocialHelper.LoginCallback,
        GoogleApiClient.OnConnectionFailedListener, AccountPermissionFragment.AccountPermissionCallback, FingerprintAuthenticator.AuthListener {

    private static final String TAG = "StellarLoginActivity";

    /**
     * Holds the most recent dialog from showProgress(true); showProgress(false) dismisses only
     * that one.
     */
    protected ProgressDialog progressDialog;
    /**
     * Receives the outcome of turning the saved, Base64-encoded ciphertext back into a password;
     * the default implementation below does the decryption itself inside onDecrypted.
     */
    public interface DecryptCallback {
        void onDecryptError(String errorMessage);
        void onDecrypted(String password);
    }
    /**
     * Read from a feature flag in onCreate; when true, onClick accepts a phone number in the email
     * field and the field hint changes.
     */
    private boolean mobilePhoneEnabled;
    private GoogleApiClient googleApiClient;
    /**
     * True while a Google resolution screen started from onConnectionFailed is showing, so a
     * further failure does not launch a second one; onActivityResult resets it.
     */
    private boolean resolvingError = false;
    /**
     * Set when the user starts Google sign-in and cleared on connect or on a non-OK resolution
     * result; onConnectionFailed only tries a resolution while it is set.
     */
    private boolean signInInProgress = false;
    private AccountPermissionFragment accountPermissionFragment;
    public FingerprintChecker fingerprintManager;
    private TwitterLoginButton twitterButton;
    /**
     * The running fingerprint task, kept so onPause can cancel it.
     */
    protected FingerprintAuthenticator.AuthTask fingerprintTask;
    /**
     * Cipher taken from the biometric result; encryptAndSaveCredentials and the default decrypt
     * callback both use it, so they only work after a successful prompt.
     */
    protected Cipher cipher;
    protected FingerprintAuthenticator.AuthCallback biometricCallback;
    /**
     * Chooses the branch in biometricCallback: true after the user accepts fingerprint
     * registration, false for the sign-in task started in onResume.
     */
    protected boolean registering;
    public FingerprintChecker.ResultListener fingerprintListener = new FingerprintChecker.ResultListener() {
        @Override
        public void onAccept() {
            // Registration task: the prompt that follows encrypts the password still shown in the
            // field.
            fingerprintTask = new FingerprintAuthenticator.AuthTask(true, getApplicationContext(), BaseLoginActivity.this);
            registering = true;
            fingerprintTask.execute((Void) null);
        }

        @Override
        public void onDecline() {
            // Hides the dialog before finish, because showProgress returns early once the activity
            // is finishing. finish only marks the activity to close, so proceedAfterLogin still
            // starts the next screen.
            showProgress(false);
            finish();
            proceedAfterLogin();
        }
    };
    protected DecryptCallback decryptCallback = new DecryptCallback() {
        @Override
        public void onDecryptError(String errorMessage) {
            // Shows a toast and clears the saved fingerprint prefs, so
            // isFingerprintLoginAvailable, which needs saved data, stops offering fingerprint
            // sign-in on later resumes.
            Log.d(TAG, "Error Decrypting String, Clearing previously saved data");
            Toast.makeText(BaseLoginActivity.this, getApplicationContext().getString(AppStrings.fingerprint_error_decrypting), Toast.LENGTH_LONG).show();
            FingerprintPrefs.clearPrefs(BaseLoginActivity.this);
            Log.d(TAG, "Error: " + errorMessage);
        }

        @Override
        public void onDecrypted(String plainString) {
            // Receives the stored ciphertext: it Base64-decodes it, decrypts it with the cipher
            // from the prompt and logs in with the saved email. Any failure, such as bad Base64 or
            // a cipher error, goes to onDecryptError.
            try {
                byte[] encrypted = Base64.decode(plainString, Base64.NO_WRAP);
                // new String uses the platform default charset, matching getBytes() in
                // encryptAndSaveCredentials.
                String finalString = new String(cipher.doFinal(encrypted));
                getPresenter().loginWithCredentials(FingerprintPrefs.getEmail(BaseLoginActivity.this), finalString);
            } catch (Exception e) {
                decryptCallback.onDecryptError(e.getMessage());
            }
        }
    };

    private void ensureAccountPermissionFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looks up the headless fragment by tag first, so one added before a recreation is reused
        // rather than added twice.
        accountPermissionFragment = (AccountPermissionFragment) fm.findFragmentByTag("AccountPermissionHelper");

        if (accountPermissionFragment == null) {
            accountPermissionFragment = new AccountPermissionFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(accountPermissionFragment, "AccountPermissionHelper");
            fragmentTransaction.commit();
        }
    }

    private void startGoogleSignIn() {
        // Clearing the default account when already connected keeps the new sign-in from silently
        // reusing the previously chosen account.
        if (googleApiClient.isConnected()) {
            googleApiClient.clearDefaultAccountAndReconnect();
        }

        // Must be set before connect so that onConnectionFailed treats a failure as part of this
        // sign-in and tries to resolve it.
        signInInProgress = true;
        googleApiClient.connect();
        showProgress(true);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_login;
    }

    protected Callback<TwitterSession> createTwitterCallback() {
        return new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                LoginPresenter<LoginView> presenter = getPresenter();
                showProgress(true);
                // Joins token and secret with a colon, e.g. token abc and secret xyz give abc:xyz,
                // which loginWithStoredToken sends as the Twitter credential.
                String twitterIdToken = result.data.getAuthToken().token + ":" + result.data.getAuthToken().secret;
                presenter.loginWithStoredToken(twitterIdToken);
            }

            @Override
            public void failure(TwitterException error) {
                DialogUtils.showAlert(BaseLoginActivity.this, "", error.getMessage());
            }
        };
    }

    protected boolean isFingerprintLoginAvailable(){
        // All three must hold: fingerprint hardware usable, saved fingerprint data present, and
        // the feature flag on.
        return FingerprintChecker.isFingerprintAvailable(this)
                && FingerprintPrefs.hasFingerprintData(this)
                && getResources().getBoolean(FeatureFlagIds.enable_show_login_using_fingerprint);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the fingerprint task when the screen leaves the foreground; onResume starts a
        // fresh one.
        if(fingerprintTask != null)
            fingerprintTask.cancel(true);
    }

    @Override
    protected void onResume() {
        // Starts a sign-in (not registration) fingerprint task each time the screen resumes with
        // saved fingerprint data.
        if(isFingerprintLoginAvailable()) {
            fingerprintTask = new FingerprintAuthenticator.AuthTask(false, getApplicationContext(), this);
            registering = false;
            fingerprintTask.execute((Void) null);
            setDecryptCallback(decryptCallback);
        }
        super.onResume();
    }

    protected void setupFacebookButton() {
        FacebookSocialHelper.initLoginButton(this, ViewIds.fb_sign_in_button,
                new String[]{"public_profile", "email"});
    }

    protected void openAboutUs() {
        Intent aboutUsAction = new Intent();
        aboutUsAction.setAction(AboutUsActions.aboutUsAction(this));
        startActivity(aboutUsAction);
    }

    protected void openForgotPassword() {
        // Opens the password-reset page by appending the path to the configured client URL and
        // viewing it in whatever app handles the URI.
        String forgetPasswordUrl = getResources().getString(AppStrings.client_url)
                + "/users/password/new";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(forgetPasswordUrl));
        startActivity(intent);
    }

    public void launchNextScreen() {
        // Reached from proceedAfterLogin when the session is expired; starts the reset-password
        // action and closes this screen.
        Intent resetPasswordIntentAction = new Intent();
        resetPasswordIntentAction.setAction(LoginActions.resetPasswordAction(this));
        startActivity(resetPasswordIntentAction);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart so the permission fragment exists before the Google button can be
        // clicked.
        ensureAccountPermissionFragment();
    }

    @Deprecated
    public void proceedAfterLogin() {
        // When the session is valid, a deeplink intent passed as extra_deeplink is followed only
        // if it resolves to an activity in this app; a missing one, or one resolving elsewhere,
        // leads to openDefaultScreen instead.
        if (!StellarSdk.isSessionExpired()) {
            Intent deeplinkIntent = getIntent().getParcelableExtra("extra_deeplink");
            if (deeplinkIntent == null || !resolvesToOwnPackage(deeplinkIntent)) {
                openDefaultScreen();
            } else {
                // Strips every URI grant flag so the forwarded intent passes no read, write,
                // persistable or prefix URI access on to its target.
                deeplinkIntent.setFlags(deeplinkIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                startActivity(deeplinkIntent);
            }
        } else {
            launchNextScreen();
        }
    }

    private boolean resolvesToOwnPackage(Intent intent) {
        // resolveActivity gives null when nothing handles the intent, which counts as not
        // belonging to this package.
        ComponentName target = intent.resolveActivity(getPackageManager());
        return target != null && getPackageName().equals(target.getPackageName());
    }

    public void decryptAndLogin(String encryptedString) {
        Log.d(TAG, "Decrypting...");
        // Does nothing when no callback is set; otherwise the callback decrypts, and any exception
        // it throws is routed to its own onDecryptError.
        if (decryptCallback != null) {
            try {
                decryptCallback.onDecrypted(encryptedString);
            } catch (Exception e) {
                decryptCallback.onDecryptError(e.getMessage());
            }
        }
    }


    /**
     * Shows or dismisses the login progress dialog.
     */
    protected void showProgress(final boolean show) {
        // Skips all dialog work once the activity is finishing or unusable, which is why callers
        // hide the dialog before calling finish.
        if (isFinishing() || ViewUtils.isUnusable(this)) {
            Log.w(TAG, "No existing activity");
            return;
        }

        if (show) {
            // Indeterminate and not cancelable, so it stays until showProgress(false) is called or
            // the activity goes away.
            progressDialog = ProgressDialog.show(this, "", getString(AppStrings.logging_in), true, false);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public int getScreenNameResId() {
        return AppStrings.screen_login;
    }

    @Override
    public void onPermissionGranted() {
        // Called by the permission fragment after the account permission is granted; this is where
        // Google sign-in actually starts.
        startGoogleSignIn();
    }

    @Override
    public void onLoginCancel() {
        DialogUtils.showToastWithSound(this, AppStrings.facebook_login_cancelled, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter button is given every result so it can finish its own flow, before the
        // request code is checked.
        if (twitterButton != null) {
            twitterButton.onActivityResult(requestCode, resultCode, data);
        }
        // Request code 0 is the one passed to startResolutionForResult in onConnectionFailed.
        if (requestCode == 0) {
            // A cancelled resolution ends the sign-in, so if the reconnect below fails again the
            // dialog is only hidden instead of another resolution being started.
            if (resultCode != RESULT_OK) {
                signInInProgress = false;
            }

            resolvingError = false;
            // Reconnects in both cases; on success onConnected fetches the token.
            googleApiClient.connect();
        } else {
            // Any other request code is passed to the Facebook helper.
            FacebookSocialHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.email_sign_in_button) {
            // Store values at the time of the login attempt.
            CharSequence email = ViewUtils.getTextOf(this, ViewIds.email);
            CharSequence password = ViewUtils.getTextOf(this, ViewIds.password);

            // Computed before the email checks so the password field shows its error even when the
            // email is also wrong.
            boolean isValidPassword = isPasswordValid(password);
            if (!mobilePhoneEnabled) {
                if (!isEmailValid(email) || !isValidPassword) {
                    // errors are shown on the fields
                } else {
                    showProgress(true);
                    getPresenter().loginWithCredentials(email.toString(), password.toString());
                }
            } else if (!isEmailOrPhone(email) || !mobilePhoneEnabled) {
                // Phone branch: the validators set the field errors themselves, so nothing else is
                // needed when they fail.
                if (!isValidPhoneNumber(email) || !isValidPassword || !mobilePhoneEnabled) {
                    // errors are shown on the fields
                } else {
                    showProgress(true);
                    getPresenter().loginWithUsername(email.toString(), password.toString());
                }

            } else if (!isEmailValid(email) || !isValidPassword || !mobilePhoneEnabled) {
                // errors are shown on the fields
            } else {
                showProgress(true);
                getPresenter().loginWithCredentials(email.toString(), password.toString());
            }
        } else if (id == ViewIds.fb_sign_in_button) {

        } else if (id == ViewIds.forgot_password_text_view) {
            openForgotPassword();
        } else if (id == ViewIds.sign_up_button) {
            openSignUp();
        } else if (id == ViewIds.logout_button) {
            // After logout the login form is shown again and the logout button hidden.
            getPresenter().logout();
            ViewUtils.setVisibilityOf(this, View.VISIBLE, ViewIds.content_view);
            ViewUtils.setVisibilityOf(this, View.GONE, ViewIds.logout_button);
        } else if (id == ViewIds.plus_sign_in_button) {
            // Google sign-in needs Play Services; the permission fragment then calls
            // onPermissionGranted or onShowRationale.
            if (PlayServicesCheck.checkPlayServices(this)) {
                accountPermissionFragment.checkAndRequestPermissions();
            }
        } else if (id == ViewIds.about_text_view) {
            openAboutUs();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only activities whose component name contains Login build the Google client, the
        // Facebook and Twitter buttons and the click listeners; for others googleApiClient stays
        // null and only the fingerprint setup below runs.
        if(getComponentName().toString().contains("Login")) {
            GoogleApiClient.Builder googleBuilder = new GoogleApiClient.Builder(this);
            googleBuilder.addConnectionCallbacks(this);
            googleBuilder.addOnConnectionFailedListener(this);
            googleBuilder.addApi(Plus.API);
            googleBuilder.addScope(new Scope(Scopes.PROFILE));
            googleBuilder.addScope(new Scope(Scopes.EMAIL));
            // The client is built here, before super.onCreate, but is connected only when sign-in
            // starts.
            googleApiClient = googleBuilder.build();
            super.onCreate(savedInstanceState);

            setupFacebookButton();

            // In phone mode the email field doubles as the phone field, so its hint changes.
            mobilePhoneEnabled = getResources().getBoolean(FeatureFlagIds.enable_mobile_phone_login);
            if (mobilePhoneEnabled) {
                ((EditText) ViewUtils.findView(this, ViewIds.email)).setHint(getResources().getString(AppStrings.hint_email_mobile));
            }

            ViewUtils.setClickListeners(this, this, ViewIds.email_sign_in_button, ViewIds.forgot_password_text_view,
                    ViewIds.sign_up_button, ViewIds.logout_button, ViewIds.plus_sign_in_button, ViewIds.about_text_view);

            SignInButton signInButton = (SignInButton) ViewUtils.findView(this, ViewIds.plus_sign_in_button);
            // Pads and labels the first TextView inside the Google button, then stops.
            for (int i = 0; i < signInButton.getChildCount(); i++) {
                View v = signInButton.getChildAt(i);

                if (v instanceof TextView) {
                    TextView signInTextView = (TextView) v;
                    if (signInTextView != null) {
                        signInTextView.setPadding(0, 0, 20, 0);
                        signInTextView.setContentDescription(getString(AppStrings.google_sign_in_button_description));
                        break;
                    }
                }
            }

            twitterButton = findViewById(ViewIds.twitter_login_button);
            // The Twitter button may be absent from the layout; when present it gets padding, a
            // 14dp text size and the callback that sends its token to the presenter.
            if (twitterButton != null) {
                twitterButton.setPadding(getResources().getDimensionPixelSize(Dimen.social_media_drawable_padding), 0, 0, 0);
                twitterButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                twitterButton.setCallback(createTwitterCallback());
            }
        } else {
            super.onCreate(savedInstanceState);
        }
        // The app's flag turns fingerprint login on; clearPrefs wipes it with the saved data.
        FingerprintPrefs.setFingerprintEnabled(this, getResources().getBoolean(FeatureFlagIds.enable_show_login_using_fingerprint));
        // Shared by every biometric prompt opened in onSuccess.
        biometricCallback = new FingerprintAuthenticator.AuthCallback(this) {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                // Only user cancellation shows a toast and hides the dialog; other errors get just
                // the base class handling.
                if(errMsgId == BiometricPrompt.ERROR_USER_CANCELED) {
                    Log.d(TAG, "Fingerprint Authentication Cancelled");
                    Toast.makeText(BaseLoginActivity.this, getResources().getString(AppStrings.fingerprint_authentication_cancelled), Toast.LENGTH_LONG).show();
                    showProgress(false);
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Assumes the prompt was opened with a crypto object; this cipher is then used for
                // the encrypt or decrypt step.
                cipher = result.getCryptoObject().getCipher();
                if(registering){
                    // Registration follows a successful login, so the fields still hold the
                    // credentials just used; the password is encrypted and the email saved, then
                    // the screen closes and moves on.
                    final String pass = ViewUtils.getTextOf(BaseLoginActivity.this, ViewIds.password).toString();
                    final String email = ViewUtils.getTextOf(BaseLoginActivity.this, ViewIds.email).toString();
                    encryptAndSaveCredentials(pass ,email);
                    showProgress(false);
                    finish();
                    proceedAfterLogin();
                } else {
                    // Sign-in path: loads the saved ciphertext and hands it to decryptAndLogin.
                    String encryptedString = FingerprintPrefs.getPassword(BaseLoginActivity.this);
                    decryptAndLogin(encryptedString);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A fingerprint that is not recognized only shows a toast.
                DialogUtils.showToast(BaseLoginActivity.this, "Error in authentication");
            }
        };
    }

    private boolean isValidPhoneNumber(CharSequence phone) {
        // The format check runs only when the validation flag is on; an empty value is rejected
        // either way.
        boolean phoneValidationEnabled = getResources().getBoolean(FeatureFlagIds.enable_mobile_phone_validation);
        // The phone number is typed into the email field, so errors go on that field and its
        // layout.
        EditText phoneView = (EditText) ViewUtils.findView(this, ViewIds.email);
        TextInputLayout phoneLayout = (TextInputLayout) ViewUtils.findView(this, ViewIds.email_text_input_layout);

        if (TextUtils.isEmpty(phone)) {
            showFieldError(phoneLayout, phoneView, getResources().getString(AppStrings.error_field_required));
            return false;
        }
        if (phoneValidationEnabled && !Patterns.PHONE.matcher(phone).matches()) {
            showFieldError(phoneLayout, phoneView, getResources().getString(AppStrings.error_phone_number));
            return false;
        }
        return true;
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // The Facebook SDK login succeeded; its access token is now sent to the presenter for the
        // app's own login.
        showProgress(true);
        getPresenter().loginWithFacebook(loginResult.getAccessToken().getToken());
    }

    @Override
    public void onLoginError(FacebookException exception) {
        DialogUtils.showToastWithSound(this, String.format(getString(AppStrings.facebook_login_error_format), exception.getMessage()), true);
    }

    @Override
    protected LoginPresenter<LoginView> createPresenter() {
        // Uses the application context so the presenter does not hold the activity.
        return new LoginPresenter<>(getApplicationContext());
    }

    @Override
    public void onLoginCompleted(boolean facebookLogin) {
        // With geofencing on, API 21 and later schedule a job needing any network under the fixed
        // id 1000, so rescheduling replaces an earlier job; older versions start the service by
        // action, limited to this package.
        if (getResources().getBoolean(FeatureFlagIds.geofencing_enabled)) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ComponentName serviceComponent = new ComponentName(this, "com.prinevel.locations.ui.geofences.GeofenceJobService");
                JobInfo.Builder builder = new JobInfo.Builder(1000, serviceComponent);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                jobScheduler.schedule(builder.build());
            } else {
                Intent geofenceServiceIntent = new Intent(GeofenceActions.geofenceServiceAction(this));
                geofenceServiceIntent.setPackage(getPackageName());
                this.startService(geofenceServiceIntent);
            }
        }
        // With fingerprint hardware and no saved data, the user is asked to register and
        // fingerprintListener decides what follows; otherwise the screen closes and routes onward
        // directly, hiding the dialog before finish.
        if(FingerprintChecker.isFingerprintAvailable(this) ) {
            if(fingerprintManager == null) {
                // Created once and reused on later completions.
                fingerprintManager = new FingerprintChecker(this, fingerprintListener);
            }
            if(!FingerprintPrefs.hasFingerprintData(this)) {
                fingerprintManager.showLoginDialog(this);
            } else {
                showProgress(false);
                finish();
                proceedAfterLogin();
            }
        } else {
            showProgress(false);
            finish();
            proceedAfterLogin();
        }
    }

    private boolean isEmailOrPhone(CharSequence email) {
        return email.toString().matches(".*[a-zA-Z]+.*") || email.toString().contains("@");
    }

    @Override
    public void onLoginError(String error, int errorCode) {
        // Error code 4005 while fingerprint login is set up clears the saved fingerprint data and
        // wraps the message with the reset text.
        if (isFingerprintLoginAvailable() && errorCode == 4005) {
            error = getString(AppStrings.fingerprint_reset_message, error);
            FingerprintPrefs.clearPrefs(this);
        }

        DialogUtils.showAlertWithSound(this, getString(AppStrings.login), error, true);
        showProgress(false);
    }

    @Override
    public void onFailure(boolean isRegister) {
        if (isRegister) {
            Log.d(TAG, "Registration failed!");
        } else {
            Log.d(TAG, "Authentication failed!");
        }
        showProgress(false);
        // The login itself succeeded, so a failed registration goes on as a declined one.
        if (isRegister) {
            fingerprintListener.onDecline();
        }
    }

    @Override
    public void onInfoReceived(Map<String, Object> info) {
        // Only a present dynamicFontSize entry is applied; its value must be a Boolean for the
        // cast.
        if (info.get("dynamicFontSize") != null) {
            FontLoader.setIgnoreDeviceFont(getApplicationContext(), (boolean) info.get("dynamicFontSize"));
        }
    }

    @Override
    public void onShowRationale() {
        // The permission fragment supplies the text explaining why the account permission is
        // needed.
        String rationale = accountPermissionFragment.getRationaleMessage();
        DialogUtils.showAlert(this, "", rationale);
    }

    protected boolean isEmailValid(CharSequence email) {
        // Errors go on the shared email field: an empty value gets the required message, anything
        // not matching Patterns.EMAIL_ADDRESS the invalid-email message.
        EditText emailView = (EditText) ViewUtils.findView(this, ViewIds.email);
        TextInputLayout emailLayout = (TextInputLayout) ViewUtils.findView(this, ViewIds.email_text_input_layout);

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            String errorText = getResources().getString(AppStrings.error_field_required);
            showFieldError(emailLayout, emailView, errorText);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            String errorText = getResources().getString(AppStrings.error_invalid_email);
            showFieldError(emailLayout, emailView, errorText);
            return false;
        }

        return true;

    }

    protected void showFieldError(TextInputLayout textInputLayout, EditText field, String text) {
        // Prefers the TextInputLayout so the error appears under the field; falls back to the
        // EditText when the layout is absent.
        if (textInputLayout != null) {
            textInputLayout.setError(text);
        } else {
            field.setError(text);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "onConnected:" + bundle);
        // The connection is up, so onConnectionFailed no longer treats later failures as part of
        // this sign-in.
        signInInProgress = false;
        // Start async task to get google token response
        new GoogleTokenTask().execute();
    }

    private boolean isPasswordValid(CharSequence password) {
        // Only checks that the password is not empty; no length or content rule applies.
        TextInputLayout passwordLayout = (TextInputLayout) ViewUtils.findView(this, ViewIds.password_text_input_layout);

        if (TextUtils.isEmpty(password)) {
            String errorText = getResources().getString(AppStrings.error_field_required);
            showFieldError(passwordLayout, (EditText) ViewUtils.findView(this, ViewIds.password), errorText);
            return false;
        }
        return true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection ends the visible sign-in wait.
        showProgress(false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "onConnectionFailed:" + result);

        // A resolution is tried only during a user-started sign-in and when none is already
        // showing; any other failure just hides the dialog.
        if (!resolvingError && signInInProgress) {
            if (result.hasResolution()) {
                try {
                    // Request code 0 brings the outcome back to onActivityResult, which
                    // reconnects.
                    result.startResolutionForResult(this, 0);
                    resolvingError = true;
                } catch (IntentSender.SendIntentException e) {
                    // The intent was canceled before it was sent.  Return to the default
                    // state and attempt to connect to get an updated ConnectionResult.
                    Log.e(TAG, "Could not resolve ConnectionResult.", e);
                    resolvingError = false;
                    googleApiClient.connect();
                }
            } else {
                showProgress(false);
                DialogUtils.showToastWithSound(this, result.getErrorMessage(), true);
            }
        } else {
            showProgress(false);
        }
    }

    /**
     * Fetches a Google OAuth token off the main thread after the client connects, then hands it to
     * the presenter on the main thread.
     */
    private class GoogleTokenTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String scope = "oauth2:profile email";
            String token = "";

            // Any IO, auth or runtime failure is logged and leaves the token empty, which
            // onPostExecute reports as a connection error.
            try {
                token = GoogleAuthUtil.getToken(BaseLoginActivity.this, Plus.AccountApi.getAccountName(googleApiClient), scope);
            } catch (IOException transientEx) {
                transientEx.printStackTrace();
            } catch (GoogleAuthException authEx) {
                authEx.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);

            // Clears the default account after each attempt so the next sign-in asks for an
            // account again.
            if (googleApiClient != null && googleApiClient.isConnected()) {
                Plus.AccountApi.clearDefaultAccount(googleApiClient);
            }

            if (!TextUtils.isEmpty(token)) {
                getPresenter().loginWithGoogle(token);
            } else {
                DialogUtils.showToastWithSound(BaseLoginActivity.this, AppStrings.google_connection_error, true);
                showProgress(false);
            }
        }
    }

    /**
     * Needs the cipher from a successful registration prompt; the password bytes are encrypted,
     * Base64-encoded without line breaks and saved along with the email in plain form. If
     * encryption throws, nothing is saved and the error is only logged.
     */
    public void encryptAndSaveCredentials(String passString, String email) {
        Log.d(TAG, "Encrypting...");
        try {
            String plainString = Base64.encodeToString(cipher.doFinal(passString.getBytes()), Base64.NO_WRAP);
            FingerprintPrefs.savePassword(this, plainString);
            FingerprintPrefs.saveEmail(this, email);
        }catch (Exception e) {
            Log.d(TAG, "Error: "+e.getMessage());
        }
    }

    /**
     * Called from onClick for the sign-up button.
     */
    public abstract void openSignUp();

    /**
     * Called by proceedAfterLogin when there is no deeplink to follow or it resolves outside this
     * app.
     */
    public abstract void openDefaultScreen();

    @Override
    public void onSuccess(boolean isRegistering, BiometricPrompt.CryptoObject cryptoObject) {
        Log.d(TAG, "Authenticate using fingerprint!");

        Resources resources = getResources();
        String title;
        String description;

        if (isRegistering) {
            title = resources.getString(AppStrings.register_fingerprint);
            description = String.format(resources.getString(AppStrings.fingerprint_description), ViewUtils.getTextOf(this, ViewIds.email));
        } else {
            title = resources.getString(AppStrings.sign_in);
            description = String.format(resources.getString(AppStrings.fingerprint_description), FingerprintPrefs.getEmail(this));
        }

        FingerprintAuthenticator.authenticate(this, isRegistering, title, null, description, resources.getString(AppStrings.cancel), biometricCallback, cryptoObject);
    }

    /**
     * Replaces the callback used by decryptAndLogin, so a subclass can handle decryption itself.
     */
    public void setDecryptCallback(DecryptCallback callback){
        decryptCallback = callback;
    }
}
