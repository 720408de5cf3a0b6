package com.evlaro.plummarket.login;

import android.content.Intent;

import com.evlaro.plummarket.MainActivity;

import registration.BaseRegistrationActivity;

/**
 * The app's sign-up screen: once the new member is logged in, the main screen replaces the whole
 * task, so back does not lead to the login screen.
 */
public class PlumMarketRegistration extends BaseRegistrationActivity {

    @Override
    public void onRegistrationComplete() {
        Intent openMain = new Intent(this, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set.
        openMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openMain);
    }
}
