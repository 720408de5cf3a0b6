/*
 * Gives each name in a table an int identifier, held as a public static final field. Every value
 * shares the high half 0x7f0c, and the low halves rise with the names in alphabetical order, from
 * 0x0000 to 0x0037. All fields but one are compile-time constants that javac copies into each
 * class that reads them. card_number_digit_count is instead assigned in the static initializer, so
 * readers load it from this class at run time.
 */
package app.resources2;

/**
 * Holds only static fields and a static initializer, so there is no instance state; callers read
 * the fields as DimenIds.name.
 */
public final class DimenIds {
    final public static int abc_config_activityDefaultDur = 0x7f0c0000;
    final public static int abc_config_activityShortDur = 0x7f0c0001;
    final public static int age_profile_minimum = 0x7f0c0002;
    final public static int app_bar_elevation_anim_duration = 0x7f0c0003;
    final public static int auto_scroll_accessibility_duration = 0x7f0c0004;
    final public static int auto_scroll_duration = 0x7f0c0005;
    final public static int bds_delay = 0x7f0c0006;
    final public static int bottom_sheet_slide_duration = 0x7f0c0007;
    final public static int cache_max_age_seconds = 0x7f0c0008;
    final public static int cancel_button_image_alpha = 0x7f0c0009;
    /**
     * Blank final with no initializer here, so it is not a constant expression and cannot be a
     * switch case label. A change to its number in the static block reaches callers without
     * recompiling them. Its value, 0x7f0c000a, falls between cancel_button_image_alpha (0x0009)
     * and config_tooltipAnimTime (0x000c), keeping the rising order.
     */
    final public static int card_number_digit_count;
    final public static int config_tooltipAnimTime = 0x7f0c000c;
    final public static int design_snackbar_text_max_lines = 0x7f0c000d;
    final public static int design_tab_indicator_anim_duration_ms = 0x7f0c000e;
    final public static int google_play_services_version = 0x7f0c000f;
    final public static int hide_password_duration = 0x7f0c0010;
    final public static int max_per_page_activities = 0x7f0c0011;
    final public static int max_per_page_address = 0x7f0c0012;
    final public static int max_per_page_addresses = 0x7f0c0013;
    final public static int max_per_page_awards = 0x7f0c0014;
    final public static int max_per_page_badges = 0x7f0c0015;
    final public static int max_per_page_badges_category = 0x7f0c0016;
    final public static int max_per_page_challenges = 0x7f0c0017;
    final public static int max_per_page_comments = 0x7f0c0018;
    final public static int max_per_page_connections = 0x7f0c0019;
    final public static int max_per_page_event_categories = 0x7f0c001a;
    final public static int max_per_page_events = 0x7f0c001b;
    final public static int max_per_page_events_responses = 0x7f0c001c;
    final public static int max_per_page_feed = 0x7f0c001d;
    final public static int max_per_page_gift_cards = 0x7f0c001e;
    final public static int max_per_page_groups = 0x7f0c001f;
    final public static int max_per_page_members = 0x7f0c0020;
    final public static int max_per_page_messages = 0x7f0c0021;
    final public static int max_per_page_nearby_places = 0x7f0c0022;
    final public static int max_per_page_newsfeed = 0x7f0c0023;
    final public static int max_per_page_offer_response = 0x7f0c0024;
    final public static int max_per_page_offers = 0x7f0c0025;
    final public static int max_per_page_orders = 0x7f0c0026;
    final public static int max_per_page_products = 0x7f0c0027;
    final public static int max_per_page_punch_card = 0x7f0c0028;
    final public static int max_per_page_receipts = 0x7f0c0029;
    final public static int max_per_page_responses = 0x7f0c002a;
    final public static int max_per_page_rewards = 0x7f0c002b;
    final public static int max_per_page_rewards_response = 0x7f0c002c;
    final public static int mtrl_btn_anim_delay_ms = 0x7f0c002d;
    final public static int mtrl_btn_anim_duration_ms = 0x7f0c002e;
    final public static int mtrl_chip_anim_duration = 0x7f0c002f;
    final public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0c0030;
    /**
     * The low half jumps from 0x0030 to 0x0034 here, so an identifier cannot be computed from its
     * neighbour by adding one.
     */
    final public static int parallel_request_limit = 0x7f0c0034;
    final public static int radio_button_max_height = 0x7f0c0035;
    final public static int show_password_duration = 0x7f0c0036;
    final public static int status_bar_notification_info_maxnum = 0x7f0c0037;

    static {
        // Runs once during class initialization. The compiler requires exactly one assignment here
        // because the field is a blank final.
        card_number_digit_count = 0x7f0c000a;
    }
}
