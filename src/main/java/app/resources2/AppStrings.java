/*
 * Forwards the string ids used by login, registration, password change, fingerprint sign-in and
 * social sign-in screens. Each field reads the matching R.string field when the class is
 * initialised. Because the ids come from R, the text a user sees follows the device locale through
 * Resources, while these ints stay the same.
 */
package app.resources2;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class AppStrings {
    /**
     * agreement_content_file_name and agreement_content_title are separate ids; the file name is a
     * string resource like any other and is read with getString.
     */
    public static final int agreement_content_file_name = R.string.agreement_content_file_name;
    public static final int agreement_content_title = R.string.agreement_content_title;
    public static final int cancel = R.string.cancel;
    public static final int change_message = R.string.change_message;
    public static final int change_successful = R.string.change_successful;
    /**
     * client_url, like package_name further down, is the id of a string that holds configuration
     * rather than text shown to users.
     */
    public static final int client_url = R.string.client_url;
    public static final int confirm_error = R.string.confirm_error;
    /**
     * default_mobile_phone_code is the id of the phone code string used when the user gives none.
     */
    public static final int default_mobile_phone_code = R.string.default_mobile_phone_code;
    /**
     * discard_changes and the cancel, yes and no labels are separate ids, even where their texts
     * may match.
     */
    public static final int discard_changes = R.string.discard_changes;
    public static final int empty = R.string.empty;
    /**
     * The five error ids are validation messages for a field: required, email, password length,
     * password mismatch and phone number. Each is set on the field that failed the check.
     */
    public static final int error_field_required = R.string.error_field_required;
    public static final int error_invalid_email = R.string.error_invalid_email;
    public static final int error_password_length = R.string.error_password_length;
    public static final int error_password_mismatch = R.string.error_password_mismatch;
    public static final int error_phone_number = R.string.error_phone_number;
    /**
     * facebook_login_error_format is an id like the others; if its text has placeholders, the
     * caller fills them through getString(id, args).
     */
    public static final int facebook_login_cancelled = R.string.facebook_login_cancelled;
    public static final int facebook_login_error_format = R.string.facebook_login_error_format;
    /**
     * These fingerprint ids, from fingerprint_authentication_cancelled to
     * fingerprint_too_many_failed_attempts, are the texts for each outcome of fingerprint sign-in
     * and its setup. register_fingerprint sits apart from them in the alphabetical order.
     */
    public static final int fingerprint_authentication_cancelled = R.string.fingerprint_authentication_cancelled;
    public static final int fingerprint_description = R.string.fingerprint_description;
    public static final int fingerprint_error_decrypting = R.string.fingerprint_error_decrypting;
    public static final int fingerprint_lockout = R.string.fingerprint_lockout;
    public static final int fingerprint_login_message = R.string.fingerprint_login_message;
    public static final int fingerprint_login_title = R.string.fingerprint_login_title;
    public static final int fingerprint_not_enable_lock_screen = R.string.fingerprint_not_enable_lock_screen;
    public static final int fingerprint_not_granted_permission = R.string.fingerprint_not_granted_permission;
    public static final int fingerprint_not_recognized = R.string.fingerprint_not_recognized;
    public static final int fingerprint_not_registered = R.string.fingerprint_not_registered;
    public static final int fingerprint_not_supported = R.string.fingerprint_not_supported;
    public static final int fingerprint_reset_message = R.string.fingerprint_reset_message;
    public static final int fingerprint_secured_not_supported = R.string.fingerprint_secured_not_supported;
    public static final int fingerprint_sensor_not_yet_available = R.string.fingerprint_sensor_not_yet_available;
    public static final int fingerprint_too_many_failed_attempts = R.string.fingerprint_too_many_failed_attempts;
    /**
     * The two Google ids are the connection error message and the sign-in button's accessibility
     * description.
     */
    public static final int google_connection_error = R.string.google_connection_error;
    public static final int google_sign_in_button_description = R.string.google_sign_in_button_description;
    public static final int hint_email_mobile = R.string.hint_email_mobile;
    public static final int logging_in = R.string.logging_in;
    public static final int login = R.string.login;
    public static final int no = R.string.no;
    /**
     * ok reads the same R.string.ok as the other id classes, so all of them share one value.
     */
    public static final int ok = R.string.ok;
    public static final int package_name = R.string.package_name;
    public static final int progress_create_account_message = R.string.progress_create_account_message;
    public static final int register_fingerprint = R.string.register_fingerprint;
    public static final int screen_login = R.string.screen_login;
    public static final int screen_registration = R.string.screen_registration;
    public static final int sign_in = R.string.sign_in;
    public static final int sign_up = R.string.sign_up;
    /**
     * submitting_new_password, like logging_in and progress_create_account_message, is a progress
     * message shown while a request is running.
     */
    public static final int submitting_new_password = R.string.submitting_new_password;
    public static final int terms_and_condition = R.string.terms_and_condition;
    public static final int yes = R.string.yes;
}
