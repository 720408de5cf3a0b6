/*
 * Passes a password change to StellarSdk and routes the outcome back to the attached view. A
 * success calls onResetSucceeded, and a failure passes the error text to showResetError.
 */
package com.prinevel.authentication.ui.reset;

import com.prinevel.corekit.models.StellarAuthentication;

import ui.mvp.BasePresenter;
import app.session.StellarSdk;

/**
 * Forwards password changes to StellarSdk and sends the result back to the attached view.
 */
public class ResetPasswordPresenter<V extends ResetPasswordView> extends BasePresenter<V> {

    /**
     * A single listener instance serves every changePassword call. The view is looked up through
     * getView() when the SDK answers, not when the request is made.
     */
    protected StellarAuthentication.ChangePasswordSuccessListener successListener = new StellarAuthentication.ChangePasswordSuccessListener() {
        @Override
        public void success(StellarAuthentication.Model.Success result) {
            getView().onResetSucceeded();
        }

        @Override
        public void failure(String error) {
            getView().showResetError(error);
        }


    };

    public void changePassword(String currentPassword, String password, String confirmPassword) {
        StellarSdk.changePassword(currentPassword, password, confirmPassword, successListener);
    }
}
