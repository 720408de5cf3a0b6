/*
 * Keeps the current tokens and one location setting in memory and mirrors them into a PrefsHelper
 * store under fixed keys. A new instance rebuilds them from the store when the LOGGED_IN flag is
 * set. login saves the tokens and, only when the flag was not yet set, sets it and tells the
 * static listener whether a password reset is needed. While nothing is loaded, the token getters
 * log an error and return null, and the other checks return false. logout drops the in-memory
 * tokens and clears the store.
 */
package app.session;

import android.util.Log;

import com.prinevel.corekit.models.StellarAuthentication.Model.Authentication;
import com.prinevel.corekit.models.StellarAuthentication.Model.Settings;

import app.sound.PrefsHelper;

public final class Authenticator {

    private PrefsHelper store;
    private Authentication authentication;
    private Settings settings;
    /**
     * Static, so each new Authenticator replaces the listener used by every instance.
     */
    private static AuthListener authListener;

    public Authenticator(PrefsHelper prefsHelper, AuthListener authStateListener) {
        this.store = prefsHelper;
        authListener = authStateListener;
        // The fields stay null when the store does not say logged in; the getters below treat that
        // as having no session.
        if (store != null && isLoggedIn()) {
            authentication = new Authentication();
            authentication.setAccessToken(store.getString("ACCESS_TOKEN", ""));
            authentication.setRefreshToken(store.getString("REFRESH_TOKEN", ""));
            authentication.setExpiresIn(store.getLong("EXPIRES_IN", 0L));
            authentication.setCreatedAt(store.getLong("CREATED_AT", 0L));
            authentication.setResetPassword(store.getBoolean("FORCE_RESET_PASSWORD", false));
            authentication.setThirdPartyAuth(store.getBoolean("IS_THIRD_PARTY_AUTH", false));

            settings = new Settings();
            settings.setSendLocationAnonymously(store.getBoolean("SEND_LOCATION_ANONYMOUSLY", true));
        }
    }

    private void markLoggedIn() {
        store.putBoolean("LOGGED_IN", true);
        store.commit();
    }

    public void login(Authentication authentication) {
        saveAuthentication(authentication);
        // The tokens are always saved, but the flag and the listener call happen only when the
        // store did not already say logged in, so a repeated login just refreshes the tokens.
        if(!isLoggedIn()) {
            markLoggedIn();
            if(authListener != null) {
                if(authentication.shouldResetPassword()) {
                    authListener.onPasswordResetRequired();
                } else {
                    authListener.onLoggedIn();
                }
            }
        }
    }

    public void saveAuthentication(Authentication authentication) {
        // Replaces any incoming created time with the current time in seconds, which
        // isTokenExpired measures from.
        authentication.setCreatedAt(System.currentTimeMillis()/1000/*ms to s*/);
        this.authentication = authentication;
        store.putString("ACCESS_TOKEN", authentication.getAccessToken());
        store.putString("REFRESH_TOKEN", authentication.getRefreshToken());
        store.putLong("EXPIRES_IN", authentication.getExpiresIn());
        store.putLong("CREATED_AT", authentication.getCreatedAt());
        store.putBoolean("FORCE_RESET_PASSWORD", authentication.shouldResetPassword());
        store.putBoolean("IS_THIRD_PARTY_AUTH", authentication.isThirdPartyAuth());
        // Without settings in the incoming object, the previous settings and stored value are
        // kept.
        if(authentication.getSettings() != null) {
            this.settings = authentication.getSettings();
            store.putBoolean("SEND_LOCATION_ANONYMOUSLY", authentication.getSettings().isSendLocationAnonymously());
        }
        store.commit();
    }

    public boolean isLoggedIn() {
        return store.getBoolean("LOGGED_IN", false);
    }

    public boolean isTokenExpired() {
        if(authentication != null) {
            // Uses 96% of the lifetime, so the token counts as expired a little early. Example:
            // created 1000 and expiresIn 3600 give 1000 + 3456 = 4456, so it is expired from 4457
            // s, 144 s before the full lifetime ends.
            long expireTime = authentication.getCreatedAt() + (long)(authentication.getExpiresIn() * 0.96);
            return System.currentTimeMillis()/1000 > expireTime;
        } else {
            Log.e("StellarAuthenticator", "Authentication is NULL, make sure to call login() first.");
            // With nothing loaded, this reports the token as not expired.
            return false;
        }
    }

    public void logout() {
        authentication = null;
        store.clear();
    }

    public boolean shouldResetPassword() {
        if(authentication != null) {
            return authentication.shouldResetPassword();
        } else {
            return false;
        }
    }

    public String getAccessToken() {
        if(authentication != null) {
            return authentication.getAccessToken();
        } else {
            Log.e("StellarAuthenticator", "Authentication is NULL, make sure to call login() first.");
            return null;
        }
    }

    public void setResetPassword(boolean resetPassword) {
        store.putBoolean("FORCE_RESET_PASSWORD", resetPassword);
        store.commit();
        // Reads the value back from the store after the commit; expects authentication to be
        // loaded.
        authentication.setResetPassword(store.getBoolean("FORCE_RESET_PASSWORD", false));
    }

    public boolean isSendLocationAnonymously() {
        if(authentication != null && settings != null) {
            return settings.isSendLocationAnonymously();
        }
        // Also true when tokens are loaded but no settings were saved or restored.
        return true; //Send location by default.
    }

    public String getRefreshToken() {
        if(authentication != null) {
            return authentication.getRefreshToken();
        } else {
            Log.e("StellarAuthenticator", "Authentication is NULL, make sure to call login() first.");
            return null;
        }
    }

    public interface AuthListener {
        void onLoggedIn();

        void onPasswordResetRequired();
    }
}
