/*
 * Republishes fourteen string resource ids as public int constants. Each constant takes its value
 * from the R.string field of the same name in the app's generated R class. They cover the yes, no
 * and ok labels, a colon separator, a source picker, the membership card screen with its labels,
 * banners and edit dialog, and the profile-not-available dialog. The class holds only these fields
 * and has no methods.
 */
package com.appbase.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class Strings {
    public static final int colon_string = R.string.colon_string;
    public static final int membership_card_add_banner_label = R.string.membership_card_add_banner_label;
    public static final int membership_card_edit_label_dialog_title = R.string.membership_card_edit_label_dialog_title;
    public static final int membership_card_id_label = R.string.membership_card_id_label;
    public static final int membership_card_remove_banner_label = R.string.membership_card_remove_banner_label;
    public static final int membership_card_remove_banner_message = R.string.membership_card_remove_banner_message;
    public static final int membership_card_tier_label = R.string.membership_card_tier_label;
    public static final int no = R.string.no;
    public static final int ok = R.string.ok;
    public static final int profile_not_available_dialog_message = R.string.profile_not_available_dialog_message;
    public static final int profile_not_available_dialog_title = R.string.profile_not_available_dialog_title;
    public static final int screen_membership_card = R.string.screen_membership_card;
    public static final int select_source = R.string.select_source;
    public static final int yes = R.string.yes;
}
