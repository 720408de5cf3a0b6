/*
 * Base screen for creating an account. It binds the form views in onCreate, checks them when the
 * sign-up button is clicked, and passes the values to RegistrationPresenter through one of its
 * signUp overloads. The overload is chosen by which fields are visible and whether a birthday
 * extra was supplied. The presenter reports back through the RegistrationView callbacks, which
 * show an alert, start a login, or close the progress dialog. That dialog is shared state:
 * attemptSignUp opens it, and showProgress(false) later closes it on error or completion.
 * Subclasses supply onRegistrationComplete, which runs after a successful login once this screen
 * has been finished.
 */
package registration;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.sound.DialogUtils;
import app.session.NavigationActions.ContentPageActions;
import ui.mvp.MvpActivity;
import app.media.FontLoader;
import app.media.ViewUtils;
import app.resources2.AppStrings;
import app.loyalty.ui.ColorIds;
import app.resources2.DimenIds;
import app.resources2.FeatureFlagIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import java.util.Map;

/**
 * Serves as both the presenter's view and the click listener; onCreate registers this object as
 * the sign-up button's listener.
 */
public abstract class BaseRegistrationActivity extends MvpActivity<RegistrationView, RegistrationPresenter> implements RegistrationView, View.OnClickListener {
    /**
     * Bound once in onCreate and null before that, so any method that reads them must run after
     * onCreate.
     */
    protected EditText emailEditText;
    protected EditText passwordEditText;
    protected EditText confirmPasswordEditText;
    protected EditText firstNameEditText;
    protected EditText lastNameEditText;
    protected EditText mobilePhoneEditText;
    protected EditText cardNumberEditText;
    protected EditText mailingStreetEditText;
    protected EditText mailingCityEditText;
    protected EditText mailingPostalCodeEditText;
    protected TextView mailingStateTextView;
    protected CheckBox termsCheckBox;
    protected Button signUpButton;

    /**
     * Holds the most recently shown dialog. Both attemptSignUp and showProgress(true) overwrite
     * it, and showProgress(false) dismisses whatever it refers to if that dialog is still showing.
     */
    protected ProgressDialog progressDialog;

    /**
     * Read from the launching intent's "referral_code" extra in onCreate. It may be null and is
     * passed unchanged to every sign-up call.
     */
    protected String referralCode;

    /**
     * Exact length a non-empty card number must have, loaded from an integer resource in onCreate.
     */
    private int cardNumberDigitCount;
    /**
     * When true, the phone field must match the platform phone pattern; when false, it only has to
     * be non-blank.
     */
    private boolean mobilePhoneValidation;

