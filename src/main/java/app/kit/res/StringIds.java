/*
 * Each field holds the int id of the R.string resource of the same name. It becomes text only when
 * passed to Context.getString or Resources.getString.
 */
package app.kit.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    /**
     * Holds the same id as cancel in app.core.res.StringRes and UpgradeStrings.
     */
    public static final int cancel = R.string.cancel;
    /**
     * StringRes of this package holds this same value under the same name.
     */
    public static final int challenge_response_failure_title = R.string.challenge_response_failure_title;
    public static final int claim_award = R.string.claim_award;
    public static final int claiming_award = R.string.claiming_award;
    /**
     * The contest_ fields and the plain redemption_in_progress and redemption_progress_message are
     * four different resources, each with its own id.
     */
    public static final int contest_redemption_in_progress = R.string.contest_redemption_in_progress;
    public static final int contest_redemption_progress_message = R.string.contest_redemption_progress_message;
    public static final int copy_code = R.string.copy_code;
    public static final int earned_metrics = R.string.earned_metrics;
    /**
     * Field names copy the resource names exactly, so renaming a string resource means renaming
     * its field here as well.
     */
    public static final int error_invalid_attribute = R.string.error_invalid_attribute;
    public static final int error_occured = R.string.error_occured;
    public static final int error_redeem_incomplete_options = R.string.error_redeem_incomplete_options;
    public static final int image_accessibility_description = R.string.image_accessibility_description;
    public static final int loading = R.string.loading;
    public static final int no_body = R.string.no_body;
    /**
     * Holds the same id as ok in StringRes of this package and in app.core.res.StringRes.
     */
    public static final int ok = R.string.ok;
    public static final int redeem = R.string.redeem;
    public static final int redeem_failed_title = R.string.redeem_failed_title;
    public static final int redeem_in_store = R.string.redeem_in_store;
    public static final int redeem_not_available = R.string.redeem_not_available;
    public static final int redeem_not_supported = R.string.redeem_not_supported;
    public static final int redeem_shipping = R.string.redeem_shipping;
    public static final int redeeming_text = R.string.redeeming_text;
    public static final int redemption_certificate_message = R.string.redemption_certificate_message;
    public static final int redemption_in_progress = R.string.redemption_in_progress;
    public static final int redemption_progress_message = R.string.redemption_progress_message;
    public static final int redemption_successful = R.string.redemption_successful;
    public static final int reward_default_image_description = R.string.reward_default_image_description;
    public static final int reward_game_negative_button_text = R.string.reward_game_negative_button_text;
    public static final int reward_game_positive_button_text = R.string.reward_game_positive_button_text;
    public static final int reward_not_available_dialog_message = R.string.reward_not_available_dialog_message;
    public static final int reward_not_available_dialog_title = R.string.reward_not_available_dialog_title;
    /**
     * Like every field here, these are ints: concatenating or printing one shows a number, not the
     * text.
     */
    public static final int screen_activities = R.string.screen_activities;
    public static final int screen_reward_detail = R.string.screen_reward_detail;
    public static final int screen_static_file = R.string.screen_static_file;
    public static final int successfully_copied_to_clipboard = R.string.successfully_copied_to_clipboard;
}
