/*
 * Declares a large table of named int identifiers as public static final fields, rising strictly
 * in declaration order from 2131623936 to 2131624293, above the values in the dimension table.
 * Most fields carry a literal and are compile-time constants, which the Java compiler copies into
 * every class that reads them. Twenty-two blank finals are assigned in the static block at the end
 * and are read at run time, which first initializes this class. Fields appear in name order, and
 * the values rise with that order throughout.
 */
package app.res2;

/**
 * The class is final, so it cannot be extended. Every field is public static final, so no other
 * code can assign to these values after class initialization.
 */
public final class LayoutRes {
  /**
   * The first run is contiguous: the twenty-eight fields from here through abc_tooltip take
   * 2131623936 through 2131623963, one step each, since 2131623963 minus 2131623936 plus one gives
   * 28.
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
   * The sequence skips here, from 2131623963 to 2131623965, and again after activity_checkin to
   * 2131623970. Identifiers must be looked up by field name, never derived by adding an offset to
   * a neighbour, since a value such as 2131623964 matches no field in this table.
   */
  public static final int activity_checkin = 2131623965;

  public static final int activity_stellar_address_validation = 2131623970;

  public static final int activity_stellar_profile_edit = 2131623971;

  public static final int activity_stellar_profile_edit_view = 2131623972;

  public static final int activity_stellar_profile_view = 2131623973;

  public static final int activity_stellar_web_content = 2131623974;

  public static final int ambilwarna_dialog = 2131623976;

  public static final int ambilwarna_pref_widget = 2131623977;

  public static final int amu_info_window = 2131623978;

  public static final int amu_text_bubble = 2131623979;

  public static final int amu_webview = 2131623980;

  public static final int browser_actions_context_menu_page = 2131623982;

  public static final int browser_actions_context_menu_row = 2131623983;

  public static final int com_facebook_activity_layout = 2131623985;

  public static final int com_facebook_device_auth_dialog_fragment = 2131623986;

  public static final int com_facebook_login_fragment = 2131623987;

  public static final int com_facebook_smart_device_dialog_fragment = 2131623988;

  public static final int com_facebook_tooltip_bubble = 2131623989;

  public static final int country_picker = 2131623991;

  public static final int custom_dialog = 2131623992;

  public static final int default_player_ui = 2131623993;

  /**
   * From design_bottom_navigation_item at 2131623994 through design_text_input_password_icon at
   * 2131624007, the fourteen values are contiguous. The next literal, 2131624024 at
   * layout_others_input, comes after the two blank finals below.
   */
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
   * This blank final is set to 2131624018 in the static block. That value lies between 2131624007
   * above and 2131624024 at layout_others_input, so the rising order holds even though the value
   * is not written here. As a non-constant field it cannot serve as a switch case label, and
   * reading it initializes the class.
   */
  public static final int grid_item_multiple_choice;

  /**
   * This is also a blank final, taking 2131624019, one above grid_item_multiple_choice.
   */
  public static final int grid_item_multiple_choice_field;

  public static final int layout_others_input = 2131624024;

  public static final int material_alert_dialog = 2131624027;

  public static final int material_alert_dialog_title = 2131624028;

  public static final int menu_item = 2131624029;

  public static final int menu_search_progress_bar = 2131624030;

  public static final int messenger_button_send_blue_large = 2131624031;

  public static final int messenger_button_send_blue_round = 2131624032;

  public static final int messenger_button_send_blue_small = 2131624033;

  public static final int messenger_button_send_white_large = 2131624034;

  public static final int messenger_button_send_white_round = 2131624035;

  public static final int messenger_button_send_white_small = 2131624036;

  public static final int mtrl_layout_snackbar = 2131624037;

  public static final int mtrl_layout_snackbar_include = 2131624038;

  /**
   * The notification_ run is contiguous: fifteen fields take 2131624039 through 2131624053, ending
   * at notification_template_part_time.
   */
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

  /**
   * The places_autocomplete_ fields take the eight values 2131624054 through 2131624061 with no
   * step skipped.
   */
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
   * The Java compiler inlines the literal 2131624066 into each class that reads row. Changing this
   * value therefore leaves already-compiled callers holding 2131624066 until they are recompiled.
   */
  public static final int row = 2131624066;

  public static final int select_dialog_item_material = 2131624067;

  public static final int select_dialog_multichoice_material = 2131624068;

  public static final int select_dialog_singlechoice_material = 2131624069;

