/*
 * Gives three int ids names, 2131689473, 2131689478 and 2131689479, ascending but not consecutive.
 */
package app.resources5;

public final class MenuIds {
	public static final int stellar_menu_membership_card = 2131689473;
	public static final int stellar_menu_profile = 2131689478;
	public static final int stellar_menu_profile_view_edit = 2131689479;
}
