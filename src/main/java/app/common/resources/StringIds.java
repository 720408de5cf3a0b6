/*
 * Each field holds the int id of the R.string resource of the same name, for lookup through a
 * Context or Resources. Reading a field needs no Context.
 */
package app.common.resources;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    public static final int add = R.string.add;
    public static final int delete = R.string.delete;
    public static final int error = R.string.error;
    public static final int error_blank_photo_response = R.string.error_blank_photo_response;
    public static final int error_empty_response = R.string.error_empty_response;
    public static final int error_retrieving_photo = R.string.error_retrieving_photo;
    /**
     * Holds the same value as facebook_login_cancelled in app.common.res.StringRes.
     */
    public static final int facebook_login_cancelled = R.string.facebook_login_cancelled;
    public static final int meme_challenge_error_message = R.string.meme_challenge_error_message;
    /**
     * Holds the same id as the field of this name in app.core.res.StringRes. The other meme_
     * fields are each a separate resource.
     */
    public static final int meme_challenge_image_description = R.string.meme_challenge_image_description;
    public static final int meme_discard_changes = R.string.meme_discard_changes;
    public static final int meme_discard_changes_message = R.string.meme_discard_changes_message;
    public static final int meme_enter_caption = R.string.meme_enter_caption;
    public static final int meme_no_caption_error = R.string.meme_no_caption_error;
    public static final int meme_no_photo_error = R.string.meme_no_photo_error;
    /**
     * ok holds the same id as ok in app.core.res.StringRes, app.kit.res.StringIds,
     * app.kit.res.StringRes and UpgradeStrings. no and yes are separate resources.
     */
    public static final int no = R.string.no;
    public static final int ok = R.string.ok;
    public static final int screen_challenge_meme = R.string.screen_challenge_meme;
    public static final int screen_challenge_view_photo = R.string.screen_challenge_view_photo;
    public static final int sharing = R.string.sharing;
    public static final int yes = R.string.yes;
}
