/*
 * Gives int identifiers for dimension resources as static constants. Values increase with
 * declaration order from 2131492864, with gaps such as 2131492873 to 2131492876 and 2131492912 to
 * 2131492914. Most are compile-time constants that are inlined into the code using them. Four
 * blank finals are filled in by the static block and are fetched from this class at run time.
 */
package app.resources6;

public final class DimenResIds {
  public static final int abc_config_activityDefaultDur = 2131492864;

  public static final int abc_config_activityShortDur = 2131492865;

  public static final int age_profile_minimum = 2131492866;

  public static final int app_bar_elevation_anim_duration = 2131492867;

  public static final int auto_scroll_accessibility_duration = 2131492868;

  public static final int auto_scroll_duration = 2131492869;

  /**
   * This blank final is assigned 2131492870 in the static block. A caller that references it
   * triggers this class's initialization and sees the value only after that block runs.
   */
  public static final int bds_delay;

  public static final int bottom_sheet_slide_duration = 2131492871;

  public static final int cache_max_age_seconds = 2131492872;

  public static final int cancel_button_image_alpha = 2131492873;

  public static final int config_tooltipAnimTime = 2131492876;

  public static final int design_snackbar_text_max_lines = 2131492877;

  public static final int design_tab_indicator_anim_duration_ms = 2131492878;

  public static final int google_play_services_version = 2131492879;

  public static final int hide_password_duration = 2131492880;

  public static final int max_per_page_activities = 2131492881;

  public static final int max_per_page_address = 2131492882;

  public static final int max_per_page_addresses = 2131492883;

  /**
   * Set to 2131492884 below, which lies between max_per_page_addresses (2131492883) and
   * max_per_page_badges (2131492885) and so preserves the rising sequence.
   */
  public static final int max_per_page_awards;

  public static final int max_per_page_badges = 2131492885;

  public static final int max_per_page_badges_category = 2131492886;

  public static final int max_per_page_challenges = 2131492887;

  public static final int max_per_page_comments = 2131492888;

  public static final int max_per_page_connections = 2131492889;

  public static final int max_per_page_event_categories = 2131492890;

  public static final int max_per_page_events = 2131492891;

  public static final int max_per_page_events_responses = 2131492892;

  public static final int max_per_page_feed = 2131492893;

  public static final int max_per_page_gift_cards = 2131492894;

  public static final int max_per_page_groups = 2131492895;

  public static final int max_per_page_members = 2131492896;

  public static final int max_per_page_messages = 2131492897;

  public static final int max_per_page_nearby_places = 2131492898;

  public static final int max_per_page_newsfeed = 2131492899;

  public static final int max_per_page_offer_response = 2131492900;

  public static final int max_per_page_offers = 2131492901;

  public static final int max_per_page_orders = 2131492902;

  public static final int max_per_page_products = 2131492903;

  public static final int max_per_page_punch_card = 2131492904;

  public static final int max_per_page_receipts = 2131492905;

  public static final int max_per_page_responses = 2131492906;

  /**
   * Together with max_per_page_rewards_response, this is one of two adjacent blank finals, set to
   * 2131492907 and 2131492908 in the static block. Neither can be used as a switch case label.
   */
  public static final int max_per_page_rewards;

  public static final int max_per_page_rewards_response;

  public static final int mtrl_btn_anim_delay_ms = 2131492909;

  public static final int mtrl_btn_anim_duration_ms = 2131492910;

  public static final int mtrl_chip_anim_duration = 2131492911;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131492912;

  /**
   * This skips 2131492913, so the identifier after mtrl_tab_indicator_anim_duration_ms is not
   * simply that value plus one.
   */
  public static final int offer_item_bground_height = 2131492914;

  public static final int offer_item_bground_width = 2131492915;

  public static final int parallel_request_limit = 2131492916;

  public static final int radio_button_max_height = 2131492917;

  public static final int show_password_duration = 2131492918;

  public static final int status_bar_notification_info_maxnum = 2131492919;

  static {
    // Runs once during class initialization. Each of the four blank finals declared above must be
    // assigned exactly once here, or compilation fails.
    bds_delay = 2131492870;
    max_per_page_awards = 2131492884;
    max_per_page_rewards = 2131492907;
    max_per_page_rewards_response = 2131492908;
  }
}
