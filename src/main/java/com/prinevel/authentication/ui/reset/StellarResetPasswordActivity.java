/*
 * Screen where a signed-in user changes their password. It reads three text fields, checks them
 * locally, and hands valid input to ResetPasswordPresenter, which calls StellarSdk. A progress
 * dialog stays up from submission until the presenter calls back onResetSucceeded or
 * showResetError, and both of those dismiss it. On success a confirmation dialog turns off
 * remember-me, opens the app's HOME action and closes this screen.
 */
package com.prinevel.authentication.ui.reset;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.resources2.AppStrings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import ui.mvp.MvpActivity;
import app.media.ViewUtils;
import app.session.StellarSdk;
import app.sound.DialogUtils;

public class StellarResetPasswordActivity
        extends MvpActivity<ResetPasswordView, ResetPasswordPresenter<ResetPasswordView>>
        implements ResetPasswordView, View.OnClickListener {


    private EditText currentPasswordField;
    private TextView errorMessageView;


    private EditText newPasswordField;
    private EditText confirmPasswordField;
    /**
     * Protected so subclasses can set a minimum. For example, with 8 a seven-character new
     * password gets error_password_length and is not submitted.
     */
    protected int minPasswordLength = 0;

    private Button submitButton;

    /**
     * Kept as a field so that showProgress(false) can dismiss the dialog that showProgress(true)
     * created.
     */
    protected ProgressDialog progressDialog;

    @Override
    public void onResetSucceeded() {
        showProgress(false);
        DialogUtils.showConfirm(StellarResetPasswordActivity.this, getString(AppStrings.change_successful),
                getString(AppStrings.change_message), getString(AppStrings.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User clicked OK button.
                        StellarSdk.setRememberMe(false);
                        Intent intent = new Intent();
                        // The action is the package_name string followed by .HOME. For example, a
                        // package_name of com.example gives the action com.example.HOME.
                        String action = String.format("%s.%s", getString(AppStrings.package_name), "HOME");
                        intent.setAction(action);
                        StellarResetPasswordActivity.this.startActivity(intent);
                        // Finishing after startActivity takes this screen off the back stack, so
                        // back from home does not return here.
                        StellarResetPasswordActivity.this.finish();
                    }
                }, false);
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_activity_change_password;
    }

    @Override
    public void showResetError(String message) {
        showProgress(false);
        errorMessageView.setVisibility(View.VISIBLE);
        errorMessageView.setText(message);
    }

    /**
     * Each true call creates a new dialog and overwrites the field. A false call only dismisses a
     * dialog that exists and is showing, so it does nothing when none was opened.
     */
    protected void showProgress(boolean show) {
        if (show) {
            // The arguments true, false make the dialog indeterminate and not cancelable, so the
            // user cannot dismiss it while the request runs.
            progressDialog = ProgressDialog.show(StellarResetPasswordActivity.this, "",
                    getString(AppStrings.submitting_new_password), true, false);
        } else if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.button_submit) {

            // Hides the banner left from a previous attempt before validating again.
            errorMessageView.setVisibility(View.GONE);

            String strCurrentPassword = currentPasswordField.getText().toString();
            String strNewPassword = newPasswordField.getText().toString();
            String strConfirmPassword = confirmPasswordField.getText().toString();

            // Each empty field is marked, not just the first one, so cancel gathers every failure
            // before the submit decision.
            boolean cancel = false;
            if (TextUtils.isEmpty(strCurrentPassword)) {
                currentPasswordField.setError(getString(AppStrings.error_field_required));
                cancel = true;
            }
            if (TextUtils.isEmpty(strNewPassword)) {
                newPasswordField.setError(getString(AppStrings.error_field_required));
                cancel = true;
            }
            if (TextUtils.isEmpty(strConfirmPassword)) {
                confirmPasswordField.setError(getString(AppStrings.error_field_required));
                cancel = true;
            }

            // A length of 0 disables the minimum length check.
            if (minPasswordLength > 0 && strNewPassword.length() < minPasswordLength) {
                newPasswordField.setError(getString(AppStrings.error_password_length));
                cancel = true;
            }

            // Submission needs the two new passwords to match and no field check to have failed.
            if (strNewPassword.equals(strConfirmPassword) && !cancel) {
                showProgress(true);
                getPresenter().changePassword(strCurrentPassword, strNewPassword, strConfirmPassword);

            } else if (!strNewPassword.equals(strConfirmPassword)) {
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText(getString(AppStrings.confirm_error));
            } else {
                errorMessageView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPasswordField = (EditText) ViewUtils.findView(this, ViewIds.edit_text_current_password);
        newPasswordField = (EditText) ViewUtils.findView(this, ViewIds.edit_text_new_password);
        confirmPasswordField = (EditText) ViewUtils.findView(this, ViewIds.edit_text_confirm);
        errorMessageView = (TextView) ViewUtils.findView(this, ViewIds.text_view_error_message);
        submitButton = (Button) ViewUtils.findView(this, ViewIds.button_submit);
        // The activity itself is the listener, and onClick acts only on the button_submit id.
        submitButton.setOnClickListener(this);
    }

    @Override
    protected ResetPasswordPresenter<ResetPasswordView> createPresenter() {
        return new ResetPasswordPresenter<>();
    }

}
