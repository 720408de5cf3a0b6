/*
 * Holds int constants keyed by field name, with values that rise in declaration order from
 * 2130903041 to 2130903064. All are fixed at compile time except screen_places_fragment, which
 * gets its value from the static block.
 */
package app.resources4;

/**
 * Resource class containing static integer constants.
 */
@SuppressWarnings( "unused" )
public final class ArrayRes
{
	public static final int canadastate_code_array = 2130903041;
	public static final int canadastate_value_array = 2130903042;
	public static final int facebook_supported_actions = 2130903044;
	public static final int generic_supported_types = 2130903046;
	public static final int instagram_supported_actions = 2130903047;
	public static final int launch_type_array = 2130903048;
	public static final int screen_challenges_fragment = 2130903051;
	public static final int screen_leaderboard_fragment = 2130903052;
	public static final int screen_member_fragment = 2130903053;
	public static final int screen_offers_fragment = 2130903054;
	/**
	 * This is a blank final, so it is not a compile-time constant. Reading it from another class
	 * loads this class and runs the static block first, and it cannot serve as a switch case
	 * label.
	 */
	public static final int screen_places_fragment;
	public static final int screen_referrals_fragment = 2130903056;
	public static final int screen_rewards_fragment = 2130903057;
	public static final int social_media_platforms = 2130903058;
	public static final int supported_languages = 2130903059;
	public static final int twitter_supported_actions = 2130903061;
	public static final int usstate_code_array = 2130903062;
	public static final int usstate_value_array = 2130903063;
	public static final int youtube_supported_actions = 2130903064;

	static
	{
		screen_places_fragment = 2130903055;
	}
}
