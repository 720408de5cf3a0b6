/*
 * Declares named int identifiers as public static final fields, rising strictly in declaration
 * order from 2131034112 to 2131034171, all above the values in the array table. Fields initialized
 * at their declaration are compile-time constants, and the Java compiler copies them into each
 * class that reads them. The four fields assigned in the static block are read at run time
 * instead, after the class is initialized.
 */
package app.res2;

public final class BoolRes {
  /**
   * The values are not contiguous, so no identifier may be computed from another by adding an
   * offset. Here 2131034114 plus one is 2131034115, which no field here holds; the next field
   * jumps to 2131034117.
   */
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_allow_stacked_button_bar = 2131034113;

  public static final int abc_config_actionMenuItemAllCaps = 2131034114;

  public static final int barcode_use_card_id = 2131034117;

  public static final int challenge_hide_zero_metrics;

  public static final int challenge_profile_use_label_as_hint = 2131034119;

  public static final int challenge_show_metrics;

  public static final int client_id_in_header = 2131034121;

  public static final int configure_activity_title;

  public static final int configure_youtube_orientation = 2131034123;

  public static final int details_exit_animation_enabled = 2131034124;

  public static final int enable_challenge_rating;

  public static final int enable_clipped_offers = 2131034129;

  public static final int enable_deselect = 2131034130;

  public static final int enable_null_token_sentry_message = 2131034133;

  public static final int enable_show_background_image = 2131034136;

  public static final int enable_show_image_details = 2131034137;

  public static final int enable_sound = 2131034139;

  public static final int enable_user_rating = 2131034140;

  public static final int fa_tracking_enabled = 2131034141;

  public static final int force_show_canada_modal = 2131034144;

  public static final int force_show_united_states_modal = 2131034145;

  public static final int ga_dryrun_enabled = 2131034146;

  public static final int ga_tracking_enabled = 2131034147;

  public static final int geofencing_enabled = 2131034148;

  public static final int ignore_device_font_setting = 2131034149;

  public static final int list_enter_animation_enabled = 2131034150;

  public static final int list_exit_animation_enabled = 2131034151;

  public static final int map_server_error_to_resources = 2131034152;

  public static final int mtrl_btn_textappearance_all_caps = 2131034153;

  public static final int offer_response_show_zero_point_as_free = 2131034155;

  public static final int offer_show_categories = 2131034156;

  public static final int offer_url_detail = 2131034157;

  public static final int offers_response_usable = 2131034158;

  public static final int offers_show_heading_as_title = 2131034159;

  public static final int phone_number_dash_style = 2131034160;

  public static final int sdk_location_tracking_enabled = 2131034162;

  public static final int shared_element_animation_enabled = 2131034163;

  public static final int show_country_flag = 2131034166;

  /**
   * This is the largest value in the table. Since 2131034171 is below Integer.MAX_VALUE
   * (2147483647), every value here fits a positive int.
   */
  public static final int token_as_header = 2131034171;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Every blank final above must be assigned exactly once here, or the class fails to compile. A
    // new field declared without an initializer needs its own line in this block.
    challenge_hide_zero_metrics = 2131034118;
    challenge_show_metrics = 2131034120;
    configure_activity_title = 2131034122;
    enable_challenge_rating = 2131034128;
  }
}
