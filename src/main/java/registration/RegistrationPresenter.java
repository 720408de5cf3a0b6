/*
 * Turns the activity's sign-up requests into StellarSdk sign-up calls and, when one succeeds, asks
 * the view to log in. Each overload builds a RegistrationSignUpListener that holds a login id and
 * the password. The overloads that take a mobile number use it as the login id when mobileLogin is
 * set; the others use the email. On failure the listener reports a sign-up error, and on success
 * it picks a login callback based on mobileLogin.
 */
package registration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.corekit.models.StellarSignUp;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.session.StellarSdk;
import app.stellar.login.LoginPresenter;

public class RegistrationPresenter extends LoginPresenter<RegistrationView> {
    /**
     * Set at construction. It decides both the login id and which view callback follows a
     * successful sign-up.
     */
    private boolean mobileLogin;

    public RegistrationPresenter(Context context, boolean mobileLogin) {
        super(context);
        // This listener is created but never registered anywhere
        new StellarAuthentication.UpdateProfileSuccessListener() {
            @Override
            public void failure(String errorMessage) {
                Log.e("RegistrationPresenter", "Error while trying to Update Birthdate.");
            }

            @Override
            public void success(StellarSuccessResponse stellarSuccessResponse) {
                Log.d("RegistrationPresenter", "Successfully updated Birthdate.");
            }
        };

        this.mobileLogin = mobileLogin;
    }

    /**
     * Card-only variant: the login id is the email even in mobile-login mode.
     */
    public void signUp(String email, String password, String firstName, String lastName, String cardNumber, String referralCode) {
        StellarSdk.signUp(email, password, firstName, lastName, cardNumber, referralCode,
                new RegistrationSignUpListener(email, password));
    }

    public void signUpMobile(String email, String password, String firstName, String lastName, String mobileNumber, String referralCode) {
        // With mobileLogin set, a user who signs up with a phone number later logs in with that
        // number rather than the email.
        String loginId = mobileLogin ? mobileNumber : email;
        StellarSdk.signUpWithDetails(email, password, firstName, lastName, mobileNumber, referralCode,
                new RegistrationSignUpListener(loginId, password));
    }

    public void signUp(String email, String password, String firstName, String lastName, String mobileNumber, String cardNumber, String referralCode) {
        String loginId = mobileLogin ? mobileNumber : email;
        StellarSdk.signUp(email, password, firstName, lastName, mobileNumber, cardNumber, referralCode,
                new RegistrationSignUpListener(loginId, password));
    }

    public void signUp(String email, String password, String firstName, String lastName,
                       String mobileNumber, String birthDay, String streetAddress, String city, String state, String postalCode, String referralCode) {
        String loginId = mobileLogin ? mobileNumber : email;
        // Unlike the other overloads, this SDK call takes the listener before the referral code.
        StellarSdk.signUp(email, password, firstName, lastName, mobileNumber, birthDay, streetAddress, city, state, postalCode,
                new RegistrationSignUpListener(loginId, password), referralCode);
    }

    /**
     * Plain variant: the email is the login id.
     */
    public void signUp(String email, String password, String firstName, String lastName, String referralCode) {
        StellarSdk.signUp(email, password, firstName, lastName, referralCode,
                new RegistrationSignUpListener(email, password));
    }

    /**
     * Declared as an inner class so its callbacks can reach getView() and mobileLogin of the
     * enclosing presenter.
     */
    protected class RegistrationSignUpListener extends StellarSignUp.SignUpListener {
        /**
         * Holds the login id, which is the mobile number when the caller chose it.
         */
        private String email;
        private String password;

        public RegistrationSignUpListener(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public void failure(String errorMessage) {
            getView().showSignUpError(errorMessage);
        }

        @Override
        public void success(StellarSuccessResponse stellarSuccessResponse) {
            // Login is skipped only when both values are empty; if just one is empty, a login is
            // still attempted.
            if (TextUtils.isEmpty(email) && TextUtils.isEmpty(password)) {
                getView().onSignUpWithoutLogin();
            } else {
                // On the mobile path, the view's showSignUpSuccess calls loginWithUsername.
                // Otherwise the view's logIn calls loginWithCredentials.
                if (mobileLogin) {
                    getView().showSignUpSuccess(email, password);
                } else {
                    getView().logIn(email, password);
                }

            }
        }
    }
}
