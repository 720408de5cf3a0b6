/*
 * Each field holds the int id of the R.string resource of the same name; a resource missing from R
 * stops this class from compiling.
 */
package app.core.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    /**
     * cancel, ok and sharing copy the same R fields as the fields of those names in the other id
     * classes, so their values match.
     */
    public static final int cancel = R.string.cancel;
    public static final int choose_app = R.string.choose_app;
    public static final int dialog_message_facebook_app_required = R.string.dialog_message_facebook_app_required;
    public static final int dialog_title_facebook_app_required = R.string.dialog_title_facebook_app_required;
    public static final int error_empty_caption = R.string.error_empty_caption;
    public static final int font_size = R.string.font_size;
    public static final int meme_challenge_image_description = R.string.meme_challenge_image_description;
    public static final int ok = R.string.ok;
    public static final int screen_challenge_meme = R.string.screen_challenge_meme;
    public static final int set = R.string.set;
    public static final int sharing = R.string.sharing;
}
