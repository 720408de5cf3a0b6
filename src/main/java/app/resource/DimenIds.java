/*
 * Maps names to int ids for dimension resources, with no methods and no instance state. Every
 * field except loading_list_item_margin is initialised with an int literal, so each is a
 * compile-time constant that javac copies into any class that reads it. Those readers keep the
 * copied number until they are recompiled against a changed version of this class.
 * loading_list_item_margin gets its value from the static block at the bottom instead. Values rise
 * by one per field in declaration order, which follows the field names, except across a few ranges
 * that no field here takes.
 */
package app.resource;

/**
 * The dimension resource references stored in the application's {@code R} class.
 */
public final class DimenIds {

    /**
     * Lowest value in the class. From here through cardview_default_radius the values climb by one
     * with no break: 2131165273 - 2131165184 + 1 = 90 numbers for the 90 fields in this run. A
     * name's position in the run therefore gives its offset from 2131165184; for example, the
     * second field, abc_action_bar_content_inset_material, holds 2131165185.
     */
    public static final int _8dp = 2131165184;

    /**
     * The 75 abc_ fields run unbroken from 2131165185 to 2131165259, ordered by name character by
     * character. For example, abc_config_prefDialogWidth (2131165208) falls between
     * abc_cascading_menus_min_smallest_width (2131165207) and abc_control_corner_material
     * (2131165209).
     */
    public static final int abc_action_bar_content_inset_material = 2131165185;

    public static final int abc_action_bar_content_inset_with_nav = 2131165186;

    public static final int abc_action_bar_default_height_material = 2131165187;

    public static final int abc_action_bar_default_padding_end_material = 2131165188;

    public static final int abc_action_bar_default_padding_start_material = 2131165189;

    public static final int abc_action_bar_elevation_material = 2131165190;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165192;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165193;

    public static final int abc_action_bar_stacked_max_height = 2131165194;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;

    public static final int abc_action_button_min_height_material = 2131165198;

    public static final int abc_action_button_min_width_material = 2131165199;

    public static final int abc_action_button_min_width_overflow_material = 2131165200;

    public static final int abc_alert_dialog_button_bar_height = 2131165201;

    public static final int abc_alert_dialog_button_dimen = 2131165202;

    public static final int abc_button_inset_horizontal_material = 2131165203;

    public static final int abc_button_inset_vertical_material = 2131165204;

    public static final int abc_button_padding_horizontal_material = 2131165205;

    public static final int abc_button_padding_vertical_material = 2131165206;

    public static final int abc_cascading_menus_min_smallest_width = 2131165207;

    public static final int abc_config_prefDialogWidth = 2131165208;

    public static final int abc_control_corner_material = 2131165209;

    public static final int abc_control_inset_material = 2131165210;

    public static final int abc_control_padding_material = 2131165211;

    public static final int abc_dialog_corner_radius_material = 2131165212;

    public static final int abc_dialog_fixed_height_major = 2131165213;

    public static final int abc_dialog_fixed_height_minor = 2131165214;

    public static final int abc_dialog_fixed_width_major = 2131165215;

    public static final int abc_dialog_fixed_width_minor = 2131165216;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;

    public static final int abc_dialog_list_padding_top_no_title = 2131165218;

    public static final int abc_dialog_min_width_major = 2131165219;

    public static final int abc_dialog_min_width_minor = 2131165220;

    public static final int abc_dialog_padding_material = 2131165221;

    public static final int abc_dialog_padding_top_material = 2131165222;

    public static final int abc_dialog_title_divider_material = 2131165223;

