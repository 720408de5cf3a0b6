/*
 * Holds three int constants, 2131689474 to 2131689476. stellar_menu_places is set in the static
 * block rather than inline.
 */
package app.resources4;

/**
 * Resource class containing static integer constants.
 */
@SuppressWarnings( "unused" )
public final class MenuRes
{
	public static final int stellar_menu_offer_dertail = 2131689474;
	public static final int stellar_menu_offers = 2131689475;
	public static final int stellar_menu_places;

	static
	{
		stellar_menu_places = 2131689476;
	}
}
