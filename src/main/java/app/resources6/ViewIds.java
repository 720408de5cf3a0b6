/*
 * Gives names to a fixed set of int identifiers, so other code can refer to each one by field name
 * instead of writing the raw number. All values share the upper sixteen bits 0x7f0b and differ
 * only in the lower sixteen, running from 0x7f0b0000 up to 0x7f0b0417, and they climb down the
 * list in step with the character order of the names. Most fields are compile-time constants that
 * the Java compiler copies into any class that reads them. Thirty are blank finals that the static
 * initializer at the end fills in, so those are read from this class at run time, and the first
 * such read starts class initialization. There are no methods and no mutable state.
 */
package app.resources6;

/**
 * Final and made only of static fields, so it carries no per-instance state and callers reach it
 * through qualified names such as ViewIds.title. The constant fields are inlined into callers, so
 * editing one of their values here has no effect on a caller compiled earlier until that caller is
 * compiled again. The thirty fields set in the static block do not behave this way, because every
 * read of them goes through the field.
 */
public final class ViewIds {
    /**
     * The smallest value in the class. As a decimal int, 0x7f0b0000 is 32523 × 65536 = 2131427328.
     * Any id here splits with plain arithmetic into the shared half and an index: for this field,
     * id >>> 16 is 0x7f0b (32523) and id & 0xFFFF is 0. The top byte 0x7f is below 0x80, so every
     * value is positive and stays under Integer.MAX_VALUE (2147483647), with no sign surprises
     * when values are compared, sorted or printed.
     */
    public static final int ALT = 0x7f0b0000;
    /**
     * The values are not contiguous: nothing in this class holds 0x7f0b0001 to 0x7f0b0003, which
     * lie between the value above and this one. Code must not find a neighbouring id by adding or
     * subtracting 1, since the result may be a number that no field here names.
     */
    public static final int CTRL = 0x7f0b0004;
    public static final int FUNCTION = 0x7f0b0007;
    public static final int META = 0x7f0b0009;
    public static final int SHIFT = 0x7f0b000d;
    /**
     * The six upper-case names sort ahead of the lower-case ones because ordering is by character
     * code ('S' is 0x53, 'a' is 0x61). The values follow the same order, so this 0x7f0b000e is
     * smaller than the 0x7f0b0014 on the next line.
     */
    public static final int SYM = 0x7f0b000e;
    public static final int about_me_edit_text = 0x7f0b0014;
    public static final int accessibility_action_clickable_span = 0x7f0b0016;
    /**
     * The numbered names are ordered as strings, not as numbers, and the values follow that string
     * order: _1 is 0x7f0b0018, _10 is 0x7f0b0019, _19 is 0x7f0b0022, and _2 only comes after them
     * at 0x7f0b0023. A loop that reaches the n-th entry by adding n to this field's value
     * therefore picks the wrong field; for n = 2 it yields 0x7f0b0019, which is the value of _10.
     * Refer to such entries by name instead.
     */
    public static final int accessibility_custom_action_0 = 0x7f0b0017;
    public static final int accessibility_custom_action_1 = 0x7f0b0018;
    public static final int accessibility_custom_action_10 = 0x7f0b0019;
    public static final int accessibility_custom_action_11 = 0x7f0b001a;
    public static final int accessibility_custom_action_12 = 0x7f0b001b;
    public static final int accessibility_custom_action_13 = 0x7f0b001c;
    public static final int accessibility_custom_action_14 = 0x7f0b001d;
    public static final int accessibility_custom_action_15 = 0x7f0b001e;
    public static final int accessibility_custom_action_16 = 0x7f0b001f;
    public static final int accessibility_custom_action_17 = 0x7f0b0020;
    public static final int accessibility_custom_action_18 = 0x7f0b0021;
    public static final int accessibility_custom_action_19 = 0x7f0b0022;
    public static final int accessibility_custom_action_2 = 0x7f0b0023;
    public static final int accessibility_custom_action_20 = 0x7f0b0024;
    public static final int accessibility_custom_action_21 = 0x7f0b0025;
    public static final int accessibility_custom_action_22 = 0x7f0b0026;
    public static final int accessibility_custom_action_23 = 0x7f0b0027;
    public static final int accessibility_custom_action_24 = 0x7f0b0028;
    public static final int accessibility_custom_action_25 = 0x7f0b0029;
    public static final int accessibility_custom_action_26 = 0x7f0b002a;
    public static final int accessibility_custom_action_27 = 0x7f0b002b;
    public static final int accessibility_custom_action_28 = 0x7f0b002c;
    public static final int accessibility_custom_action_29 = 0x7f0b002d;
    public static final int accessibility_custom_action_3 = 0x7f0b002e;
    public static final int accessibility_custom_action_30 = 0x7f0b002f;
    public static final int accessibility_custom_action_31 = 0x7f0b0030;
    public static final int accessibility_custom_action_4 = 0x7f0b0031;
    public static final int accessibility_custom_action_5 = 0x7f0b0032;
    public static final int accessibility_custom_action_6 = 0x7f0b0033;
    public static final int accessibility_custom_action_7 = 0x7f0b0034;
    public static final int accessibility_custom_action_8 = 0x7f0b0035;
    /**
     * Last of the numbered run at 0x7f0b0036. action0 on the next line takes 0x7f0b0037 because
     * "acc" sorts before "act", so this run and the action names sit back to back with no gap.
     */
    public static final int accessibility_custom_action_9 = 0x7f0b0036;
    public static final int action0 = 0x7f0b0037;
    public static final int action_bar = 0x7f0b0038;
    public static final int action_bar_activity_content = 0x7f0b0039;
    public static final int action_bar_container = 0x7f0b003a;
    public static final int action_bar_root = 0x7f0b003b;
    public static final int action_bar_spinner = 0x7f0b003c;
    public static final int action_bar_subtitle = 0x7f0b003d;
    public static final int action_bar_title = 0x7f0b003e;
    public static final int action_button = 0x7f0b003f;
    public static final int action_container = 0x7f0b0040;
    public static final int action_context_bar = 0x7f0b0041;
    public static final int action_divider = 0x7f0b0042;
    public static final int action_filter_offers = 0x7f0b0043;
    /**
     * Declared blank. Its value, 0x7f0b0044, is set in the static block below and fills the slot
     * between the 0x7f0b0043 above and the 0x7f0b0045 below. Unlike its neighbours it is not a
     * constant variable, so it cannot appear as a case label in a switch or as an annotation
     * element value. Reading it also makes the class initialize if that has not happened yet.
     */
    public static final int action_filter_rewards;
    public static final int action_image = 0x7f0b0045;
    public static final int action_menu_divider = 0x7f0b0046;
    public static final int action_menu_presenter = 0x7f0b0047;
    public static final int action_mode_bar = 0x7f0b0048;
    public static final int action_mode_bar_stub = 0x7f0b0049;
    public static final int action_mode_close_button = 0x7f0b004a;
    public static final int action_save = 0x7f0b004b;
    public static final int action_share_offer = 0x7f0b004c;
    public static final int action_text = 0x7f0b004d;
    public static final int actions = 0x7f0b004e;
    public static final int actions_layout = 0x7f0b004f;
    public static final int activities_page_fragment = 0x7f0b0050;
    public static final int activity_chooser_view_content = 0x7f0b0051;
    /**
     * Another gap: 0x7f0b0052 and 0x7f0b0053 lie between the 0x7f0b0051 above and this 0x7f0b0054,
     * and no field in the class, constant or blank, carries them.
     */
    public static final int add = 0x7f0b0054;
    public static final int address = 0x7f0b0055;
    public static final int address1_edit_text = 0x7f0b0056;
    public static final int address1_error_message = 0x7f0b0057;
    public static final int address1_input_layout = 0x7f0b0058;
    public static final int address_auto_complete = 0x7f0b0059;
    public static final int address_text_view = 0x7f0b005a;
    public static final int adjust_height = 0x7f0b005b;
    public static final int adjust_width = 0x7f0b005c;
    public static final int alertTitle = 0x7f0b0060;
    public static final int always = 0x7f0b0063;
    /**
     * These thirteen fields take the thirteen consecutive values 0x7f0b0064 to 0x7f0b0070. Within
     * a shared prefix the values can run without holes even though the class as a whole has them,
     * so only a run checked value by value can be treated as contiguous.
     */
    public static final int ambilwarna_alphaCheckered = 0x7f0b0064;
    public static final int ambilwarna_alphaCursor = 0x7f0b0065;
    public static final int ambilwarna_cursor = 0x7f0b0066;
    public static final int ambilwarna_dialogView = 0x7f0b0067;
    public static final int ambilwarna_newColor = 0x7f0b0068;
    public static final int ambilwarna_oldColor = 0x7f0b0069;
    public static final int ambilwarna_overlay = 0x7f0b006a;
    public static final int ambilwarna_pref_widget_box = 0x7f0b006b;
    public static final int ambilwarna_state = 0x7f0b006c;
    public static final int ambilwarna_target = 0x7f0b006d;
    public static final int ambilwarna_viewContainer = 0x7f0b006e;
    public static final int ambilwarna_viewHue = 0x7f0b006f;
    public static final int ambilwarna_viewSatBri = 0x7f0b0070;
    public static final int amu_text = 0x7f0b0071;
    public static final int app_version_text_view = 0x7f0b0074;
    public static final int async = 0x7f0b0078;
    public static final int attribute_header_textview = 0x7f0b0079;
    public static final int auto = 0x7f0b007b;
    public static final int automatic = 0x7f0b007c;
    public static final int avatar_image_view = 0x7f0b007d;
    public static final int avatar_linear_layout = 0x7f0b007e;
    public static final int avatar_view = 0x7f0b007f;
    public static final int background_color_layout = 0x7f0b0080;
    public static final int barcode_image_view = 0x7f0b0082;
    public static final int barcode_text_view = 0x7f0b0083;
    public static final int barrier = 0x7f0b0084;
    public static final int beginning = 0x7f0b0085;
    public static final int birthdate_edit_text = 0x7f0b0086;
    public static final int blocking = 0x7f0b0088;
    /**
     * Blank like action_filter_rewards. The static block gives it 0x7f0b0089, between blocking at
     * 0x7f0b0088 and bottom at 0x7f0b008a. A switch over ids can list the constant neighbours as
     * case labels, but this one has to be matched with an ordinary equality test.
     */
    public static final int body_text_view;
    public static final int bottom = 0x7f0b008a;
    public static final int bottom_separator = 0x7f0b008b;
    public static final int bottom_text_view = 0x7f0b008c;
    public static final int bottom_wrapper = 0x7f0b008d;
    public static final int box_count = 0x7f0b008e;
    public static final int browser_actions_header_text = 0x7f0b008f;
    public static final int browser_actions_menu_item_icon = 0x7f0b0090;
    public static final int browser_actions_menu_item_text = 0x7f0b0091;
    public static final int browser_actions_menu_items = 0x7f0b0092;
    public static final int browser_actions_menu_view = 0x7f0b0093;
    public static final int button = 0x7f0b0094;
    public static final int buttonPanel = 0x7f0b0095;
    public static final int button_checkout = 0x7f0b0096;
    public static final int button_clip = 0x7f0b0097;
    public static final int button_connect_facebook = 0x7f0b0099;
    public static final int button_primary_action = 0x7f0b009b;
    public static final int button_secondary_action = 0x7f0b009c;
    public static final int button_send_invite_1 = 0x7f0b009d;
    public static final int button_send_invite_2 = 0x7f0b009e;
    public static final int call = 0x7f0b00a0;
    public static final int callSms = 0x7f0b00a1;
    public static final int call_to_action_view = 0x7f0b00a3;
    public static final int cancel = 0x7f0b00a4;
    public static final int cancel_action = 0x7f0b00a5;
    public static final int cancel_button = 0x7f0b00a6;
    public static final int caption_edit_text = 0x7f0b00a7;
    public static final int cardFavoritesButton = 0x7f0b00a8;
    public static final int card_view = 0x7f0b00ab;
    public static final int carousel_image_view = 0x7f0b00ae;
    public static final int center = 0x7f0b00af;
    public static final int centerCrop = 0x7f0b00b0;
    public static final int certificate_code_text_view = 0x7f0b00b3;
    public static final int chains = 0x7f0b00b4;
    public static final int challenge_country_state = 0x7f0b00b6;
    public static final int challenge_details = 0x7f0b00b7;
    public static final int challenge_response_container = 0x7f0b00b8;
    public static final int challenges_page_fragment = 0x7f0b00b9;
    public static final int challenges_view_pager = 0x7f0b00ba;
    public static final int chance_text_view = 0x7f0b00bb;
    public static final int change_image_button = 0x7f0b00bc;
    public static final int checkbox = 0x7f0b00bd;
    public static final int checkbox_save_to_profile = 0x7f0b00be;
    public static final int checkbox_use_profile_address = 0x7f0b00c0;
    public static final int checked = 0x7f0b00c1;
    public static final int checkin_button = 0x7f0b00c2;
    public static final int child_2_birthday_edit_text = 0x7f0b00c3;
    public static final int child_3_birthday_edit_text = 0x7f0b00c4;
    public static final int child_4_birthday_edit_text = 0x7f0b00c5;
    public static final int child_5_birthday_edit_text = 0x7f0b00c6;
    public static final int child_birthday_edit_text = 0x7f0b00c7;
    public static final int child_first_2_name_edit_text = 0x7f0b00c8;
    public static final int child_first_3_name_edit_text = 0x7f0b00c9;
    public static final int child_first_4_name_edit_text = 0x7f0b00ca;
    public static final int child_first_5_name_edit_text = 0x7f0b00cb;
    public static final int child_first_name_edit_text = 0x7f0b00cc;
    public static final int children_edit_text = 0x7f0b00cd;
    public static final int chip = 0x7f0b00ce;
    public static final int chip_group = 0x7f0b00cf;
    public static final int chronometer = 0x7f0b00d0;
    public static final int circular_edit_icon = 0x7f0b00d3;
    public static final int city_edit_text = 0x7f0b00d4;
    public static final int city_error_message = 0x7f0b00d5;
    public static final int city_input_layout = 0x7f0b00d6;
    /**
     * clipButton (0x7f0b00d7) and clip_button on the next line (0x7f0b00d8) differ only in case
     * and underscore, yet they are separate values. A caller that mixes them up compiles without
     * complaint and simply compares against the other number.
     */
    public static final int clipButton = 0x7f0b00d7;
    public static final int clip_button = 0x7f0b00d8;
    public static final int clip_image_view = 0x7f0b00da;
    public static final int clipped_icon = 0x7f0b00dd;
    public static final int collapseActionView = 0x7f0b00de;
    public static final int color_view = 0x7f0b00df;
    public static final int com_facebook_body_frame = 0x7f0b00e0;
    public static final int com_facebook_button_xout = 0x7f0b00e1;
    public static final int com_facebook_device_auth_instructions = 0x7f0b00e2;
    public static final int com_facebook_fragment_container = 0x7f0b00e3;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0b00e4;
    public static final int com_facebook_smart_instructions_0 = 0x7f0b00e5;
    public static final int com_facebook_smart_instructions_or = 0x7f0b00e6;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b00e7;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b00e8;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b00e9;
    public static final int comment_text_view = 0x7f0b00ea;
    public static final int company_code_text_view = 0x7f0b00eb;
    public static final int complete_action_item = 0x7f0b00ec;
    public static final int confirmation_code = 0x7f0b00f0;
    public static final int contact_number_text_view = 0x7f0b00f1;
    public static final int container = 0x7f0b00f2;
    public static final int container_view = 0x7f0b00f3;
    public static final int content = 0x7f0b00f4;
    public static final int contentPanel = 0x7f0b00f5;
    public static final int content_container = 0x7f0b00f7;
    public static final int content_edittext = 0x7f0b00f8;
    public static final int content_view = 0x7f0b00fa;
    /**
     * Set to 0x7f0b00fb in the static block, directly after content_view's 0x7f0b00fa and before
     * content_webview's 0x7f0b00fc. The compiler does not inline it, so a caller compiled against
     * an older copy of this class still reads whatever value the loaded class assigns.
     */
    public static final int content_view_container;
    public static final int content_webview = 0x7f0b00fc;
    public static final int controls_layout = 0x7f0b00fd;
    public static final int controls_root = 0x7f0b00fe;
    public static final int coordinator = 0x7f0b00ff;
    public static final int country_code_picker_listview = 0x7f0b0100;
    public static final int country_code_picker_search = 0x7f0b0101;
    public static final int country_container = 0x7f0b0102;
    public static final int country_edit_text = 0x7f0b0103;
    public static final int country_error_message = 0x7f0b0104;
    public static final int country_flag = 0x7f0b0105;
    public static final int country_list_view = 0x7f0b0106;
    public static final int country_searchview = 0x7f0b0107;
    public static final int country_selector_label = 0x7f0b0108;
    public static final int country_selector_value = 0x7f0b0109;
    public static final int country_state_divider = 0x7f0b010a;
    public static final int country_state_selector = 0x7f0b010b;
    public static final int country_text = 0x7f0b010c;
    public static final int coupon_details = 0x7f0b010d;
    /**
     * Gets 0x7f0b0110 from the static block. No field holds 0x7f0b010e or 0x7f0b010f, which lie
     * between coupon_details at 0x7f0b010d and this value, so the blank fields also leave holes in
     * the sequence.
     */
    public static final int created_at_text_view;
    public static final int current_tier_edit_text = 0x7f0b0111;
    public static final int custom = 0x7f0b0112;
    public static final int customPanel = 0x7f0b0113;
    public static final int custom_action_left_button = 0x7f0b0114;
    public static final int custom_action_right_button = 0x7f0b0115;
    public static final int cut = 0x7f0b0116;
    public static final int dark = 0x7f0b0117;
    public static final int date_selector_label = 0x7f0b0118;
    public static final int date_selector_value = 0x7f0b0119;
    public static final int date_text_view = 0x7f0b011a;
    public static final int decor_content_parent = 0x7f0b011d;
    public static final int default_activity_button = 0x7f0b011e;
    public static final int description_text_view = 0x7f0b0121;
    public static final int design_bottom_sheet = 0x7f0b0122;
    public static final int design_menu_item_action_area = 0x7f0b0123;
    public static final int design_menu_item_action_area_stub = 0x7f0b0124;
    public static final int design_menu_item_text = 0x7f0b0125;
    public static final int design_navigation_view = 0x7f0b0126;
    public static final int detail = 0x7f0b0127;
    /**
     * Set to 0x7f0b0128, one past detail at 0x7f0b0127. The next constant, device_model_text_view,
     * is 0x7f0b012a, so 0x7f0b0129 has no name here.
     */
    public static final int details_text_view;
    public static final int device_model_text_view = 0x7f0b012a;
    public static final int dialog_body = 0x7f0b012c;
    public static final int dialog_button = 0x7f0b012d;
    public static final int dialog_title = 0x7f0b012e;
    public static final int dimensions = 0x7f0b012f;
    public static final int direct = 0x7f0b0130;
    public static final int disableHome = 0x7f0b0131;
    public static final int display_always = 0x7f0b0132;
    public static final int distance_text_view = 0x7f0b0133;
    public static final int divider = 0x7f0b0134;
    public static final int domain_image_view = 0x7f0b0135;
    public static final int domain_name_text_view = 0x7f0b0136;
    public static final int domain_recycler_view = 0x7f0b0137;
    public static final int drop_shadow_bottom = 0x7f0b0139;
    public static final int drop_shadow_top = 0x7f0b013a;
    public static final int dummy_layout = 0x7f0b013b;
    public static final int e_statements_boolean_view = 0x7f0b013d;
    public static final int earn_points = 0x7f0b013e;
    public static final int edit = 0x7f0b013f;
    public static final int edit_label_dialog_cancel = 0x7f0b0140;
    public static final int edit_label_dialog_label = 0x7f0b0141;
    public static final int edit_label_dialog_ok = 0x7f0b0142;
    public static final int edit_label_dialog_title = 0x7f0b0143;
    public static final int edit_query = 0x7f0b0144;
    public static final int edit_text = 0x7f0b0145;
    /**
     * Assigned 0x7f0b014a. edit_text above stops at 0x7f0b0145, so four values, 0x7f0b0146 to
     * 0x7f0b0149, are unused by this class. If another class's static initializer reads this
     * field, this class is initialized first; that ordering is harmless here because the static
     * block reads nothing.
     */
    public static final int effectivity_text_view;
    public static final int email = 0x7f0b014b;
    public static final int email_boolean_view = 0x7f0b014c;
    public static final int email_edit_text = 0x7f0b014d;
    public static final int email_mobile = 0x7f0b014f;
    public static final int email_text_view = 0x7f0b0152;
    public static final int empty_list_text_view = 0x7f0b0153;
    public static final int end = 0x7f0b0154;
    public static final int end_padder = 0x7f0b0155;
    /**
     * The static block gives this field 0x7f0b0156 and enter_button below 0x7f0b0159, two blank
     * fields in a row with the constant error_message (0x7f0b015a) right after them. 0x7f0b0157
     * and 0x7f0b0158 belong to no field.
     */
    public static final int end_period_text_view;
    public static final int enter_button;
    public static final int error_message = 0x7f0b015a;
    public static final int error_view = 0x7f0b015b;
    public static final int expand_activities_button = 0x7f0b015e;
    public static final int expanded_menu = 0x7f0b015f;
    public static final int extra_views_container = 0x7f0b0162;
    public static final int facebook_profile_edit_text = 0x7f0b0163;
    public static final int fade = 0x7f0b0164;
    /**
     * favoriteButton (0x7f0b0165), favorite_button (0x7f0b0166) and cardFavoritesButton
     * (0x7f0b00a8) are three distinct numbers. An equality test between any two of them is always
     * false, and nothing in this class relates one to another.
     */
    public static final int favoriteButton = 0x7f0b0165;
    public static final int favorite_button = 0x7f0b0166;
    public static final int fill = 0x7f0b0169;
    public static final int filled = 0x7f0b016c;
    public static final int filter_chip = 0x7f0b016d;
    public static final int filter_edit_text = 0x7f0b016e;
    public static final int first_name_edit_text = 0x7f0b0174;
    public static final int fitCenter = 0x7f0b0176;
    public static final int fitXY = 0x7f0b0177;
    public static final int fixed = 0x7f0b0178;
    public static final int forever = 0x7f0b017a;
    public static final int fragment = 0x7f0b017c;
    public static final int fragment_container = 0x7f0b017d;
    public static final int fullscreen_button = 0x7f0b017e;
    public static final int gender_edit_text = 0x7f0b017f;
    public static final int ghost_view = 0x7f0b0181;
    public static final int gone = 0x7f0b0182;
    public static final int google_city_edit_text = 0x7f0b0183;
    public static final int google_city_error_message = 0x7f0b0184;
    public static final int google_city_input_layout = 0x7f0b0185;
    public static final int google_country_state_selector = 0x7f0b0186;
    public static final int google_zip_code_edit_text = 0x7f0b0187;
    public static final int google_zip_code_error_message = 0x7f0b0188;
    public static final int google_zip_code_input_layout = 0x7f0b0189;
    public static final int grid = 0x7f0b018a;
    public static final int grid_view_bottom = 0x7f0b018b;
    public static final int grid_view_top = 0x7f0b018c;
    public static final int group_divider = 0x7f0b018d;
    public static final int header_textview = 0x7f0b018f;
    /**
     * Blank, assigned 0x7f0b0191 between header_textview (0x7f0b018f) and heart_off (0x7f0b0192).
     * A constant expression may only use constant variables, so another field declared as static
     * final int x = ViewIds.heading_text_view is not a compile-time constant either, and its
     * readers fall back to run-time reads.
     */
    public static final int heading_text_view;
    public static final int heart_off = 0x7f0b0192;
    public static final int heart_on = 0x7f0b0193;
    public static final int height = 0x7f0b0194;
    public static final int home = 0x7f0b0195;
    public static final int homeAsUp = 0x7f0b0196;
    public static final int hybrid = 0x7f0b0198;
    public static final int icon = 0x7f0b0199;
    public static final int icon_group = 0x7f0b019a;
    public static final int icon_only = 0x7f0b019c;
    public static final int ifRoom = 0x7f0b019d;
    public static final int image = 0x7f0b019e;
    public static final int imageIcon = 0x7f0b019f;
    public static final int image_chevron = 0x7f0b01a0;
    public static final int image_interest = 0x7f0b01a2;
    /**
     * Assigned 0x7f0b01a3 in the static block, right after image_interest's 0x7f0b01a2. 0x7f0b01a4
     * is skipped before image_view_container at 0x7f0b01a5. Any new static field whose initializer
     * reads this one gets its value during class initialization rather than at compile time.
     */
    public static final int image_view;
    public static final int image_view_container = 0x7f0b01a5;
    public static final int image_view_profile = 0x7f0b01a7;
    public static final int image_view_type_indicator = 0x7f0b01aa;
    public static final int info = 0x7f0b01ad;
    public static final int inline = 0x7f0b01ae;
    public static final int input = 0x7f0b01af;
    public static final int instagram_profile_edit_text = 0x7f0b01b1;
    public static final int invisible = 0x7f0b01b2;
    public static final int italic = 0x7f0b01b3;
    public static final int item_content = 0x7f0b01b4;
    public static final int item_error_icon = 0x7f0b01b5;
    public static final int item_touch_helper_previous_elevation = 0x7f0b01b6;
    public static final int join_group_filter = 0x7f0b01b7;
    public static final int join_group_item_check = 0x7f0b01b8;
    public static final int join_group_item_name = 0x7f0b01b9;
    public static final int join_group_item_radio = 0x7f0b01ba;
    public static final int join_group_label = 0x7f0b01bb;
    public static final int join_group_label_container = 0x7f0b01bc;
    public static final int join_group_list = 0x7f0b01bd;
    public static final int join_group_selected_groups = 0x7f0b01be;
    public static final int join_group_submit = 0x7f0b01bf;
    public static final int label = 0x7f0b01c0;
    public static final int label_text_view = 0x7f0b01c1;
    public static final int labeled = 0x7f0b01c2;
    public static final int large = 0x7f0b01c3;
    public static final int largeLabel = 0x7f0b01c4;
    public static final int last_name_edit_text = 0x7f0b01c5;
    public static final int lay_down = 0x7f0b01c6;
    public static final int layout_profile = 0x7f0b01c9;
    /**
     * Packed tightly between constants: layout_profile is 0x7f0b01c9, this field gets 0x7f0b01ca
     * from the static block, and layout_remove is 0x7f0b01cb. The field is final, so once the
     * block has run no assignment in Java code can change it.
     */
    public static final int layout_redemption_options;
    public static final int layout_remove = 0x7f0b01cb;
    public static final int left = 0x7f0b01cc;
    public static final int light = 0x7f0b01cf;
    public static final int line1 = 0x7f0b01d0;
    public static final int line3 = 0x7f0b01d1;
    public static final int list = 0x7f0b01d3;
    public static final int listMode = 0x7f0b01d4;
    public static final int list_item = 0x7f0b01d5;
    public static final int live_video_indicator = 0x7f0b01d6;
    public static final int loading_clip = 0x7f0b01d9;
    public static final int loading_text_view = 0x7f0b01da;
    public static final int loading_view = 0x7f0b01db;
    public static final int mail_offers_boolean_view = 0x7f0b01dd;
    public static final int mailing_city_edit_text = 0x7f0b01de;
    public static final int mailing_country_edit_text = 0x7f0b01df;
    public static final int mailing_postal_code_edit_text = 0x7f0b01e0;
    public static final int mailing_state_edit_text = 0x7f0b01e1;
    public static final int mailing_street_2_edit_text = 0x7f0b01e2;
    public static final int mailing_street_edit_text = 0x7f0b01e3;
    public static final int map = 0x7f0b01e7;
    public static final int masked = 0x7f0b01e8;
    public static final int max_text = 0x7f0b01e9;
    public static final int media_actions = 0x7f0b01ea;
    public static final int member_id_edit_text = 0x7f0b01eb;
    public static final int member_since_edit_text = 0x7f0b01ec;
    public static final int membership_card_banner = 0x7f0b01ef;
    public static final int membership_card_banner_container = 0x7f0b01f0;
    public static final int membership_card_banner_label = 0x7f0b01f1;
    public static final int membership_card_fragment = 0x7f0b01f2;
    public static final int membership_card_member_id = 0x7f0b01f3;
    public static final int membership_card_qr_code = 0x7f0b01f4;
    public static final int membership_card_qr_code_label = 0x7f0b01f5;
    public static final int membership_card_tier = 0x7f0b01f6;
    public static final int membership_card_tier_container = 0x7f0b01f7;
    public static final int membership_card_tier_edit_label = 0x7f0b01f8;
    public static final int meme_container = 0x7f0b01f9;
    public static final int menu_button = 0x7f0b01fa;
    public static final int menu_root = 0x7f0b01fb;
    public static final int message = 0x7f0b01fc;
    public static final int message_container = 0x7f0b01fd;
    public static final int message_edit_text = 0x7f0b01fe;
    public static final int messenger_send_button = 0x7f0b0201;
    /**
     * The metric names show blank and constant fields interleaved. This one gets 0x7f0b0202 from
     * the static block, metric_amount_view below is the constant 0x7f0b0203, and the three after
     * it take 0x7f0b0204 to 0x7f0b0206 from the static block. Whether a field is constant or blank
     * decides whether callers inline it, not where its value falls.
     */
    public static final int metric_amount_text_view;
    public static final int metric_amount_view = 0x7f0b0203;
    public static final int metric_display_name_text_view;
    public static final int metric_name_text_view;
    public static final int metric_transfer_amount_edit_text;
    public static final int middle = 0x7f0b0207;
    public static final int min_max_container = 0x7f0b0208;
    public static final int min_text = 0x7f0b0209;
    public static final int mini = 0x7f0b020a;
    public static final int mobile = 0x7f0b020b;
    public static final int mobile_app_boolean_view = 0x7f0b020c;
    public static final int mobile_phone_edit_text = 0x7f0b020d;
    public static final int month_picker = 0x7f0b020f;
    public static final int more_photos_textView = 0x7f0b0210;
    public static final int mtrl_card_checked_layer_id = 0x7f0b0211;
    public static final int mtrl_child_content_container = 0x7f0b0212;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0b0213;
    public static final int multiCheckedTextView = 0x7f0b0214;
    public static final int multiple_choice_list = 0x7f0b0216;
    public static final int multiple_choice_toggle_button = 0x7f0b0217;
    public static final int multiply = 0x7f0b0218;
    public static final int name_text_view = 0x7f0b021b;
    public static final int navigate_button = 0x7f0b022c;
    public static final int navigation_header_container = 0x7f0b022d;
    public static final int nearby_places_fragment = 0x7f0b022e;
    public static final int never = 0x7f0b0231;
    public static final int never_display = 0x7f0b0232;
    public static final int next = 0x7f0b0234;
    public static final int next_button = 0x7f0b0235;
    public static final int none = 0x7f0b0236;
    public static final int normal = 0x7f0b0237;
    public static final int note_date_text_view = 0x7f0b0238;
    public static final int note_message_text_view = 0x7f0b0239;
    public static final int notification_background = 0x7f0b023a;
    public static final int notification_main_column = 0x7f0b023b;
    public static final int notification_main_column_container = 0x7f0b023c;
    public static final int number_picker = 0x7f0b023d;
    public static final int off = 0x7f0b023e;
    public static final int offers_carousel = 0x7f0b0240;
    public static final int offers_list_fragment = 0x7f0b0241;
    public static final int on = 0x7f0b0242;
    public static final int open_graph = 0x7f0b0243;
    public static final int operating_hours_text_view = 0x7f0b0244;
    public static final int options_linear_layout = 0x7f0b0246;
    /**
     * Assigned 0x7f0b0247 at initialization. The constant options_linear_layout above holds
     * 0x7f0b0246 and os_version_text_view below holds 0x7f0b024a, which leaves 0x7f0b0248 and
     * 0x7f0b0249 without a name.
     */
    public static final int options_radio_group;
    public static final int os_version_text_view = 0x7f0b024a;
    public static final int others_edit_text = 0x7f0b024b;
    public static final int outline = 0x7f0b024c;
    public static final int packed = 0x7f0b024d;
    public static final int page = 0x7f0b024e;
    public static final int page_indicator_linear_layout = 0x7f0b024f;
    public static final int panel = 0x7f0b0250;
    public static final int parallax = 0x7f0b0251;
    public static final int parent = 0x7f0b0252;
    public static final int parentPanel = 0x7f0b0253;
    /**
     * Blank, set to 0x7f0b0254 and placed between parentPanel (0x7f0b0253) and parent_matrix
     * (0x7f0b0255). Mixed-case and underscore names still follow character-code order, since 'P'
     * (0x50) sorts before '_' (0x5F) at the seventh character.
     */
    public static final int parent_container;
    public static final int parent_matrix = 0x7f0b0255;
    public static final int percent = 0x7f0b025a;
    public static final int phone_edit_text = 0x7f0b025b;
    public static final int phone_text_view = 0x7f0b025c;
    public static final int picker_item_list = 0x7f0b025d;
    public static final int picker_label = 0x7f0b025e;
    public static final int pin = 0x7f0b025f;
    public static final int place_autocomplete_error_message = 0x7f0b0260;
    public static final int place_autocomplete_fragment = 0x7f0b0261;
    public static final int place_primary_text_view = 0x7f0b0262;
    public static final int placeholder = 0x7f0b0263;
    public static final int placeholder_view = 0x7f0b0264;
    public static final int places_autocomplete_action_bar = 0x7f0b0265;
    public static final int places_autocomplete_back_button = 0x7f0b0266;
    public static final int places_autocomplete_clear_button = 0x7f0b0267;
    public static final int places_autocomplete_edit_text = 0x7f0b0268;
    public static final int places_autocomplete_error = 0x7f0b0269;
    public static final int places_autocomplete_error_message = 0x7f0b026a;
    public static final int places_autocomplete_error_progress = 0x7f0b026b;
    public static final int places_autocomplete_input_layout = 0x7f0b026c;
    public static final int places_autocomplete_list = 0x7f0b026d;
    public static final int places_autocomplete_overlay_content = 0x7f0b026e;
    public static final int places_autocomplete_overlay_root = 0x7f0b026f;
    public static final int places_autocomplete_powered_by_google = 0x7f0b0270;
    public static final int places_autocomplete_prediction_primary_text = 0x7f0b0271;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f0b0272;
    public static final int places_autocomplete_progress = 0x7f0b0273;
    public static final int places_autocomplete_search_button = 0x7f0b0274;
    public static final int places_autocomplete_search_input = 0x7f0b0275;
    public static final int places_autocomplete_separator = 0x7f0b0276;
    public static final int places_autocomplete_try_again = 0x7f0b0277;
    public static final int play_pause_button = 0x7f0b0278;
    public static final int points_text_view = 0x7f0b027d;
    public static final int preference_add = 0x7f0b027f;
    public static final int preference_back = 0x7f0b0280;
    public static final int preference_label = 0x7f0b0281;
    public static final int preference_name = 0x7f0b0282;
    public static final int preference_search_view = 0x7f0b0284;
    public static final int preference_submit = 0x7f0b0286;
    public static final int preferences_edit_text = 0x7f0b0287;
    public static final int preferences_switch = 0x7f0b0288;
    public static final int preview_image = 0x7f0b0289;
    public static final int previous_button = 0x7f0b028a;
    public static final int prize_text_view = 0x7f0b028b;
    public static final int prizes_recycler_view = 0x7f0b028c;
    public static final int product_image_view = 0x7f0b028d;
    public static final int product_name_text_view = 0x7f0b028e;
    public static final int product_price_text_view = 0x7f0b028f;
    public static final int products_cart_divider = 0x7f0b0290;
    public static final int profile_edit_text_linear_layout = 0x7f0b0291;
    public static final int progress = 0x7f0b0292;
    public static final int progress_bar = 0x7f0b0293;
    public static final int progress_circular = 0x7f0b0295;
    public static final int progress_horizontal = 0x7f0b0296;
    public static final int progress_spinner = 0x7f0b0299;
    public static final int pull_out = 0x7f0b029b;
    public static final int question_indicator = 0x7f0b02a1;
    public static final int questions_tab_layout = 0x7f0b02a2;
    public static final int quiz_action_item = 0x7f0b02a3;
    public static final int quote_tweet_holder = 0x7f0b02a4;
    public static final int radio = 0x7f0b02a5;
    public static final int rating_bar = 0x7f0b02a6;
    public static final int receive_expiration_emails = 0x7f0b02a8;
    public static final int receive_newsfeed_comment_boolean_view = 0x7f0b02a9;
    public static final int receive_newsfeed_like_boolean_view = 0x7f0b02aa;
    public static final int receive_personalized_offer = 0x7f0b02ab;
    public static final int receive_reward_emails = 0x7f0b02ad;
    public static final int receive_winning_number_emails = 0x7f0b02af;
    public static final int record_button = 0x7f0b02b0;
    public static final int recycler_content_view = 0x7f0b02b1;
    public static final int recycler_view = 0x7f0b02b2;
    public static final int redeem_button = 0x7f0b02b6;
    public static final int redo_search_button = 0x7f0b02b8;
    public static final int required_attribute_container = 0x7f0b02bc;
    /**
     * Assigned 0x7f0b02be between required_attribute_container (0x7f0b02bc) and
     * response_comment_recycler_view (0x7f0b02bf), with 0x7f0b02bd unnamed. If the static block
     * lacked this assignment the class would not compile, because a blank static final must be
     * definitely assigned by the end of the static initializers.
     */
    public static final int respondable_message;
    public static final int response_comment_recycler_view = 0x7f0b02bf;
    public static final int response_message_text_view = 0x7f0b02c0;
    public static final int response_type_text_view = 0x7f0b02c1;
    public static final int result_text_view = 0x7f0b02c2;
    /**
     * Assigned 0x7f0b02c3, one past result_text_view. reward_option follows at 0x7f0b02c6, so
     * 0x7f0b02c4 and 0x7f0b02c5 have no field.
     */
    public static final int reward_attribute_container;
    public static final int reward_option = 0x7f0b02c6;
    public static final int reward_option_rootlayout = 0x7f0b02c7;
    public static final int rewards_page_fragment = 0x7f0b02c9;
    public static final int rewards_view_pager = 0x7f0b02ca;
    public static final int right = 0x7f0b02cb;
    public static final int right_icon = 0x7f0b02cd;
    public static final int right_side = 0x7f0b02ce;
    public static final int root_view = 0x7f0b02d0;
    public static final int rounded = 0x7f0b02d1;
    public static final int row_icon = 0x7f0b02d2;
    public static final int row_title = 0x7f0b02d3;
    public static final int satellite = 0x7f0b02d4;
    public static final int save = 0x7f0b02d5;
    public static final int save_button = 0x7f0b02d6;
    public static final int save_image_matrix = 0x7f0b02d7;
    public static final int save_non_transition_alpha = 0x7f0b02d8;
    public static final int save_scale_type = 0x7f0b02da;
    public static final int scale = 0x7f0b02db;
    public static final int scratch_view = 0x7f0b02dc;
    public static final int scratch_view_placeholder = 0x7f0b02dd;
    public static final int scratcher_container = 0x7f0b02de;
    public static final int screen = 0x7f0b02df;
    public static final int scrollIndicatorDown = 0x7f0b02e1;
    public static final int scrollIndicatorUp = 0x7f0b02e2;
    public static final int scrollView = 0x7f0b02e3;
    public static final int scrollable = 0x7f0b02e4;
    public static final int search = 0x7f0b02e5;
    public static final int search_badge = 0x7f0b02e6;
    public static final int search_bar = 0x7f0b02e7;
    public static final int search_button = 0x7f0b02e8;
    public static final int search_close_btn = 0x7f0b02e9;
    public static final int search_edit_frame = 0x7f0b02ea;
    public static final int search_go_btn = 0x7f0b02eb;
    public static final int search_mag_icon = 0x7f0b02ec;
    public static final int search_plate = 0x7f0b02ed;
    public static final int search_src_text = 0x7f0b02ee;
    public static final int search_voice_btn = 0x7f0b02ef;
    public static final int seek_bar = 0x7f0b02f1;
    public static final int select_dialog_listview = 0x7f0b02f2;
    public static final int selected = 0x7f0b02f3;
    public static final int shortcut = 0x7f0b02f4;
    public static final int showCustom = 0x7f0b02f5;
    public static final int showHome = 0x7f0b02f6;
    public static final int showTitle = 0x7f0b02f7;
    public static final int singleCheckedTextView = 0x7f0b02fa;
    public static final int size_view = 0x7f0b02fb;
    public static final int slide = 0x7f0b02fc;
    public static final int small = 0x7f0b02fd;
    public static final int smallLabel = 0x7f0b02fe;
    public static final int sms = 0x7f0b02ff;
    public static final int sms_boolean_view = 0x7f0b0300;
    public static final int snackbar_action = 0x7f0b0301;
    public static final int snackbar_text = 0x7f0b0302;
    public static final int spacer = 0x7f0b0305;
    public static final int splash_image = 0x7f0b0308;
    public static final int splash_video = 0x7f0b0309;
    public static final int split_action_bar = 0x7f0b030a;
    public static final int spread = 0x7f0b030b;
    public static final int spread_inside = 0x7f0b030c;
    public static final int src_atop = 0x7f0b030d;
    public static final int src_in = 0x7f0b030e;
    public static final int src_over = 0x7f0b030f;
    public static final int standard = 0x7f0b0310;
    public static final int start = 0x7f0b0312;
    public static final int start_button = 0x7f0b0313;
    /**
     * Gets 0x7f0b0314 at class initialization, one past start_button and one before
     * state_container. Its link to end_period_text_view (0x7f0b0156) is by name only; nothing in
     * this class ties the two values together.
     */
    public static final int start_period_text_view;
    public static final int state_container = 0x7f0b0315;
    public static final int state_edit_text = 0x7f0b0316;
    public static final int state_error_message = 0x7f0b0317;
    public static final int state_selector_label = 0x7f0b0318;
    public static final int state_selector_value = 0x7f0b0319;
    public static final int static_content_page = 0x7f0b031a;
    public static final int static_file_name = 0x7f0b031b;
    public static final int status_bar_latest_event_content = 0x7f0b031c;
    /**
     * Set to 0x7f0b031d between status_bar_latest_event_content (0x7f0b031c) and
     * stellar_empty_list (0x7f0b031e). A class that copies this value into its own static final
     * field reads it during that class's initialization, and the JVM initializes this class first,
     * so the copy never sees 0.
     */
    public static final int status_image_view;
    public static final int stellar_empty_list = 0x7f0b031e;
    public static final int stellar_list = 0x7f0b031f;
    public static final int stellar_no_list = 0x7f0b0320;
    public static final int stellar_profile_view_fragment = 0x7f0b0321;
    public static final int stellar_redemption_notes_container = 0x7f0b0322;
    public static final int stellar_redemption_notes_header = 0x7f0b0323;
    public static final int stellar_redemption_options_container = 0x7f0b0324;
    public static final int stellar_w_list = 0x7f0b0325;
    public static final int street_address_2_edit_text = 0x7f0b0326;
    public static final int street_address_edit_text = 0x7f0b0327;
    public static final int stretch = 0x7f0b0328;
    /**
     * sub_heading_text_view (0x7f0b0329) and subheading_text_view on the next line (0x7f0b032b)
     * are two different blank fields whose names differ by one underscore. 0x7f0b032a lies between
     * them and belongs to no field. Passing one where the other is meant still compiles, but the
     * two compare unequal.
     */
    public static final int sub_heading_text_view;
    public static final int subheading_text_view;
    public static final int submenuarrow = 0x7f0b032c;
    public static final int submit = 0x7f0b032d;
    public static final int submit_area = 0x7f0b032e;
    public static final int submit_button = 0x7f0b032f;
    public static final int swipeLayout = 0x7f0b0330;
    public static final int swipe_refresh_layout = 0x7f0b0332;
    public static final int switch_view = 0x7f0b0333;
    public static final int tabMode = 0x7f0b0334;
    public static final int tabs = 0x7f0b0338;
    public static final int tag_accessibility_actions = 0x7f0b0339;
    public static final int tag_accessibility_clickable_spans = 0x7f0b033a;
    public static final int tag_accessibility_heading = 0x7f0b033b;
    public static final int tag_accessibility_pane_title = 0x7f0b033c;
    public static final int tag_screen_reader_focusable = 0x7f0b033d;
    public static final int tag_transition_group = 0x7f0b033e;
    public static final int tag_unhandled_key_event_manager = 0x7f0b033f;
    public static final int tag_unhandled_key_listeners = 0x7f0b0340;
    /**
     * The three terms_acceptance fields are all blank and get the consecutive values 0x7f0b0341,
     * 0x7f0b0342 and 0x7f0b0343 in the static block. The constant tag_unhandled_key_listeners just
     * above (0x7f0b0340) and terrain just below (0x7f0b0344) close the run with no gap.
     */
    public static final int terms_acceptance_checkbox;
    public static final int terms_acceptance_layout;
    public static final int terms_acceptance_text_view;
    public static final int terrain = 0x7f0b0344;
    public static final int text = 0x7f0b0345;
    public static final int text2 = 0x7f0b0346;
    public static final int textSpacerNoButtons = 0x7f0b0347;
    public static final int textSpacerNoTitle = 0x7f0b0348;
    public static final int text_city = 0x7f0b034b;
    public static final int text_country_code = 0x7f0b034c;
    public static final int text_input_layout = 0x7f0b034d;
    public static final int text_input_password_toggle = 0x7f0b034e;
    public static final int text_state = 0x7f0b034f;
    public static final int text_street_address = 0x7f0b0350;
    public static final int text_survey_edit_text = 0x7f0b0351;
    public static final int text_view = 0x7f0b0352;
    public static final int text_view_amount = 0x7f0b0353;
    public static final int text_view_badges = 0x7f0b0354;
    public static final int text_view_body = 0x7f0b0356;
    public static final int text_view_bold = 0x7f0b0357;
    public static final int text_view_date = 0x7f0b035c;
    public static final int text_view_details = 0x7f0b035d;
    public static final int text_view_email = 0x7f0b035f;
    public static final int text_view_friends_count = 0x7f0b0363;
    public static final int text_view_friends_label = 0x7f0b0364;
    public static final int text_view_index = 0x7f0b0366;
    public static final int text_view_interest = 0x7f0b0368;
    public static final int text_view_item_amount = 0x7f0b0369;
    public static final int text_view_item_count = 0x7f0b036a;
    public static final int text_view_label = 0x7f0b036c;
    public static final int text_view_name = 0x7f0b036e;
    public static final int text_view_profile_add_friends_label = 0x7f0b0377;
    public static final int text_view_remove = 0x7f0b037c;
    public static final int text_view_subheading = 0x7f0b0381;
    public static final int text_view_text = 0x7f0b0386;
    public static final int text_view_validity = 0x7f0b038d;
    public static final int text_zipcode = 0x7f0b038e;
    public static final int textinput_counter = 0x7f0b038f;
    public static final int textinput_error = 0x7f0b0390;
    public static final int textinput_helper_text = 0x7f0b0391;
    /**
     * Set to 0x7f0b0392 between textinput_helper_text (0x7f0b0391) and time (0x7f0b0393); at the
     * second character 'e' sorts before 'h', so the textinput names come first.
     */
    public static final int thumb_image_view;
    public static final int time = 0x7f0b0393;
    public static final int title = 0x7f0b0395;
    public static final int titleDividerNoCustom = 0x7f0b0396;
    public static final int title_template = 0x7f0b0397;
    /**
     * title_text_view (0x7f0b0398) and toolbar (0x7f0b0399) are both set in the static block,
     * while title_template above (0x7f0b0397) and toolbar_container below (0x7f0b039a) are
     * constants. toolbar and toolbar_container are one apart in value yet differ in how callers
     * read them.
     */
    public static final int title_text_view;
    public static final int toolbar;
    public static final int toolbar_container = 0x7f0b039a;
    public static final int top = 0x7f0b039b;
    public static final int topPanel = 0x7f0b039c;
    public static final int touch_outside = 0x7f0b039e;
    public static final int transition_current_scene = 0x7f0b039f;
    public static final int transition_layout_save = 0x7f0b03a0;
    public static final int transition_position = 0x7f0b03a1;
    public static final int transition_scene_layoutid_cache = 0x7f0b03a2;
    public static final int transition_transform = 0x7f0b03a3;
    /**
     * top is 0x7f0b039b, topPanel 0x7f0b039c and touch_outside 0x7f0b039e, and this field is
     * 0x7f0b03a5, so 0x7f0b039d and 0x7f0b03a4 are two more values with no name in this class.
     */
    public static final int tvLiveCounter = 0x7f0b03a5;
    public static final int tv_heading = 0x7f0b03a7;
    public static final int tv_subheading = 0x7f0b03a8;
    public static final int tw__aspect_ratio_media_container = 0x7f0b03a9;
    public static final int tw__author_attribution = 0x7f0b03aa;
    public static final int tw__author_avatar = 0x7f0b03ab;
    public static final int tw__char_count = 0x7f0b03ac;
    public static final int tw__composer_close = 0x7f0b03ad;
    public static final int tw__composer_header = 0x7f0b03ae;
    public static final int tw__composer_profile_divider = 0x7f0b03af;
    public static final int tw__composer_scroll_view = 0x7f0b03b0;
    public static final int tw__composer_toolbar = 0x7f0b03b1;
    public static final int tw__composer_toolbar_divider = 0x7f0b03b2;
    public static final int tw__composer_view = 0x7f0b03b3;
    public static final int tw__current_time = 0x7f0b03b4;
    public static final int tw__duration = 0x7f0b03b5;
    public static final int tw__edit_tweet = 0x7f0b03b6;
    public static final int tw__entity_index = 0x7f0b03b7;
    public static final int tw__gif_badge = 0x7f0b03b8;
    public static final int tw__image_view = 0x7f0b03b9;
    public static final int tw__post_tweet = 0x7f0b03ba;
    public static final int tw__progress = 0x7f0b03bb;
    public static final int tw__spinner = 0x7f0b03bc;
    public static final int tw__state_control = 0x7f0b03bd;
    public static final int tw__tweet_action_bar = 0x7f0b03be;
    public static final int tw__tweet_author_avatar = 0x7f0b03bf;
    public static final int tw__tweet_author_full_name = 0x7f0b03c0;
    public static final int tw__tweet_author_screen_name = 0x7f0b03c1;
    public static final int tw__tweet_like_button = 0x7f0b03c2;
    public static final int tw__tweet_media_badge = 0x7f0b03c3;
    public static final int tw__tweet_retweeted_by = 0x7f0b03c4;
    public static final int tw__tweet_share_button = 0x7f0b03c5;
    public static final int tw__tweet_text = 0x7f0b03c6;
    public static final int tw__tweet_timestamp = 0x7f0b03c7;
    public static final int tw__twitter_logo = 0x7f0b03c8;
    public static final int tw__video_duration = 0x7f0b03c9;
    public static final int tw__view_pager = 0x7f0b03ca;
    public static final int tw__web_view = 0x7f0b03cb;
    public static final int tweet_media_view = 0x7f0b03cc;
    public static final int twitter_profile_edit_text = 0x7f0b03ce;
    public static final int unchecked = 0x7f0b03d3;
    public static final int uniform = 0x7f0b03d4;
    public static final int unknown = 0x7f0b03d5;
    public static final int unlabeled = 0x7f0b03d6;
    public static final int unused_variables = 0x7f0b03d7;
    public static final int up = 0x7f0b03d8;
    public static final int updated_at_text_view = 0x7f0b03d9;
    public static final int upload_photo_layout = 0x7f0b03da;
    public static final int upload_video_layout = 0x7f0b03db;
    public static final int url_button = 0x7f0b03dc;
    public static final int url_text_view = 0x7f0b03dd;
    public static final int useLogo = 0x7f0b03de;
    public static final int validate_button = 0x7f0b03df;
    public static final int validity_linear_layout = 0x7f0b03e0;
    /**
     * Last blank field in declaration order, assigned 0x7f0b03e1 between validity_linear_layout
     * (0x7f0b03e0) and video_control_view (0x7f0b03e2).
     */
    public static final int validity_text_view;
    public static final int video_control_view = 0x7f0b03e2;
    public static final int video_current_time = 0x7f0b03e3;
    public static final int video_duration = 0x7f0b03e4;
    public static final int video_indicator = 0x7f0b03e5;
    public static final int video_progress_view = 0x7f0b03e6;
    public static final int video_title = 0x7f0b03e7;
    public static final int video_view = 0x7f0b03e8;
    public static final int view_button = 0x7f0b03e9;
    public static final int view_content_challenge_submit = 0x7f0b03ea;
    public static final int view_offset_helper = 0x7f0b03eb;
    public static final int view_options_badges = 0x7f0b03ec;
    public static final int view_options_friends = 0x7f0b03ed;
    public static final int view_options_payment = 0x7f0b03ef;
    public static final int view_options_preferences = 0x7f0b03f0;
    public static final int view_options_profile = 0x7f0b03f1;
    public static final int view_pager = 0x7f0b03f2;
    public static final int view_use_profile_address = 0x7f0b03f3;
    public static final int visible = 0x7f0b03f4;
    public static final int web = 0x7f0b03f5;
    /**
     * web (0x7f0b03f5), web_view (0x7f0b03f6), webview (0x7f0b03f7) and content_webview
     * (0x7f0b00fc) are four separate values despite their similar names. Choose by exact name,
     * because comparing one against another never matches.
     */
    public static final int web_view = 0x7f0b03f6;
    public static final int webview = 0x7f0b03f7;
    public static final int wedding_edit_text = 0x7f0b03f8;
    public static final int wide = 0x7f0b03fa;
    public static final int width = 0x7f0b03fb;
    public static final int window = 0x7f0b03fc;
    public static final int winning_number_container = 0x7f0b03fd;
    public static final int winning_number_label = 0x7f0b03fe;
    public static final int winning_number_text_view = 0x7f0b03ff;
    public static final int withText = 0x7f0b0400;
    public static final int wrap = 0x7f0b0401;
    public static final int wrap_content = 0x7f0b0402;
    public static final int year_picker = 0x7f0b0404;
    public static final int youtube_button = 0x7f0b0405;
    public static final int youtube_player_view = 0x7f0b0406;
    public static final int zip_code_edit_text = 0x7f0b0407;
    public static final int zip_code_error_message = 0x7f0b0408;
    public static final int zip_code_input_layout = 0x7f0b0409;
    public static final int zip_code_text_view = 0x7f0b040a;
    public static final int zxing_back_button = 0x7f0b040b;
    public static final int zxing_barcode_scanner = 0x7f0b040c;
    public static final int zxing_barcode_surface = 0x7f0b040d;
    public static final int zxing_camera_closed = 0x7f0b040e;
    public static final int zxing_camera_error = 0x7f0b040f;
    public static final int zxing_decode = 0x7f0b0410;
    public static final int zxing_decode_failed = 0x7f0b0411;
    public static final int zxing_decode_succeeded = 0x7f0b0412;
    public static final int zxing_possible_result_points = 0x7f0b0413;
    public static final int zxing_preview_failed = 0x7f0b0414;
    public static final int zxing_prewiew_size_ready = 0x7f0b0415;
    public static final int zxing_status_view = 0x7f0b0416;
    /**
     * The largest value: 0x7f0b0417 = 2131427328 + 1047 = 2131428375. Indexes 0 to 1047 span 1048
     * slots, and the 802 fields declared above fill 802 of them, so 246 values in that range have
     * no name here.
     */
    public static final int zxing_viewfinder_view = 0x7f0b0417;