  public static final int simple_list_item_single_choice = 2131624070;

  /**
   * The stellar_activity_ fields, from 2131624072 here to 2131624123, are not contiguous. Values
   * 2131624073 to 2131624075 match no field, because bio takes 2131624076.
   */
  public static final int stellar_activity_about_app = 2131624072;

  public static final int stellar_activity_bio = 2131624076;

  public static final int stellar_activity_challenge_ar_response = 2131624077;

  /**
   * This blank final gets 2131624078 in the static block. It sits between
   * stellar_activity_challenge_ar_response at 2131624077 and stellar_activity_challenge_list at
   * 2131624079.
   */
  public static final int stellar_activity_challenge_details;

  public static final int stellar_activity_challenge_list = 2131624079;

  /**
   * This blank final holds 2131624080, one above the literal 2131624079 of challenge_list. Like
   * every blank final here, a change to it reaches callers at run time without recompiling them.
   */
  public static final int stellar_activity_challenge_response;

  public static final int stellar_activity_content_page = 2131624082;

  public static final int stellar_activity_content_pages = 2131624083;

  public static final int stellar_activity_facebook_response = 2131624085;

  public static final int stellar_activity_javascript_game = 2131624086;

  public static final int stellar_activity_membership_card = 2131624088;

  public static final int stellar_activity_nearby_places = 2131624090;

  public static final int stellar_activity_offer_details = 2131624091;

  public static final int stellar_activity_offer_list = 2131624092;

  public static final int stellar_activity_offer_product = 2131624093;

  public static final int stellar_activity_offer_response_details = 2131624094;

  public static final int stellar_activity_offers_page = 2131624095;

  public static final int stellar_activity_offers_with_responses_list = 2131624096;

  public static final int stellar_activity_place_detail = 2131624098;

  public static final int stellar_activity_preferences_detail = 2131624100;

  public static final int stellar_activity_preferences_list = 2131624101;

  public static final int stellar_activity_profile_landing = 2131624102;

  public static final int stellar_activity_response_details = 2131624107;

  public static final int stellar_activity_scratcher = 2131624111;

  public static final int stellar_activity_shipping_details = 2131624112;

  public static final int stellar_activity_social_instagram = 2131624114;

  public static final int stellar_activity_social_twitter = 2131624115;

  public static final int stellar_activity_splash = 2131624116;

  public static final int stellar_activity_static_file = 2131624117;

  public static final int stellar_activity_static_files = 2131624118;

  public static final int stellar_activity_stellar_refreshable = 2131624120;

  public static final int stellar_activity_youtube = 2131624122;

  public static final int stellar_activity_youtube_challenge_response = 2131624123;

  public static final int stellar_attachments_view = 2131624124;

  public static final int stellar_carousel_widget = 2131624125;

  public static final int stellar_dialog_challenge_response = 2131624126;

  public static final int stellar_dialog_country = 2131624127;

  public static final int stellar_dialog_edit_label = 2131624128;

  public static final int stellar_dialog_multi_question = 2131624129;

  /**
   * Values skip from 2131624129 to 2131624132 between the last stellar_dialog_ field and this one.
   */
  public static final int stellar_fragment_autocomplete = 2131624132;

  public static final int stellar_fragment_carousel_image = 2131624133;

  /**
   * This blank final is assigned 2131624134. The neighbouring literals 2131624133 and 2131624135
   * make these three values consecutive.
   */
  public static final int stellar_fragment_challenge_response;

  public static final int stellar_fragment_challenges_page_tab = 2131624135;

  public static final int stellar_fragment_content_page = 2131624136;

  public static final int stellar_fragment_content_pages = 2131624137;

  public static final int stellar_fragment_join_group_challenge = 2131624139;

  public static final int stellar_fragment_list = 2131624140;

  public static final int stellar_fragment_map = 2131624143;

  public static final int stellar_fragment_membership_card = 2131624144;

  public static final int stellar_fragment_multi_question = 2131624146;

  public static final int stellar_fragment_offers_carousel = 2131624148;

  public static final int stellar_fragment_offers_with_responses_list = 2131624150;

  public static final int stellar_fragment_preferences = 2131624152;

  public static final int stellar_fragment_preferences_add_dialog = 2131624153;

  public static final int stellar_fragment_preferences_detail = 2131624154;

  public static final int stellar_fragment_profile_edit = 2131624155;

