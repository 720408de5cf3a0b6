/*
 * Gives fixed int ids names, ascending strictly in declaration order within ArrayIds, from
 * 2130903040 up to 2130903064.
 */
package app.resources5;

public final class ArrayIds {
	/**
	 * Each field is a compile-time constant, so its number is copied into every class that reads
	 * it, and a change here reaches those classes only when they are recompiled.
	 */
	public static final int boolean_profile_string_values = 2130903040;
	public static final int canadastate_code_array = 2130903041;
	public static final int canadastate_value_array = 2130903042;
	/**
	 * Ids do not run on by one: 2130903042 is followed by 2130903044, so no id here can be worked
	 * out from a neighbour by arithmetic.
	 */
	public static final int facebook_supported_actions = 2130903044;
	public static final int generic_supported_types = 2130903046;
	public static final int instagram_supported_actions = 2130903047;
	public static final int profile_fields_array = 2130903049;
	public static final int screen_challenges_fragment = 2130903051;
	public static final int screen_leaderboard_fragment = 2130903052;
	public static final int screen_member_fragment = 2130903053;
	public static final int screen_offers_fragment = 2130903054;
	public static final int screen_places_fragment = 2130903055;
	public static final int screen_referrals_fragment = 2130903056;
	public static final int screen_rewards_fragment = 2130903057;
	public static final int social_media_platforms = 2130903058;
	public static final int supported_languages = 2130903059;
	public static final int twitter_supported_actions = 2130903061;
	public static final int usstate_code_array = 2130903062;
	public static final int usstate_value_array = 2130903063;
	public static final int youtube_supported_actions = 2130903064;
}