    /**
     * Set from the "BIRTHDAY_STRING" extra. When it is non-empty, it selects the sign-up call that
     * also sends the birthday and the mailing address.
     */
    private String birthday;
    /**
     * Read in createPresenter and handed to the presenter, which then uses the mobile number as
     * the login id.
     */
    private boolean mobilePhoneLogin;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_registration;
    }

    /**
     * Passed as the country code to PhoneNumberFormattingTextWatcher, and only on API 21 and
     * later.
     */
    protected String getDefaultPhoneCode() {
        return getResources().getString(AppStrings.default_mobile_phone_code);
    }

    /**
     * @return true if user has started filling up the registration form
     */
    protected boolean hasUnsavedChanges() {
        // Looks each field up by view id instead of using the fields bound in onCreate, so it also
        // works before binding has happened.
        String email = ViewUtils.getTextOf(this, ViewIds.email_edit_text).toString();
        String password = ViewUtils.getTextOf(this, ViewIds.password_edit_text).toString();
        String confirmPassword = ViewUtils.getTextOf(this, ViewIds.confirm_password_edit_text).toString();
        String firstName = ViewUtils.getTextOf(this, ViewIds.first_name_edit_text).toString();
        String lastName = ViewUtils.getTextOf(this, ViewIds.last_name_edit_text).toString();
        String mobilePhone = ViewUtils.getTextOf(this, ViewIds.mobile_phone_edit_text).toString();
        String cardNumber = ViewUtils.getTextOf(this, ViewIds.card_number_edit_text).toString();
        String mailingStreet = ViewUtils.getTextOf(this, ViewIds.mailing_street_edit_text).toString();
        String mailingCity = ViewUtils.getTextOf(this, ViewIds.mailing_city_edit_text).toString();
        String mailingState = ViewUtils.getTextOf(this, ViewIds.mailing_state_edit_text).toString();
        String mailingPostalCode = ViewUtils.getTextOf(this, ViewIds.mailing_postal_code_edit_text).toString();

        // One non-empty field is enough. Whitespace counts as content because nothing is trimmed
        // here.
        return !TextUtils.isEmpty(email) ||
                !TextUtils.isEmpty(password) ||
                !TextUtils.isEmpty(confirmPassword) ||
                !TextUtils.isEmpty(firstName) ||
                !TextUtils.isEmpty(lastName) ||
                !TextUtils.isEmpty(mobilePhone) ||
                !TextUtils.isEmpty(cardNumber) ||
                !TextUtils.isEmpty(mailingStreet) ||
                !TextUtils.isEmpty(mailingCity) ||
                !TextUtils.isEmpty(mailingState) ||
                !TextUtils.isEmpty(mailingPostalCode);
    }

    /**
     * With the enable_agreement flag on, the sign-up button stays disabled until the terms box is
     * checked, and part of the box's label becomes a link to the agreement page. With the flag
     * off, the box is hidden and the button keeps its current enabled state.
     */
    public void setupTermsAgreement() {
        final String agreementContentTitle = getString(AppStrings.agreement_content_title);
        final String agreementContentFileName = getString(AppStrings.agreement_content_file_name);
        boolean showAgreement = getResources().getBoolean(FeatureFlagIds.enable_agreement);
        final String termsAndCondition = getString(AppStrings.terms_and_condition);
        if (showAgreement) {
            signUpButton.setEnabled(false);
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    signUpButton.setEnabled(isChecked);
                }
            });

            SpannableString ss = new SpannableString(termsAndCondition);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Opens the content page with the agreement's title and file name, with
                    // external URL opening and zoom both turned off.
                    Intent agreementIntent = new Intent(new Intent(ContentPageActions.contentPageAction(BaseRegistrationActivity.this)));
                    agreementIntent.putExtra("content_page_title", agreementContentTitle);
                    agreementIntent.putExtra("content_page_name", agreementContentFileName);
                    agreementIntent.putExtra("content_page_open_url_externally", false);
                    agreementIntent.putExtra("content_page_allow_zoom", false);
                    startActivity(agreementIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Runs after the default link styling, so the text keeps its underline but
                    // takes the agreement colour.
                    ds.setColor(getResources().getColor(ColorIds.agreement_color));
                }
            };
            int indexStart = termsAndCondition.indexOf("Term");
            int indexEnd = termsAndCondition.length();
            ss.setSpan(clickableSpan, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            termsCheckBox.setText(ss);
            // Without LinkMovementMethod, the span would not receive clicks.
            termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            termsCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Checks every rule and marks every failing field with an error. Each failure overwrites
     * focusView, so the last failing check in this order gets focus: a bad email plus an empty
     * last name leaves focus on the last name. The progress dialog and the presenter call happen
     * only when all checks pass.
     */
    protected void attemptSignUp() {
        final String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();
        String firstname = firstNameEditText.getText().toString();
        String lastName = lastNameEditText.getText().toString();
        String mobilePhone = mobilePhoneEditText.getText().toString();
        String cardNumber = cardNumberEditText.getText().toString();
        String mailingStreet = mailingStreetEditText.getText().toString();
        String mailingCity = mailingCityEditText.getText().toString();
        String mailingPostalCode = mailingPostalCodeEditText.getText().toString();
        String mailingState = mailingStateTextView.getText().toString();

        View focusView = null;
        boolean cancel = false;

        // isShown is true only if the view and all its ancestors are visible, so a layout that
        // hides the card or phone field skips that field's check and selects a different signUp
        // overload.
        boolean showCardNumberField = cardNumberEditText.isShown();
        boolean showMobilePhoneField = mobilePhoneEditText.isShown();

        //Manual validation
        if (mobilePhoneValidation) {
            // In both modes, a hidden phone field is never flagged.
            if (!Patterns.PHONE.matcher(mobilePhone).matches()
                    && mobilePhoneEditText.isShown()) {
                mobilePhoneEditText.setError(getString(AppStrings.error_phone_number));
                focusView = mobilePhoneEditText;
                cancel = true;
            }
        } else {
            if (TextUtils.isEmpty(mobilePhone.trim()) && mobilePhoneEditText.isShown()) {
                mobilePhoneEditText.setError(getString(AppStrings.error_field_required));
                focusView = mobilePhoneEditText;
                cancel = true;
            }
        }

        // An empty card number is allowed. A non-empty one must be exactly cardNumberDigitCount
        // characters long, counting any spaces or dashes. With a count of 16, a 15-character entry
        // fails, and the plural error text is built from 16.
        if (!TextUtils.isEmpty(cardNumber.trim()) && !(cardNumber.length() == cardNumberDigitCount) && cardNumberEditText.isShown()) {
            String errorText = getResources().getQuantityString(StringIds.error_card_number_length, cardNumberDigitCount, cardNumberDigitCount);
            cardNumberEditText.setError(errorText);
            focusView = cardNumberEditText;
            cancel = true;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError(getString(AppStrings.error_invalid_email));
            focusView = emailEditText;
            cancel = true;
        }

        // Length is checked before emptiness, so an empty password first gets the length error and
        // then has it replaced by the required-field error below. Each password error turns off
        // the visibility toggle, and watchPasswordVisibility turns it back on at the next edit.
        if (password.length() < 8) {
            setPasswordToggle(ViewIds.password_text_input, false);
            passwordEditText.setError(getString(AppStrings.error_password_length));
            focusView = passwordEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            setPasswordToggle(ViewIds.password_text_input, false);
            passwordEditText.setError(getString(AppStrings.error_field_required));
            focusView = passwordEditText;
            cancel = true;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            setPasswordToggle(ViewIds.confirm_password_text_input, false);
            confirmPasswordEditText.setError(getString(AppStrings.error_field_required));
            focusView = confirmPasswordEditText;
            cancel = true;
        }
        // This also runs when the confirmation is empty. For example, password "abcdefgh" with an
        // empty confirmation ends with the mismatch message, not the required one.
        if (!password.equals(confirmPassword)) {
            setPasswordToggle(ViewIds.confirm_password_text_input, false);
            confirmPasswordEditText.setError(getString(AppStrings.error_password_mismatch));
            focusView = confirmPasswordEditText;
            cancel = true;
        }
        if (TextUtils.isEmpty(firstname)) {
            firstNameEditText.setError(getString(AppStrings.error_field_required));
            focusView = firstNameEditText;
            cancel = true;
        }
        if (TextUtils.isEmpty(lastName)) {
            lastNameEditText.setError(getString(AppStrings.error_field_required));
            focusView = lastNameEditText;
            cancel = true;
        }

        // focusView is non-null here because every check that sets cancel also sets it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The dialog cannot be cancelled by the user; the error and completion callbacks close
            // it through showProgress(false).
            progressDialog = ProgressDialog.show(this, "", getString(AppStrings.progress_create_account_message), true, false);
            // Card and phone both visible sends both values, and card alone sends only the card.
            // Otherwise a birthday extra selects the address variant, then a visible phone selects
            // signUpMobile, and the plain call is the last resort. The address fields are sent
            // only on the birthday path.
            if (showCardNumberField && showMobilePhoneField) {
                getPresenter().signUp(email, password, firstname, lastName, mobilePhone, cardNumber, referralCode);
            } else if (showCardNumberField) {
                getPresenter().signUp(email, password, firstname, lastName, cardNumber, referralCode);
            } else {
                if (!TextUtils.isEmpty(birthday)) {
                    getPresenter().signUp(email, password, firstname, lastName, mobilePhone, birthday, mailingStreet, mailingCity, mailingState, mailingPostalCode, referralCode);
                } else {
                    if (showMobilePhoneField) {
                        getPresenter().signUpMobile(email, password, firstname, lastName, mobilePhone, referralCode);
                    } else {
                        getPresenter().signUp(email, password, firstname, lastName, referralCode);
                    }
                }
            }
        }
    }

    @Override
    public void showSignUpError(String reason) {
        // Shows the presenter's failure message, then closes the dialog that attemptSignUp opened.
        DialogUtils.showAlertWithSound(this, getString(AppStrings.sign_up), reason, true);
        showProgress(false);
    }

    @Override
    public void showSignUpSuccess(String email, String password) {
        // Reached only on the mobile-login path. The email argument carries the presenter's login
        // id, which may be the mobile number.
        getPresenter().loginWithUsername(email, password);
    }

    @Override
    public void onLoginCompleted(boolean mergeCard) {
        // Closes the progress dialog and finishes this screen before handing control to the
        // subclass.
        showProgress(false);
        finish();
        onRegistrationComplete();
    }

    /**
     * Subclass hook, run after a successful login that follows sign-up and after finish() has been
     * called on this screen.
     */
    public abstract void onRegistrationComplete();

    /**
     * True replaces the stored reference with a new logging-in dialog. False dismisses the stored
     * dialog only if it exists and is showing, so repeated false calls do nothing.
     */
    protected void showProgress(boolean show) {
        if (show) {
            progressDialog = ProgressDialog.show(this, "", getString(AppStrings.logging_in), true, false);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when some field holds text. The confirm action calls the
        // superclass handler directly, so this check is not repeated, and the cancel action has no
        // listener.
        if (hasUnsavedChanges()) {
            DialogUtils.showChoice(this, AppStrings.empty, AppStrings.discard_changes, AppStrings.yes, AppStrings.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            BaseRegistrationActivity.super.onBackPressed();
                        }
                    },
                    null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the sign-up button is registered with this listener in onCreate.
        if (v.getId() == ViewIds.sign_up_button) {
            attemptSignUp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds each form view once. Later methods use these fields instead of looking the views
        // up again, except hasUnsavedChanges.
        emailEditText = ViewUtils.findView(this, ViewIds.email_edit_text);
        passwordEditText = ViewUtils.findView(this, ViewIds.password_edit_text);
        confirmPasswordEditText = ViewUtils.findView(this, ViewIds.confirm_password_edit_text);
        firstNameEditText = ViewUtils.findView(this, ViewIds.first_name_edit_text);
        lastNameEditText = ViewUtils.findView(this, ViewIds.last_name_edit_text);
        mobilePhoneEditText = ViewUtils.findView(this, ViewIds.mobile_phone_edit_text);
        cardNumberEditText = ViewUtils.findView(this, ViewIds.card_number_edit_text);
        mailingStreetEditText = ViewUtils.findView(this, ViewIds.mailing_street_edit_text);
        mailingCityEditText = ViewUtils.findView(this, ViewIds.mailing_city_edit_text);
        mailingStateTextView = ViewUtils.findView(this, ViewIds.mailing_state_edit_text);
        mailingPostalCodeEditText = ViewUtils.findView(this, ViewIds.mailing_postal_code_edit_text);
        termsCheckBox = ViewUtils.findView(this, ViewIds.checkbox_terms_condition);
        signUpButton = ViewUtils.findView(this, ViewIds.sign_up_button);

        ViewUtils.setClickListeners(this, this, new int[]{ViewIds.sign_up_button});

        // Both values come from resources, so the card length and the phone-validation mode depend
        // on the resource configuration.
        cardNumberDigitCount = getResources().getInteger(DimenIds.card_number_digit_count);
        mobilePhoneValidation = getResources().getBoolean(FeatureFlagIds.enable_mobile_phone_validation);

        referralCode = getIntent().getStringExtra("referral_code");

        // The country-code constructor of PhoneNumberFormattingTextWatcher exists only from API
        // 21. Older devices use the no-argument form, which formats for the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mobilePhoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher(getDefaultPhoneCode()));
        else
            mobilePhoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        // getExtras returns null when the intent carries no extras. In that case birthday stays
        // null and the address sign-up path is not taken.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            birthday = bundle.getString("BIRTHDAY_STRING");
        }

        // Lets each password field turn its visibility toggle back on after validation has turned
        // it off.
        watchPasswordVisibility(ViewIds.password_edit_text, ViewIds.password_text_input);
        watchPasswordVisibility(ViewIds.confirm_password_edit_text, ViewIds.confirm_password_text_input);

        // Called last because it uses signUpButton and termsCheckBox, which are bound above.
        setupTermsAgreement();
    }

    @Override
    public void onSignUpWithoutLogin() {
        // The account was created but no login follows, so only the progress dialog is closed and
        // the screen stays open.
        showProgress(false);
    }

    @Override
    public int getScreenNameResId() {
        return AppStrings.screen_registration;
    }

    @Override
    protected RegistrationPresenter createPresenter() {
        // Kept in this class and passed to the presenter, which uses it to choose the login id and
        // the login callback that follows sign-up.
        mobilePhoneLogin = getResources().getBoolean(FeatureFlagIds.enable_mobile_phone_login);

        return new RegistrationPresenter(this, mobilePhoneLogin);
    }

    protected void setPasswordToggle(int textInputId, boolean enabled) {
        // The id must belong to a TextInputLayout, or the cast throws.
        TextInputLayout til = (TextInputLayout) findViewById(textInputId);
        til.setPasswordVisibilityToggleEnabled(enabled);
        til.setPasswordVisibilityToggleEnabled(enabled);
    }

    /**
     * Watches the password field with the given id; any text change turns the toggle back on for
     * the given TextInputLayout.
     */
    private void watchPasswordVisibility(final int passwordId, final int textViewId) {
        final EditText editText = ViewUtils.findView(this, passwordId);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setPasswordToggle(textViewId, true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onInfoReceived(Map<String, Object> info) {
        // Only the "dynamicFontSize" key is read, and its value must be a Boolean or the cast
        // throws.
        if (info.get("dynamicFontSize") != null) {
            FontLoader.setIgnoreDeviceFont(getApplicationContext(), (Boolean) info.get("dynamicFontSize"));
        }
    }

    @Override
    public void onLoginError(String reason, int errorCode) {
        // Handles login errors the same way as sign-up errors: alert first, then close the dialog,
        // with a login title.
        DialogUtils.showAlertWithSound(this, getString(AppStrings.login), reason, true);
        showProgress(false);
    }

    @Override
    public void logIn(String email, String password) {
        // Non-mobile-login path after sign-up: logs in with the credentials just registered.
        getPresenter().loginWithCredentials(email, password);
    }
}
