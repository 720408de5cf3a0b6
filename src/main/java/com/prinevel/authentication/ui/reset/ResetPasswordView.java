/*
 * Callbacks through which the reset presenter reports the outcome of a password change.
 */
package com.prinevel.authentication.ui.reset;

import ui.mvp.MvpView;

public interface ResetPasswordView extends MvpView {
    void onResetSucceeded();

    void showResetError(String message);

}
