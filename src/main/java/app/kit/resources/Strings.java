/*
 * Republishes eight string resource ids as public int constants. Each constant takes its value
 * from the R.string field of the same name in the app's generated R class, so code in this package
 * can reach these ids through this class.
 */
package app.kit.resources;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class Strings {
    public static final int barcode_image_description = R.string.barcode_image_description;
    public static final int facebook_connect_dialog_title = R.string.facebook_connect_dialog_title;
    public static final int facebook_login_cancelled = R.string.facebook_login_cancelled;
    public static final int facebook_login_failed = R.string.facebook_login_failed;
    public static final int profile_image_description = R.string.profile_image_description;
    public static final int screen_bio = R.string.screen_bio;
    public static final int screen_new_profile = R.string.screen_new_profile;
    public static final int screen_new_profile_view = R.string.screen_new_profile_view;
}