    /**
     * These two ids, 2131165224 and 2131165225, differ from the similarly named
     * disabled_alpha_material_dark and disabled_alpha_material_light further down (2131165362 and
     * 2131165363). Dropping or adding the abc_ prefix therefore changes which resource is referred
     * to.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165224;

    public static final int abc_disabled_alpha_material_light = 2131165225;

    public static final int abc_dropdownitem_icon_width = 2131165226;

    public static final int abc_dropdownitem_text_padding_left = 2131165227;

    public static final int abc_dropdownitem_text_padding_right = 2131165228;

    public static final int abc_edit_text_inset_bottom_material = 2131165229;

    public static final int abc_edit_text_inset_horizontal_material = 2131165230;

    public static final int abc_edit_text_inset_top_material = 2131165231;

    public static final int abc_floating_window_z = 2131165232;

    public static final int abc_list_item_padding_horizontal_material = 2131165233;

    public static final int abc_panel_menu_list_width = 2131165234;

    public static final int abc_progress_bar_height_material = 2131165235;

    public static final int abc_search_view_preferred_height = 2131165236;

    public static final int abc_search_view_preferred_width = 2131165237;

    public static final int abc_seekbar_track_background_height_material = 2131165238;

    public static final int abc_seekbar_track_progress_height_material = 2131165239;

    public static final int abc_select_dialog_padding_start_material = 2131165240;

    public static final int abc_switch_padding = 2131165241;

    public static final int abc_text_size_body_1_material = 2131165242;

    public static final int abc_text_size_body_2_material = 2131165243;

    public static final int abc_text_size_button_material = 2131165244;

    public static final int abc_text_size_caption_material = 2131165245;

    public static final int abc_text_size_display_1_material = 2131165246;

    public static final int abc_text_size_display_2_material = 2131165247;

    public static final int abc_text_size_display_3_material = 2131165248;

    public static final int abc_text_size_display_4_material = 2131165249;

    public static final int abc_text_size_headline_material = 2131165250;

    public static final int abc_text_size_large_material = 2131165251;

    public static final int abc_text_size_medium_material = 2131165252;

    public static final int abc_text_size_menu_header_material = 2131165253;

    public static final int abc_text_size_menu_material = 2131165254;

    public static final int abc_text_size_small_material = 2131165255;

    public static final int abc_text_size_subhead_material = 2131165256;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165257;

    public static final int abc_text_size_title_material = 2131165258;

    public static final int abc_text_size_title_material_toolbar = 2131165259;

    /**
     * The field just before, abc_text_size_title_material_toolbar, holds 2131165259, and the count
     * continues here at 2131165260. There is no gap between the abc_ block and the unprefixed
     * names that follow.
     */
    public static final int activity_horizontal_margin = 2131165260;

    public static final int activity_vertical_margin = 2131165261;

    /**
     * The four ambilwarna_ fields take 2131165262 through 2131165265, in the same name-sorted
     * order as the rest of the class.
     */
    public static final int ambilwarna_hsvHeight = 2131165262;

    public static final int ambilwarna_hsvWidth = 2131165263;

    public static final int ambilwarna_hueWidth = 2131165264;

    public static final int ambilwarna_spacer = 2131165265;

    public static final int browser_actions_context_menu_max_width = 2131165266;

    public static final int browser_actions_context_menu_min_padding = 2131165267;

    public static final int button_height = 2131165268;

    public static final int button_tab_width = 2131165269;

    public static final int card_margin_horizontal = 2131165270;

    public static final int cardview_compat_inset_shadow = 2131165271;

    public static final int cardview_default_elevation = 2131165272;

    /**
     * At 2131165273 this is the last field of the first unbroken run, which began at 2131165184
     * with _8dp.
     */
    public static final int cardview_default_radius = 2131165273;

    /**
     * Values jump here from 2131165273 to 2131165290, so no field in this class holds any of the
     * sixteen numbers 2131165274 through 2131165289. Looking up one of those numbers finds no name
     * here. The sixteen fields from here through com_facebook_profilepictureview_preset_size_small
     * then fill 2131165290 to 2131165305 without a break.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 2131165290;

    public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165291;

    public static final int com_facebook_button_corner_radius = 2131165292;

    public static final int com_facebook_button_login_corner_radius = 2131165293;

    public static final int com_facebook_likeboxcountview_border_radius = 2131165294;

    public static final int com_facebook_likeboxcountview_border_width = 2131165295;

    public static final int com_facebook_likeboxcountview_caret_height = 2131165296;

    public static final int com_facebook_likeboxcountview_caret_width = 2131165297;

    public static final int com_facebook_likeboxcountview_text_padding = 2131165298;

    public static final int com_facebook_likeboxcountview_text_size = 2131165299;

    public static final int com_facebook_likeview_edge_padding = 2131165300;

    public static final int com_facebook_likeview_internal_padding = 2131165301;

    public static final int com_facebook_likeview_text_size = 2131165302;

    public static final int com_facebook_profilepictureview_preset_size_large = 2131165303;

    public static final int com_facebook_profilepictureview_preset_size_normal = 2131165304;

    public static final int com_facebook_profilepictureview_preset_size_small = 2131165305;

    /**
     * The seven compat_ fields resume one past 2131165305 and take 2131165306 through 2131165312.
     * compat_button_inset_horizontal_material and its neighbours are separate ids from the
     * abc_button_ fields with the same endings, which sit at 2131165203 to 2131165206.
     */
    public static final int compat_button_inset_horizontal_material = 2131165306;

