/*
 * Each field holds the int id of the R.string resource of the same name. It is an id, not text,
 * and becomes text only through Context.getString or Resources.getString.
 */
package app.common.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    public static final int call_number_label = R.string.call_number_label;
    /**
     * Holds the same id as cancel in app.core.res.StringRes, app.kit.res.StringIds and
     * UpgradeStrings, since all of them copy R.string.cancel; comparing them with == gives true.
     */
    public static final int cancel = R.string.cancel;
    public static final int discard = R.string.discard;
    public static final int discard_changes = R.string.discard_changes;
    public static final int empty = R.string.empty;
    public static final int error_blank_multiple_choice_response = R.string.error_blank_multiple_choice_response;
    public static final int error_browser_install = R.string.error_browser_install;
    /**
     * error_empty_response also appears in StringRes of this package and in
     * app.common.resources.StringIds, with the same value in each.
     */
    public static final int error_empty_response = R.string.error_empty_response;
    public static final int error_non_numeric_response = R.string.error_non_numeric_response;
    /**
     * Holds the same id as the field of this name in app.common.resources.StringIds.
     */
    public static final int error_retrieving_photo = R.string.error_retrieving_photo;
    public static final int message_update_profile_no_changes = R.string.message_update_profile_no_changes;
    public static final int message_update_profile_successful = R.string.message_update_profile_successful;
    public static final int no_question_available = R.string.no_question_available;
    public static final int screen_challenge_mutiple_choice_survey = R.string.screen_challenge_mutiple_choice_survey;
    public static final int screen_challenge_numeric_survey = R.string.screen_challenge_numeric_survey;
    public static final int screen_content_page = R.string.screen_content_page;
    public static final int screen_new_profile_view_edit = R.string.screen_new_profile_view_edit;
    public static final int send_email_label = R.string.send_email_label;
    public static final int send_sms_label = R.string.send_sms_label;
    public static final int update_profile_progress = R.string.update_profile_progress;
}
