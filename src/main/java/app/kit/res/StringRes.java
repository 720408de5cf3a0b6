/*
 * Each field holds the int id of the R.string resource of the same name.
 */
package app.kit.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    public static final int challenge_default_image_description = R.string.challenge_default_image_description;
    /**
     * This field has the same value as the field of this name in StringIds of this package.
     * challenge_response_title below matches the one in app.common.res.StringRes.
     */
    public static final int challenge_response_failure_title = R.string.challenge_response_failure_title;
    public static final int challenge_response_progress_message = R.string.challenge_response_progress_message;
    public static final int challenge_response_title = R.string.challenge_response_title;
    public static final int challenge_sort_dir = R.string.challenge_sort_dir;
    public static final int challenge_sort_type = R.string.challenge_sort_type;
    public static final int challenge_title_format = R.string.challenge_title_format;
    /**
     * no and ok match the fields of those names in app.common.resources.StringIds.
     */
    public static final int no = R.string.no;
    public static final int ok = R.string.ok;
    public static final int screen_challenge_response = R.string.screen_challenge_response;
    public static final int share = R.string.share;
}
