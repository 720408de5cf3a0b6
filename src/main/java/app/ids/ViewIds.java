/*
 * Holds named int values as static fields of one final class, so other code can refer to each
 * value by name instead of by its raw number. Most fields are initialized where they are declared
 * and are therefore compile-time constants, which javac copies into every class that reads them. A
 * smaller set is declared without a value and assigned once in the static initializer at the end,
 * so readers fetch those at run time, and the first such read triggers initialization of this
 * class. The class declares no methods, no field reads another, and nothing changes after
 * initialization.
 */
package app.ids;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a default public one. Every member is static, so callers read values through the class name, as
 * in ViewIds.ALT.
 */
public final class ViewIds {
    /**
     * Initialized in place, so ALT is a constant variable. A caller compiled against ViewIds.ALT
     * holds 2131427328 in its own bytecode, so editing the value here has no effect on that caller
     * until it is recompiled too. Reading a constant like this from another class also does not
     * trigger initialization of this class.
     */
    public static final int ALT = 2131427328;
    /**
     * Values are not spaced evenly. ALT is 2131427328 and CTRL is 2131427332, a step of 4, so code
     * must take each value by its name rather than derive it from a neighbour.
     */
    public static final int CTRL = 2131427332;
    public static final int FUNCTION = 2131427335;
    public static final int META = 2131427337;
    public static final int SHIFT = 2131427341;
    public static final int SYM = 2131427342;
    /**
     * Like every in-place initializer here, this value is a constant expression, so it can serve
     * as a case label in a switch on int. The blank finals assigned in the static block cannot
     * serve as case labels.
     */
    public static final int accessibility_action_clickable_span = 2131427350;
    /**
     * First of a numbered family that runs from _0 to _31, 32 fields in all. Together with
     * accessibility_action_clickable_span above, the family fills the consecutive values
     * 2131427350 to 2131427382.
     */
    public static final int accessibility_custom_action_0 = 2131427351;
    public static final int accessibility_custom_action_1 = 2131427352;
    /**
     * The fields are declared in text order, so _10 follows _1 and takes the next value: _1 is
     * 2131427352 and _10 is 2131427353. Adding an index to the _0 value therefore picks the wrong
     * field. For example, _0 plus 2 gives 2131427353, which is _10, while _2 is 2131427363.
     */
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
     * _2 comes after _19 in the text, which is why its value, 2131427363, is one above that of _19
     * (2131427362) rather than one above _1.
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
    public static final int accessibility_custom_action_3 = 2131427374;
    /**
     * _30 and _31 (2131427375 and 2131427376) follow _3, and only then do _4 to _9 come, so the
     * numeric order of the values does not match the numeric order of the suffixes.
     */
    public static final int accessibility_custom_action_30 = 2131427375;
    public static final int accessibility_custom_action_31 = 2131427376;
    public static final int accessibility_custom_action_4 = 2131427377;
    public static final int accessibility_custom_action_5 = 2131427378;
    public static final int accessibility_custom_action_6 = 2131427379;
    public static final int accessibility_custom_action_7 = 2131427380;
    public static final int accessibility_custom_action_8 = 2131427381;
    /**
     * _9 closes the family at 2131427382, and the next field, action0, takes 2131427383.
     */
    public static final int accessibility_custom_action_9 = 2131427382;
    public static final int action0 = 2131427383;
    public static final int action_bar = 2131427384;
    public static final int action_bar_activity_content = 2131427385;
    public static final int action_bar_container = 2131427386;
    public static final int action_bar_root = 2131427387;
    public static final int action_bar_spinner = 2131427388;
    public static final int action_bar_subtitle = 2131427389;
    public static final int action_bar_title = 2131427390;
    /**
     * The values skip integers. action_bar_title is 2131427390 and action_container is 2131427392,
     * so no field here has the value 2131427391. A loop over a numeric range would therefore meet
     * numbers that have no name.
     */
    public static final int action_container = 2131427392;
    public static final int action_context_bar = 2131427393;
    public static final int action_divider = 2131427394;
    /**
     * Declared without an initializer, so this is a blank final. The static block must assign it
     * exactly once before class initialization completes, or the class does not compile. Its
     * value, 2131427395, falls between action_divider (2131427394) and action_image (2131427397).
     */
    public static final int action_filter_offers;
    public static final int action_image = 2131427397;
    public static final int action_menu_divider = 2131427398;
    public static final int action_menu_presenter = 2131427399;
    public static final int action_mode_bar = 2131427400;
    public static final int action_mode_bar_stub = 2131427401;
    public static final int action_mode_close_button = 2131427402;
    /**
     * A blank final whose value, 2131427404, is set in the static block. Because it is not a
     * constant expression, it cannot be a switch case label. Another class that reads it compiles
     * to a field access, so the first such read initializes this class.
     */
    public static final int action_share_offer;
    public static final int action_text = 2131427405;
    public static final int actions = 2131427406;
    public static final int actions_layout = 2131427407;
    public static final int activity_chooser_view_content = 2131427409;
    public static final int add = 2131427412;
    /**
     * The address1 edit text, error message and input layout fields hold three consecutive values,
     * 2131427414 to 2131427416. The city, google_city, google_zip_code and zip_code groups below
     * follow the same pattern, but code should still use each name rather than an offset from its
     * sibling.
     */
    public static final int address1_edit_text = 2131427414;
    public static final int address1_error_message = 2131427415;
    public static final int address1_input_layout = 2131427416;
    public static final int address_auto_complete = 2131427417;
    public static final int adjust_height = 2131427419;
    public static final int adjust_width = 2131427420;
    public static final int alertTitle = 2131427424;
    public static final int always = 2131427427;
    /**
     * The ambilwarna_ fields hold 13 consecutive values, 2131427428 to 2131427440, in the same
     * order as their names.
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
    public static final int app_version_text_view = 2131427444;
    public static final int async = 2131427448;
    public static final int auto = 2131427451;
    public static final int automatic = 2131427452;
    public static final int avatar_image_view = 2131427453;
    /**
     * A blank final. Other classes fetch it at run time, so a change to its assignment in the
     * static block (currently 2131427458) reaches them without recompiling them, unlike the
     * constants initialized in place.
     */
    public static final int barcode_image_view;
    public static final int barcode_text_view;
    public static final int barrier = 2131427460;
    public static final int beginning = 2131427461;
    public static final int blocking = 2131427464;
    /**
     * A blank final set to 2131427465 in the static block, which places it between blocking
     * (2131427464) and bottom (2131427466).
     */
    public static final int body_text_view;
    public static final int bottom = 2131427466;
    public static final int bottom_separator = 2131427467;
    /**
     * A blank final set to 2131427469 in the static block, between bottom_separator (2131427467)
     * and box_count (2131427470).
     */
    public static final int bottom_wrapper;
    public static final int box_count = 2131427470;
    public static final int browser_actions_header_text = 2131427471;
    public static final int browser_actions_menu_item_icon = 2131427472;
    public static final int browser_actions_menu_item_text = 2131427473;
    public static final int browser_actions_menu_items = 2131427474;
    public static final int browser_actions_menu_view = 2131427475;
    public static final int button = 2131427476;
    public static final int buttonPanel = 2131427477;
    public static final int button_checkout = 2131427478;
    public static final int button_clip = 2131427479;
    public static final int button_primary_action = 2131427483;
    public static final int button_secondary_action = 2131427484;
    public static final int call = 2131427488;
    public static final int callSms = 2131427489;
    public static final int call_to_action_view = 2131427491;
    public static final int cancel_action = 2131427493;
    public static final int cancel_button = 2131427494;
    public static final int card_view = 2131427499;
    public static final int carousel_image_view = 2131427502;
    public static final int center = 2131427503;
    public static final int centerCrop = 2131427504;
    public static final int chains = 2131427508;
    public static final int checkbox = 2131427517;
    public static final int checked = 2131427521;
    public static final int chip = 2131427534;
    public static final int chip_group = 2131427535;
    public static final int chronometer = 2131427536;
    public static final int city_edit_text = 2131427540;
    public static final int city_error_message = 2131427541;
    public static final int city_input_layout = 2131427542;
    /**
     * clipButton and clip_button are two separate fields with separate values, 2131427543 and
     * 2131427544, both assigned in the static block. Replacing one name with the other in a caller
     * changes the value that caller uses.
     */
    public static final int clipButton;
    public static final int clip_button;
    public static final int clip_image_view = 2131427546;
    /**
     * A blank final set to 2131427549 in the static block, one below collapseActionView
     * (2131427550).
     */
    public static final int clipped_icon;
    public static final int collapseActionView = 2131427550;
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
    public static final int confirmation_code = 2131427568;
    public static final int container = 2131427570;
    /**
     * A blank final whose value, 2131427571, is one above container (2131427570). It is a separate
     * field, and only container can appear as a case label.
     */
    public static final int container_view;
    public static final int content = 2131427572;
    public static final int contentPanel = 2131427573;
    public static final int content_container = 2131427575;
    public static final int content_edittext = 2131427576;
    public static final int content_view = 2131427578;
    /**
     * A blank final set to 2131427579, between content_view (2131427578) and content_webview
     * (2131427580). The names content_view, content_view_container and content_container hold
     * three different values.
     */
    public static final int content_view_container;
    public static final int content_webview = 2131427580;
    public static final int controls_root = 2131427582;
    public static final int coordinator = 2131427583;
    public static final int country_code_picker_listview = 2131427584;
    public static final int country_code_picker_search = 2131427585;
    public static final int country_container = 2131427586;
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
    public static final int custom = 2131427602;
    public static final int customPanel = 2131427603;
    public static final int custom_action_left_button = 2131427604;
    public static final int custom_action_right_button = 2131427605;
    public static final int cut = 2131427606;
    public static final int dark = 2131427607;
    public static final int date_selector_label = 2131427608;
    public static final int date_selector_value = 2131427609;
    public static final int decor_content_parent = 2131427613;
    public static final int default_activity_button = 2131427614;
    public static final int description_text_view = 2131427617;
    public static final int design_bottom_sheet = 2131427618;
    public static final int design_menu_item_action_area = 2131427619;
    public static final int design_menu_item_action_area_stub = 2131427620;
    public static final int design_menu_item_text = 2131427621;
    public static final int design_navigation_view = 2131427622;
    public static final int detail = 2131427623;
    /**
     * A blank final set to 2131427624. Its value differs from text_view_details (2131428189),
     * which is also a blank final.
     */
    public static final int details_text_view;
    public static final int device_model_text_view = 2131427626;
    public static final int dialog_button = 2131427629;
    public static final int dimensions = 2131427631;
    public static final int direct = 2131427632;
    public static final int disableHome = 2131427633;
    public static final int display_always = 2131427634;
    public static final int drop_shadow_bottom = 2131427641;
    public static final int drop_shadow_top = 2131427642;
    public static final int edit_label_dialog_cancel = 2131427648;
    public static final int edit_label_dialog_label = 2131427649;
    public static final int edit_label_dialog_ok = 2131427650;
    public static final int edit_label_dialog_title = 2131427651;
    public static final int edit_query = 2131427652;
    public static final int edit_text = 2131427653;
    public static final int email = 2131427659;
    public static final int email_mobile = 2131427663;
    public static final int empty_list_text_view = 2131427667;
    public static final int end = 2131427668;
    public static final int end_padder = 2131427669;
    public static final int error_message = 2131427674;
    public static final int error_view = 2131427675;
    public static final int expand_activities_button = 2131427678;
    public static final int expanded_menu = 2131427679;
    public static final int extra_views_container = 2131427682;
    public static final int fade = 2131427684;
    /**
     * favoriteButton (2131427685, blank final) and favorite_button (2131427686, constant) differ
     * in value and in kind. Only favorite_button is inlined into callers and usable as a case
     * label.
     */
    public static final int favoriteButton;
    public static final int favorite_button = 2131427686;
    public static final int fill = 2131427689;
    public static final int filled = 2131427692;
    public static final int filter_chip = 2131427693;
    public static final int fitCenter = 2131427702;
    public static final int fitXY = 2131427703;
    public static final int fixed = 2131427704;
    public static final int forever = 2131427706;
    public static final int fullscreen_button = 2131427710;
    public static final int ghost_view = 2131427713;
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
     * A blank final set to 2131427729. It is separate from tv_heading (2131428263), which is
     * initialized in place.
     */
    public static final int heading_text_view;
    public static final int heart_off = 2131427730;
    public static final int heart_on = 2131427731;
    public static final int height = 2131427732;
    public static final int home = 2131427733;
    public static final int homeAsUp = 2131427734;
    public static final int hybrid = 2131427736;
    public static final int icon = 2131427737;
    public static final int icon_group = 2131427738;
    public static final int icon_only = 2131427740;
    public static final int ifRoom = 2131427741;
    public static final int image = 2131427742;
    /**
     * A blank final set to 2131427747, five above image (2131427742). The two names are not
     * interchangeable.
     */
    public static final int image_view;
    public static final int info = 2131427757;
    public static final int inline = 2131427758;
    public static final int invisible = 2131427762;
    public static final int italic = 2131427763;
    public static final int item_error_icon = 2131427765;
    public static final int item_touch_helper_previous_elevation = 2131427766;
    public static final int label = 2131427776;
    public static final int labeled = 2131427778;
    public static final int large = 2131427779;
    public static final int largeLabel = 2131427780;
    public static final int lay_down = 2131427782;
    public static final int left = 2131427788;
    public static final int light = 2131427791;
    public static final int line1 = 2131427792;
    public static final int line3 = 2131427793;
    public static final int list = 2131427795;
    public static final int listMode = 2131427796;
    public static final int list_item = 2131427797;
    public static final int live_video_indicator = 2131427798;
    public static final int loading_clip = 2131427801;
    public static final int loading_view = 2131427803;
    public static final int masked = 2131427816;
    public static final int media_actions = 2131427818;
    public static final int menu_button = 2131427834;
    public static final int menu_root = 2131427835;
    public static final int message = 2131427836;
    public static final int messenger_send_button = 2131427841;
    public static final int middle = 2131427847;
    public static final int mini = 2131427850;
    public static final int mobile = 2131427851;
    public static final int month_picker = 2131427855;
    public static final int more_photos_textView = 2131427856;
    public static final int mtrl_card_checked_layer_id = 2131427857;
    public static final int mtrl_child_content_container = 2131427858;
    public static final int mtrl_internal_children_alpha_tag = 2131427859;
    public static final int multiCheckedTextView = 2131427860;
    public static final int multiply = 2131427864;
    /**
     * A blank final set to 2131427867 in the static block.
     */
    public static final int name_text_view;
    public static final int navigation_header_container = 2131427885;
    public static final int never = 2131427889;
    public static final int never_display = 2131427890;
    public static final int none = 2131427894;
    public static final int normal = 2131427895;
    public static final int notification_background = 2131427898;
    public static final int notification_main_column = 2131427899;
    public static final int notification_main_column_container = 2131427900;
    public static final int number_picker = 2131427901;
    public static final int off = 2131427902;
    public static final int offers_carousel = 2131427904;
    public static final int offers_list_fragment = 2131427905;
    public static final int on = 2131427906;
    public static final int open_graph = 2131427907;
    public static final int os_version_text_view = 2131427914;
    public static final int outline = 2131427916;
    public static final int packed = 2131427917;
    public static final int page = 2131427918;
    public static final int page_indicator_linear_layout = 2131427919;
    public static final int panel = 2131427920;
    public static final int parallax = 2131427921;
    public static final int parent = 2131427922;
    public static final int parentPanel = 2131427923;
    /**
     * A blank final set to 2131427924, which falls between parentPanel (2131427923) and
     * parent_matrix (2131427925).
     */
    public static final int parent_container;
    public static final int parent_matrix = 2131427925;
    public static final int percent = 2131427930;
    public static final int picker_item_list = 2131427933;
    public static final int picker_label = 2131427934;
    public static final int pin = 2131427935;
    public static final int place_autocomplete_error_message = 2131427936;
    public static final int place_primary_text_view = 2131427938;
    public static final int placeholder = 2131427939;
    /**
     * The places_autocomplete_ fields hold 19 consecutive values with no gap, 2131427941 to
     * 2131427959. placeholder, at 2131427939, sits just before them.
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
    public static final int preview_image = 2131427977;
    public static final int product_image_view = 2131427981;
    public static final int product_name_text_view = 2131427982;
    public static final int product_price_text_view = 2131427983;
    public static final int products_cart_divider = 2131427984;
    public static final int progress = 2131427986;
    public static final int progress_bar = 2131427987;
    public static final int progress_circular = 2131427989;
    public static final int progress_horizontal = 2131427990;
    public static final int pull_out = 2131427995;
    public static final int quote_tweet_holder = 2131428004;
    public static final int radio = 2131428005;
    public static final int record_button = 2131428016;
    public static final int recycler_view = 2131428018;
    public static final int right = 2131428043;
    public static final int right_icon = 2131428045;
    public static final int right_side = 2131428046;
    public static final int rounded = 2131428049;
    public static final int row_icon = 2131428050;
    public static final int row_title = 2131428051;
    public static final int satellite = 2131428052;
    public static final int save_image_matrix = 2131428055;
    public static final int save_non_transition_alpha = 2131428056;
    public static final int save_scale_type = 2131428058;
    public static final int scale = 2131428059;
    public static final int screen = 2131428063;
    public static final int scrollIndicatorDown = 2131428065;
    public static final int scrollIndicatorUp = 2131428066;
    public static final int scrollView = 2131428067;
    public static final int scrollable = 2131428068;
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
    public static final int slide = 2131428092;
    public static final int small = 2131428093;
    public static final int smallLabel = 2131428094;
    public static final int sms = 2131428095;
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
    public static final int state_container = 2131428117;
    public static final int state_error_message = 2131428119;
    public static final int state_selector_label = 2131428120;
    public static final int state_selector_value = 2131428121;
    public static final int status_bar_latest_event_content = 2131428124;
    public static final int stretch = 2131428136;
    /**
     * Three fields with subheading in their names hold different values: subheading_text_view is
     * 2131428139 and text_view_subheading is 2131428225, both set in the static block, while
     * tv_subheading is 2131428264 and is initialized in place.
     */
    public static final int subheading_text_view;
    public static final int submenuarrow = 2131428140;
    public static final int submit_area = 2131428142;
    /**
     * A blank final set to 2131428144. It differs from swipe_refresh_layout (2131428146), so the
     * two cannot stand in for each other.
     */
    public static final int swipeLayout;
    public static final int swipe_refresh_layout = 2131428146;
    public static final int tabMode = 2131428148;
    public static final int tabs = 2131428152;
    /**
     * The tag_ fields hold eight consecutive values, 2131428153 to 2131428160.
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
    public static final int text = 2131428165;
    public static final int text2 = 2131428166;
    public static final int textSpacerNoButtons = 2131428167;
    public static final int textSpacerNoTitle = 2131428168;
    public static final int text_input_password_toggle = 2131428174;
    public static final int text_view = 2131428178;
    public static final int text_view_amount = 2131428179;
    /**
     * A blank final set to 2131428182, between text_view_amount (2131428179) and text_view_bold
     * (2131428183). It is a separate value from body_text_view (2131427465).
     */
    public static final int text_view_body;
    public static final int text_view_bold = 2131428183;
    public static final int text_view_date = 2131428188;
    /**
     * A blank final set to 2131428189, one above text_view_date (2131428188).
     */
    public static final int text_view_details;
    public static final int text_view_index = 2131428198;
    public static final int text_view_item_amount = 2131428201;
    public static final int text_view_item_count = 2131428202;
    public static final int text_view_label = 2131428204;
    /**
     * A blank final set to 2131428225 in the static block.
     */
    public static final int text_view_subheading;
    public static final int text_view_text = 2131428230;
    public static final int text_view_validity = 2131428237;
    public static final int textinput_counter = 2131428239;
    public static final int textinput_error = 2131428240;
    public static final int textinput_helper_text = 2131428241;
    /**
     * A blank final set to 2131428242, one below time (2131428243).
     */
    public static final int thumb_image_view;
    public static final int time = 2131428243;
    public static final int title = 2131428245;
    public static final int titleDividerNoCustom = 2131428246;
    public static final int title_template = 2131428247;
    public static final int title_text_view = 2131428248;
    /**
     * A blank final set to 2131428249, one below toolbar_container (2131428250), which is a
     * constant initialized in place.
     */
    public static final int toolbar;
    public static final int toolbar_container = 2131428250;
    public static final int top = 2131428251;
    public static final int topPanel = 2131428252;
    public static final int touch_outside = 2131428254;
    public static final int transition_current_scene = 2131428255;
    public static final int transition_layout_save = 2131428256;
    public static final int transition_position = 2131428257;
    public static final int transition_scene_layoutid_cache = 2131428258;
    public static final int transition_transform = 2131428259;
    public static final int tvLiveCounter = 2131428261;
    public static final int tv_heading = 2131428263;
    public static final int tv_subheading = 2131428264;
    /**
     * The tw__ fields hold 35 consecutive values, 2131428265 to 2131428299. tweet_media_view then
     * continues at 2131428300.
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
    public static final int tweet_media_view = 2131428300;
    public static final int unchecked = 2131428307;
    public static final int uniform = 2131428308;
    public static final int unknown = 2131428309;
    public static final int unlabeled = 2131428310;
    public static final int up = 2131428312;
    /**
     * A blank final set to 2131428316, one below url_text_view (2131428317).
     */
    public static final int url_button;
    public static final int url_text_view = 2131428317;
    public static final int useLogo = 2131428318;
    /**
     * A blank final set to 2131428321. It is distinct from text_view_validity (2131428237),
     * despite the similar name.
     */
    public static final int validity_text_view;
    public static final int video_control_view = 2131428322;
    public static final int video_current_time = 2131428323;
    public static final int video_duration = 2131428324;
    public static final int video_indicator = 2131428325;
    public static final int video_progress_view = 2131428326;
    public static final int video_title = 2131428327;
    public static final int video_view = 2131428328;
    public static final int view_button = 2131428329;
    public static final int view_offset_helper = 2131428331;
    public static final int view_pager = 2131428338;
    public static final int visible = 2131428340;
    public static final int web = 2131428341;
    public static final int webview = 2131428343;
    public static final int wide = 2131428346;
    public static final int width = 2131428347;
    public static final int withText = 2131428352;
    public static final int wrap = 2131428353;
    public static final int wrap_content = 2131428354;
    public static final int year_picker = 2131428356;
    public static final int youtube_button = 2131428357;
    public static final int youtube_player_view = 2131428358;
    public static final int zip_code_edit_text = 2131428359;
    public static final int zip_code_error_message = 2131428360;
    public static final int zip_code_input_layout = 2131428361;
    /**
     * The zxing_ fields hold 13 consecutive values, 2131428363 to 2131428375. No field here has
     * 2131428362, the value between zip_code_input_layout and this one.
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
     * 2131428375 still leaves 16055272 before Integer.MAX_VALUE (2147483647), so this value fits
     * in a positive int. Every value in the table begins with 2131 and is likewise positive.
     */
    public static final int zxing_viewfinder_view = 2131428375;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment runs once, in text order, when the class is first initialized. None of
        // them reads another field, so reordering these lines changes no value.
        action_filter_offers = 2131427395;
        action_share_offer = 2131427404;
        // barcode_image_view and barcode_text_view take consecutive values, 2131427458 and
        // 2131427459.
        barcode_image_view = 2131427458;
        barcode_text_view = 2131427459;
        body_text_view = 2131427465;
        bottom_wrapper = 2131427469;
        // The two clip button names get adjacent values, 2131427543 and 2131427544. Giving both
        // the same value would make a caller unable to tell them apart by comparison.
        clipButton = 2131427543;
        clip_button = 2131427544;
        clipped_icon = 2131427549;
        container_view = 2131427571;
        content_view_container = 2131427579;
        details_text_view = 2131427624;
        // This value is one below favorite_button (2131427686), whose value is fixed in its
        // declaration rather than here.
        favoriteButton = 2131427685;
        heading_text_view = 2131427729;
        // This value is five above image (2131427742), whose value is fixed in its declaration.
        image_view = 2131427747;
        name_text_view = 2131427867;
        parent_container = 2131427924;
        subheading_text_view = 2131428139;
        // This value is two below swipe_refresh_layout (2131428146).
        swipeLayout = 2131428144;
        text_view_body = 2131428182;
        // This value is one above text_view_date (2131428188).
        text_view_details = 2131428189;
        text_view_subheading = 2131428225;
        thumb_image_view = 2131428242;
        // This value is one below toolbar_container (2131428250).
        toolbar = 2131428249;
        url_button = 2131428316;
        // Last assignment in the block. Removing any line here leaves its blank final unassigned,
        // and adding a second assignment to a field already set here both make javac reject the
        // class.
        validity_text_view = 2131428321;
    }
}