    public static final int compat_button_inset_vertical_material = 2131165307;

    public static final int compat_button_padding_horizontal_material = 2131165308;

    public static final int compat_button_padding_vertical_material = 2131165309;

    public static final int compat_control_corner_material = 2131165310;

    /**
     * These two compat_ notification ids (2131165311 and 2131165312) are distinct from
     * notification_large_icon_height and notification_large_icon_width (2131165475 and
     * 2131165476), even though the names share their last words.
     */
    public static final int compat_notification_large_icon_max_height = 2131165311;

    public static final int compat_notification_large_icon_max_width = 2131165312;

    public static final int control_spacing = 2131165313;

    public static final int cp_dialog_height = 2131165314;

    public static final int cp_dialog_width = 2131165315;

    public static final int default_item_margin = 2131165316;

    /**
     * The 45 design_ fields hold 2131165317 through 2131165361 in one run, closed by
     * design_textinput_caption_translate_y. design_fab_elevation here (2131165332) and
     * mtrl_fab_elevation below (2131165447) are separate ids.
     */
    public static final int design_appbar_elevation = 2131165317;

    public static final int design_bottom_navigation_active_item_max_width = 2131165318;

    public static final int design_bottom_navigation_active_item_min_width = 2131165319;

    public static final int design_bottom_navigation_active_text_size = 2131165320;

    public static final int design_bottom_navigation_elevation = 2131165321;

    public static final int design_bottom_navigation_height = 2131165322;

    public static final int design_bottom_navigation_icon_size = 2131165323;

    public static final int design_bottom_navigation_item_max_width = 2131165324;

    public static final int design_bottom_navigation_item_min_width = 2131165325;

    public static final int design_bottom_navigation_margin = 2131165326;

    public static final int design_bottom_navigation_shadow_height = 2131165327;

    public static final int design_bottom_navigation_text_size = 2131165328;

    public static final int design_bottom_sheet_modal_elevation = 2131165329;

    public static final int design_bottom_sheet_peek_height_min = 2131165330;

    public static final int design_fab_border_width = 2131165331;

    public static final int design_fab_elevation = 2131165332;

    public static final int design_fab_image_size = 2131165333;

    public static final int design_fab_size_mini = 2131165334;

    public static final int design_fab_size_normal = 2131165335;

    public static final int design_fab_translation_z_hovered_focused = 2131165336;

    public static final int design_fab_translation_z_pressed = 2131165337;

    public static final int design_navigation_elevation = 2131165338;

    public static final int design_navigation_icon_padding = 2131165339;

    public static final int design_navigation_icon_size = 2131165340;

    public static final int design_navigation_item_horizontal_padding = 2131165341;

    public static final int design_navigation_item_icon_padding = 2131165342;

    public static final int design_navigation_max_width = 2131165343;

    public static final int design_navigation_padding_bottom = 2131165344;

    public static final int design_navigation_separator_vertical_padding = 2131165345;

    public static final int design_snackbar_action_inline_max_width = 2131165346;

    public static final int design_snackbar_action_text_color_alpha = 2131165347;

    public static final int design_snackbar_background_corner_radius = 2131165348;

    public static final int design_snackbar_elevation = 2131165349;

    public static final int design_snackbar_extra_spacing_horizontal = 2131165350;

    public static final int design_snackbar_max_width = 2131165351;

    public static final int design_snackbar_min_width = 2131165352;

    public static final int design_snackbar_padding_horizontal = 2131165353;

    public static final int design_snackbar_padding_vertical = 2131165354;

    public static final int design_snackbar_padding_vertical_2lines = 2131165355;

    public static final int design_snackbar_text_size = 2131165356;

