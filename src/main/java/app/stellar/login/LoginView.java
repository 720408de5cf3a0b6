/*
 * Callbacks a login presenter makes into its screen: completion, coded errors, received info.
 */
package app.stellar.login;

import ui.mvp.MvpView;

import java.util.Map;

public interface LoginView extends MvpView {

    void onLoginCompleted(boolean facebookLogin);

    void onLoginError(String error, int errorCode);

    void onInfoReceived(Map<String, Object> info);
}
