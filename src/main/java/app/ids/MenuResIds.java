/*
 * Two int identifiers for menus, 2131689474 and 2131689475, read statically.
 */
package app.ids;

public final class MenuResIds {
	
	public static final int stellar_menu_offer_dertail = 2131689474;
	public static final int stellar_menu_offers = 2131689475;
}
