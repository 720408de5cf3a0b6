/*
 * Each field holds the int id of the R.string resource of the same name, the same value a caller
 * would get by reading R directly.
 */
package app.common.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    public static final int challenge_response_title = R.string.challenge_response_title;
    public static final int challenges_submit_video_fb_share_fail = R.string.challenges_submit_video_fb_share_fail;
    public static final int challenges_submit_video_fb_share_success = R.string.challenges_submit_video_fb_share_success;
    public static final int error_blank_video_response = R.string.error_blank_video_response;
    /**
     * Shares its value with error_empty_response in StringIds of this package, because both copy
     * R.string.error_empty_response.
     */
    public static final int error_empty_response = R.string.error_empty_response;
    public static final int error_file_limit = R.string.error_file_limit;
    public static final int error_file_title = R.string.error_file_title;
    public static final int error_invalid_selected_video = R.string.error_invalid_selected_video;
    /**
     * facebook_login_cancelled and sharing repeat ids that app.common.resources.StringIds also
     * holds.
     */
    public static final int facebook_login_cancelled = R.string.facebook_login_cancelled;
    public static final int screen_challenge_view_url = R.string.screen_challenge_view_url;
    public static final int sharing = R.string.sharing;
}
