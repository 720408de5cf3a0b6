/*
 * Holds named int identifiers for array resources as static constants, each a distinct value,
 * rising in declaration order with some values skipped. Most are compile-time constants, but one
 * gets its value in the static initializer instead, which changes how other classes read it.
 */
package app.resources6;

public final class ArrayResIds {
  public static final int boolean_profile_string_values = 2130903040;

  public static final int canadastate_code_array = 2130903041;

  public static final int canadastate_value_array = 2130903042;

  public static final int challenge_filters = 2130903043;

  public static final int facebook_supported_actions = 2130903044;

  public static final int generic_supported_types = 2130903046;

  public static final int instagram_supported_actions = 2130903047;

  public static final int launch_type_array = 2130903048;

  public static final int profile_fields_array = 2130903049;

  public static final int screen_challenges_fragment = 2130903051;

  public static final int screen_leaderboard_fragment = 2130903052;

  public static final int screen_member_fragment = 2130903053;

  public static final int screen_offers_fragment = 2130903054;

  public static final int screen_places_fragment = 2130903055;

  public static final int screen_referrals_fragment = 2130903056;

  /**
   * This is a blank final, so it is not a constant variable. Callers read it from this class at
   * run time instead of having 2130903057 inlined, and it cannot serve as a switch case label.
   */
  public static final int screen_rewards_fragment;

  public static final int social_media_platforms = 2130903058;

  public static final int supported_languages = 2130903059;

  public static final int twitter_supported_actions = 2130903061;

  public static final int usstate_code_array = 2130903062;

  public static final int usstate_value_array = 2130903063;

  public static final int youtube_supported_actions = 2130903064;

  static {
    screen_rewards_fragment = 2130903057;
  }
}