    public static final int design_tab_max_width = 2131165357;

    public static final int design_tab_scrollable_min_width = 2131165358;

    public static final int design_tab_text_size = 2131165359;

    public static final int design_tab_text_size_2line = 2131165360;

    public static final int design_textinput_caption_translate_y = 2131165361;

    public static final int disabled_alpha_material_dark = 2131165362;

    public static final int disabled_alpha_material_light = 2131165363;

    /**
     * divider_height, at 2131165364, ends the second unbroken run. That run began at 2131165290
     * and covers 2131165364 - 2131165290 + 1 = 75 numbers.
     */
    public static final int divider_height = 2131165364;

    /**
     * The three numbers 2131165365 to 2131165367 have no field, so fab_default starts a new run at
     * 2131165368.
     */
    public static final int fab_default = 2131165368;

    public static final int fab_margin = 2131165369;

    public static final int fastscroll_default_thickness = 2131165370;

    public static final int fastscroll_margin = 2131165371;

    public static final int fastscroll_minimum_range = 2131165372;

    /**
     * fastscroll_minimum_range ends at 2131165372 and heading_text_margin resumes at 2131165376.
     * The three numbers 2131165373 to 2131165375 have no name in this class.
     */
    public static final int heading_text_margin = 2131165376;

    public static final int heading_text_size = 2131165377;

    /**
     * The single number 2131165378 is skipped between heading_text_size (2131165377) and this
     * field at 2131165379.
     */
    public static final int highlight_alpha_material_colored = 2131165379;

    public static final int highlight_alpha_material_dark = 2131165380;

    public static final int highlight_alpha_material_light = 2131165381;

    public static final int hint_alpha_material_dark = 2131165382;

    public static final int hint_alpha_material_light = 2131165383;

    public static final int hint_pressed_alpha_material_dark = 2131165384;

    public static final int hint_pressed_alpha_material_light = 2131165385;

    public static final int home_circle_height = 2131165386;

    public static final int home_circle_width = 2131165387;

    public static final int index_text_size = 2131165388;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165389;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165390;

    /**
     * The next number after this field's 2131165391 is 2131165392. It belongs to
     * loading_list_item_margin, whose declaration follows but whose value is set only in the
     * static block at the end of the class.
     */
    public static final int item_touch_helper_swipe_escape_velocity = 2131165391;

    /**
     * Assigned in the static initializer, so it is not a compile-time constant.
     */
    public static final int loading_list_item_margin;

    /**
     * The nine numbers 2131165393 to 2131165401 have no field, and this one picks up at
     * 2131165402. loading_list_item_margin's 2131165392 sits before the gap, so values still rise
     * in name order even though that field is assigned elsewhere.
     */
    public static final int menu_dialog_container_margin = 2131165402;

    public static final int menu_item_padding = 2131165403;

    public static final int menu_item_text_size = 2131165404;

