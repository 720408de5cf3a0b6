/*
 * Callbacks the registration presenter uses to report sign-up results and request the follow-up
 * login.
 */
package registration;

import app.stellar.login.LoginView;

public interface RegistrationView extends LoginView {
    void showSignUpError(String reason);

    void showSignUpSuccess(String email, String password);

    void onSignUpWithoutLogin();

    void logIn(String email, String password);
}
