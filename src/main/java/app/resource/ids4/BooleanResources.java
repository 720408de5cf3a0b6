/*
 * Holds named int constants, one per boolean setting name, as static final fields of a final class
 * with no methods. Most fields are initialized inline, so they are compile-time constants that the
 * compiler copies into any class reading them. The two fields assigned in the static block are not
 * constant expressions. Readers load those two from this class at run time, and they cannot serve
 * as switch case labels.
 */
package app.resource.ids4;

public final class BooleanResources {
  public static final int abc_action_bar_embed_tabs = 2131034112;
  
  public static final int abc_allow_stacked_button_bar = 2131034113;
  
  public static final int abc_config_actionMenuItemAllCaps = 2131034114;
  
  public static final int client_id_in_header = 2131034121;
  
  public static final int details_exit_animation_enabled = 2131034124;
  
  public static final int display_all_punchcards;
  
  public static final int enable_null_token_sentry_message = 2131034133;
  
  public static final int enable_sound = 2131034139;
  
  public static final int enable_user_rating = 2131034140;
  
  public static final int fa_tracking_enabled = 2131034141;
  
  public static final int filter_respondable_punchcards;
  
  public static final int ga_dryrun_enabled = 2131034146;
  
  public static final int ga_tracking_enabled = 2131034147;
  
  public static final int geofencing_enabled = 2131034148;
  
  public static final int ignore_device_font_setting = 2131034149;
  
  public static final int list_enter_animation_enabled = 2131034150;
  
  public static final int list_exit_animation_enabled = 2131034151;
  
  public static final int map_server_error_to_resources = 2131034152;
  
  public static final int mtrl_btn_textappearance_all_caps = 2131034153;
  
  public static final int offer_url_detail = 2131034157;
  
  public static final int sdk_location_tracking_enabled = 2131034162;
  
  public static final int shared_element_animation_enabled = 2131034163;
  
  public static final int show_country_flag = 2131034166;
  
  public static final int token_as_header = 2131034171;
  
  static {
    // Assigned once at class initialization. 2131034125 sits between
    // details_exit_animation_enabled (2131034124) and enable_null_token_sentry_message
    // (2131034133), so the values stay ascending and distinct.
    display_all_punchcards = 2131034125;
    filter_respondable_punchcards = 2131034143;
  }
}