    /**
     * The 66 mtrl_ fields take 2131165405 to 2131165470. mtrl_bottomappbar_fabOffsetEndMode
     * (2131165410) precedes mtrl_bottomappbar_fab_cradle_margin (2131165411) because the order
     * matches character codes: upper-case O (79) is lower than the underscore (95).
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165405;

    public static final int mtrl_alert_dialog_background_inset_end = 2131165406;

    public static final int mtrl_alert_dialog_background_inset_start = 2131165407;

    public static final int mtrl_alert_dialog_background_inset_top = 2131165408;

    public static final int mtrl_alert_dialog_picker_background_inset = 2131165409;

    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165410;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165411;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165412;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165413;

    public static final int mtrl_bottomappbar_height = 2131165414;

    public static final int mtrl_btn_corner_radius = 2131165415;

    public static final int mtrl_btn_dialog_btn_min_width = 2131165416;

    public static final int mtrl_btn_disabled_elevation = 2131165417;

    public static final int mtrl_btn_disabled_z = 2131165418;

    public static final int mtrl_btn_elevation = 2131165419;

    public static final int mtrl_btn_focused_z = 2131165420;

    public static final int mtrl_btn_hovered_z = 2131165421;

    public static final int mtrl_btn_icon_btn_padding_left = 2131165422;

    public static final int mtrl_btn_icon_padding = 2131165423;

    public static final int mtrl_btn_inset = 2131165424;

    public static final int mtrl_btn_letter_spacing = 2131165425;

    public static final int mtrl_btn_padding_bottom = 2131165426;

    public static final int mtrl_btn_padding_left = 2131165427;

    public static final int mtrl_btn_padding_right = 2131165428;

    public static final int mtrl_btn_padding_top = 2131165429;

    public static final int mtrl_btn_pressed_z = 2131165430;

    public static final int mtrl_btn_stroke_size = 2131165431;

    public static final int mtrl_btn_text_btn_icon_padding = 2131165432;

    public static final int mtrl_btn_text_btn_padding_left = 2131165433;

    public static final int mtrl_btn_text_btn_padding_right = 2131165434;

    public static final int mtrl_btn_text_size = 2131165435;

    public static final int mtrl_btn_z = 2131165436;

    public static final int mtrl_card_checked_icon_margin = 2131165437;

    public static final int mtrl_card_checked_icon_size = 2131165438;

    public static final int mtrl_card_corner_radius = 2131165439;

    public static final int mtrl_card_elevation = 2131165440;

    public static final int mtrl_card_spacing = 2131165441;

    public static final int mtrl_chip_pressed_translation_z = 2131165442;

    public static final int mtrl_chip_text_size = 2131165443;

    public static final int mtrl_emphasis_disabled = 2131165444;

    public static final int mtrl_emphasis_high_type = 2131165445;

    public static final int mtrl_emphasis_medium = 2131165446;

    public static final int mtrl_fab_elevation = 2131165447;

    public static final int mtrl_fab_min_touch_target = 2131165448;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131165449;

    public static final int mtrl_fab_translation_z_pressed = 2131165450;

    public static final int mtrl_min_touch_target_size = 2131165451;

    public static final int mtrl_navigation_elevation = 2131165452;

    public static final int mtrl_navigation_item_horizontal_padding = 2131165453;

    public static final int mtrl_navigation_item_icon_padding = 2131165454;

    public static final int mtrl_shape_corner_size_large_component = 2131165455;

    public static final int mtrl_shape_corner_size_medium_component = 2131165456;

    public static final int mtrl_shape_corner_size_small_component = 2131165457;

    public static final int mtrl_snackbar_action_text_color_alpha = 2131165458;

    public static final int mtrl_snackbar_background_corner_radius = 2131165459;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165460;

    public static final int mtrl_snackbar_margin = 2131165461;

    public static final int mtrl_textinput_box_bottom_offset = 2131165462;

    public static final int mtrl_textinput_box_corner_radius_medium = 2131165463;

    public static final int mtrl_textinput_box_corner_radius_small = 2131165464;

    public static final int mtrl_textinput_box_label_cutout_padding = 2131165465;

    public static final int mtrl_textinput_box_padding_end = 2131165466;

    public static final int mtrl_textinput_box_stroke_width_default = 2131165467;

    public static final int mtrl_textinput_box_stroke_width_focused = 2131165468;

    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165469;

    public static final int mtrl_toolbar_default_height = 2131165470;

    /**
     * The 15 notification_ fields follow directly after mtrl_toolbar_default_height's 2131165470
     * and run from 2131165471 to 2131165485.
     */
    public static final int notification_action_icon_size = 2131165471;

    public static final int notification_action_text_size = 2131165472;

    public static final int notification_big_circle_margin = 2131165473;

    public static final int notification_content_margin_start = 2131165474;

    public static final int notification_large_icon_height = 2131165475;

    public static final int notification_large_icon_width = 2131165476;

    public static final int notification_main_column_padding_top = 2131165477;

    public static final int notification_media_narrow_margin = 2131165478;

    public static final int notification_right_icon_size = 2131165479;

    public static final int notification_right_side_padding_top = 2131165480;

    public static final int notification_small_icon_background_padding = 2131165481;

    public static final int notification_small_icon_size_as_large = 2131165482;

    public static final int notification_subtext_size = 2131165483;

    public static final int notification_top_pad = 2131165484;

    public static final int notification_top_pad_large_text = 2131165485;

    /**
     * The two numbers 2131165486 and 2131165487 are skipped after notification_top_pad_large_text
     * (2131165485). The 16 places_autocomplete_ fields then fill 2131165488 through 2131165503.
     */
    public static final int places_autocomplete_button_padding = 2131165488;

