/*
 * Maps layout names to fixed int values and does nothing else; the values rise strictly with line
 * order, so no two names share a value and a name's neighbours bracket its value. Most fields are
 * compile-time constants copied into using classes; the three blank finals set in the static block
 * at the end are read at run time, and reading one initializes this class.
 */
package app.kit.res;

public final class LayoutIds {
    /**
     * The abc_ entries form one unbroken run of 28 values, 2131623936 to 2131623963; 2131623936 +
     * 27 = 2131623963 confirms there is no gap inside it.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * Here the values jump from 2131623963 to 2131623974, skipping ten, and further small gaps
     * follow, so the values are not dense across the class.
     */
    public static final int activity_stellar_web_content = 2131623974;
    /**
     * ambilwarna_dialog and ambilwarna_pref_widget take adjacent values, 2131623976 and
     * 2131623977, after a one-value gap.
     */
    public static final int ambilwarna_dialog = 2131623976;
    public static final int ambilwarna_pref_widget = 2131623977;
    /**
     * Four values, 2131623978 to 2131623981, are skipped before the two browser_actions_ entries
     * at 2131623982 and 2131623983.
     */
    public static final int browser_actions_context_menu_page = 2131623982;
    public static final int browser_actions_context_menu_row = 2131623983;
    /**
     * The com_facebook_ entries run from 2131623985 to 2131623989 without a gap; 2131623990 is
     * skipped before country_picker.
     */
    public static final int com_facebook_activity_layout = 2131623985;
    public static final int com_facebook_device_auth_dialog_fragment = 2131623986;
    public static final int com_facebook_login_fragment = 2131623987;
    public static final int com_facebook_smart_device_dialog_fragment = 2131623988;
    public static final int com_facebook_tooltip_bubble = 2131623989;
    /**
     * From country_picker through design_text_input_password_icon the values are gapless: 17
     * names, 2131623991 to 2131624007, 14 of them design_ entries.
     */
    public static final int country_picker = 2131623991;
    public static final int custom_dialog = 2131623992;
    public static final int default_player_ui = 2131623993;
    public static final int design_bottom_navigation_item = 2131623994;
    public static final int design_bottom_sheet_dialog = 2131623995;
    public static final int design_layout_snackbar = 2131623996;
    public static final int design_layout_snackbar_include = 2131623997;
    public static final int design_layout_tab_icon = 2131623998;
    public static final int design_layout_tab_text = 2131623999;
    public static final int design_menu_item_action_area = 2131624000;
    public static final int design_navigation_item = 2131624001;
    public static final int design_navigation_item_header = 2131624002;
    public static final int design_navigation_item_separator = 2131624003;
    public static final int design_navigation_item_subheader = 2131624004;
    public static final int design_navigation_menu = 2131624005;
    public static final int design_navigation_menu_item = 2131624006;
    public static final int design_text_input_password_icon = 2131624007;
    /**
     * The values jump by 20 here, from 2131624007 to 2131624027, skipping 19.
     */
    public static final int material_alert_dialog = 2131624027;
    public static final int material_alert_dialog_title = 2131624028;
    public static final int menu_item = 2131624029;
    /**
     * From here through player_menu the values are gapless: 32 names, 2131624031 to 2131624062,
     * covering the messenger_, mtrl_, notification_ and places_autocomplete_ entries.
     */
    public static final int messenger_button_send_blue_large = 2131624031;
    public static final int messenger_button_send_blue_round = 2131624032;
    public static final int messenger_button_send_blue_small = 2131624033;
    public static final int messenger_button_send_white_large = 2131624034;
    public static final int messenger_button_send_white_round = 2131624035;
    public static final int messenger_button_send_white_small = 2131624036;
    public static final int mtrl_layout_snackbar = 2131624037;
    public static final int mtrl_layout_snackbar_include = 2131624038;
    public static final int notification_action = 2131624039;
    public static final int notification_action_tombstone = 2131624040;
    public static final int notification_media_action = 2131624041;
    public static final int notification_media_cancel_action = 2131624042;
    public static final int notification_template_big_media = 2131624043;
    public static final int notification_template_big_media_custom = 2131624044;
    public static final int notification_template_big_media_narrow = 2131624045;
    public static final int notification_template_big_media_narrow_custom = 2131624046;
    public static final int notification_template_custom_big = 2131624047;
    public static final int notification_template_icon_group = 2131624048;
    public static final int notification_template_lines_media = 2131624049;
    public static final int notification_template_media = 2131624050;
    public static final int notification_template_media_custom = 2131624051;
    public static final int notification_template_part_chronometer = 2131624052;
    public static final int notification_template_part_time = 2131624053;
    public static final int places_autocomplete_error_text = 2131624054;
    public static final int places_autocomplete_fragment = 2131624055;
    public static final int places_autocomplete_item_powered_by_google = 2131624056;
    public static final int places_autocomplete_item_prediction = 2131624057;
    public static final int places_autocomplete_main_fullscreen = 2131624058;
    public static final int places_autocomplete_main_overlay = 2131624059;
    public static final int places_autocomplete_progress = 2131624060;
    public static final int places_autocomplete_search_bar = 2131624061;
    public static final int player_menu = 2131624062;
    /**
     * Three values, 2131624063 to 2131624065, are skipped before row; row through
     * simple_list_item_single_choice then run 2131624066 to 2131624070.
     */
    public static final int row = 2131624066;
    public static final int select_dialog_item_material = 2131624067;
    public static final int select_dialog_multichoice_material = 2131624068;
    public static final int select_dialog_singlechoice_material = 2131624069;
    public static final int simple_list_item_single_choice = 2131624070;
    public static final int stellar_activity_about_app = 2131624072;
    /**
     * Blank final assigned in the static block; its value 2131624073 sits right after
     * stellar_activity_about_app. Not being a constant expression, it cannot be a switch case
     * label or an annotation element value.
     */
    public static final int stellar_activity_activities_list;
    /**
     * From here the stellar_activity_ values are sparse: splash, refreshable and youtube sit at
     * 2131624116, 2131624120 and 2131624122.
     */
    public static final int stellar_activity_splash = 2131624116;
    public static final int stellar_activity_stellar_refreshable = 2131624120;
    public static final int stellar_activity_youtube = 2131624122;
    public static final int stellar_attachments_view = 2131624124;
    public static final int stellar_carousel_widget = 2131624125;
    public static final int stellar_dialog_country = 2131624127;
    public static final int stellar_dialog_edit_label = 2131624128;
    /**
     * Also a blank final; its value 2131624131 lies between stellar_dialog_edit_label at
     * 2131624128 and stellar_fragment_carousel_image at 2131624133.
     */
    public static final int stellar_fragment_activities;
    public static final int stellar_fragment_carousel_image = 2131624133;
    /**
     * stellar_fragment_list at 2131624140 and stellar_fragment_stellar_list at 2131624163 are 23
     * apart; the two stellar_fragment_stellar_list entries are then adjacent.
     */
    public static final int stellar_fragment_list = 2131624140;
    public static final int stellar_fragment_stellar_list = 2131624163;
    public static final int stellar_fragment_stellar_list_and_grid = 2131624164;
    /**
     * The four stellar_image_layout_ entries and stellar_instagram_dialog through
     * stellar_layout_carousel run gapless from 2131624169 to 2131624175.
     */
    public static final int stellar_image_layout_avatar = 2131624169;
    public static final int stellar_image_layout_detail = 2131624170;
    public static final int stellar_image_layout_list = 2131624171;
    public static final int stellar_image_layout_square = 2131624172;
    public static final int stellar_instagram_dialog = 2131624173;
    public static final int stellar_layout_amount_edittext = 2131624174;
    public static final int stellar_layout_carousel = 2131624175;
    /**
     * From here the values climb in uneven steps: 2131624189, 2131624191, 2131624193, 2131624195,
     * 2131624204, 2131624205.
     */
    public static final int stellar_layout_checked_textview = 2131624189;
    public static final int stellar_layout_empty_view = 2131624191;
    public static final int stellar_layout_number_picker = 2131624193;
    public static final int stellar_layout_pager = 2131624195;
    public static final int stellar_layout_progress_bar = 2131624204;
    public static final int stellar_layout_reload_more = 2131624205;
    public static final int stellar_layout_tile = 2131624209;
    public static final int stellar_layout_tile_view = 2131624210;
    public static final int stellar_link_preview = 2131624211;
    /**
     * Third blank final; its value 2131624212 lies between stellar_link_preview at 2131624211 and
     * stellar_list_item_country at 2131624215, keeping the ascending order.
     */
    public static final int stellar_list_item_activities;
    public static final int stellar_list_item_country = 2131624215;
    public static final int stellar_list_item_ellipsis = 2131624219;
    public static final int stellar_list_item_google_logo = 2131624221;
    public static final int stellar_list_item_index = 2131624222;
    public static final int stellar_list_item_places = 2131624235;
    /**
     * stellar_loading_details to stellar_place_autocomplete_widget run 2131624248 to 2131624253;
     * two values are skipped before stellar_radio_button.
     */
    public static final int stellar_loading_details = 2131624248;
    public static final int stellar_loading_list_item = 2131624249;
    public static final int stellar_loading_spinner = 2131624250;
    public static final int stellar_news_attachment_image = 2131624251;
    public static final int stellar_newsfeed_grid_item = 2131624252;
    public static final int stellar_place_autocomplete_widget = 2131624253;
    public static final int stellar_radio_button = 2131624256;
    public static final int stellar_row_menu = 2131624257;
    public static final int stellar_tabs = 2131624258;
    public static final int stellar_terms_acceptance_layout = 2131624259;
    public static final int stellar_toolbar = 2131624260;
    /**
     * The stellar_widget_ entries take ten consecutive values, 2131624265 to 2131624274, after a
     * gap of four following stellar_toolbar.
     */
    public static final int stellar_widget_action_text_view = 2131624265;
    public static final int stellar_widget_auto_fill = 2131624266;
    public static final int stellar_widget_cart_strip = 2131624267;
    public static final int stellar_widget_country_state_input_layout = 2131624268;
    public static final int stellar_widget_country_state_layout = 2131624269;
    public static final int stellar_widget_date_input_layout = 2131624270;
    public static final int stellar_widget_date_layout = 2131624271;
    public static final int stellar_widget_google_auto_fill = 2131624272;
    public static final int stellar_widget_mo_yr_dialog = 2131624273;
    public static final int stellar_widget_picker_layout = 2131624274;
    public static final int support_simple_spinner_dropdown_item = 2131624275;
    public static final int test_action_chip = 2131624276;
    public static final int test_reflow_chipgroup = 2131624277;
    /**
     * Two values, 2131624278 and 2131624279, are skipped here; the tw__ entries then run gapless
     * from 2131624280 to 2131624290, and the last three names continue to 2131624293.
     */
    public static final int tw__action_bar = 2131624280;
    public static final int tw__activity_composer = 2131624281;
    public static final int tw__activity_oauth = 2131624282;
    public static final int tw__composer_view = 2131624283;
    public static final int tw__gallery_activity = 2131624284;
    public static final int tw__media_badge = 2131624285;
    public static final int tw__player_activity = 2131624286;
    public static final int tw__tweet = 2131624287;
    public static final int tw__tweet_compact = 2131624288;
    public static final int tw__tweet_quote = 2131624289;
    public static final int tw__video_control = 2131624290;
    public static final int widget_livecounter_edittext = 2131624291;
    public static final int zxing_barcode_scanner = 2131624292;
    public static final int zxing_capture = 2131624293;

    static {
        // The compiler requires each of the three blank finals to get exactly one assignment here;
        // the assignment order differs from declaration order, which is harmless because no
        // assignment reads another field. This block runs once, on first initialization of the
        // class.
        stellar_fragment_activities = 2131624131;
        stellar_activity_activities_list = 2131624073;
        stellar_list_item_activities = 2131624212;
    }
}
