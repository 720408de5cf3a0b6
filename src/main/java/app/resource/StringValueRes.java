/*
 * Holds string ids for the webview, attachment, permission, time-label and state-picker texts,
 * each read from the matching R.string field at class initialisation. Callers pass these ids to
 * getString or to views that take a resource id.
 */
package app.resource;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringValueRes {
    public static final int app_provider = R.string.app_provider;
    public static final int choose_attachment_source = R.string.choose_attachment_source;
    /**
     * client_id and client_secret are ids of string resources, not the values themselves; the text
     * comes only from a Resources lookup.
     */
    public static final int client_id = R.string.client_id;
    public static final int client_secret = R.string.client_secret;
    public static final int details_exit_animation_enabled_key = R.string.details_exit_animation_enabled_key;
    public static final int empty_list_text = R.string.empty_list_text;
    /**
     * encoded_countries is only the id; how its text is read is up to the code that loads it.
     */
    public static final int encoded_countries = R.string.encoded_countries;
    public static final int error_start_activity = R.string.error_start_activity;
    public static final int error_start_activity_generic = R.string.error_start_activity_generic;
    /**
     * The four time labels give the wording for the smallest relative times, past and future.
     */
    public static final int few_seconds_ago = R.string.few_seconds_ago;
    public static final int in_zero_minutes = R.string.in_zero_minutes;
    public static final int no_state_available = R.string.no_state_available;
    public static final int ok = R.string.ok;
    /**
     * Each permission rationale id is the message shown for one group of permissions: camera and
     * storage, accounts, and location.
     */
    public static final int permission_camera_storage_rationale = R.string.permission_camera_storage_rationale;
    public static final int permission_get_account_rationale = R.string.permission_get_account_rationale;
    public static final int permission_location_rationale = R.string.permission_location_rationale;
    public static final int screen_webview = R.string.screen_webview;
    public static final int state_dialog_title = R.string.state_dialog_title;
    public static final int validity = R.string.validity;
    public static final int validity_onwards = R.string.validity_onwards;
    public static final int zero_minutes_ago = R.string.zero_minutes_ago;
}