    public static final int places_autocomplete_overlay_padding = 2131165489;

    public static final int places_autocomplete_powered_by_google_height = 2131165490;

    public static final int places_autocomplete_powered_by_google_separator_start = 2131165491;

    public static final int places_autocomplete_powered_by_google_start = 2131165492;

    public static final int places_autocomplete_prediction_height = 2131165493;

    public static final int places_autocomplete_prediction_horizontal_margin = 2131165494;

    public static final int places_autocomplete_prediction_primary_text = 2131165495;

    public static final int places_autocomplete_prediction_secondary_text = 2131165496;

    public static final int places_autocomplete_progress_horizontal_margin = 2131165497;

    public static final int places_autocomplete_progress_size = 2131165498;

    public static final int places_autocomplete_search_input_padding = 2131165499;

    public static final int places_autocomplete_search_input_text = 2131165500;

    public static final int places_autocomplete_toolbar_inset_end = 2131165501;

    public static final int places_autocomplete_toolbar_inset_start = 2131165502;

    public static final int places_autocomplete_vertical_dropdown = 2131165503;

    /**
     * The ten numbers 2131165504 through 2131165513 have no field before this one at 2131165514.
     */
    public static final int primary_text_size = 2131165514;

    /**
     * Four more numbers, 2131165515 to 2131165518, are skipped. This field and the five after it,
     * through rating_bar_min_height at 2131165524, form a run of six.
     */
    public static final int profile_height = 2131165519;

    public static final int qr_code_height = 2131165520;

    public static final int qr_code_width = 2131165521;

    public static final int rating_bar_height = 2131165522;

    public static final int rating_bar_max_height = 2131165523;

    public static final int rating_bar_min_height = 2131165524;

    /**
     * This is the widest gap in the class: no field holds 2131165525 through 2131165550, which is
     * 26 numbers. Values resume here at 2131165551.
     */
    public static final int row_friends_height = 2131165551;

    public static final int row_height = 2131165552;

    public static final int row_padding = 2131165553;

    public static final int secondary_text_size = 2131165554;

    public static final int side_tab_margin = 2131165555;

    /**
     * The seven single_line_ fields take 2131165556 through 2131165562 in name order, for example
     * single_line_height before single_line_icon_left_padding.
     */
    public static final int single_line_height = 2131165556;

    public static final int single_line_icon_left_padding = 2131165557;

    public static final int single_line_list_item_left_padding = 2131165558;

    public static final int single_line_list_right_padding = 2131165559;

    public static final int single_line_text_padding_vertical = 2131165560;

    public static final int single_line_text_size = 2131165561;

    public static final int single_line_top_padding = 2131165562;

    /**
     * The number 2131165563 is skipped between single_line_top_padding (2131165562) and this field
     * at 2131165564.
     */
    public static final int star_margin = 2131165564;

    public static final int stellar_text_margin = 2131165565;

    public static final int subtitle_corner_radius = 2131165566;

    public static final int subtitle_outline_width = 2131165567;

    public static final int subtitle_shadow_offset = 2131165568;

    public static final int subtitle_shadow_radius = 2131165569;

    /**
     * The eight text_ fields fill 2131165570 through 2131165577. text_extra_space comes first
     * because e sorts before m and p.
     */
    public static final int text_extra_space = 2131165570;

    public static final int text_margin = 2131165571;

    public static final int text_margin_sides = 2131165572;

    public static final int text_mat_margin = 2131165573;

    public static final int text_padding = 2131165574;

    public static final int text_padding_left = 2131165575;

    public static final int text_padding_top = 2131165576;

    public static final int text_padding_vertical = 2131165577;

    public static final int tile_height = 2131165578;

    /**
     * The eight tooltip_ fields hold 2131165579 through 2131165586, directly after tile_height at
     * 2131165578.
     */
    public static final int tooltip_corner_radius = 2131165579;

    public static final int tooltip_horizontal_padding = 2131165580;

    public static final int tooltip_margin = 2131165581;

    public static final int tooltip_precise_anchor_extra_offset = 2131165582;

    public static final int tooltip_precise_anchor_threshold = 2131165583;

