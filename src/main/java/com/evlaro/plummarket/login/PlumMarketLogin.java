package com.evlaro.plummarket.login;

import android.content.Intent;

import com.evlaro.plummarket.MainActivity;

import app.stellar.login.BaseLoginActivity;

/**
 * The app's login screen: sign-up opens the app's registration screen and a finished login opens
 * the main screen.
 */
public class PlumMarketLogin extends BaseLoginActivity {

    @Override
    public void openSignUp() {
        Intent openSignUp = new Intent(this, PlumMarketRegistration.class);
        startActivity(openSignUp);
    }

    @Override
    public void openDefaultScreen() {
        // Opened without task flags, whereas registration clears the task when it opens the main
        // screen.
        Intent openMain = new Intent(this, MainActivity.class);
        startActivity(openMain);
    }

    /**
     * Google sign-in needs the accounts permission, so a refusal explains why it was asked for.
     */
    @Override
    public void onPermissionDenied() {
        onShowRationale();
    }
}