    // These ids are assigned at class initialization rather than being compile-time constants.
    static {
        // Runs once, when the class is first initialized, after the constant fields already hold
        // their values, since static finals with constant initializers are set before any
        // initializer code runs. Each of the thirty blank fields above is assigned exactly once
        // here; dropping a line or assigning a field twice is a compile error. The lines only
        // store literals and read no field, so their order among themselves does not matter.
        action_filter_rewards = 0x7f0b0044;
        body_text_view = 0x7f0b0089;
        content_view_container = 0x7f0b00fb;
        created_at_text_view = 0x7f0b0110;
        details_text_view = 0x7f0b0128;
        // A static field initializer placed above this block that read one of these fields through
        // the class name would see 0, because in textual order the block has not run yet at that
        // point.
        effectivity_text_view = 0x7f0b014a;
        end_period_text_view = 0x7f0b0156;
        enter_button = 0x7f0b0159;
        heading_text_view = 0x7f0b0191;
        image_view = 0x7f0b01a3;
        layout_redemption_options = 0x7f0b01ca;
        // These four lines fill 0x7f0b0202 and 0x7f0b0204 to 0x7f0b0206 around the constant
        // metric_amount_view at 0x7f0b0203. The compiler does not check int values for duplicates,
        // so keeping each new value distinct from every field in the class is up to whoever edits
        // the list.
        metric_amount_text_view = 0x7f0b0202;
        metric_display_name_text_view = 0x7f0b0204;
        metric_name_text_view = 0x7f0b0205;
        metric_transfer_amount_edit_text = 0x7f0b0206;
        options_radio_group = 0x7f0b0247;
        parent_container = 0x7f0b0254;
        respondable_message = 0x7f0b02be;
        reward_attribute_container = 0x7f0b02c3;
        start_period_text_view = 0x7f0b0314;
        status_image_view = 0x7f0b031d;
        sub_heading_text_view = 0x7f0b0329;
        subheading_text_view = 0x7f0b032b;
        // Three consecutive literals, 0x7f0b0341 to 0x7f0b0343, matching the three
        // terms_acceptance declarations. Any change to one of them must still avoid 0x7f0b0340 and
        // 0x7f0b0344, which the constants beside them already use.
        terms_acceptance_checkbox = 0x7f0b0341;
        terms_acceptance_layout = 0x7f0b0342;
        terms_acceptance_text_view = 0x7f0b0343;
        thumb_image_view = 0x7f0b0392;
        title_text_view = 0x7f0b0398;
        // Reading ViewIds.toolbar from another class triggers this class's initialization on first
        // use. Reading a constant such as ViewIds.title does not, because its value was copied
        // into the caller when the caller was compiled.
        toolbar = 0x7f0b0399;
        // Last assignment of the block. Once it completes, the thirty blank fields hold values
        // from 0x7f0b0044 to 0x7f0b03e1 and, like the constants, can no longer change.
        validity_text_view = 0x7f0b03e1;
    }
}