  public static final int stellar_fragment_profile_edit_view = 2131624156;

  public static final int stellar_fragment_profile_view = 2131624157;

  public static final int stellar_fragment_static_file = 2131624161;

  public static final int stellar_fragment_static_files = 2131624162;

  /**
   * This blank final is assigned 2131624163. Together with the literal 2131624164 below and the
   * blank final stellar_fragment_survey_text at 2131624165, three consecutive values mix both
   * kinds of field.
   */
  public static final int stellar_fragment_stellar_list;

  public static final int stellar_fragment_stellar_list_and_grid = 2131624164;

  public static final int stellar_fragment_survey_text;

  public static final int stellar_fragment_update_profile_challenge = 2131624166;

  public static final int stellar_fragment_view_content = 2131624167;

  /**
   * This field follows stellar_fragment_view_content (2131624167) directly. The four
   * stellar_image_layout_ fields after it take 2131624169 through 2131624172.
   */
  public static final int stellar_grid_item_offer = 2131624168;

  public static final int stellar_image_layout_avatar = 2131624169;

  public static final int stellar_image_layout_detail = 2131624170;

  public static final int stellar_image_layout_list = 2131624171;

  public static final int stellar_image_layout_square = 2131624172;

  public static final int stellar_instagram_dialog = 2131624173;

  public static final int stellar_layout_amount_edittext = 2131624174;

  public static final int stellar_layout_carousel = 2131624175;

  public static final int stellar_layout_challenge_country_state = 2131624176;

  public static final int stellar_layout_challenge_country_state_input = 2131624177;

  /**
   * This block of eleven blank finals, down to stellar_layout_challenge_video, is assigned
   * 2131624178 through 2131624188 in the static block, one step each and in the same order. The
   * run continues from 2131624177 above and leads into the literal 2131624189 below.
   */
  public static final int stellar_layout_challenge_meme;

  public static final int stellar_layout_challenge_meme_caption_separate;

  public static final int stellar_layout_challenge_multiple_choice_multiple_others;

  public static final int stellar_layout_challenge_multiple_choice_multiple_toggle_button;

  public static final int stellar_layout_challenge_multiple_choice_others;

  public static final int stellar_layout_challenge_multiple_choice_toggle_button;

  public static final int stellar_layout_challenge_photo;

  public static final int stellar_layout_challenge_survey_multiple_choice;

  public static final int stellar_layout_challenge_survey_rating;

  public static final int stellar_layout_challenge_update_avatar;

  public static final int stellar_layout_challenge_video;

  /**
   * Literal values resume at 2131624189, directly after the last blank final of the run above.
   */
  public static final int stellar_layout_checked_textview = 2131624189;

  public static final int stellar_layout_country_state_view = 2131624190;

  public static final int stellar_layout_empty_view = 2131624191;

  /**
   * Two blank finals, this one at 2131624192 and the next at 2131624193, sit between
   * stellar_layout_empty_view at 2131624191 and stellar_layout_offers_carousel at 2131624194.
   */
  public static final int stellar_layout_meme_text_view;

  public static final int stellar_layout_number_picker;

  public static final int stellar_layout_offers_carousel = 2131624194;

  public static final int stellar_layout_pager = 2131624195;

  public static final int stellar_layout_preference_multi_select = 2131624196;

  public static final int stellar_layout_preference_single_select = 2131624197;

  public static final int stellar_layout_profile_avatar = 2131624198;

  public static final int stellar_layout_profile_boolean = 2131624199;

  public static final int stellar_layout_profile_edit = 2131624200;

  public static final int stellar_layout_profile_edit_text = 2131624201;

  public static final int stellar_layout_profile_edit_view = 2131624202;

  public static final int stellar_layout_profile_view = 2131624203;

  public static final int stellar_layout_progress_bar = 2131624204;

  public static final int stellar_layout_reload_more = 2131624205;

  /**
   * The sequence skips here from 2131624205 to 2131624209, so stellar_layout_tile is not the value
   * of reload_more plus one.
   */
  public static final int stellar_layout_tile = 2131624209;

  public static final int stellar_layout_tile_view = 2131624210;

  public static final int stellar_link_preview = 2131624211;

  /**
   * This blank final is assigned 2131624213. The literal before it is 2131624211, so 2131624212
   * matches no field, and the literal after it is 2131624214.
   */
  public static final int stellar_list_item_challenges;

  public static final int stellar_list_item_contentpage = 2131624214;

