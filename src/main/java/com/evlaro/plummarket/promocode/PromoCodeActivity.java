/*
 * Lets the user redeem a promo code. A non-empty entry shows a blocking progress dialog and sends
 * the code through StellarCodes, and codeResponseListener dismisses the dialog and reports the
 * outcome. On success the screen shows the awarded amount and closes when OK is tapped. On failure
 * it shows the returned message and stays open for another try. The Enter key and loss of focus on
 * the code field only hide the keyboard.
 */
package com.evlaro.plummarket.promocode;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.evlaro.plummarket.R;
import com.prinevel.codes.core.StellarCodes;

import app.sound.DialogUtils;
import app.base.BaseActivity;

public class PromoCodeActivity extends BaseActivity {

    private EditText codeEditText;
    private Button submitButton;

    private ProgressDialog progressDialog;

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String enteredCode = codeEditText.getText().toString();
            // An empty field does nothing: no dialog appears and no request is sent.
            if (!TextUtils.isEmpty(enteredCode)) {
                progressDialog.show();
                StellarCodes.enterCode(enteredCode, codeResponseListener);
            }
        }
    };

    private View.OnKeyListener enterKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning true consumes the Enter press so the field does not receive it; all other
            // keys pass through unchanged.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard(v);
                return true;
            }
            return false;
        }
    };

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        }
    };

    private StellarCodes.CodeResponseListener codeResponseListener = new StellarCodes.CodeResponseListener() {
        @Override
        public void success(StellarCodes.Model<StellarCodes.Model.CodeData> codeModel) {
            StellarCodes.Model.CodeData codeData = codeModel.getData();
            dismissProgress();
            int metricAmount = 0;
            if (codeData != null) {
                // The amount is rounded down to a whole number, so 2.7 gives 2 and -1.5 gives -2.
                metricAmount = (int) Math.floor(codeData.getMetricAmount());
            }

            String points = "points have";
            // Only amounts of 1 or -1 take the singular wording, so an amount of 0 reads "points
            // have".
            if (Math.abs(metricAmount) == 1.00) {
                points = "point has";
            }

            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };

            // The message is formatted with the amount and the wording; tapping OK finishes the
            // activity.
            DialogUtils.showConfirm(PromoCodeActivity.this, "", String.format(getString(R.string.promo_code_success_message),
                    String.valueOf(metricAmount), points), "OK", okListener);
        }

        @Override
        public void failure(String errorMessage) {
            dismissProgress();
            // The failure message is shown in an alert and the activity stays open so the user can
            // enter another code.
            DialogUtils.showAlert(PromoCodeActivity.this, "", errorMessage);
        }
    };

    @Override
    public int getScreenNameResId() {
        return R.string.screen_promo_code;
    }

    private void dismissProgress() {
        // Checking both null and isShowing lets either listener branch call this even when the
        // dialog was never created or is already closed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);

        setupToolbar();
        bindViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional; without it no action bar is set and no up button is shown.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    private void bindViews() {
        codeEditText = findViewById(R.id.edit_text_promo_code);
        submitButton = findViewById(R.id.button_submit);
        submitButton.setOnClickListener(submitClickListener);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.verifying_promo_code));
        // The dialog cannot be cancelled by back or an outside touch, so the user waits until a
        // listener branch dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        codeEditText.setOnKeyListener(enterKeyListener);
        codeEditText.setOnFocusChangeListener(focusChangeListener);
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so any view in this window works.
        inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}
