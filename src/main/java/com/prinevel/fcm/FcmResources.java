/*
 * Groups int constants that code passes to Resources lookups as resource ids; the listener service
 * reads notif_support_large_icon and offer_url_detail through getResources().getBoolean. Each
 * value must match an id in the app's compiled resources, or the lookup throws
 * Resources.NotFoundException or reads another entry.
 */
package com.prinevel.fcm;

public final class FcmResources  {
  public final static int abc_action_bar_embed_tabs = 2131034112;
  public final static int abc_allow_stacked_button_bar = 2131034113;
  public final static int abc_config_actionMenuItemAllCaps = 2131034114;
  public final static int client_id_in_header = 2131034121;
  public final static int details_exit_animation_enabled = 2131034124;
  public final static int enable_null_token_sentry_message = 2131034133;
  public final static int enable_sound = 2131034139;
  public final static int enable_user_rating = 2131034140;
  public final static int fa_tracking_enabled = 2131034141;
  public final static int ga_dryrun_enabled = 2131034146;
  public final static int ga_tracking_enabled = 2131034147;
  public final static int geofencing_enabled = 2131034148;
  public final static int ignore_device_font_setting = 2131034149;
  public final static int list_enter_animation_enabled = 2131034150;
  public final static int list_exit_animation_enabled = 2131034151;
  public final static int map_server_error_to_resources = 2131034152;
  public final static int mtrl_btn_textappearance_all_caps = 2131034153;
  /**
   * Read by displayNotification; when true the notification also gets the bitmap from
   * getLargeIcon.
   */
  public final static int notif_support_large_icon = 2131034154;
  /**
   * Read by getNotificationIntent; when true the built intent keeps the message response id,
   * otherwise it gets 0 and an empty type yields no intent.
   */
  public final static int offer_url_detail = 2131034157;
  public final static int sdk_location_tracking_enabled = 2131034162;
  public final static int shared_element_animation_enabled = 2131034163;
  public final static int show_country_flag = 2131034166;
  public final static int token_as_header = 2131034171;
}