    public static final int tooltip_vertical_padding = 2131165584;

    public static final int tooltip_y_offset_non_touch = 2131165585;

    public static final int tooltip_y_offset_touch = 2131165586;

    /**
     * The 99 tw__ fields are the largest group and take 2131165587 through 2131165685 with no gap.
     * They sit after the tooltip_ fields because w follows o in the second character.
     */
    public static final int tw__badge_padding = 2131165587;

    /**
     * The tw__compact_tweet_ fields and the tw__tweet_ fields further down with matching endings
     * are separate ids. For example, tw__compact_tweet_avatar_margin_left is 2131165590 and
     * tw__tweet_avatar_margin_left is 2131165660.
     */
    public static final int tw__compact_tweet_action_bar_offset_left = 2131165588;

    public static final int tw__compact_tweet_attribution_line_margin_right = 2131165589;

    public static final int tw__compact_tweet_avatar_margin_left = 2131165590;

    public static final int tw__compact_tweet_avatar_margin_right = 2131165591;

    public static final int tw__compact_tweet_avatar_margin_top = 2131165592;

    public static final int tw__compact_tweet_container_bottom_separator = 2131165593;

    public static final int tw__compact_tweet_container_padding_top = 2131165594;

    public static final int tw__compact_tweet_full_name_margin_right = 2131165595;

    public static final int tw__compact_tweet_full_name_margin_top = 2131165596;

    public static final int tw__compact_tweet_logo_margin_right = 2131165597;

    public static final int tw__compact_tweet_logo_margin_top = 2131165598;

    public static final int tw__compact_tweet_media_margin_bottom = 2131165599;

    public static final int tw__compact_tweet_media_margin_right = 2131165600;

    public static final int tw__compact_tweet_media_margin_top = 2131165601;

    public static final int tw__compact_tweet_quote_tweet_margin_left = 2131165602;

    public static final int tw__compact_tweet_quote_tweet_margin_right = 2131165603;

    public static final int tw__compact_tweet_retweeted_by_drawable_padding = 2131165604;

    public static final int tw__compact_tweet_retweeted_by_margin_bottom = 2131165605;

    public static final int tw__compact_tweet_retweeted_by_margin_left = 2131165606;

    public static final int tw__compact_tweet_retweeted_by_margin_top = 2131165607;

    public static final int tw__compact_tweet_screen_name_layout_width = 2131165608;

    public static final int tw__compact_tweet_screen_name_margin_bottom = 2131165609;

    public static final int tw__compact_tweet_screen_name_margin_top = 2131165610;

    public static final int tw__compact_tweet_screen_name_padding_left = 2131165611;

    public static final int tw__compact_tweet_text_margin_left = 2131165612;

    public static final int tw__compact_tweet_text_margin_right = 2131165613;

    public static final int tw__compact_tweet_text_margin_top = 2131165614;

    public static final int tw__compact_tweet_timestamp_margin_top = 2131165615;

    public static final int tw__composer_avatar_size = 2131165616;

    public static final int tw__composer_char_count_height = 2131165617;

    public static final int tw__composer_close_size = 2131165618;

    public static final int tw__composer_divider_height = 2131165619;

    public static final int tw__composer_font_size_small = 2131165620;

    public static final int tw__composer_logo_height = 2131165621;

    public static final int tw__composer_logo_width = 2131165622;

    public static final int tw__composer_spacing_large = 2131165623;

    public static final int tw__composer_spacing_medium = 2131165624;

    public static final int tw__composer_spacing_small = 2131165625;

    public static final int tw__composer_tweet_btn_height = 2131165626;

    public static final int tw__composer_tweet_btn_radius = 2131165627;

    public static final int tw__cta_border_size = 2131165628;

    public static final int tw__cta_margin_top = 2131165629;

    public static final int tw__cta_padding = 2131165630;

    public static final int tw__cta_radius = 2131165631;

    public static final int tw__gallery_page_margin = 2131165632;

    public static final int tw__login_btn_drawable_padding = 2131165633;

    public static final int tw__login_btn_height = 2131165634;

    public static final int tw__login_btn_left_padding = 2131165635;

    public static final int tw__login_btn_radius = 2131165636;

    public static final int tw__login_btn_right_padding = 2131165637;

