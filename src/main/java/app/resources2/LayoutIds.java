/*
 * Gives each layout name an int identifier as a public static final field. Every value shares the
 * high half 0x7f0e, and read top to bottom the low half strictly rises, from 0x0000 at
 * abc_action_bar_title_item to 0x0165 at zxing_capture, with the names in alphabetical order. The
 * numbers are not dense: runs of consecutive values alternate with jumps. Three fields are blank
 * finals assigned in the static initializer, and they still sit in that rising order. All the
 * others are compile-time constants that javac copies into each class that reads them, so a change
 * to one of those literals reaches a caller only when that caller is recompiled.
 */
package app.resources2;

/**
 * Every field is final and is set once during class initialization, so no mutable state is shared.
 */
public final class LayoutIds {


    /**
     * The abc_ run covers 0x0000 through 0x001b with no gaps: 28 consecutive values, one per line
     * down to abc_tooltip.
     */
    final public static int abc_action_bar_title_item = 0x7f0e0000;
    final public static int abc_action_bar_up_container = 0x7f0e0001;
    final public static int abc_action_menu_item_layout = 0x7f0e0002;
    final public static int abc_action_menu_layout = 0x7f0e0003;
    final public static int abc_action_mode_bar = 0x7f0e0004;
    final public static int abc_action_mode_close_item_material = 0x7f0e0005;
    final public static int abc_activity_chooser_view = 0x7f0e0006;
    final public static int abc_activity_chooser_view_list_item = 0x7f0e0007;
    final public static int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    final public static int abc_alert_dialog_material = 0x7f0e0009;
    final public static int abc_alert_dialog_title_material = 0x7f0e000a;
    final public static int abc_cascading_menu_item_layout = 0x7f0e000b;
    final public static int abc_dialog_title_material = 0x7f0e000c;
    final public static int abc_expanded_menu_layout = 0x7f0e000d;
    final public static int abc_list_menu_item_checkbox = 0x7f0e000e;
    final public static int abc_list_menu_item_icon = 0x7f0e000f;
    final public static int abc_list_menu_item_layout = 0x7f0e0010;
    final public static int abc_list_menu_item_radio = 0x7f0e0011;
    final public static int abc_popup_menu_header_item_layout = 0x7f0e0012;
    final public static int abc_popup_menu_item_layout = 0x7f0e0013;
    final public static int abc_screen_content_include = 0x7f0e0014;
    final public static int abc_screen_simple = 0x7f0e0015;
    final public static int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    final public static int abc_screen_toolbar = 0x7f0e0017;
    final public static int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    final public static int abc_search_view = 0x7f0e0019;
    final public static int abc_select_dialog_material = 0x7f0e001a;
    final public static int abc_tooltip = 0x7f0e001b;
    /**
     * The low half jumps from 0x001b to 0x0026 here, so an identifier cannot be derived from its
     * neighbour by adding one; always refer to the named field.
     */
    final public static int activity_stellar_web_content = 0x7f0e0026;
    final public static int ambilwarna_dialog = 0x7f0e0028;
    final public static int ambilwarna_pref_widget = 0x7f0e0029;
    final public static int browser_actions_context_menu_page = 0x7f0e002e;
    final public static int browser_actions_context_menu_row = 0x7f0e002f;
    /**
     * Five consecutive values, 0x0031 to 0x0035, follow the 0x002f on the line above, with one
     * number skipped.
     */
    final public static int com_facebook_activity_layout = 0x7f0e0031;
    final public static int com_facebook_device_auth_dialog_fragment = 0x7f0e0032;
    final public static int com_facebook_login_fragment = 0x7f0e0033;
    final public static int com_facebook_smart_device_dialog_fragment = 0x7f0e0034;
    final public static int com_facebook_tooltip_bubble = 0x7f0e0035;
    final public static int country_picker = 0x7f0e0037;
    final public static int custom_dialog = 0x7f0e0038;
    final public static int default_player_ui = 0x7f0e0039;
    /**
     * The design_ run is contiguous from 0x003a to 0x0047, fourteen values, and continues directly
     * from default_player_ui at 0x0039.
     */
    final public static int design_bottom_navigation_item = 0x7f0e003a;
    final public static int design_bottom_sheet_dialog = 0x7f0e003b;
    final public static int design_layout_snackbar = 0x7f0e003c;
    final public static int design_layout_snackbar_include = 0x7f0e003d;
    final public static int design_layout_tab_icon = 0x7f0e003e;
    final public static int design_layout_tab_text = 0x7f0e003f;
    final public static int design_menu_item_action_area = 0x7f0e0040;
    final public static int design_navigation_item = 0x7f0e0041;
    final public static int design_navigation_item_header = 0x7f0e0042;
    final public static int design_navigation_item_separator = 0x7f0e0043;
    final public static int design_navigation_item_subheader = 0x7f0e0044;
    final public static int design_navigation_menu = 0x7f0e0045;
    final public static int design_navigation_menu_item = 0x7f0e0046;
    final public static int design_text_input_password_icon = 0x7f0e0047;
    final public static int fingerprint_dialog_layout = 0x7f0e0048;
    /**
     * This is the widest jump in the file: from 0x0048 on the line above to 0x005b, a step of 19.
     */
    final public static int material_alert_dialog = 0x7f0e005b;
    final public static int material_alert_dialog_title = 0x7f0e005c;
    final public static int menu_item = 0x7f0e005d;
    /**
     * Six consecutive values, 0x005f to 0x0064. menu_item at 0x005d sits two below, not one.
     */
    final public static int messenger_button_send_blue_large = 0x7f0e005f;
    final public static int messenger_button_send_blue_round = 0x7f0e0060;
    final public static int messenger_button_send_blue_small = 0x7f0e0061;
    final public static int messenger_button_send_white_large = 0x7f0e0062;
    final public static int messenger_button_send_white_round = 0x7f0e0063;
    final public static int messenger_button_send_white_small = 0x7f0e0064;
    final public static int mtrl_layout_snackbar = 0x7f0e0065;
    final public static int mtrl_layout_snackbar_include = 0x7f0e0066;
    /**
     * The notification_ entries run unbroken from 0x0067 to 0x0075, and the places_ entries carry
     * on from 0x0076 to 0x007d, so 23 consecutive numbers span the two prefixes.
     */
    final public static int notification_action = 0x7f0e0067;
    final public static int notification_action_tombstone = 0x7f0e0068;
    final public static int notification_media_action = 0x7f0e0069;
    final public static int notification_media_cancel_action = 0x7f0e006a;
    final public static int notification_template_big_media = 0x7f0e006b;
    final public static int notification_template_big_media_custom = 0x7f0e006c;
    final public static int notification_template_big_media_narrow = 0x7f0e006d;
    final public static int notification_template_big_media_narrow_custom = 0x7f0e006e;
    final public static int notification_template_custom_big = 0x7f0e006f;
    final public static int notification_template_icon_group = 0x7f0e0070;
    final public static int notification_template_lines_media = 0x7f0e0071;
    final public static int notification_template_media = 0x7f0e0072;
    final public static int notification_template_media_custom = 0x7f0e0073;
    final public static int notification_template_part_chronometer = 0x7f0e0074;
    final public static int notification_template_part_time = 0x7f0e0075;
    final public static int places_autocomplete_error_text = 0x7f0e0076;
    final public static int places_autocomplete_fragment = 0x7f0e0077;
    final public static int places_autocomplete_item_powered_by_google = 0x7f0e0078;
    final public static int places_autocomplete_item_prediction = 0x7f0e0079;
    final public static int places_autocomplete_main_fullscreen = 0x7f0e007a;
    final public static int places_autocomplete_main_overlay = 0x7f0e007b;
    final public static int places_autocomplete_progress = 0x7f0e007c;
    final public static int places_autocomplete_search_bar = 0x7f0e007d;
    final public static int player_menu = 0x7f0e007e;
    /**
     * row jumps from player_menu's 0x007e to 0x0082; the select_ and simple_ entries after it are
     * consecutive up to 0x0086.
     */
    final public static int row = 0x7f0e0082;
    final public static int select_dialog_item_material = 0x7f0e0083;
    final public static int select_dialog_multichoice_material = 0x7f0e0084;
    final public static int select_dialog_singlechoice_material = 0x7f0e0085;
    final public static int simple_list_item_single_choice = 0x7f0e0086;
    final public static int stellar_activity_about_app = 0x7f0e0088;
    final public static int stellar_activity_age_gate = 0x7f0e008a;
    /**
     * Blank final with no initializer here, so it is not a constant expression, cannot be used as
     * a switch case label, and is read from this class at run time. The static block gives it
     * 0x0091, between 0x008a above and 0x00b4 below, so the rising order holds.
     */
    final public static int stellar_activity_change_password;
    final public static int stellar_activity_splash = 0x7f0e00b4;
    final public static int stellar_activity_stellar_authentication = 0x7f0e00b7;
    final public static int stellar_activity_stellar_refreshable = 0x7f0e00b8;
    final public static int stellar_activity_youtube = 0x7f0e00ba;
    final public static int stellar_attachments_view = 0x7f0e00bc;
    final public static int stellar_carousel_widget = 0x7f0e00bd;
    final public static int stellar_dialog_country = 0x7f0e00bf;
    final public static int stellar_dialog_edit_label = 0x7f0e00c0;
    final public static int stellar_fragment_carousel_image = 0x7f0e00c5;
    final public static int stellar_fragment_list = 0x7f0e00cc;
    /**
     * Blank final set to 0x00ce in the static block, two above stellar_fragment_list's 0x00cc.
     */
    final public static int stellar_fragment_login;
    /**
     * Blank final set to 0x00df, which keeps it below stellar_fragment_stellar_list at 0x00e3 on
     * the next line.
     */
    final public static int stellar_fragment_registration;
    final public static int stellar_fragment_stellar_list = 0x7f0e00e3;
    final public static int stellar_fragment_stellar_list_and_grid = 0x7f0e00e4;
    /**
     * This entry and the next six are consecutive from 0x00e9 to 0x00ef; the line after them jumps
     * to 0x00fd.
     */
    final public static int stellar_image_layout_avatar = 0x7f0e00e9;
    final public static int stellar_image_layout_detail = 0x7f0e00ea;
    final public static int stellar_image_layout_list = 0x7f0e00eb;
    final public static int stellar_image_layout_square = 0x7f0e00ec;
    final public static int stellar_instagram_dialog = 0x7f0e00ed;
    final public static int stellar_layout_amount_edittext = 0x7f0e00ee;
    final public static int stellar_layout_carousel = 0x7f0e00ef;
    final public static int stellar_layout_checked_textview = 0x7f0e00fd;
    final public static int stellar_layout_empty_view = 0x7f0e00ff;
    final public static int stellar_layout_number_picker = 0x7f0e0101;
    final public static int stellar_layout_pager = 0x7f0e0103;
    final public static int stellar_layout_progress_bar = 0x7f0e010c;
    final public static int stellar_layout_reload_more = 0x7f0e010d;
    final public static int stellar_layout_tile = 0x7f0e0111;
    final public static int stellar_layout_tile_view = 0x7f0e0112;
    final public static int stellar_link_preview = 0x7f0e0113;
    final public static int stellar_list_item_country = 0x7f0e0117;
    final public static int stellar_list_item_ellipsis = 0x7f0e011b;
    final public static int stellar_list_item_google_logo = 0x7f0e011d;
    final public static int stellar_list_item_index = 0x7f0e011e;
    final public static int stellar_list_item_places = 0x7f0e012b;
    final public static int stellar_loading_details = 0x7f0e0138;
    final public static int stellar_loading_list_item = 0x7f0e0139;
    final public static int stellar_loading_spinner = 0x7f0e013a;
    final public static int stellar_news_attachment_image = 0x7f0e013b;
    final public static int stellar_newsfeed_grid_item = 0x7f0e013c;
    final public static int stellar_place_autocomplete_widget = 0x7f0e013d;
    final public static int stellar_radio_button = 0x7f0e0140;
    final public static int stellar_row_menu = 0x7f0e0141;
    final public static int stellar_tabs = 0x7f0e0142;
    final public static int stellar_terms_acceptance_layout = 0x7f0e0143;
    final public static int stellar_toolbar = 0x7f0e0144;
    /**
     * The stellar_widget_ entries run from 0x0149 to 0x0152 without gaps, and the three lines
     * after them continue to 0x0155.
     */
    final public static int stellar_widget_action_text_view = 0x7f0e0149;
    final public static int stellar_widget_auto_fill = 0x7f0e014a;
    final public static int stellar_widget_cart_strip = 0x7f0e014b;
    final public static int stellar_widget_country_state_input_layout = 0x7f0e014c;
    final public static int stellar_widget_country_state_layout = 0x7f0e014d;
    final public static int stellar_widget_date_input_layout = 0x7f0e014e;
    final public static int stellar_widget_date_layout = 0x7f0e014f;
    final public static int stellar_widget_google_auto_fill = 0x7f0e0150;
    final public static int stellar_widget_mo_yr_dialog = 0x7f0e0151;
    final public static int stellar_widget_picker_layout = 0x7f0e0152;
    final public static int support_simple_spinner_dropdown_item = 0x7f0e0153;
    final public static int test_action_chip = 0x7f0e0154;
    final public static int test_reflow_chipgroup = 0x7f0e0155;
    /**
     * After test_reflow_chipgroup at 0x0155 the low half skips to 0x0158; the tw__ run is then
     * consecutive up to 0x0162.
     */
    final public static int tw__action_bar = 0x7f0e0158;
    final public static int tw__activity_composer = 0x7f0e0159;
    final public static int tw__activity_oauth = 0x7f0e015a;
    final public static int tw__composer_view = 0x7f0e015b;
    final public static int tw__gallery_activity = 0x7f0e015c;
    final public static int tw__media_badge = 0x7f0e015d;
    final public static int tw__player_activity = 0x7f0e015e;
    final public static int tw__tweet = 0x7f0e015f;
    final public static int tw__tweet_compact = 0x7f0e0160;
    final public static int tw__tweet_quote = 0x7f0e0161;
    final public static int tw__video_control = 0x7f0e0162;
    final public static int widget_livecounter_edittext = 0x7f0e0163;
    final public static int zxing_barcode_scanner = 0x7f0e0164;
    /**
     * This is the last and highest value in the class, 0x0165. The widget_ and zxing_ entries take
     * 0x0163 through 0x0165 in order.
     */
    final public static int zxing_capture = 0x7f0e0165;

    static {
        // Runs once, when LayoutIds is first initialized, for example on the first read of any of
        // its three blank finals. Reading one of the inlined constants does not trigger
        // initialization. Each blank final must be assigned exactly once here, or the class fails
        // to compile.
        stellar_activity_change_password = 0x7f0e0091;
        stellar_fragment_login = 0x7f0e00ce;
        stellar_fragment_registration = 0x7f0e00df;
    }
}
