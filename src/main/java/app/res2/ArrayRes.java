/*
 * Holds a table of named int identifiers, each a public static final field read by other code.
 * Most fields carry their literal value at the declaration, which makes them compile-time
 * constants. The eight blank finals get their values in the static initializer, and reading one of
 * those triggers class initialization. Values rise with declaration order, from 2130903040 to
 * 2130903064.
 */
package app.res2;

public final class ArrayRes {
  public static final int boolean_profile_string_values = 2130903040;

  public static final int canadastate_code_array = 2130903041;

  public static final int canadastate_value_array = 2130903042;

  public static final int challenge_filters;

  public static final int facebook_supported_actions;

  public static final int generic_supported_types;

  public static final int instagram_supported_actions;

  public static final int launch_type_array = 2130903048;

  public static final int profile_fields_array = 2130903049;

  public static final int screen_challenges_fragment;

  public static final int screen_leaderboard_fragment = 2130903052;

  public static final int screen_member_fragment = 2130903053;

  public static final int screen_offers_fragment = 2130903054;

  public static final int screen_places_fragment = 2130903055;

  public static final int screen_referrals_fragment = 2130903056;

  public static final int screen_rewards_fragment = 2130903057;

  public static final int social_media_platforms;

  public static final int supported_languages = 2130903059;

  public static final int twitter_supported_actions;

  public static final int usstate_code_array = 2130903062;

  public static final int usstate_value_array = 2130903063;

  public static final int youtube_supported_actions;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // These eight are not constant expressions, so none can appear as a switch case label or an
    // annotation value. Callers read them at run time, so editing a value here reaches callers
    // without recompiling them.
    challenge_filters = 2130903043;
    facebook_supported_actions = 2130903044;
    generic_supported_types = 2130903046;
    instagram_supported_actions = 2130903047;
    screen_challenges_fragment = 2130903051;
    social_media_platforms = 2130903058;
    twitter_supported_actions = 2130903061;
    youtube_supported_actions = 2130903064;
  }
}
