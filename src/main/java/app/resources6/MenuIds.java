/*
 * Maps menu names to int identifiers; ten of the eleven fields are compile-time constants, and
 * stellar_menu_rewards is a blank final set in the static block.
 */
package app.resources6;

public final class MenuIds {

    public static final int stellar_menu_membership_card = 2131689473;
    public static final int stellar_menu_offer_dertail = 2131689474;
    public static final int stellar_menu_offers = 2131689475;
    public static final int stellar_menu_places = 2131689476;
    public static final int stellar_menu_preference_edit = 2131689477;
    public static final int stellar_menu_profile = 2131689478;
    public static final int stellar_menu_profile_view_edit = 2131689479;
    public static final int stellar_menu_rewards;
    public static final int stellar_menu_social_instagram = 2131689481;
    public static final int stellar_menu_submit_challenge = 2131689482;
    public static final int stellar_menu_view_content = 2131689483;

    static {
        // Fills the single gap in the run: 2131689479, 2131689480, 2131689481.
        stellar_menu_rewards = 2131689480;
    }
}
