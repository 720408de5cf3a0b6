/*
 * Holds 808 named int constants and nothing else: there are no methods, no instance state and no
 * logic, so a caller reads a field by name and gets a fixed number back. Every field is a public
 * static final int set from a literal, so each one is a compile-time constant that javac copies
 * into any class that reads it. Fields are declared in the character-code order of their names,
 * with the six upper-case names first. The values rise strictly along that same order, from
 * 2131427328 to 2131428375, and some numbers in that span are left unused.
 */
package app.resource.ids;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static. Because each
 * field is a constant variable, reading it does not trigger class initialisation. Every
 * referencing class keeps its own copy of the number, so a changed value reaches a caller only
 * after that caller is recompiled. The constants can also serve as switch case labels and
 * annotation values. Since no two values are equal, any mix of them can share one switch without a
 * duplicate-label error.
 */
public final class ResourceIds {
	/**
	 * ALT holds the smallest value in the class. Upper-case names come before every lower-case
	 * name because String ordering compares char codes, and 'A'–'Z' (65–90) all fall below 'a'–'z'
	 * (97–122). The next value, CTRL at 2131427332, leaves 2131427329 to 2131427331 with no
	 * constant here. Any lookup from a number back to a name must therefore allow a miss.
	 */
	public static final int ALT = 2131427328;
	/**
	 * Values this large leave little int headroom, so adding two of them overflows. For example,
	 * ALT + CTRL is 4262854660, which wraps to −32112636 in int arithmetic. Averaging the two that
	 * way therefore yields −16056318 instead of a value between them.
	 */
	public static final int CTRL = 2131427332;
	public static final int FUNCTION = 2131427335;
	public static final int META = 2131427337;
	public static final int SHIFT = 2131427341;
	/**
	 * SYM is the last and largest of the upper-case group at 2131427342. The first lower-case name
	 * follows at 2131427348, so 2131427343 to 2131427347 are unused.
	 */
	public static final int SYM = 2131427342;
	/**
	 * This name comes before the accessibility names because 'b' sorts before 'c' at the second
	 * character.
	 */
	public static final int about_me_edit_text = 2131427348;
	public static final int accessibility_action_clickable_span = 2131427350;
	/**
	 * The 32 names with suffixes 0 through 31 take the 32 consecutive values 2131427351 to
	 * 2131427382. The values follow the text order of the suffix, not its numeric order: 0, 1, 10
	 * to 19, 2, 20 to 29, 3, 30, 31, 4 to 9. The value for suffix n is therefore not this constant
	 * plus n. For example, suffix 10 is this value plus 2, and suffix 2 is this value plus 12.
	 */
	public static final int accessibility_custom_action_0 = 2131427351;
	public static final int accessibility_custom_action_1 = 2131427352;
	public static final int accessibility_custom_action_10 = 2131427353;
	public static final int accessibility_custom_action_11 = 2131427354;
	public static final int accessibility_custom_action_12 = 2131427355;
	public static final int accessibility_custom_action_13 = 2131427356;
	public static final int accessibility_custom_action_14 = 2131427357;
	public static final int accessibility_custom_action_15 = 2131427358;
	public static final int accessibility_custom_action_16 = 2131427359;
	public static final int accessibility_custom_action_17 = 2131427360;
	public static final int accessibility_custom_action_18 = 2131427361;
	public static final int accessibility_custom_action_19 = 2131427362;
	/**
	 * Suffix 2 comes right after suffix 19 because the first differing characters are '1' (49) and
	 * '2' (50). That puts it at 2131427363, twelve above suffix 0.
	 */
	public static final int accessibility_custom_action_2 = 2131427363;
	public static final int accessibility_custom_action_20 = 2131427364;
	public static final int accessibility_custom_action_21 = 2131427365;
	public static final int accessibility_custom_action_22 = 2131427366;
	public static final int accessibility_custom_action_23 = 2131427367;
	public static final int accessibility_custom_action_24 = 2131427368;
	public static final int accessibility_custom_action_25 = 2131427369;
	public static final int accessibility_custom_action_26 = 2131427370;
	public static final int accessibility_custom_action_27 = 2131427371;
	public static final int accessibility_custom_action_28 = 2131427372;
	public static final int accessibility_custom_action_29 = 2131427373;
	/**
	 * Suffix 3 sits at 2131427374, which is suffix 0 plus 23, right after suffix 29 and before
	 * suffixes 30 and 31.
	 */
	public static final int accessibility_custom_action_3 = 2131427374;
	public static final int accessibility_custom_action_30 = 2131427375;
	public static final int accessibility_custom_action_31 = 2131427376;
	public static final int accessibility_custom_action_4 = 2131427377;
	public static final int accessibility_custom_action_5 = 2131427378;
	public static final int accessibility_custom_action_6 = 2131427379;
	public static final int accessibility_custom_action_7 = 2131427380;
	public static final int accessibility_custom_action_8 = 2131427381;
	/**
	 * Suffix 9 closes the run at 2131427382. The next name continues at 2131427383 with no gap,
	 * because "acc" sorts before "act".
	 */
	public static final int accessibility_custom_action_9 = 2131427382;
	/**
	 * This name sorts ahead of every action_ name because '0' (48) comes before '_' (95) in char
	 * order.
	 */
	public static final int action0 = 2131427383;
	public static final int action_bar = 2131427384;
	public static final int action_bar_activity_content = 2131427385;
	public static final int action_bar_container = 2131427386;
	public static final int action_bar_root = 2131427387;
	public static final int action_bar_spinner = 2131427388;
	public static final int action_bar_subtitle = 2131427389;
	public static final int action_bar_title = 2131427390;
	public static final int action_button = 2131427391;
	public static final int action_container = 2131427392;
	public static final int action_context_bar = 2131427393;
	public static final int action_divider = 2131427394;
	public static final int action_filter_offers = 2131427395;
	public static final int action_filter_rewards = 2131427396;
	public static final int action_image = 2131427397;
	public static final int action_menu_divider = 2131427398;
	public static final int action_menu_presenter = 2131427399;
	public static final int action_mode_bar = 2131427400;
	public static final int action_mode_bar_stub = 2131427401;
	public static final int action_mode_close_button = 2131427402;
	public static final int action_save = 2131427403;
	public static final int action_share_offer = 2131427404;
	public static final int action_text = 2131427405;
	/**
	 * The bare plural comes after every action_ name because '_' (95) sorts below 's' (115). It
	 * takes 2131427406, and its own _layout form takes the next number.
	 */
	public static final int actions = 2131427406;
	public static final int actions_layout = 2131427407;
	/**
	 * The "activities" name comes before the "activity" name because the strings first differ at
	 * 'i' against 'y'.
	 */
	public static final int activities_page_fragment = 2131427408;
	public static final int activity_chooser_view_content = 2131427409;
	/**
	 * The two values before this one, 2131427410 and 2131427411, belong to no constant here.
	 * Consecutive fields are therefore not always consecutive numbers.
	 */
	public static final int add = 2131427412;
	public static final int address = 2131427413;
	/**
	 * A name that is a prefix of another sorts first, so address comes before address1. The digit
	 * form then sorts before the underscore forms because '1' (49) is below '_' (95).
	 */
	public static final int address1_edit_text = 2131427414;
	public static final int address1_error_message = 2131427415;
	public static final int address1_input_layout = 2131427416;
	public static final int address_auto_complete = 2131427417;
	public static final int address_text_view = 2131427418;
	public static final int adjust_height = 2131427419;
	public static final int adjust_width = 2131427420;
	/**
	 * The values 2131427421 to 2131427423 are unused before this one. Camel-case and underscore
	 * names are mixed in one sequence and compared by char code; here 'e' before 'w' places this
	 * name ahead of always.
	 */
	public static final int alertTitle = 2131427424;
	public static final int always = 2131427427;
	/**
	 * Thirteen names with this shared prefix fill the consecutive values 2131427428 to 2131427440.
	 * Camel-case suffixes compare capital letters first, so alphaCheckered comes before
	 * alphaCursor because 'h' is below 'u' after the shared "alphaC".
	 */
	public static final int ambilwarna_alphaCheckered = 2131427428;
	public static final int ambilwarna_alphaCursor = 2131427429;
	public static final int ambilwarna_cursor = 2131427430;
	public static final int ambilwarna_dialogView = 2131427431;
	public static final int ambilwarna_newColor = 2131427432;
	public static final int ambilwarna_oldColor = 2131427433;
	public static final int ambilwarna_overlay = 2131427434;
	public static final int ambilwarna_pref_widget_box = 2131427435;
	public static final int ambilwarna_state = 2131427436;
	public static final int ambilwarna_target = 2131427437;
	public static final int ambilwarna_viewContainer = 2131427438;
	public static final int ambilwarna_viewHue = 2131427439;
	public static final int ambilwarna_viewSatBri = 2131427440;
	public static final int amu_text = 2131427441;
	public static final int app_version_text_view = 2131427444;
	public static final int async = 2131427448;
	public static final int attribute_header_textview = 2131427449;
	public static final int auto = 2131427451;
	public static final int automatic = 2131427452;
	public static final int avatar_image_view = 2131427453;
	public static final int avatar_linear_layout = 2131427454;
	public static final int avatar_view = 2131427455;
	public static final int background_color_layout = 2131427456;
	public static final int barcode_image_view = 2131427458;
	public static final int barcode_text_view = 2131427459;
	public static final int barrier = 2131427460;
	public static final int beginning = 2131427461;
	public static final int birthdate_edit_text = 2131427462;
	public static final int blocking = 2131427464;
	public static final int body_text_view = 2131427465;
	public static final int bottom = 2131427466;
	public static final int bottom_separator = 2131427467;
	public static final int bottom_text_view = 2131427468;
	public static final int bottom_wrapper = 2131427469;
	public static final int box_count = 2131427470;
	public static final int browser_actions_header_text = 2131427471;
	public static final int browser_actions_menu_item_icon = 2131427472;
	public static final int browser_actions_menu_item_text = 2131427473;
	public static final int browser_actions_menu_items = 2131427474;
	public static final int browser_actions_menu_view = 2131427475;
	/**
	 * The bare name takes 2131427476. buttonPanel takes 2131427477 and button_checkout takes
	 * 2131427478, because 'P' (80) sorts below '_' (95).
	 */
	public static final int button = 2131427476;
	public static final int buttonPanel = 2131427477;
	public static final int button_checkout = 2131427478;
	public static final int button_clip = 2131427479;
	/**
	 * 2131427480 is skipped between the previous value and this one, so a loop stepping by one
	 * through these values would hit a number with no constant.
	 */
	public static final int button_connect_facebook = 2131427481;
	public static final int button_primary_action = 2131427483;
	public static final int button_secondary_action = 2131427484;
	public static final int button_send_invite_1 = 2131427485;
	public static final int button_send_invite_2 = 2131427486;
	/**
	 * The three call names, call, callSms and call_to_action_view, take 2131427488, 2131427489 and
	 * 2131427491: the shorter prefix sorts first, then 'S' (83) before '_' (95). 2131427490 has no
	 * constant.
	 */
	public static final int call = 2131427488;
	public static final int callSms = 2131427489;
	public static final int call_to_action_view = 2131427491;
	public static final int cancel = 2131427492;
	public static final int cancel_action = 2131427493;
	public static final int cancel_button = 2131427494;
	public static final int caption_edit_text = 2131427495;
	/**
	 * The camel-case name at 2131427496 sorts before card_view at 2131427499 because 'F' (70) is
	 * below '_' (95). Two values between them are unused.
	 */
	public static final int cardFavoritesButton = 2131427496;
	public static final int card_view = 2131427499;
	public static final int carousel_image_view = 2131427502;
	public static final int center = 2131427503;
	public static final int centerCrop = 2131427504;
	public static final int certificate_code_text_view = 2131427507;
	public static final int chains = 2131427508;
	public static final int challenge_country_state = 2131427510;
	public static final int challenge_details = 2131427511;
	public static final int challenge_response_container = 2131427512;
	public static final int challenges_page_fragment = 2131427513;
	public static final int challenges_view_pager = 2131427514;
	public static final int chance_text_view = 2131427515;
	public static final int change_image_button = 2131427516;
	public static final int checkbox = 2131427517;
	public static final int checkbox_save_to_profile = 2131427518;
	public static final int checkbox_use_profile_address = 2131427520;
	public static final int checked = 2131427521;
	public static final int checkin_button = 2131427522;
	/**
	 * The numbered child birthday names 2 to 5 take 2131427523 to 2131427526. The unnumbered
	 * child_birthday_edit_text then takes 2131427527, because digits (48–57) sort below lower-case
	 * letters. The unnumbered name therefore ends its run instead of starting it.
	 */
	public static final int child_2_birthday_edit_text = 2131427523;
	public static final int child_3_birthday_edit_text = 2131427524;
	public static final int child_4_birthday_edit_text = 2131427525;
	public static final int child_5_birthday_edit_text = 2131427526;
	/**
	 * This unnumbered name follows the four numbered ones in value even though it reads as the
	 * first of the set.
	 */
	public static final int child_birthday_edit_text = 2131427527;
	/**
	 * The same rule puts the numbered first-name fields at 2131427528 to 2131427531 and the
	 * unnumbered one at 2131427532, since '2' comes before 'n'.
	 */
	public static final int child_first_2_name_edit_text = 2131427528;
	public static final int child_first_3_name_edit_text = 2131427529;
	public static final int child_first_4_name_edit_text = 2131427530;
	public static final int child_first_5_name_edit_text = 2131427531;
	public static final int child_first_name_edit_text = 2131427532;
	/**
	 * This name follows every child_ name because '_' (95) is below 'r' (114).
	 */
	public static final int children_edit_text = 2131427533;
	public static final int chip = 2131427534;
	public static final int chip_group = 2131427535;
	public static final int chronometer = 2131427536;
	public static final int circular_edit_icon = 2131427539;
	public static final int city_edit_text = 2131427540;
	public static final int city_error_message = 2131427541;
	public static final int city_input_layout = 2131427542;
	/**
	 * clipButton (2131427543) and clip_button (2131427544) differ only in case and an underscore,
	 * and their values differ by one. Using one where the other was meant still compiles and
	 * silently yields a different id.
	 */
	public static final int clipButton = 2131427543;
	public static final int clip_button = 2131427544;
	public static final int clip_image_view = 2131427546;
	/**
	 * This name follows clip_image_view at 2131427546 because '_' sorts below 'p'. 2131427547 and
	 * 2131427548 are unused.
	 */
	public static final int clipped_icon = 2131427549;
	public static final int collapseActionView = 2131427550;
	public static final int color_view = 2131427551;
	/**
	 * Ten names sharing this prefix fill the consecutive values 2131427552 to 2131427561.
	 */
	public static final int com_facebook_body_frame = 2131427552;
	public static final int com_facebook_button_xout = 2131427553;
	public static final int com_facebook_device_auth_instructions = 2131427554;
	public static final int com_facebook_fragment_container = 2131427555;
	public static final int com_facebook_login_fragment_progress_bar = 2131427556;
	public static final int com_facebook_smart_instructions_0 = 2131427557;
	public static final int com_facebook_smart_instructions_or = 2131427558;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427559;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131427560;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427561;
	public static final int comment_text_view = 2131427562;
	public static final int company_code_text_view = 2131427563;
	public static final int complete_action_item = 2131427564;
	public static final int confirmation_code = 2131427568;
	public static final int contact_number_text_view = 2131427569;
	public static final int container = 2131427570;
	public static final int container_view = 2131427571;
	/**
	 * The bare name takes 2131427572 and contentPanel takes 2131427573. The first underscore form
	 * then takes 2131427575, leaving 2131427574 unused.
	 */
	public static final int content = 2131427572;
	public static final int contentPanel = 2131427573;
	public static final int content_container = 2131427575;
	public static final int content_edittext = 2131427576;
	public static final int content_view = 2131427578;
	public static final int content_view_container = 2131427579;
	public static final int content_webview = 2131427580;
	public static final int controls_layout = 2131427581;
	public static final int controls_root = 2131427582;
	public static final int coordinator = 2131427583;
	public static final int country_code_picker_listview = 2131427584;
	public static final int country_code_picker_search = 2131427585;
	public static final int country_container = 2131427586;
	public static final int country_edit_text = 2131427587;
	public static final int country_error_message = 2131427588;
	public static final int country_flag = 2131427589;
	public static final int country_list_view = 2131427590;
	public static final int country_searchview = 2131427591;
	public static final int country_selector_label = 2131427592;
	public static final int country_selector_value = 2131427593;
	public static final int country_state_divider = 2131427594;
	public static final int country_state_selector = 2131427595;
	public static final int country_text = 2131427596;
	public static final int coupon_details = 2131427597;
	public static final int created_at_text_view = 2131427600;
	public static final int current_tier_edit_text = 2131427601;
	public static final int custom = 2131427602;
	public static final int customPanel = 2131427603;
	public static final int custom_action_left_button = 2131427604;
	public static final int custom_action_right_button = 2131427605;
	public static final int cut = 2131427606;
	public static final int dark = 2131427607;
	public static final int date_selector_label = 2131427608;
	public static final int date_selector_value = 2131427609;
	public static final int date_text_view = 2131427610;
	public static final int decor_content_parent = 2131427613;
	public static final int default_activity_button = 2131427614;
	public static final int delete_button = 2131427615;
	public static final int delete_container = 2131427616;
	public static final int description_text_view = 2131427617;
	public static final int design_bottom_sheet = 2131427618;
	public static final int design_menu_item_action_area = 2131427619;
	public static final int design_menu_item_action_area_stub = 2131427620;
	public static final int design_menu_item_text = 2131427621;
	public static final int design_navigation_view = 2131427622;
	public static final int detail = 2131427623;
	public static final int details_text_view = 2131427624;
	public static final int device_model_text_view = 2131427626;
	public static final int dialog_body = 2131427628;
	public static final int dialog_button = 2131427629;
	public static final int dialog_title = 2131427630;
	public static final int dimensions = 2131427631;
	public static final int direct = 2131427632;
	public static final int disableHome = 2131427633;
	public static final int display_always = 2131427634;
	public static final int distance_text_view = 2131427635;
	public static final int divider = 2131427636;
	public static final int domain_image_view = 2131427637;
	public static final int domain_name_text_view = 2131427638;
	public static final int domain_recycler_view = 2131427639;
	public static final int drop_shadow_bottom = 2131427641;
	public static final int drop_shadow_top = 2131427642;
	public static final int dummy_layout = 2131427643;
	/**
	 * An underscore straight after the first letter sorts before any lower-case second letter,
	 * since '_' is 95 and 'a' is 97. That is why this name at 2131427645 precedes earn_points at
	 * 2131427646.
	 */
	public static final int e_statements_boolean_view = 2131427645;
	public static final int earn_points = 2131427646;
	public static final int edit = 2131427647;
	public static final int edit_label_dialog_cancel = 2131427648;
	public static final int edit_label_dialog_label = 2131427649;
	public static final int edit_label_dialog_ok = 2131427650;
	public static final int edit_label_dialog_title = 2131427651;
	public static final int edit_query = 2131427652;
	public static final int edit_text = 2131427653;
	public static final int effectivity_text_view = 2131427658;
	public static final int email = 2131427659;
	public static final int email_boolean_view = 2131427660;
	public static final int email_edit_text = 2131427661;
	public static final int email_mobile = 2131427663;
	public static final int email_text_view = 2131427666;
	public static final int empty_list_text_view = 2131427667;
	public static final int end = 2131427668;
	public static final int end_padder = 2131427669;
	public static final int end_period_text_view = 2131427670;
	public static final int enter_button = 2131427673;
	public static final int error_message = 2131427674;
	public static final int error_view = 2131427675;
	/**
	 * expand_activities_button (2131427678) comes before expanded_menu (2131427679) because '_' is
	 * below 'e' after the shared "expand".
	 */
	public static final int expand_activities_button = 2131427678;
	public static final int expanded_menu = 2131427679;
	public static final int extra_views_container = 2131427682;
	public static final int facebook_profile_edit_text = 2131427683;
	public static final int fade = 2131427684;
	/**
	 * Like the clip pair, favoriteButton (2131427685) and favorite_button (2131427686) are
	 * separate constants one apart.
	 */
	public static final int favoriteButton = 2131427685;
	public static final int favorite_button = 2131427686;
	public static final int fill = 2131427689;
	public static final int filled = 2131427692;
	public static final int filter_chip = 2131427693;
	public static final int filter_edit_text = 2131427694;
	public static final int first_name_edit_text = 2131427700;
	/**
	 * fitCenter takes 2131427702 and fitXY takes 2131427703, because 'C' (67) is below 'X' (88).
	 * fixed follows at 2131427704 since "fit" sorts before "fix".
	 */
	public static final int fitCenter = 2131427702;
	public static final int fitXY = 2131427703;
	public static final int fixed = 2131427704;
	public static final int forever = 2131427706;
	public static final int fragment = 2131427708;
	public static final int fragment_container = 2131427709;
	public static final int fullscreen_button = 2131427710;
	public static final int gender_edit_text = 2131427711;
	public static final int ghost_view = 2131427713;
	/**
	 * 2131427714 is followed by seven names sharing one prefix, which fill 2131427715 to
	 * 2131427721 with no gap.
	 */
	public static final int gone = 2131427714;
	public static final int google_city_edit_text = 2131427715;
	public static final int google_city_error_message = 2131427716;
	public static final int google_city_input_layout = 2131427717;
	public static final int google_country_state_selector = 2131427718;
	public static final int google_zip_code_edit_text = 2131427719;
	public static final int google_zip_code_error_message = 2131427720;
	public static final int google_zip_code_input_layout = 2131427721;
	public static final int grid = 2131427722;
	public static final int grid_view_bottom = 2131427723;
	public static final int grid_view_top = 2131427724;
	public static final int group_divider = 2131427725;
	/**
	 * header_textview (2131427727) sorts before heading_text_view (2131427729) at 'e' versus 'i'.
	 * 2131427728 is unused.
	 */
	public static final int header_textview = 2131427727;
	public static final int heading_text_view = 2131427729;
	public static final int heart_off = 2131427730;
	public static final int heart_on = 2131427731;
	public static final int height = 2131427732;
	public static final int home = 2131427733;
	public static final int homeAsUp = 2131427734;
	public static final int hybrid = 2131427736;
	public static final int icon = 2131427737;
	public static final int icon_group = 2131427738;
	public static final int icon_image_view = 2131427739;
	public static final int icon_only = 2131427740;
	public static final int ifRoom = 2131427741;
	/**
	 * The bare name takes 2131427742 and imageIcon takes 2131427743, before every image_ form
	 * starting at 2131427744, since 'I' (73) is below '_' (95).
	 */
	public static final int image = 2131427742;
	public static final int imageIcon = 2131427743;
	public static final int image_chevron = 2131427744;
	public static final int image_interest = 2131427746;
	public static final int image_view = 2131427747;
	public static final int image_view_container = 2131427749;
	public static final int image_view_profile = 2131427751;
	public static final int image_view_type_indicator = 2131427754;
	public static final int info = 2131427757;
	public static final int inline = 2131427758;
	public static final int input = 2131427759;
	public static final int instagram_profile_edit_text = 2131427761;
	public static final int invisible = 2131427762;
	public static final int italic = 2131427763;
	public static final int item_content = 2131427764;
	public static final int item_error_icon = 2131427765;
	public static final int item_touch_helper_previous_elevation = 2131427766;
	public static final int join_group_filter = 2131427767;
	public static final int join_group_item_check = 2131427768;
	public static final int join_group_item_name = 2131427769;
	public static final int join_group_item_radio = 2131427770;
	public static final int join_group_label = 2131427771;
	public static final int join_group_label_container = 2131427772;
	public static final int join_group_list = 2131427773;
	public static final int join_group_selected_groups = 2131427774;
	public static final int join_group_submit = 2131427775;
	public static final int label = 2131427776;
	public static final int label_text_view = 2131427777;
	public static final int labeled = 2131427778;
	public static final int large = 2131427779;
	public static final int largeLabel = 2131427780;
	public static final int last_name_edit_text = 2131427781;
	public static final int lay_down = 2131427782;
	public static final int layout_profile = 2131427785;
	public static final int layout_redemption_options = 2131427786;
	public static final int layout_remove = 2131427787;
	public static final int left = 2131427788;
	public static final int light = 2131427791;
	/**
	 * line1 and line3 hold the adjacent values 2131427792 and 2131427793. Neighbouring numbers
	 * here do not mean neighbouring suffix digits.
	 */
	public static final int line1 = 2131427792;
	public static final int line3 = 2131427793;
	/**
	 * list, listMode and list_item run 2131427795 to 2131427797, ordered as bare name, then
	 * capital letter, then underscore.
	 */
	public static final int list = 2131427795;
	public static final int listMode = 2131427796;
	public static final int list_item = 2131427797;
	public static final int live_video_indicator = 2131427798;
	public static final int loading_clip = 2131427801;
	public static final int loading_text_view = 2131427802;
	public static final int loading_view = 2131427803;
	/**
	 * This name (2131427805) precedes the mailing_ names (from 2131427806) because '_' is below
	 * 'i'.
	 */
	public static final int mail_offers_boolean_view = 2131427805;
	public static final int mailing_city_edit_text = 2131427806;
	public static final int mailing_country_edit_text = 2131427807;
	public static final int mailing_postal_code_edit_text = 2131427808;
	public static final int mailing_state_edit_text = 2131427809;
	/**
	 * The street name with suffix 2 (2131427810) comes before the one without a suffix
	 * (2131427811) because '2' sorts below 'e'.
	 */
	public static final int mailing_street_2_edit_text = 2131427810;
	public static final int mailing_street_edit_text = 2131427811;
	/**
	 * 2131427812 to 2131427814 are unused before this value.
	 */
	public static final int map = 2131427815;
	public static final int masked = 2131427816;
	public static final int max_text = 2131427817;
	public static final int media_actions = 2131427818;
	public static final int member_id_edit_text = 2131427819;
	/**
	 * member_since_edit_text (2131427820) sorts before the membership names because '_' is below
	 * 's'. 2131427821 and 2131427822 are unused.
	 */
	public static final int member_since_edit_text = 2131427820;
	/**
	 * Ten membership_card_ names take the consecutive values 2131427823 to 2131427832. The
	 * _container and _label forms follow their shorter base names.
	 */
	public static final int membership_card_banner = 2131427823;
	public static final int membership_card_banner_container = 2131427824;
	public static final int membership_card_banner_label = 2131427825;
	public static final int membership_card_fragment = 2131427826;
	public static final int membership_card_member_id = 2131427827;
	public static final int membership_card_qr_code = 2131427828;
	public static final int membership_card_qr_code_label = 2131427829;
	public static final int membership_card_tier = 2131427830;
	public static final int membership_card_tier_container = 2131427831;
	public static final int membership_card_tier_edit_label = 2131427832;
	/**
	 * This name follows the membership run directly at 2131427833, since "memb" sorts before
	 * "meme".
	 */
	public static final int meme_container = 2131427833;
	public static final int menu_button = 2131427834;
	public static final int menu_root = 2131427835;
	/**
	 * message through messages_page_fragment take 2131427836 to 2131427840. The singular with
	 * underscores sorts first because '_' is below 's'.
	 */
	public static final int message = 2131427836;
	public static final int message_container = 2131427837;
	public static final int message_edit_text = 2131427838;
	public static final int message_header = 2131427839;
	public static final int messages_page_fragment = 2131427840;
	public static final int messenger_send_button = 2131427841;
	public static final int metric_amount_text_view = 2131427842;
	public static final int metric_amount_view = 2131427843;
	public static final int metric_display_name_text_view = 2131427844;
	public static final int metric_name_text_view = 2131427845;
	public static final int metric_transfer_amount_edit_text = 2131427846;
	public static final int middle = 2131427847;
	public static final int min_max_container = 2131427848;
	public static final int min_text = 2131427849;
	public static final int mini = 2131427850;
	public static final int mobile = 2131427851;
	public static final int mobile_app_boolean_view = 2131427852;
	public static final int mobile_phone_edit_text = 2131427853;
	public static final int month_picker = 2131427855;
	public static final int more_photos_textView = 2131427856;
	public static final int mtrl_card_checked_layer_id = 2131427857;
	public static final int mtrl_child_content_container = 2131427858;
	public static final int mtrl_internal_children_alpha_tag = 2131427859;
	/**
	 * multiCheckedTextView (2131427860) comes before the multiple_ names because 'C' (67) is below
	 * 'p' (112). multiply (2131427864) ends the group because 'e' is below 'y' after "multipl".
	 */
	public static final int multiCheckedTextView = 2131427860;
	public static final int multiple_choice_list = 2131427862;
	public static final int multiple_choice_toggle_button = 2131427863;
	public static final int multiply = 2131427864;
	public static final int name_text_view = 2131427867;
	/**
	 * The jump from 2131427867 to 2131427884 leaves the sixteen values 2131427868 to 2131427883
	 * with no constant in this class.
	 */
	public static final int navigate_button = 2131427884;
	public static final int navigation_header_container = 2131427885;
	public static final int nearby_places_fragment = 2131427886;
	public static final int never = 2131427889;
	public static final int never_display = 2131427890;
	public static final int next = 2131427892;
	public static final int next_button = 2131427893;
	public static final int none = 2131427894;
	public static final int normal = 2131427895;
	public static final int note_date_text_view = 2131427896;
	public static final int note_message_text_view = 2131427897;
	public static final int notification_background = 2131427898;
	public static final int notification_main_column = 2131427899;
	public static final int notification_main_column_container = 2131427900;
	public static final int number_picker = 2131427901;
	/**
	 * off (2131427902), the offers_ names (2131427904 and 2131427905) and on (2131427906) follow
	 * prefix-first order. 2131427903 is unused.
	 */
	public static final int off = 2131427902;
	public static final int offers_carousel = 2131427904;
	public static final int offers_list_fragment = 2131427905;
	public static final int on = 2131427906;
	public static final int open_graph = 2131427907;
	public static final int operating_hours_text_view = 2131427908;
	public static final int options_linear_layout = 2131427910;
	public static final int options_radio_group = 2131427911;
	public static final int os_version_text_view = 2131427914;
	public static final int others_edit_text = 2131427915;
	public static final int outline = 2131427916;
	public static final int packed = 2131427917;
	public static final int page = 2131427918;
	public static final int page_indicator_linear_layout = 2131427919;
	public static final int panel = 2131427920;
	public static final int parallax = 2131427921;
	public static final int parent = 2131427922;
	public static final int parentPanel = 2131427923;
	public static final int parent_container = 2131427924;
	public static final int parent_matrix = 2131427925;
	public static final int percent = 2131427930;
	public static final int phone_edit_text = 2131427931;
	public static final int phone_text_view = 2131427932;
	public static final int picker_item_list = 2131427933;
	/**
	 * Four names on either side of this one show underscore-before-letter order: place_ names at
	 * 2131427936 and 2131427937, place_primary_text_view at 2131427938, placeholder at 2131427939
	 * and places_ at 2131427941, since '_' is below 'h', which is below 's'.
	 */
	public static final int picker_label = 2131427934;
	public static final int pin = 2131427935;
	public static final int place_autocomplete_error_message = 2131427936;
	public static final int place_autocomplete_fragment = 2131427937;
	public static final int place_primary_text_view = 2131427938;
	public static final int placeholder = 2131427939;
	public static final int placeholder_view = 2131427940;
	/**
	 * Nineteen names with this prefix fill 2131427941 to 2131427959 consecutively.
	 */
	public static final int places_autocomplete_action_bar = 2131427941;
	public static final int places_autocomplete_back_button = 2131427942;
	public static final int places_autocomplete_clear_button = 2131427943;
	public static final int places_autocomplete_edit_text = 2131427944;
	public static final int places_autocomplete_error = 2131427945;
	public static final int places_autocomplete_error_message = 2131427946;
	public static final int places_autocomplete_error_progress = 2131427947;
	public static final int places_autocomplete_input_layout = 2131427948;
	public static final int places_autocomplete_list = 2131427949;
	public static final int places_autocomplete_overlay_content = 2131427950;
	public static final int places_autocomplete_overlay_root = 2131427951;
	public static final int places_autocomplete_powered_by_google = 2131427952;
	public static final int places_autocomplete_prediction_primary_text = 2131427953;
	public static final int places_autocomplete_prediction_secondary_text = 2131427954;
	public static final int places_autocomplete_progress = 2131427955;
	public static final int places_autocomplete_search_button = 2131427956;
	public static final int places_autocomplete_search_input = 2131427957;
	public static final int places_autocomplete_separator = 2131427958;
	public static final int places_autocomplete_try_again = 2131427959;
	public static final int play_pause_button = 2131427960;
	public static final int points_text_view = 2131427965;
	public static final int preference_add = 2131427967;
	public static final int preference_back = 2131427968;
	public static final int preference_label = 2131427969;
	public static final int preference_name = 2131427970;
	/**
	 * 2131427971 and 2131427973 are both unused around this value, so the preference_ names are
	 * not one unbroken run.
	 */
	public static final int preference_search_view = 2131427972;
	public static final int preference_submit = 2131427974;
	/**
	 * The plural preferences_ names (2131427975 and 2131427976) follow every preference_ name
	 * because '_' is below 's'.
	 */
	public static final int preferences_edit_text = 2131427975;
	public static final int preferences_switch = 2131427976;
	public static final int preview_image = 2131427977;
	public static final int previous_button = 2131427978;
	public static final int prize_text_view = 2131427979;
	public static final int prizes_recycler_view = 2131427980;
	public static final int product_image_view = 2131427981;
	public static final int product_name_text_view = 2131427982;
	public static final int product_price_text_view = 2131427983;
	public static final int products_cart_divider = 2131427984;
	public static final int profile_edit_text_linear_layout = 2131427985;
	public static final int progress = 2131427986;
	public static final int progress_bar = 2131427987;
	public static final int progress_circular = 2131427989;
	public static final int progress_horizontal = 2131427990;
	public static final int progress_spinner = 2131427993;
	public static final int pull_out = 2131427995;
	/**
	 * The values cross from 2131427995 to 2131428001 here. The five numbers 2131427996 to
	 * 2131428000 are unused; the change of thousands digit is not a boundary, and numbering simply
	 * continues.
	 */
	public static final int question_indicator = 2131428001;
	public static final int questions_tab_layout = 2131428002;
	public static final int quiz_action_item = 2131428003;
	public static final int quote_tweet_holder = 2131428004;
	public static final int radio = 2131428005;
	public static final int rating_bar = 2131428006;
	public static final int receive_expiration_emails = 2131428008;
	public static final int receive_newsfeed_comment_boolean_view = 2131428009;
	public static final int receive_newsfeed_like_boolean_view = 2131428010;
	public static final int receive_personalized_offer = 2131428011;
	public static final int receive_reward_emails = 2131428013;
	public static final int receive_winning_number_emails = 2131428015;
	public static final int record_button = 2131428016;
	public static final int recycler_content_view = 2131428017;
	public static final int recycler_view = 2131428018;
	public static final int redeem_button = 2131428022;
	public static final int redo_search_button = 2131428024;
	public static final int required_attribute_container = 2131428028;
	public static final int respondable_message = 2131428030;
	public static final int response_comment_recycler_view = 2131428031;
	public static final int response_message_text_view = 2131428032;
	public static final int response_type_text_view = 2131428033;
	public static final int result_text_view = 2131428034;
	public static final int reward_attribute_container = 2131428035;
	public static final int reward_option = 2131428038;
	public static final int reward_option_rootlayout = 2131428039;
	public static final int rewards_page_fragment = 2131428041;
	public static final int rewards_view_pager = 2131428042;
	public static final int right = 2131428043;
	public static final int right_icon = 2131428045;
	public static final int right_side = 2131428046;
	public static final int root_view = 2131428048;
	public static final int rounded = 2131428049;
	public static final int row_icon = 2131428050;
	public static final int row_title = 2131428051;
	public static final int satellite = 2131428052;
	public static final int save = 2131428053;
	public static final int save_button = 2131428054;
	public static final int save_image_matrix = 2131428055;
	public static final int save_non_transition_alpha = 2131428056;
	public static final int save_scale_type = 2131428058;
	public static final int scale = 2131428059;
	public static final int scratch_view = 2131428060;
	public static final int scratch_view_placeholder = 2131428061;
	public static final int scratcher_container = 2131428062;
	public static final int screen = 2131428063;
	/**
	 * scrollIndicatorDown (2131428065), scrollIndicatorUp (2131428066), scrollView (2131428067)
	 * and scrollable (2131428068) show capitals sorting first: 'I' (73), then 'V' (86), then 'a'
	 * (97).
	 */
	public static final int scrollIndicatorDown = 2131428065;
	public static final int scrollIndicatorUp = 2131428066;
	public static final int scrollView = 2131428067;
	public static final int scrollable = 2131428068;
	/**
	 * Eleven names starting with search take the consecutive values 2131428069 to 2131428079.
	 */
	public static final int search = 2131428069;
	public static final int search_badge = 2131428070;
	public static final int search_bar = 2131428071;
	public static final int search_button = 2131428072;
	public static final int search_close_btn = 2131428073;
	public static final int search_edit_frame = 2131428074;
	public static final int search_go_btn = 2131428075;
	public static final int search_mag_icon = 2131428076;
	public static final int search_plate = 2131428077;
	public static final int search_src_text = 2131428078;
	public static final int search_voice_btn = 2131428079;
	public static final int seek_bar = 2131428081;
	public static final int select_dialog_listview = 2131428082;
	public static final int selected = 2131428083;
	public static final int shortcut = 2131428084;
	public static final int showCustom = 2131428085;
	public static final int showHome = 2131428086;
	public static final int showTitle = 2131428087;
	public static final int singleCheckedTextView = 2131428090;
	public static final int size_view = 2131428091;
	public static final int slide = 2131428092;
	public static final int small = 2131428093;
	public static final int smallLabel = 2131428094;
	public static final int sms = 2131428095;
	public static final int sms_boolean_view = 2131428096;
	public static final int snackbar_action = 2131428097;
	public static final int snackbar_text = 2131428098;
	public static final int spacer = 2131428101;
	public static final int splash_image = 2131428104;
	public static final int splash_video = 2131428105;
	public static final int split_action_bar = 2131428106;
	public static final int spread = 2131428107;
	public static final int spread_inside = 2131428108;
	public static final int src_atop = 2131428109;
	public static final int src_in = 2131428110;
	public static final int src_over = 2131428111;
	public static final int standard = 2131428112;
	public static final int start = 2131428114;
	public static final int start_button = 2131428115;
	public static final int start_period_text_view = 2131428116;
	public static final int state_container = 2131428117;
	public static final int state_edit_text = 2131428118;
	public static final int state_error_message = 2131428119;
	public static final int state_selector_label = 2131428120;
	public static final int state_selector_value = 2131428121;
	public static final int static_content_page = 2131428122;
	public static final int static_file_name = 2131428123;
	public static final int status_bar_latest_event_content = 2131428124;
	public static final int status_image_view = 2131428125;
	public static final int stellar_empty_list = 2131428126;
	public static final int stellar_list = 2131428127;
	public static final int stellar_no_list = 2131428128;
	public static final int stellar_profile_view_fragment = 2131428129;
	public static final int stellar_redemption_notes_container = 2131428130;
	public static final int stellar_redemption_notes_header = 2131428131;
	public static final int stellar_redemption_options_container = 2131428132;
	public static final int stellar_w_list = 2131428133;
	public static final int street_address_2_edit_text = 2131428134;
	public static final int street_address_edit_text = 2131428135;
	public static final int stretch = 2131428136;
	/**
	 * sub_heading_text_view (2131428137) and subheading_text_view (2131428139) differ only by an
	 * underscore but are separate constants. 2131428138 lies between them unused.
	 */
	public static final int sub_heading_text_view = 2131428137;
	public static final int subheading_text_view = 2131428139;
	public static final int submenuarrow = 2131428140;
	public static final int submit = 2131428141;
	public static final int submit_area = 2131428142;
	public static final int submit_button = 2131428143;
	public static final int swipeLayout = 2131428144;
	public static final int swipe_refresh_layout = 2131428146;
	public static final int switch_view = 2131428147;
	public static final int tabMode = 2131428148;
	public static final int tabs = 2131428152;
	/**
	 * Eight tag_ names fill 2131428153 to 2131428160 with no gap.
	 */
	public static final int tag_accessibility_actions = 2131428153;
	public static final int tag_accessibility_clickable_spans = 2131428154;
	public static final int tag_accessibility_heading = 2131428155;
	public static final int tag_accessibility_pane_title = 2131428156;
	public static final int tag_screen_reader_focusable = 2131428157;
	public static final int tag_transition_group = 2131428158;
	public static final int tag_unhandled_key_event_manager = 2131428159;
	public static final int tag_unhandled_key_listeners = 2131428160;
	public static final int terms_acceptance_checkbox = 2131428161;
	public static final int terms_acceptance_layout = 2131428162;
	public static final int terms_acceptance_text_view = 2131428163;
	public static final int terrain = 2131428164;
	/**
	 * text (2131428165), text2 (2131428166) and the two textSpacer names (2131428167 and
	 * 2131428168) precede text_city at 2131428171. This follows from '2' (50) being below 'S'
	 * (83), which is below '_' (95).
	 */
	public static final int text = 2131428165;
	public static final int text2 = 2131428166;
	public static final int textSpacerNoButtons = 2131428167;
	public static final int textSpacerNoTitle = 2131428168;
	public static final int text_city = 2131428171;
	public static final int text_country_code = 2131428172;
	public static final int text_input_layout = 2131428173;
	public static final int text_input_password_toggle = 2131428174;
	public static final int text_state = 2131428175;
	public static final int text_street_address = 2131428176;
	public static final int text_survey_edit_text = 2131428177;
	/**
	 * The bare text_view takes 2131428178, and its longer forms run up to 2131428237 with many
	 * gaps. For example, 2131428207 to 2131428214 are unused between text_view_name and
	 * text_view_profile_add_friends_label.
	 */
	public static final int text_view = 2131428178;
	public static final int text_view_amount = 2131428179;
	public static final int text_view_badges = 2131428180;
	public static final int text_view_body = 2131428182;
	public static final int text_view_bold = 2131428183;
	public static final int text_view_date = 2131428188;
	public static final int text_view_details = 2131428189;
	public static final int text_view_email = 2131428191;
	public static final int text_view_friends_count = 2131428195;
	public static final int text_view_friends_label = 2131428196;
	public static final int text_view_index = 2131428198;
	public static final int text_view_interest = 2131428200;
	public static final int text_view_item_amount = 2131428201;
	public static final int text_view_item_count = 2131428202;
	public static final int text_view_label = 2131428204;
	public static final int text_view_name = 2131428206;
	public static final int text_view_profile_add_friends_label = 2131428215;
	public static final int text_view_remove = 2131428220;
	public static final int text_view_subheading = 2131428225;
	public static final int text_view_text = 2131428230;
	public static final int text_view_validity = 2131428237;
	public static final int text_zipcode = 2131428238;
	/**
	 * This name follows text_zipcode at 2131428238 because '_' is below 'i'.
	 */
	public static final int textinput_counter = 2131428239;
	public static final int textinput_error = 2131428240;
	public static final int textinput_helper_text = 2131428241;
	public static final int thumb_image_view = 2131428242;
	public static final int time = 2131428243;
	public static final int timestamp_text_view = 2131428244;
	/**
	 * title (2131428245), titleDividerNoCustom (2131428246) and title_template (2131428247) follow
	 * the bare-name, capital, underscore order.
	 */
	public static final int title = 2131428245;
	public static final int titleDividerNoCustom = 2131428246;
	public static final int title_template = 2131428247;
	public static final int title_text_view = 2131428248;
	public static final int toolbar = 2131428249;
	public static final int toolbar_container = 2131428250;
	public static final int top = 2131428251;
	public static final int topPanel = 2131428252;
	public static final int touch_outside = 2131428254;
	public static final int transition_current_scene = 2131428255;
	public static final int transition_layout_save = 2131428256;
	public static final int transition_position = 2131428257;
	public static final int transition_scene_layoutid_cache = 2131428258;
	public static final int transition_transform = 2131428259;
	/**
	 * tvLiveCounter (2131428261) comes before tv_heading (2131428263) because 'L' is below '_'.
	 * 2131428262 is unused.
	 */
	public static final int tvLiveCounter = 2131428261;
	public static final int tv_heading = 2131428263;
	public static final int tv_subheading = 2131428264;
	/**
	 * Thirty-five names with this double-underscore prefix fill 2131428265 to 2131428299
	 * consecutively.
	 */
	public static final int tw__aspect_ratio_media_container = 2131428265;
	public static final int tw__author_attribution = 2131428266;
	public static final int tw__author_avatar = 2131428267;
	public static final int tw__char_count = 2131428268;
	public static final int tw__composer_close = 2131428269;
	public static final int tw__composer_header = 2131428270;
	public static final int tw__composer_profile_divider = 2131428271;
	public static final int tw__composer_scroll_view = 2131428272;
	public static final int tw__composer_toolbar = 2131428273;
	public static final int tw__composer_toolbar_divider = 2131428274;
	public static final int tw__composer_view = 2131428275;
	public static final int tw__current_time = 2131428276;
	public static final int tw__duration = 2131428277;
	public static final int tw__edit_tweet = 2131428278;
	public static final int tw__entity_index = 2131428279;
	public static final int tw__gif_badge = 2131428280;
	public static final int tw__image_view = 2131428281;
	public static final int tw__post_tweet = 2131428282;
	public static final int tw__progress = 2131428283;
	public static final int tw__spinner = 2131428284;
	public static final int tw__state_control = 2131428285;
	public static final int tw__tweet_action_bar = 2131428286;
	public static final int tw__tweet_author_avatar = 2131428287;
	public static final int tw__tweet_author_full_name = 2131428288;
	public static final int tw__tweet_author_screen_name = 2131428289;
	public static final int tw__tweet_like_button = 2131428290;
	public static final int tw__tweet_media_badge = 2131428291;
	public static final int tw__tweet_retweeted_by = 2131428292;
	public static final int tw__tweet_share_button = 2131428293;
	public static final int tw__tweet_text = 2131428294;
	public static final int tw__tweet_timestamp = 2131428295;
	public static final int tw__twitter_logo = 2131428296;
	public static final int tw__video_duration = 2131428297;
	public static final int tw__view_pager = 2131428298;
	public static final int tw__web_view = 2131428299;
	/**
	 * This name takes 2131428300, right after the double-underscore run, because '_' (95) sorts
	 * below 'e' (101) at the third character.
	 */
	public static final int tweet_media_view = 2131428300;
	public static final int twitter_profile_edit_text = 2131428302;
	/**
	 * Five names starting with "un" take 2131428307 to 2131428311 in order c, i, k, l, u of their
	 * third letter.
	 */
	public static final int unchecked = 2131428307;
	public static final int uniform = 2131428308;
	public static final int unknown = 2131428309;
	public static final int unlabeled = 2131428310;
	public static final int unused_variables = 2131428311;
	public static final int up = 2131428312;
	public static final int updated_at_text_view = 2131428313;
	public static final int upload_photo_layout = 2131428314;
	public static final int upload_video_layout = 2131428315;
	public static final int url_button = 2131428316;
	public static final int url_text_view = 2131428317;
	public static final int useLogo = 2131428318;
	public static final int validate_button = 2131428319;
	public static final int validity_linear_layout = 2131428320;
	public static final int validity_text_view = 2131428321;
	public static final int video_control_view = 2131428322;
	public static final int video_current_time = 2131428323;
	public static final int video_duration = 2131428324;
	public static final int video_indicator = 2131428325;
	public static final int video_progress_view = 2131428326;
	public static final int video_title = 2131428327;
	public static final int video_view = 2131428328;
	public static final int view_button = 2131428329;
	public static final int view_content_challenge_submit = 2131428330;
	public static final int view_offset_helper = 2131428331;
	public static final int view_options_badges = 2131428332;
	public static final int view_options_friends = 2131428333;
	public static final int view_options_payment = 2131428335;
	public static final int view_options_preferences = 2131428336;
	public static final int view_options_profile = 2131428337;
	public static final int view_pager = 2131428338;
	public static final int view_use_profile_address = 2131428339;
	public static final int visible = 2131428340;
	/**
	 * web (2131428341), web_view (2131428342) and webview (2131428343) are three distinct
	 * constants. Choosing the wrong spelling still compiles and yields a neighbouring id.
	 */
	public static final int web = 2131428341;
	public static final int web_view = 2131428342;
	public static final int webview = 2131428343;
	public static final int wedding_edit_text = 2131428344;
	public static final int wide = 2131428346;
	public static final int width = 2131428347;
	public static final int window = 2131428348;
	public static final int winning_number_container = 2131428349;
	public static final int winning_number_label = 2131428350;
	public static final int winning_number_text_view = 2131428351;
	/**
	 * withText, wrap and wrap_content take 2131428352 to 2131428354, since "wi" sorts before "wr".
	 */
	public static final int withText = 2131428352;
	public static final int wrap = 2131428353;
	public static final int wrap_content = 2131428354;
	public static final int year_picker = 2131428356;
	public static final int youtube_button = 2131428357;
	public static final int youtube_player_view = 2131428358;
	public static final int zip_code_edit_text = 2131428359;
	public static final int zip_code_error_message = 2131428360;
	public static final int zip_code_input_layout = 2131428361;
	public static final int zip_code_text_view = 2131428362;
	/**
	 * The last thirteen names share one prefix and fill 2131428363 to 2131428375 without a gap.
	 */
	public static final int zxing_back_button = 2131428363;
	public static final int zxing_barcode_scanner = 2131428364;
	public static final int zxing_barcode_surface = 2131428365;
	public static final int zxing_camera_closed = 2131428366;
	public static final int zxing_camera_error = 2131428367;
	public static final int zxing_decode = 2131428368;
	public static final int zxing_decode_failed = 2131428369;
	public static final int zxing_decode_succeeded = 2131428370;
	public static final int zxing_possible_result_points = 2131428371;
	public static final int zxing_preview_failed = 2131428372;
	public static final int zxing_prewiew_size_ready = 2131428373;
	public static final int zxing_status_view = 2131428374;
	/**
	 * This is the largest value in the class. It lies 1047 above ALT, so the span holds 1048
	 * numbers, of which 808 carry a constant and 240 do not. Headroom below Integer.MAX_VALUE is
	 * 2147483647 − 2131428375 = 16055272.
	 */
	public static final int zxing_viewfinder_view = 2131428375;
}
