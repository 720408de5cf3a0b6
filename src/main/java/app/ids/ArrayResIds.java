/*
 * Gives each named array resource a fixed int identifier that callers read statically, with no
 * state or behavior. Values climb in declaration order from 2130903041 to 2130903064, so no two
 * fields share one.
 */
package app.ids;

public final class ArrayResIds {
	
	/**
	 * Because these are static final ints set from literals, Java copies each value into any class
	 * that reads it, so a changed number reaches those callers only after they are recompiled.
	 */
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
