package app.resources3;

/**
 * Integer resources, mostly limits for data returned from the server per page
 */
public final class LimitResources {

    /**
     * The maximum number of addresses to return per page
     */
    public static final int max_per_page_addresses = R.integer.max_per_page_addresses;

    /**
     * The maximum number of connections to return per page
     */
    public static final int max_per_page_connections = R.integer.max_per_page_connections;

    /**
     * The maximum number of events to return per page
     */
    public static final int max_per_page_events = R.integer.max_per_page_events;

    /**
     * The maximum number of messages to return per page
     */
    public static final int max_per_page_messages = R.integer.max_per_page_messages;

    /**
     * The maximum number of comments to return per page
     */
    public static final int max_per_page_comments = R.integer.max_per_page_comments;

    /**
     * The maximum items to return per offer page
     */
    public static final int max_per_page_offers = R.integer.max_per_page_offers;

    /**
     * The maximum items to return per offer response page
     */
    public static final int max_per_page_offer_response = R.integer.max_per_page_offer_response;

    /**
     * The maximum items to return per reward page
     */
    public static final int max_per_page_rewards = R.integer.max_per_page_rewards;

    /**
     * The maximum items to return per reward response page
     */
    public static final int max_per_page_rewards_response = R.integer.max_per_page_rewards_response;

    /**
     * The maximum number of groups to return per page
     */
    public static final int max_per_page_groups = R.integer.max_per_page_groups;

    /**
     * The maximum number of gift cards to return per page
     */
    public static final int max_per_page_gift_cards = R.integer.max_per_page_gift_cards;

    /**
     * The maximum number of punch cards to return per page
     */
    public static final int max_per_page_punch_card = R.integer.max_per_page_punch_card;

    /**
     * The maximum number of ordersto return per page
     */
    public static final int max_per_page_orders = R.integer.max_per_page_orders;

    /**
     * The maximum number of products to return per page
     */
    public static final int max_per_page_products = R.integer.max_per_page_products;

    /**
     * The maximum number of activities to return per page
     */
    public static final int max_per_page_activities = R.integer.max_per_page_activities;

    /**
     * The maximum number of responses to return per page
     */
    public static final int max_per_page_responses = R.integer.max_per_page_responses;

    /**
     * The maximum number of challenges to return per page
     */
    public static final int max_per_page_challenges = R.integer.max_per_page_challenges;

    /**
     * The maximum number of event categories returned per page
     */
    public static final int max_per_page_event_categories = R.integer.max_per_page_event_categories;

    /**
     * The maximum number of badges to return per page
     */
    public static final int max_per_page_badges = R.integer.max_per_page_badges;

    /**
     * The maximum number of badges to return per page per category
     */
    public static final int max_per_page_badges_category = R.integer.max_per_page_badges_category;

    /**
     * The maximum number of awards to return per page
     */
    public static final int max_per_page_awards = R.integer.max_per_page_awards;

    /**
     * The maximum number of members to return per page
     */
    public static final int max_per_page_members = R.integer.max_per_page_members;

    /**
     * The maximum number of feed to return per page
     */
    public static final int max_per_page_feed = R.integer.max_per_page_feed;

    /**
     * Resource id; like its neighbours, the integer must be resolved through the app resources.
     */
    public static final int max_per_page_newsfeed = R.integer.max_per_page_newsfeed;

    /**
     * The maximum number of nearby places to return per page
     */
    public static final int max_per_page_nearby_places = R.integer.max_per_page_nearby_places;

    /**
     * The duration of showing the password.
     */
    public static final int show_password_duration = R.integer.show_password_duration;

    /**
     * The duration of hiding the password.
     */
    public static final int hide_password_duration = R.integer.hide_password_duration;

    /**
     * Resource id for an integer limit, resolved at runtime.
     */
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;

    public static final int google_play_services_version = R.integer.google_play_services_version;

    /**
     * Resource id; the page size comes from the integer resource.
     */
    public static final int max_per_page_events_responses = R.integer.max_per_page_events_responses;

    /**
     * The maximum number of parallel load calls allowed
     */
    public static final int parallel_request_limit = R.integer.parallel_request_limit;
    /**
     * Default cache max age in seconds
     */
    public static final int cache_max_age_seconds = R.integer.cache_max_age_seconds;

    /**
     * Each field here is a resource id, not the duration itself; read it with getInteger.
     */
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;

    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;

    public static final int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;

    public static final int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;

    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;

    public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;

    public static final int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;

    public static final int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;

    /**
     * The maximum number of address entries to return per page
     */
    public static final int max_per_page_address = R.integer.max_per_page_address;

    /**
     * The maximum number of receipts to return per page
     */
    public static final int max_per_page_receipts = R.integer.max_per_page_receipts;

    public static final int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;

    public static final int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;

    public static final int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;

    public static final int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
}
