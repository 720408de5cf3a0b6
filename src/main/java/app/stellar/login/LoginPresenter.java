/*
 * Forwards each login method to StellarSdk with one shared loginListener and reports back to the
 * view. A failure goes to onLoginError; a success fetches app info, using the session access token
 * when there is one and the client id and secret otherwise. Info success passes the info to
 * onInfoReceived before onLoginCompleted, and info failure still calls onLoginCompleted. The
 * facebookLogin flag set by the most recent login call is what onLoginCompleted receives.
 */
package app.stellar.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.login.LoginManager;
import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.corekit.models.StellarInfo;

import app.session.StellarSdk;
import app.resource.StringValueRes;
import ui.mvp.BasePresenter;

import java.util.Map;

public class LoginPresenter<V extends LoginView> extends BasePresenter<V> {
    protected Context context;
    /**
     * Set by each login method and read when the info arrives, so it reflects the latest login
     * call.
     */
    private boolean facebookLogin;
    protected StellarAuthentication.LoginListener loginListener = new StellarAuthentication.LoginListener() {
        @Override
        public void failure(String error, int errorCode) {
            getView().onLoginError(error, errorCode);
        }

        @Override
        public void success() {
            fetchStellarInfo();
        }
    };
    private StellarInfo.InfoReceivedListener infoListener = new StellarInfo.InfoReceivedListener() {
        @Override
        public void success(Map<String, Object> info) {
            Log.i("SLogin", " Info received");
            getView().onInfoReceived(info);
            getView().onLoginCompleted(facebookLogin);
        }

        @Override
        public void failure(String error) {
            Log.i("SLogin", " Info Failed: " + error);
            getView().onLoginCompleted(facebookLogin);
        }
    };


    public LoginPresenter(Context context) {
        this.context = context;
    }

    public void loginWithFacebook(String access_token) {
        facebookLogin = true;
        StellarSdk.loginWithFacebook(access_token, loginListener);
        // After the token is handed to StellarSdk, the Facebook SDK session is logged out.
        LoginManager.getInstance().logOut();
    }

    public void loginWithGoogle(String accessToken) {
        // This path clears facebookLogin, so no value from an earlier call is kept.
        facebookLogin = false;
        StellarSdk.loginWithGoogle(accessToken, loginListener);
    }

    public void loginWithStoredToken(String twitterToken) {
        facebookLogin = false;
        StellarSdk.loginWithTwitter(twitterToken, loginListener);
    }

    private void fetchStellarInfo() {
        String accessToken = StellarSdk.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            StellarInfo.getInfo(accessToken, infoListener);
        } else {
            StellarInfo.getInfo(context.getString(StringValueRes.client_id),
                    context.getString(StringValueRes.client_secret), infoListener);
        }
    }

    public void loginWithUsername(String email, String password) {
        // Used for phone-number input.
        facebookLogin = false;
        StellarSdk.loginWithUsername(email, password, loginListener);
    }

    public void loginWithCredentials(String email, String password) {
        facebookLogin = false;
        StellarSdk.loginWithEmail(email, password, loginListener);
    }

    public void logout() {
        StellarSdk.logout();
        // Logs out of both the app session and the Facebook SDK.
        LoginManager.getInstance().logOut();

    }
}
