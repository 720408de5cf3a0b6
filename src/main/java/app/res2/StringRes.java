/*
 * Gives the challenge, response and secondary-reward screens their string ids without referring to
 * R directly. Each field reads the matching R.string field once, when the class is initialised, so
 * its value always equals that id.
 */
package app.res2;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    /**
     * Each field is a compile-time constant only if its R.string field is one; if not, these
     * values cannot be used as switch case labels, though they work in getString and setText.
     */
    public static final int challenge_default_image_description = R.string.challenge_default_image_description;
    public static final int challenge_not_available_dialog_message = R.string.challenge_not_available_dialog_message;
    public static final int challenge_not_available_dialog_title = R.string.challenge_not_available_dialog_title;
    public static final int challenge_not_supported_dialog_message = R.string.challenge_not_supported_dialog_message;
    public static final int challenge_not_supported_dialog_title = R.string.challenge_not_supported_dialog_title;
    public static final int challenge_re_enter_label = R.string.challenge_re_enter_label;
    public static final int challenge_response_failure_title = R.string.challenge_response_failure_title;
    public static final int challenge_response_success = R.string.challenge_response_success;
    /**
     * The sort direction and sort type strings are kept as a pair for the challenge list, as
     * reward_sort_dir and punchcard_sort_dir are for their lists.
     */
    public static final int challenge_sort_dir = R.string.challenge_sort_dir;
    public static final int challenge_sort_type = R.string.challenge_sort_type;
    public static final int challenge_with_secondary_reward_response_success = R.string.challenge_with_secondary_reward_response_success;
    /**
     * The two dialog_message ids are the texts of the share prompt.
     */
    public static final int dialog_message_share_to_facebook = R.string.dialog_message_share_to_facebook;
    public static final int dialog_message_would_you_like_to_share = R.string.dialog_message_would_you_like_to_share;
    public static final int empty_challenges = R.string.empty_challenges;
    public static final int empty_responses = R.string.empty_responses;
    public static final int image_accessibility_description = R.string.image_accessibility_description;
    public static final int loading = R.string.loading;
    /**
     * Reads the same R.string.ok as the ok fields of the other id classes, so every ok holds one
     * value.
     */
    public static final int ok = R.string.ok;
    public static final int response_status_description = R.string.response_status_description;
    public static final int screen_challenge_detail = R.string.screen_challenge_detail;
    public static final int screen_challenge_response_list = R.string.screen_challenge_response_list;
    public static final int screen_challenges_available_list = R.string.screen_challenges_available_list;
    /**
     * Each secondary-reward body comes with a _cont partner: amount, amount with points, and
     * contest, three pairs in all.
     */
    public static final int secondary_rewards_amount_body = R.string.secondary_rewards_amount_body;
    public static final int secondary_rewards_amount_body_cont = R.string.secondary_rewards_amount_body_cont;
    public static final int secondary_rewards_amount_body_points = R.string.secondary_rewards_amount_body_points;
    public static final int secondary_rewards_amount_body_points_cont = R.string.secondary_rewards_amount_body_points_cont;
    public static final int secondary_rewards_contest_body = R.string.secondary_rewards_contest_body;
    public static final int secondary_rewards_contest_body_cont = R.string.secondary_rewards_contest_body_cont;
    /**
     * Like every field here, this is public, static and final, so callers read it without an
     * instance and cannot reassign it.
     */
    public static final int success = R.string.success;
}
