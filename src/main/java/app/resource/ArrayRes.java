/*
 * Gives each named array entry a fixed int value through public static final fields that other
 * code reads by name, with no methods or instance state involved. The values rise strictly in
 * declaration order, from 2131903041 to 2131903064, so no two names share a number.
 */
package app.resource;

public final class ArrayRes {

    /**
     * This blank final, like the other three code and value fields, gets its value only from the
     * static block. Code in other classes therefore reads it from this class at runtime instead of
     * having the number copied in at compile time.
     */
    public static final int canadastate_code_array;
    public static final int canadastate_value_array;
    public static final int facebook_supported_actions = 2130903044;
    public static final int generic_supported_types = 2130903046;
    public static final int instagram_supported_actions = 2130903047;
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
    public static final int usstate_code_array;
    public static final int usstate_value_array;
    public static final int youtube_supported_actions = 2130903064;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        canadastate_code_array = 2130903041;
        canadastate_value_array = 2130903042;
        usstate_code_array = 2130903062;
        usstate_value_array = 2130903063;
    }
}