  public static final int stellar_list_item_country = 2131624215;

  public static final int stellar_list_item_ellipsis = 2131624219;

  public static final int stellar_list_item_google_logo = 2131624221;

  public static final int stellar_list_item_index = 2131624222;

  public static final int stellar_list_item_join_group = 2131624223;

  public static final int stellar_list_item_nearby_place = 2131624225;

  public static final int stellar_list_item_offer = 2131624226;

  public static final int stellar_list_item_offer_filterspinner = 2131624227;

  public static final int stellar_list_item_offer_response = 2131624228;

  public static final int stellar_list_item_offer_with_response = 2131624229;

  /**
   * Another skip occurs here, from 2131624229 to 2131624235, between
   * stellar_list_item_offer_with_response and this field.
   */
  public static final int stellar_list_item_places = 2131624235;

  public static final int stellar_list_item_preferences = 2131624236;

  public static final int stellar_list_item_preferences_boolean = 2131624237;

  public static final int stellar_list_item_prizes = 2131624238;

  public static final int stellar_list_item_response_comments = 2131624242;

  /**
   * This blank final is assigned 2131624243, one above stellar_list_item_response_comments at
   * 2131624242. The literal 2131624246 follows it.
   */
  public static final int stellar_list_item_responses;

  public static final int stellar_list_item_staticfile = 2131624246;

  public static final int stellar_list_swipe_item_offer = 2131624247;

  public static final int stellar_loading_details = 2131624248;

  public static final int stellar_loading_list_item = 2131624249;

  public static final int stellar_loading_spinner = 2131624250;

  public static final int stellar_news_attachment_image = 2131624251;

  public static final int stellar_newsfeed_grid_item = 2131624252;

  public static final int stellar_place_autocomplete_widget = 2131624253;

  /**
   * Values skip from 2131624253 to 2131624256 before stellar_radio_button.
   */
  public static final int stellar_radio_button = 2131624256;

  public static final int stellar_row_menu = 2131624257;

  public static final int stellar_tabs = 2131624258;

  public static final int stellar_terms_acceptance_layout = 2131624259;

  public static final int stellar_toolbar = 2131624260;

  public static final int stellar_view_useprofileaddress = 2131624261;

  /**
   * The stellar_widget_ fields run contiguously from 2131624265 to 2131624274: ten values for the
   * ten fields through stellar_widget_picker_layout.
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
   * The tw__ fields hold the eleven consecutive values 2131624280 through 2131624290, after a skip
   * from 2131624277 at test_reflow_chipgroup.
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

  /**
   * This is the largest value in the table, 2131624293. Since it is below Integer.MAX_VALUE
   * (2147483647), every identifier here is a positive int.
   */
  public static final int zxing_capture = 2131624293;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // This block runs once, when the class is first initialized. Java requires each of the
    // twenty-two blank finals to be assigned exactly once here, so removing a line or assigning a
    // field twice fails compilation, and a field newly declared without an initializer needs a
    // line here. The assignments only store literals and read no other field, so their order
    // inside the block has no effect.
    grid_item_multiple_choice = 2131624018;
    grid_item_multiple_choice_field = 2131624019;
    stellar_activity_challenge_details = 2131624078;
    stellar_activity_challenge_response = 2131624080;
    stellar_fragment_challenge_response = 2131624134;
    stellar_fragment_stellar_list = 2131624163;
    stellar_fragment_survey_text = 2131624165;
    stellar_layout_challenge_meme = 2131624178;
    stellar_layout_challenge_meme_caption_separate = 2131624179;
    stellar_layout_challenge_multiple_choice_multiple_others = 2131624180;
    stellar_layout_challenge_multiple_choice_multiple_toggle_button = 2131624181;
    stellar_layout_challenge_multiple_choice_others = 2131624182;
    stellar_layout_challenge_multiple_choice_toggle_button = 2131624183;
    stellar_layout_challenge_photo = 2131624184;
    stellar_layout_challenge_survey_multiple_choice = 2131624185;
    stellar_layout_challenge_survey_rating = 2131624186;
    stellar_layout_challenge_update_avatar = 2131624187;
    stellar_layout_challenge_video = 2131624188;
    stellar_layout_meme_text_view = 2131624192;
    stellar_layout_number_picker = 2131624193;
    stellar_list_item_challenges = 2131624213;
    stellar_list_item_responses = 2131624243;
  }
}