    public static final int tw__login_btn_text_size = 2131165638;

    public static final int tw__media_view_divider_size = 2131165639;

    public static final int tw__media_view_radius = 2131165640;

    public static final int tw__quote_tweet_attribution_text_margin_horizontal = 2131165641;

    public static final int tw__quote_tweet_attribution_text_margin_top = 2131165642;

    public static final int tw__quote_tweet_border_width = 2131165643;

    public static final int tw__quote_tweet_media_margin_bottom = 2131165644;

    public static final int tw__quote_tweet_media_margin_horizontal = 2131165645;

    public static final int tw__quote_tweet_text_margin_bottom = 2131165646;

    public static final int tw__quote_tweet_text_margin_horizontal = 2131165647;

    public static final int tw__seekbar_thumb_inner_padding = 2131165648;

    public static final int tw__seekbar_thumb_outer_padding = 2131165649;

    public static final int tw__seekbar_thumb_size = 2131165650;

    public static final int tw__text_size_large = 2131165651;

    public static final int tw__text_size_medium = 2131165652;

    public static final int tw__text_size_small = 2131165653;

    public static final int tw__tweet_action_bar_offset_bottom = 2131165654;

    public static final int tw__tweet_action_bar_offset_left = 2131165655;

    public static final int tw__tweet_action_button_margin_top = 2131165656;

    public static final int tw__tweet_action_button_spacing = 2131165657;

    public static final int tw__tweet_action_heart_size = 2131165658;

    public static final int tw__tweet_action_share_padding = 2131165659;

    public static final int tw__tweet_avatar_margin_left = 2131165660;

    public static final int tw__tweet_avatar_margin_right = 2131165661;

    public static final int tw__tweet_avatar_margin_top = 2131165662;

    public static final int tw__tweet_avatar_size = 2131165663;

    public static final int tw__tweet_container_bottom_separator = 2131165664;

    public static final int tw__tweet_full_name_drawable_padding = 2131165665;

    public static final int tw__tweet_full_name_margin_right = 2131165666;

    public static final int tw__tweet_full_name_margin_top = 2131165667;

    public static final int tw__tweet_logo_margin_right = 2131165668;

    public static final int tw__tweet_logo_margin_top = 2131165669;

    public static final int tw__tweet_media_badge_margin = 2131165670;

    public static final int tw__tweet_quote_tweet_margin_horizontal = 2131165671;

    public static final int tw__tweet_quote_tweet_margin_top = 2131165672;

    public static final int tw__tweet_retweeted_by_drawable_padding = 2131165673;

    public static final int tw__tweet_retweeted_by_margin_bottom = 2131165674;

    public static final int tw__tweet_retweeted_by_margin_left = 2131165675;

    public static final int tw__tweet_retweeted_by_margin_top = 2131165676;

    public static final int tw__tweet_screen_name_margin_bottom = 2131165677;

    public static final int tw__tweet_screen_name_margin_top = 2131165678;

    public static final int tw__tweet_text_margin_left = 2131165679;

    public static final int tw__tweet_text_margin_right = 2131165680;

    public static final int tw__tweet_text_margin_top = 2131165681;

    public static final int tw__tweet_timestamp_margin_top = 2131165682;

    public static final int tw__tweet_timestamp_padding_left = 2131165683;

    public static final int tw__video_control_height = 2131165684;

    public static final int tw__video_control_text_size = 2131165685;

    /**
     * This is the last and highest value, 2131165686. The values span 2131165686 - 2131165184 + 1
     * = 503 numbers. 75 of them fall in the gaps noted above, and each of the other 428 belongs to
     * exactly one field, loading_list_item_margin included. Because the values strictly rise, no
     * two fields share a value.
     */
    public static final int upper_right_button_margin = 2131165686;

    static {
        // Runs once, while DimenIds is initialised. Java triggers that initialisation when code
        // first reads this field, if nothing has initialised the class before. Reading a
        // literal-initialised field does not trigger it. A blank final must be assigned exactly
        // once before initialisation completes, so removing this line stops the class compiling.
        // Because the value comes from this block rather than a constant initialiser, the field
        // cannot serve as a switch case label or an annotation element value, unlike the other
        // fields.
        loading_list_item_margin = 2131165392;
    }
}
