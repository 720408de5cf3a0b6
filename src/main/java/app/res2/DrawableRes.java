/*
 * Maps each drawable name to an int id through public static final fields. The class declares no
 * methods and no instance fields, so callers read a field and hand the int to whatever resolves
 * drawables. Most fields are literal constants. Seven are assigned in the static block at the end,
 * and that is the only state set at run time. No call order is needed: the first read of one of
 * those seven runs the block, and after that every field holds its value. The value list also
 * carries structure, such as fixed offsets between paired blocks, which the comments below trace.
 */
package app.res2;

/**
 * This class holds one int identifier per drawable name, and every member is static. Across the
 * class the values strictly increase in name order, from 2131230837 to 2131231822, and no two are
 * equal. A repeated value would make two names resolve to the same drawable. Fields with an
 * initializer are compile-time constants, so any class that reads them gets a copy of the value
 * when it is compiled. Changing a value here does not reach those classes until they are
 * recompiled. Reading one of those constants does not trigger initialization of this class.
 * Reading one of the seven blank finals does, and that runs the static block. Being final, the
 * class cannot be subclassed.
 */
public final class DrawableRes {
    /**
     * The abc_ block is contiguous, running from 2131230837 to 2131230922, which is 86 names with
     * one id each.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;
    /**
     * Within the abc_ block an id is the first abc_ id plus the entry's zero-based position, so
     * this second entry is 2131230837 + 1 = 2131230838. Inserting a name anywhere in the block
     * would shift every later abc_ id by one if the run is to stay gap-free.
     */
    public static final int abc_action_bar_item_background_material = 2131230838;
    public static final int abc_btn_borderless_material = 2131230839;
    public static final int abc_btn_check_material = 2131230840;
    public static final int abc_btn_check_material_anim = 2131230841;
    /**
     * The numeric suffixes do not set the ids. The 000 and 015 entries are 2131230842 and
     * 2131230843, one apart, although the suffixes differ by 15. Only position in name order
     * decides an id, so a number inside a name cannot be turned into an offset.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;
    public static final int abc_btn_colored_material = 2131230844;
    public static final int abc_btn_default_mtrl_shape = 2131230845;
    public static final int abc_btn_radio_material = 2131230846;
    public static final int abc_btn_radio_material_anim = 2131230847;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;
    /**
     * The same rule holds here: suffixes 00001 and 00012 sit on the consecutive ids 2131230850 and
     * 2131230851. These suffixes are five digits wide and the check and radio suffixes above are
     * three, but each pair still sorts in numeric order because both members of a pair share a
     * width.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;
    public static final int abc_cab_background_internal_bg = 2131230852;
    /**
     * abc_cab_background_top_material (2131230853) sorts before abc_cab_background_top_mtrl_alpha
     * (2131230854). The names first differ after "top_m", where 'a' is lower than 't'.
     */
    public static final int abc_cab_background_top_material = 2131230853;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230854;
    public static final int abc_control_background_material = 2131230855;
    public static final int abc_dialog_material_background = 2131230856;
    public static final int abc_edit_text_material = 2131230857;
    public static final int abc_ic_ab_back_material = 2131230858;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;
    public static final int abc_ic_clear_material = 2131230860;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;
    public static final int abc_ic_go_search_api_material = 2131230862;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;
    public static final int abc_ic_menu_overflow_material = 2131230865;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;
    public static final int abc_ic_search_api_material = 2131230869;
    /**
     * The star sizes 16dp, 36dp and 48dp take ids 2131230870 to 2131230872 in numeric order only
     * because their digit parts have the same width. Ordering is by character, so a name ending
     * 8dp would land after 48dp, since '4' is lower than '8'.
     */
    public static final int abc_ic_star_black_16dp = 2131230870;
    public static final int abc_ic_star_black_36dp = 2131230871;
    public static final int abc_ic_star_black_48dp = 2131230872;
    public static final int abc_ic_star_half_black_16dp = 2131230873;
    public static final int abc_ic_star_half_black_36dp = 2131230874;
    public static final int abc_ic_star_half_black_48dp = 2131230875;
    public static final int abc_ic_voice_search_api_material = 2131230876;
    /**
     * In each holo_dark/holo_light pair the dark entry comes first because 'd' is lower than 'l',
     * and the light id is the dark id plus one. Here that gives 2131230877 and 2131230878. The
     * same holds for the list_pressed, transition, disabled and selector pairs below.
     */
    public static final int abc_item_background_holo_dark = 2131230877;
    public static final int abc_item_background_holo_light = 2131230878;
    public static final int abc_list_divider_material = 2131230879;
    public static final int abc_list_divider_mtrl_alpha = 2131230880;
    /**
     * abc_list_focused_holo and abc_list_longpressed_holo have no dark or light form. Each takes a
     * single id, 2131230881 and 2131230882, unlike the dark/light pairs around them.
     */
    public static final int abc_list_focused_holo = 2131230881;
    public static final int abc_list_longpressed_holo = 2131230882;
    public static final int abc_list_pressed_holo_dark = 2131230883;
    public static final int abc_list_pressed_holo_light = 2131230884;
    /**
     * These transition entries, 2131230885 and 2131230886, sort ahead of
     * abc_list_selector_disabled_ because "background" starts with 'b' and "disabled" with 'd'.
     * The selector_holo_ pair then follows, since 'd' is lower than 'h'.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230885;
    public static final int abc_list_selector_background_transition_holo_light = 2131230886;
    public static final int abc_list_selector_disabled_holo_dark = 2131230887;
    public static final int abc_list_selector_disabled_holo_light = 2131230888;
    public static final int abc_list_selector_holo_dark = 2131230889;
    public static final int abc_list_selector_holo_light = 2131230890;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;
    public static final int abc_popup_background_mtrl_mult = 2131230892;
    /**
     * The three ratingbar ids run 2131230893 to 2131230895. "indicator" sorts before "material"
     * ('i' before 'm'), and "small" comes last ('s').
     */
    public static final int abc_ratingbar_indicator_material = 2131230893;
    public static final int abc_ratingbar_material = 2131230894;
    public static final int abc_ratingbar_small_material = 2131230895;
    /**
     * scrubber_control_off precedes scrubber_control_to_pressed_ because 'o' is lower than 't'.
     * The two pressed frames 000 and 005 then take the consecutive ids 2131230897 and 2131230898.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230900;
    public static final int abc_seekbar_thumb_material = 2131230901;
    public static final int abc_seekbar_tick_mark_material = 2131230902;
    public static final int abc_seekbar_track_material = 2131230903;
    public static final int abc_spinner_mtrl_am_alpha = 2131230904;
    public static final int abc_spinner_textfield_background_material = 2131230905;
    public static final int abc_switch_thumb_material = 2131230906;
    public static final int abc_switch_track_mtrl_alpha = 2131230907;
    public static final int abc_tab_indicator_material = 2131230908;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230909;
    public static final int abc_text_cursor_material = 2131230910;
    /**
     * The text_select_handle entries form six consecutive ids, 2131230911 to 2131230916. They go
     * left, middle, right, which is alphabetical order, and within each position dark comes before
     * light.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230911;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230912;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230913;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230914;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230915;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230916;
    /**
     * The abc_textfield_ names follow every abc_text_ name because '_' (code 95) sorts before 'f'
     * (code 102). The last abc_text_ entry is 2131230916, and abc_textfield_activated_mtrl_alpha
     * is 2131230917.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230917;
    public static final int abc_textfield_default_mtrl_alpha = 2131230918;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230919;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230920;
    /**
     * abc_textfield_search_material (2131230921) comes after search_activated and search_default
     * because, after "search_", 'a' < 'd' < 'm'.
     */
    public static final int abc_textfield_search_material = 2131230921;
    public static final int abc_vector_test = 2131230922;
    /**
     * The ids are not contiguous across the class. Here 2131230923 and 2131230924 are skipped
     * between abc_vector_test and add_icon. An id cannot be found by adding one to its neighbour's
     * across a boundary like this.
     */
    public static final int add_icon = 2131230925;
    /**
     * After add_icon at 2131230925, the ids 2131230926 and 2131230927 have no name here. The
     * ambilwarna_ names then run 2131230928 to 2131230934 without a gap, seven ids.
     * ambilwarna_alphacheckered comes before ambilwarna_alphacheckered_tiled because a name that
     * is a prefix of another sorts first.
     */
    public static final int ambilwarna_alphacheckered = 2131230928;
    public static final int ambilwarna_alphacheckered_tiled = 2131230929;
    public static final int ambilwarna_arrow_down = 2131230930;
    public static final int ambilwarna_arrow_right = 2131230931;
    public static final int ambilwarna_cursor = 2131230932;
    public static final int ambilwarna_hue = 2131230933;
    public static final int ambilwarna_target = 2131230934;
    /**
     * The two amu_ ids, 2131230935 and 2131230936, continue the ambilwarna_ run directly. The ids
     * 2131230937 and 2131230938 are then unnamed before avd_hide_password.
     */
    public static final int amu_bubble_mask = 2131230935;
    public static final int amu_bubble_shadow = 2131230936;
    /**
     * avd_hide_password and avd_show_password are one apart, at 2131230939 and 2131230940. The
     * next two ids, 2131230941 and 2131230942, have no name here.
     */
    public static final int avd_hide_password = 2131230939;
    public static final int avd_show_password = 2131230940;
    /**
     * background_item_selected stands alone at 2131230943. The three ids after it, 2131230944 to
     * 2131230946, are unnamed, so bg_rectangle_border is four above it.
     */
    public static final int background_item_selected = 2131230943;
    /**
     * bg_rectangle_border, black_rectangle_border and border are consecutive at 2131230947 to
     * 2131230949. bg_ sorts before black_ because 'g' is lower than 'l', and border follows
     * because 'l' is lower than 'o'.
     */
    public static final int bg_rectangle_border = 2131230947;
    public static final int black_rectangle_border = 2131230948;
    public static final int border = 2131230949;
    /**
     * These eight btn_ ids run from 2131230952 to 2131230959 without a gap. The three ids before
     * them, 2131230949 to 2131230951, cover border and two ids with no name here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230952;
    /**
     * Within btn_, each still-state name sits just before its animation name. For example,
     * btn_checkbox_checked_mtrl is 2131230952 and this entry is 2131230953, because after
     * "checked_" 'm' is lower than 't'. The radio_off and radio_on pairs follow the same pattern.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230953;
    public static final int btn_checkbox_unchecked_mtrl = 2131230954;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230955;
    public static final int btn_radio_off_mtrl = 2131230956;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230957;
    public static final int btn_radio_on_mtrl = 2131230958;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230959;
    /**
     * circular_edit_icon at 2131230966 follows six unnamed ids, 2131230960 to 2131230965, after
     * the last btn_ entry. clipped then takes 2131230967.
     */
    public static final int circular_edit_icon = 2131230966;
    /**
     * clipped and unclipped are unrelated in the numbering: clipped is 2131230967 and unclipped is
     * 2131231820, because each sits at its own place in name order. Two ids, 2131230968 and
     * 2131230969, are unnamed before the com_facebook_ block.
     */
    public static final int clipped = 2131230967;
    /**
     * This prefix group is contiguous from 2131230970 to 2131230997, which is 28 names. The next
     * entry, common_full_open_on_phone at 2131230998, continues the run without a gap.
     */
    public static final int com_facebook_auth_dialog_background = 2131230970;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230971;
    public static final int com_facebook_auth_dialog_header_background = 2131230972;
    /**
     * In the com_facebook_ block an id is 2131230970 plus the entry's position, so
     * com_facebook_button_background is 2131230970 + 3 = 2131230973. button_icon, button_icon_blue
     * and button_icon_white follow in that order because the shortest name is a prefix of the
     * other two.
     */
    public static final int com_facebook_button_background = 2131230973;
    public static final int com_facebook_button_icon = 2131230974;
    public static final int com_facebook_button_icon_blue = 2131230975;
    public static final int com_facebook_button_icon_white = 2131230976;
    public static final int com_facebook_button_like_background = 2131230977;
    public static final int com_facebook_button_like_icon_selected = 2131230978;
    /**
     * The three login entries take 2131230979 to 2131230981. After "login_", "background" sorts
     * first ('b'), then "logo" ('l'), then "silver_background" ('s').
     */
    public static final int com_facebook_button_login_background = 2131230979;
    public static final int com_facebook_button_login_logo = 2131230980;
    public static final int com_facebook_button_login_silver_background = 2131230981;
    public static final int com_facebook_button_send_background = 2131230982;
    public static final int com_facebook_button_send_icon_blue = 2131230983;
    public static final int com_facebook_button_send_icon_white = 2131230984;
    public static final int com_facebook_close = 2131230985;
    public static final int com_facebook_favicon_blue = 2131230986;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230987;
    public static final int com_facebook_profile_picture_blank_square = 2131230988;
    public static final int com_facebook_send_button_icon = 2131230989;
    /**
     * The black and blue tooltip groups each have four members with the same suffixes, so each
     * blue id is its black counterpart plus 4. For example, 2131230990 + 4 = 2131230994, which is
     * tooltip_blue_background. Adding a fifth member to only one colour would break that offset.
     */
    public static final int com_facebook_tooltip_black_background = 2131230990;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230991;
    public static final int com_facebook_tooltip_black_topnub = 2131230992;
    public static final int com_facebook_tooltip_black_xout = 2131230993;
    public static final int com_facebook_tooltip_blue_background = 2131230994;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230995;
    public static final int com_facebook_tooltip_blue_topnub = 2131230996;
    public static final int com_facebook_tooltip_blue_xout = 2131230997;
    /**
     * common_full_open_on_phone sorts before the common_google_ run because 'f' is lower than 'g'.
     * It sorts after the com_facebook_ names because "com_" has '_' where "common" has 'm', and
     * '_' (95) is lower than 'm' (109).
     */
    public static final int common_full_open_on_phone = 2131230998;
    /**
     * These 18 ids are contiguous, from 2131230999 to 2131231016. They follow
     * common_full_open_on_phone at 2131230998 and end just before country_ac at 2131231017.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230999;
    /**
     * The icon_ and text_ halves of this run share nine suffixes in the same order, so each text_
     * id is its icon_ counterpart plus 9. For example, icon_dark_focused is 2131231000 and
     * text_dark_focused is 2131231000 + 9 = 2131231009.
     */
    public static final int common_google_signin_btn_icon_dark_focused = 2131231000;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231001;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231002;
    /**
     * icon_disabled has no dark or light form. It falls between the dark and light groups because
     * "dark" < "disabled" < "light" in character order. Its value is 2131231003, and its text_
     * counterpart keeps the +9 offset at 2131231012.
     */
    public static final int common_google_signin_btn_icon_disabled = 2131231003;
    public static final int common_google_signin_btn_icon_light = 2131231004;
    public static final int common_google_signin_btn_icon_light_focused = 2131231005;
    public static final int common_google_signin_btn_icon_light_normal = 2131231006;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231007;
    public static final int common_google_signin_btn_text_dark = 2131231008;
    public static final int common_google_signin_btn_text_dark_focused = 2131231009;
    public static final int common_google_signin_btn_text_dark_normal = 2131231010;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231011;
    public static final int common_google_signin_btn_text_disabled = 2131231012;
    public static final int common_google_signin_btn_text_light = 2131231013;
    public static final int common_google_signin_btn_text_light_focused = 2131231014;
    public static final int common_google_signin_btn_text_light_normal = 2131231015;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231016;
    /**
     * The country_ block runs from 2131231017 to 2131231270, 254 ids with no gap, ordered by the
     * two-letter suffix. Its suffix list matches the flag_ block entry for entry, and the two
     * blocks stay paired by that shared order.
     */
    public static final int country_ac = 2131231017;
    /**
     * Any country_ id minus 2131231017 gives the entry's zero-based position in the block. Here
     * country_ad is 2131231018 - 2131231017 = 1, and country_zw is 2131231270 - 2131231017 = 253,
     * the last of 254.
     */
    public static final int country_ad = 2131231018;
    public static final int country_ae = 2131231019;
    public static final int country_af = 2131231020;
    public static final int country_ag = 2131231021;
    /**
     * Positions follow the suffixes that are present, not the alphabet. country_ag is 2131231021
     * and country_ai is 2131231022, with no id between them even though "ah" falls between in
     * letter order. So an id cannot be computed from its two letters.
     */
    public static final int country_ai = 2131231022;
    public static final int country_al = 2131231023;
    public static final int country_am = 2131231024;
    public static final int country_an = 2131231025;
    public static final int country_ao = 2131231026;
    public static final int country_aq = 2131231027;
    public static final int country_ar = 2131231028;
    public static final int country_as = 2131231029;
    public static final int country_at = 2131231030;
    public static final int country_au = 2131231031;
    public static final int country_aw = 2131231032;
    public static final int country_ax = 2131231033;
    public static final int country_az = 2131231034;
    public static final int country_ba = 2131231035;
    public static final int country_bb = 2131231036;
    public static final int country_bd = 2131231037;
    public static final int country_be = 2131231038;
    public static final int country_bf = 2131231039;
    public static final int country_bg = 2131231040;
    public static final int country_bh = 2131231041;
    public static final int country_bi = 2131231042;
    public static final int country_bj = 2131231043;
    public static final int country_bl = 2131231044;
    public static final int country_bm = 2131231045;
    public static final int country_bn = 2131231046;
    public static final int country_bo = 2131231047;
    public static final int country_bq = 2131231048;
    public static final int country_br = 2131231049;
    public static final int country_bs = 2131231050;
    public static final int country_bt = 2131231051;
    public static final int country_bv = 2131231052;
    public static final int country_bw = 2131231053;
    public static final int country_by = 2131231054;
    public static final int country_bz = 2131231055;
    public static final int country_ca = 2131231056;
    public static final int country_cc = 2131231057;
    public static final int country_cd = 2131231058;
    public static final int country_cf = 2131231059;
    public static final int country_cg = 2131231060;
    public static final int country_ch = 2131231061;
    public static final int country_ci = 2131231062;
    public static final int country_ck = 2131231063;
    public static final int country_cl = 2131231064;
    public static final int country_cm = 2131231065;
    public static final int country_cn = 2131231066;
    public static final int country_co = 2131231067;
    public static final int country_cr = 2131231068;
    public static final int country_cu = 2131231069;
    public static final int country_cv = 2131231070;
    public static final int country_cw = 2131231071;
    public static final int country_cx = 2131231072;
    public static final int country_cy = 2131231073;
    public static final int country_cz = 2131231074;
    public static final int country_de = 2131231075;
    public static final int country_dj = 2131231076;
    public static final int country_dk = 2131231077;
    public static final int country_dm = 2131231078;
    /**
     * The prefix also keeps this name legal. A bare do is a Java keyword and cannot name a field,
     * but country_do can.
     */
    public static final int country_do = 2131231079;
    public static final int country_dz = 2131231080;
    public static final int country_ec = 2131231081;
    public static final int country_ee = 2131231082;
    public static final int country_eg = 2131231083;
    public static final int country_eh = 2131231084;
    public static final int country_er = 2131231085;
    public static final int country_es = 2131231086;
    public static final int country_et = 2131231087;
    public static final int country_fi = 2131231088;
    public static final int country_fj = 2131231089;
    public static final int country_fk = 2131231090;
    public static final int country_fm = 2131231091;
    public static final int country_fo = 2131231092;
    public static final int country_fr = 2131231093;
    public static final int country_fx = 2131231094;
    public static final int country_ga = 2131231095;
    public static final int country_gb = 2131231096;
    public static final int country_gd = 2131231097;
    public static final int country_ge = 2131231098;
    public static final int country_gf = 2131231099;
    public static final int country_gg = 2131231100;
    public static final int country_gh = 2131231101;
    public static final int country_gi = 2131231102;
    public static final int country_gl = 2131231103;
    public static final int country_gm = 2131231104;
    public static final int country_gn = 2131231105;
    public static final int country_gp = 2131231106;
    public static final int country_gq = 2131231107;
    public static final int country_gr = 2131231108;
    public static final int country_gs = 2131231109;
    public static final int country_gt = 2131231110;
    public static final int country_gu = 2131231111;
    public static final int country_gw = 2131231112;
    public static final int country_gy = 2131231113;
    public static final int country_hk = 2131231114;
    public static final int country_hm = 2131231115;
    public static final int country_hn = 2131231116;
    public static final int country_hr = 2131231117;
    public static final int country_ht = 2131231118;
    public static final int country_hu = 2131231119;
    public static final int country_id = 2131231120;
    public static final int country_ie = 2131231121;
    public static final int country_il = 2131231122;
    public static final int country_im = 2131231123;
    public static final int country_in = 2131231124;
    public static final int country_io = 2131231125;
    public static final int country_iq = 2131231126;
    public static final int country_ir = 2131231127;
    public static final int country_is = 2131231128;
    public static final int country_it = 2131231129;
    public static final int country_je = 2131231130;
    public static final int country_jm = 2131231131;
    public static final int country_jo = 2131231132;
    public static final int country_jp = 2131231133;
    public static final int country_ke = 2131231134;
    public static final int country_kg = 2131231135;
    public static final int country_kh = 2131231136;
    public static final int country_ki = 2131231137;
    public static final int country_km = 2131231138;
    public static final int country_kn = 2131231139;
    public static final int country_kp = 2131231140;
    public static final int country_kr = 2131231141;
    public static final int country_kw = 2131231142;
    public static final int country_ky = 2131231143;
    public static final int country_kz = 2131231144;
    public static final int country_la = 2131231145;
    public static final int country_lb = 2131231146;
    public static final int country_lc = 2131231147;
    public static final int country_li = 2131231148;
    public static final int country_lk = 2131231149;
    public static final int country_lr = 2131231150;
    public static final int country_ls = 2131231151;
    public static final int country_lt = 2131231152;
    public static final int country_lu = 2131231153;
    public static final int country_lv = 2131231154;
    public static final int country_ly = 2131231155;
    /**
     * As a position check, country_ma is 2131231156 - 2131231017 = 139. The flag_ block should
     * give the same position for flag_ma if the two suffix lists still match.
     */
    public static final int country_ma = 2131231156;
    public static final int country_mc = 2131231157;
    public static final int country_md = 2131231158;
    public static final int country_me = 2131231159;
    public static final int country_mf = 2131231160;
    public static final int country_mg = 2131231161;
    public static final int country_mh = 2131231162;
    public static final int country_mk = 2131231163;
    public static final int country_ml = 2131231164;
    public static final int country_mm = 2131231165;
    public static final int country_mn = 2131231166;
    public static final int country_mo = 2131231167;
    public static final int country_mp = 2131231168;
    public static final int country_mq = 2131231169;
    public static final int country_mr = 2131231170;
    public static final int country_ms = 2131231171;
    public static final int country_mt = 2131231172;
    public static final int country_mu = 2131231173;
    public static final int country_mv = 2131231174;
    public static final int country_mw = 2131231175;
    public static final int country_mx = 2131231176;
    public static final int country_my = 2131231177;
    public static final int country_mz = 2131231178;
    public static final int country_na = 2131231179;
    public static final int country_nc = 2131231180;
    public static final int country_ne = 2131231181;
    public static final int country_nf = 2131231182;
    public static final int country_ng = 2131231183;
    public static final int country_ni = 2131231184;
    public static final int country_nl = 2131231185;
    public static final int country_no = 2131231186;
    public static final int country_np = 2131231187;
    public static final int country_nr = 2131231188;
    public static final int country_nu = 2131231189;
    public static final int country_nz = 2131231190;
    public static final int country_om = 2131231191;
    public static final int country_pa = 2131231192;
    public static final int country_pe = 2131231193;
    public static final int country_pf = 2131231194;
    public static final int country_pg = 2131231195;
    public static final int country_ph = 2131231196;
    public static final int country_pk = 2131231197;
    public static final int country_pl = 2131231198;
    public static final int country_pm = 2131231199;
    public static final int country_pn = 2131231200;
    public static final int country_pr = 2131231201;
    public static final int country_ps = 2131231202;
    public static final int country_pt = 2131231203;
    public static final int country_pw = 2131231204;
    public static final int country_py = 2131231205;
    public static final int country_qa = 2131231206;
    public static final int country_re = 2131231207;
    public static final int country_ro = 2131231208;
    public static final int country_rs = 2131231209;
    public static final int country_ru = 2131231210;
    public static final int country_rw = 2131231211;
    public static final int country_sa = 2131231212;
    public static final int country_sb = 2131231213;
    public static final int country_sc = 2131231214;
    public static final int country_sd = 2131231215;
    public static final int country_se = 2131231216;
    public static final int country_sg = 2131231217;
    public static final int country_sh = 2131231218;
    public static final int country_si = 2131231219;
    public static final int country_sj = 2131231220;
    public static final int country_sk = 2131231221;
    public static final int country_sl = 2131231222;
    public static final int country_sm = 2131231223;
    public static final int country_sn = 2131231224;
    public static final int country_so = 2131231225;
    public static final int country_sr = 2131231226;
    public static final int country_ss = 2131231227;
    public static final int country_st = 2131231228;
    public static final int country_sv = 2131231229;
    public static final int country_sx = 2131231230;
    public static final int country_sy = 2131231231;
    public static final int country_sz = 2131231232;
    public static final int country_tc = 2131231233;
    public static final int country_td = 2131231234;
    public static final int country_tf = 2131231235;
    public static final int country_tg = 2131231236;
    public static final int country_th = 2131231237;
    public static final int country_tj = 2131231238;
    public static final int country_tk = 2131231239;
    public static final int country_tl = 2131231240;
    public static final int country_tm = 2131231241;
    public static final int country_tn = 2131231242;
    public static final int country_to = 2131231243;
    public static final int country_tr = 2131231244;
    public static final int country_tt = 2131231245;
    public static final int country_tv = 2131231246;
    public static final int country_tw = 2131231247;
    public static final int country_tz = 2131231248;
    public static final int country_ua = 2131231249;
    public static final int country_ug = 2131231250;
    public static final int country_um = 2131231251;
    public static final int country_us = 2131231252;
    public static final int country_uy = 2131231253;
    public static final int country_uz = 2131231254;
    public static final int country_va = 2131231255;
    public static final int country_vc = 2131231256;
    public static final int country_ve = 2131231257;
    public static final int country_vg = 2131231258;
    public static final int country_vi = 2131231259;
    public static final int country_vn = 2131231260;
    public static final int country_vu = 2131231261;
    public static final int country_wf = 2131231262;
    public static final int country_ws = 2131231263;
    public static final int country_xk = 2131231264;
    public static final int country_ye = 2131231265;
    public static final int country_yt = 2131231266;
    public static final int country_yu = 2131231267;
    public static final int country_za = 2131231268;
    public static final int country_zm = 2131231269;
    public static final int country_zw = 2131231270;
    /**
     * The design_ ids are contiguous with the end of the country_ block. country_zw is 2131231270
     * and design_bottom_navigation_item_background is 2131231271.
     */
    public static final int design_bottom_navigation_item_background = 2131231271;
    /**
     * The six design_ ids run 2131231271 to 2131231276, and divider_places follows at 2131231277.
     * design_ sorts before divider_ because 'e' is lower than 'i'. design_ic_visibility comes
     * before design_ic_visibility_off as its prefix.
     */
    public static final int design_fab_background = 2131231272;
    public static final int design_ic_visibility = 2131231273;
    public static final int design_ic_visibility_off = 2131231274;
    public static final int design_password_eye = 2131231275;
    public static final int design_snackbar_background = 2131231276;
    public static final int divider_places = 2131231277;
    /**
     * 2131231278 is unnamed between divider_places and drop_shadow_bottom, and 2131231281 to
     * 2131231283 are unnamed after drop_shadow_top. Named and unnamed, these 13 ids fill the space
     * between the paired blocks. The 254 country_ ids plus 13 give the offset of 267 that flag_
     * relies on, so any entry added between the blocks changes that offset.
     */
    public static final int drop_shadow_bottom = 2131231279;
    public static final int drop_shadow_top = 2131231280;
    /**
     * The flag_ block runs from 2131231284 to 2131231537, 254 ids with no gap. It uses the same
     * two-letter suffixes, in the same order, as the country_ block. So every flag_ id equals the
     * country_ id with the same suffix plus 267. For example, country_us is 2131231252, and
     * 2131231252 + 267 = 2131231519, which is flag_us. If a suffix is added to one block and not
     * the other, that offset no longer holds for the entries that follow.
     */
    public static final int flag_ac = 2131231284;
    /**
     * The 267 offset holds at each entry. For example, country_ad is 2131231018 and 2131231018 +
     * 267 = 2131231285 here. At the far end, country_zw 2131231270 + 267 = 2131231537, which is
     * flag_zw.
     */
    public static final int flag_ad = 2131231285;
    public static final int flag_ae = 2131231286;
    public static final int flag_af = 2131231287;
    public static final int flag_ag = 2131231288;
    public static final int flag_ai = 2131231289;
    public static final int flag_al = 2131231290;
    public static final int flag_am = 2131231291;
    public static final int flag_an = 2131231292;
    public static final int flag_ao = 2131231293;
    public static final int flag_aq = 2131231294;
    public static final int flag_ar = 2131231295;
    public static final int flag_as = 2131231296;
    public static final int flag_at = 2131231297;
    public static final int flag_au = 2131231298;
    public static final int flag_aw = 2131231299;
    public static final int flag_ax = 2131231300;
    public static final int flag_az = 2131231301;
    public static final int flag_ba = 2131231302;
    public static final int flag_bb = 2131231303;
    public static final int flag_bd = 2131231304;
    public static final int flag_be = 2131231305;
    public static final int flag_bf = 2131231306;
    public static final int flag_bg = 2131231307;
    public static final int flag_bh = 2131231308;
    public static final int flag_bi = 2131231309;
    public static final int flag_bj = 2131231310;
    public static final int flag_bl = 2131231311;
    public static final int flag_bm = 2131231312;
    public static final int flag_bn = 2131231313;
    public static final int flag_bo = 2131231314;
    public static final int flag_bq = 2131231315;
    public static final int flag_br = 2131231316;
    public static final int flag_bs = 2131231317;
    public static final int flag_bt = 2131231318;
    public static final int flag_bv = 2131231319;
    public static final int flag_bw = 2131231320;
    public static final int flag_by = 2131231321;
    public static final int flag_bz = 2131231322;
    public static final int flag_ca = 2131231323;
    public static final int flag_cc = 2131231324;
    public static final int flag_cd = 2131231325;
    public static final int flag_cf = 2131231326;
    public static final int flag_cg = 2131231327;
    public static final int flag_ch = 2131231328;
    public static final int flag_ci = 2131231329;
    public static final int flag_ck = 2131231330;
    public static final int flag_cl = 2131231331;
    public static final int flag_cm = 2131231332;
    public static final int flag_cn = 2131231333;
    public static final int flag_co = 2131231334;
    public static final int flag_cr = 2131231335;
    public static final int flag_cu = 2131231336;
    public static final int flag_cv = 2131231337;
    public static final int flag_cw = 2131231338;
    public static final int flag_cx = 2131231339;
    public static final int flag_cy = 2131231340;
    public static final int flag_cz = 2131231341;
    public static final int flag_de = 2131231342;
    public static final int flag_dj = 2131231343;
    public static final int flag_dk = 2131231344;
    public static final int flag_dm = 2131231345;
    /**
     * As with country_do, the prefix is what makes this a legal identifier, since do alone is a
     * Java keyword.
     */
    public static final int flag_do = 2131231346;
    public static final int flag_dz = 2131231347;
    public static final int flag_ec = 2131231348;
    public static final int flag_ee = 2131231349;
    public static final int flag_eg = 2131231350;
    public static final int flag_eh = 2131231351;
    public static final int flag_er = 2131231352;
    public static final int flag_es = 2131231353;
    public static final int flag_et = 2131231354;
    public static final int flag_fi = 2131231355;
    public static final int flag_fj = 2131231356;
    public static final int flag_fk = 2131231357;
    public static final int flag_fm = 2131231358;
    public static final int flag_fo = 2131231359;
    public static final int flag_fr = 2131231360;
    public static final int flag_fx = 2131231361;
    public static final int flag_ga = 2131231362;
    public static final int flag_gb = 2131231363;
    public static final int flag_gd = 2131231364;
    public static final int flag_ge = 2131231365;
    public static final int flag_gf = 2131231366;
    public static final int flag_gg = 2131231367;
    public static final int flag_gh = 2131231368;
    public static final int flag_gi = 2131231369;
    public static final int flag_gl = 2131231370;
    public static final int flag_gm = 2131231371;
    public static final int flag_gn = 2131231372;
    public static final int flag_gp = 2131231373;
    public static final int flag_gq = 2131231374;
    public static final int flag_gr = 2131231375;
    public static final int flag_gs = 2131231376;
    public static final int flag_gt = 2131231377;
    public static final int flag_gu = 2131231378;
    public static final int flag_gw = 2131231379;
    public static final int flag_gy = 2131231380;
    public static final int flag_hk = 2131231381;
    public static final int flag_hm = 2131231382;
    public static final int flag_hn = 2131231383;
    public static final int flag_hr = 2131231384;
    public static final int flag_ht = 2131231385;
    public static final int flag_hu = 2131231386;
    public static final int flag_id = 2131231387;
    public static final int flag_ie = 2131231388;
    public static final int flag_il = 2131231389;
    public static final int flag_im = 2131231390;
    public static final int flag_in = 2131231391;
    public static final int flag_io = 2131231392;
    public static final int flag_iq = 2131231393;
    public static final int flag_ir = 2131231394;
    public static final int flag_is = 2131231395;
    public static final int flag_it = 2131231396;
    public static final int flag_je = 2131231397;
    public static final int flag_jm = 2131231398;
    public static final int flag_jo = 2131231399;
    public static final int flag_jp = 2131231400;
    public static final int flag_ke = 2131231401;
    public static final int flag_kg = 2131231402;
    public static final int flag_kh = 2131231403;
    public static final int flag_ki = 2131231404;
    public static final int flag_km = 2131231405;
    public static final int flag_kn = 2131231406;
    public static final int flag_kp = 2131231407;
    public static final int flag_kr = 2131231408;
    public static final int flag_kw = 2131231409;
    public static final int flag_ky = 2131231410;
    public static final int flag_kz = 2131231411;
    public static final int flag_la = 2131231412;
    public static final int flag_lb = 2131231413;
    public static final int flag_lc = 2131231414;
    public static final int flag_li = 2131231415;
    public static final int flag_lk = 2131231416;
    public static final int flag_lr = 2131231417;
    public static final int flag_ls = 2131231418;
    public static final int flag_lt = 2131231419;
    public static final int flag_lu = 2131231420;
    public static final int flag_lv = 2131231421;
    public static final int flag_ly = 2131231422;
    /**
     * This matches the country_ma check: 2131231423 - 2131231284 = 139. Both blocks place the
     * suffix ma at position 139.
     */
    public static final int flag_ma = 2131231423;
    public static final int flag_mc = 2131231424;
    public static final int flag_md = 2131231425;
    public static final int flag_me = 2131231426;
    public static final int flag_mf = 2131231427;
    public static final int flag_mg = 2131231428;
    public static final int flag_mh = 2131231429;
    public static final int flag_mk = 2131231430;
    public static final int flag_ml = 2131231431;
    public static final int flag_mm = 2131231432;
    public static final int flag_mn = 2131231433;
    public static final int flag_mo = 2131231434;
    public static final int flag_mp = 2131231435;
    public static final int flag_mq = 2131231436;
    public static final int flag_mr = 2131231437;
    public static final int flag_ms = 2131231438;
    public static final int flag_mt = 2131231439;
    public static final int flag_mu = 2131231440;
    public static final int flag_mv = 2131231441;
    public static final int flag_mw = 2131231442;
    public static final int flag_mx = 2131231443;
    public static final int flag_my = 2131231444;
    public static final int flag_mz = 2131231445;
    public static final int flag_na = 2131231446;
    public static final int flag_nc = 2131231447;
    public static final int flag_ne = 2131231448;
    public static final int flag_nf = 2131231449;
    public static final int flag_ng = 2131231450;
    public static final int flag_ni = 2131231451;
    public static final int flag_nl = 2131231452;
    public static final int flag_no = 2131231453;
    public static final int flag_np = 2131231454;
    public static final int flag_nr = 2131231455;
    public static final int flag_nu = 2131231456;
    public static final int flag_nz = 2131231457;
    public static final int flag_om = 2131231458;
    public static final int flag_pa = 2131231459;
    public static final int flag_pe = 2131231460;
    public static final int flag_pf = 2131231461;
    public static final int flag_pg = 2131231462;
    public static final int flag_ph = 2131231463;
    public static final int flag_pk = 2131231464;
    public static final int flag_pl = 2131231465;
    public static final int flag_pm = 2131231466;
    public static final int flag_pn = 2131231467;
    public static final int flag_pr = 2131231468;
    public static final int flag_ps = 2131231469;
    public static final int flag_pt = 2131231470;
    public static final int flag_pw = 2131231471;
    public static final int flag_py = 2131231472;
    public static final int flag_qa = 2131231473;
    public static final int flag_re = 2131231474;
    public static final int flag_ro = 2131231475;
    public static final int flag_rs = 2131231476;
    public static final int flag_ru = 2131231477;
    public static final int flag_rw = 2131231478;
    public static final int flag_sa = 2131231479;
    public static final int flag_sb = 2131231480;
    public static final int flag_sc = 2131231481;
    public static final int flag_sd = 2131231482;
    public static final int flag_se = 2131231483;
    public static final int flag_sg = 2131231484;
    public static final int flag_sh = 2131231485;
    public static final int flag_si = 2131231486;
    public static final int flag_sj = 2131231487;
    public static final int flag_sk = 2131231488;
    public static final int flag_sl = 2131231489;
    public static final int flag_sm = 2131231490;
    public static final int flag_sn = 2131231491;
    public static final int flag_so = 2131231492;
    public static final int flag_sr = 2131231493;
    public static final int flag_ss = 2131231494;
    public static final int flag_st = 2131231495;
    public static final int flag_sv = 2131231496;
    public static final int flag_sx = 2131231497;
    public static final int flag_sy = 2131231498;
    public static final int flag_sz = 2131231499;
    public static final int flag_tc = 2131231500;
    public static final int flag_td = 2131231501;
    public static final int flag_tf = 2131231502;
    public static final int flag_tg = 2131231503;
    public static final int flag_th = 2131231504;
    public static final int flag_tj = 2131231505;
    public static final int flag_tk = 2131231506;
    public static final int flag_tl = 2131231507;
    public static final int flag_tm = 2131231508;
    public static final int flag_tn = 2131231509;
    public static final int flag_to = 2131231510;
    public static final int flag_tr = 2131231511;
    public static final int flag_tt = 2131231512;
    public static final int flag_tv = 2131231513;
    public static final int flag_tw = 2131231514;
    public static final int flag_tz = 2131231515;
    public static final int flag_ua = 2131231516;
    public static final int flag_ug = 2131231517;
    public static final int flag_um = 2131231518;
    public static final int flag_us = 2131231519;
    public static final int flag_uy = 2131231520;
    public static final int flag_uz = 2131231521;
    public static final int flag_va = 2131231522;
    public static final int flag_vc = 2131231523;
    public static final int flag_ve = 2131231524;
    public static final int flag_vg = 2131231525;
    public static final int flag_vi = 2131231526;
    public static final int flag_vn = 2131231527;
    public static final int flag_vu = 2131231528;
    public static final int flag_wf = 2131231529;
    public static final int flag_ws = 2131231530;
    public static final int flag_xk = 2131231531;
    public static final int flag_ye = 2131231532;
    public static final int flag_yt = 2131231533;
    public static final int flag_yu = 2131231534;
    public static final int flag_za = 2131231535;
    public static final int flag_zm = 2131231536;
    /**
     * flag_zw at 2131231537 is followed directly by googleg_disabled_color_18 at 2131231538, so no
     * unnamed id follows the flag_ block.
     */
    public static final int flag_zw = 2131231537;
    /**
     * Each of these two ids is one less than the next. googleg_standard_color_18 is 2131231539,
     * exactly one below grid_default_image's value of 2131231540, which is assigned in the static
     * block.
     */
    public static final int googleg_disabled_color_18 = 2131231538;
    public static final int googleg_standard_color_18 = 2131231539;
    /**
     * This is a blank final, set in the static block to 2131231540, which keeps the ascending
     * order between 2131231539 and 2131231541. Because it is not a compile-time constant, it
     * cannot be a switch case label. Callers read its value at run time instead of having a copy
     * built into them.
     */
    public static final int grid_default_image;
    /**
     * This is the last name before six unnamed ids, 2131231542 to 2131231547. It follows
     * grid_default_image because 'd' is lower than 'm'. With grid_default_image's static value of
     * 2131231540, the run from 2131231538 to 2131231541 has no gap.
     */
    public static final int grid_multiplechoice_background_selector = 2131231541;
    /**
     * ic_cha_rect_cross sorts before ic_chat because after "ic_cha" the next characters are '_'
     * and 't', and '_' is lower. ic_check_in and ic_chevron follow because "chat" < "chec" <
     * "chev".
     */
    public static final int ic_cha_rect_cross = 2131231548;
    public static final int ic_chat = 2131231549;
    public static final int ic_check_in = 2131231550;
    public static final int ic_chevron = 2131231551;
    public static final int ic_clear = 2131231552;
    public static final int ic_credit = 2131231553;
    /**
     * 2131231554 is unnamed between ic_credit at 2131231553 and ic_edit, so ic_edit is two above
     * ic_credit. ic_edit comes before ic_edit_black_24dp as its prefix.
     */
    public static final int ic_edit = 2131231555;
    public static final int ic_edit_black_24dp = 2131231556;
    public static final int ic_email = 2131231557;
    /**
     * ic_fullscreen_24dp comes before ic_fullscreen_exit_24dp because, after "fullscreen_", '2'
     * (code 50) is lower than 'e' (code 101).
     */
    public static final int ic_fullscreen_24dp = 2131231558;
    public static final int ic_fullscreen_exit_24dp = 2131231559;
    public static final int ic_handset = 2131231560;
    public static final int ic_heart = 2131231561;
    public static final int ic_info = 2131231562;
    /**
     * The ids 2131231563 to 2131231570 have no name here between ic_info and ic_menu_24dp.
     */
    public static final int ic_menu_24dp = 2131231571;
    /**
     * These four ic_mtrl_ ids, 2131231572 to 2131231575, are consecutive. ic_mtrl_checked_circle
     * sorts before the ic_mtrl_chip_ names because "che" is lower than "chi".
     */
    public static final int ic_mtrl_checked_circle = 2131231572;
    public static final int ic_mtrl_chip_checked_black = 2131231573;
    public static final int ic_mtrl_chip_checked_circle = 2131231574;
    public static final int ic_mtrl_chip_close_circle = 2131231575;
    /**
     * The ids 2131231576 to 2131231587 have no name in this class, so the ic_ names do not form
     * one contiguous run.
     */
    public static final int ic_notif_confirmation = 2131231588;
    /**
     * ic_pause_36dp (2131231589) and ic_play_36dp (2131231590) follow ic_notif_confirmation
     * without a gap. "pa" sorts before "pl".
     */
    public static final int ic_pause_36dp = 2131231589;
    public static final int ic_play_36dp = 2131231590;
    /**
     * The four ic_plusone_ sizes run 2131231591 to 2131231594 in the order medium, small,
     * standard, tall, which is name order. small comes before standard because 'm' is lower than
     * 't'.
     */
    public static final int ic_plusone_medium_off_client = 2131231591;
    public static final int ic_plusone_small_off_client = 2131231592;
    public static final int ic_plusone_standard_off_client = 2131231593;
    public static final int ic_plusone_tall_off_client = 2131231594;
    /**
     * 2131231595 is unnamed before ic_search. 2131231599 is unnamed between ic_star at 2131231598
     * and ic_users at 2131231600.
     */
    public static final int ic_search = 2131231596;
    public static final int ic_search_black = 2131231597;
    public static final int ic_star = 2131231598;
    public static final int ic_users = 2131231600;
    public static final int ic_web = 2131231601;
    public static final int ic_youtube_24dp = 2131231602;
    /**
     * icon_camera sorts after every ic_ name because "ic_" has '_' where "icon" has 'o', and '_'
     * is lower. The id 2131231603 is unnamed before it, after ic_youtube_24dp at 2131231602.
     */
    public static final int icon_camera = 2131231604;
    /**
     * This is a blank final, set in the static block to 2131231609. The ids 2131231605 to
     * 2131231608 and 2131231610 to 2131231612 have no name in this class.
     */
    public static final int line_divider;
    /**
     * The messenger_ ids run from 2131231613 to 2131231621 without a gap. They start right after
     * the skipped range that follows line_divider at 2131231609.
     */
    public static final int messenger_bubble_large_blue = 2131231613;
    /**
     * The messenger_ bubble entries put blue before white within each size. The large pair is
     * 2131231613 and 2131231614, and the small pair is 2131231615 and 2131231616, because "large"
     * sorts before "small".
     */
    public static final int messenger_bubble_large_white = 2131231614;
    public static final int messenger_bubble_small_blue = 2131231615;
    public static final int messenger_bubble_small_white = 2131231616;
    /**
     * The button entries also put blue before white ('b' < 'w'), with button_send in between
     * ('s'). Within each colour, bg_round comes before bg_selector because 'r' is lower than 's'.
     */
    public static final int messenger_button_blue_bg_round = 2131231617;
    public static final int messenger_button_blue_bg_selector = 2131231618;
    public static final int messenger_button_send_round_shadow = 2131231619;
    public static final int messenger_button_white_bg_round = 2131231620;
    public static final int messenger_button_white_bg_selector = 2131231621;
    /**
     * 2131231622 is unnamed between the last messenger_ id and this entry at 2131231623. mtrl_
     * sorts before multiple_ because 't' is lower than 'u'.
     */
    public static final int mtrl_popupmenu_background = 2131231623;
    public static final int mtrl_tabs_default_indicator = 2131231624;
    public static final int multiple_choice_list_background = 2131231625;
    /**
     * 2131231626 is unnamed before navigation_empty_icon at 2131231627, after
     * multiple_choice_list_background at 2131231625.
     */
    public static final int navigation_empty_icon = 2131231627;
    public static final int news_icon_new_post = 2131231628;
    /**
     * no_avatar comes before no_avatar_round as its prefix. Both come before the notification_
     * names because "no_" has '_' where "not" has 't'.
     */
    public static final int no_avatar = 2131231629;
    public static final int no_avatar_round = 2131231630;
    /**
     * The notification_ ids and notify_panel_notification_icon_bg form one run from 2131231631 to
     * 2131231642, continuing from no_avatar_round at 2131231630.
     */
    public static final int notification_action_background = 2131231631;
    /**
     * notification_bg is a prefix of the five entries after it, so it takes the lowest id,
     * 2131231632. bg_low and its normal and pressed forms come next, then bg_normal and
     * bg_normal_pressed, up to 2131231637.
     */
    public static final int notification_bg = 2131231632;
    public static final int notification_bg_low = 2131231633;
    public static final int notification_bg_low_normal = 2131231634;
    public static final int notification_bg_low_pressed = 2131231635;
    public static final int notification_bg_normal = 2131231636;
    public static final int notification_bg_normal_pressed = 2131231637;
    public static final int notification_icon_background = 2131231638;
    public static final int notification_template_icon_bg = 2131231639;
    public static final int notification_template_icon_low_bg = 2131231640;
    public static final int notification_tile_bg = 2131231641;
    public static final int notify_panel_notification_icon_bg = 2131231642;
    /**
     * offer_clip at 2131231643 ends the gap-free run that began at navigation_empty_icon,
     * 2131231627. The blank final placeholder_challenge_list_item then takes 2131231644.
     */
    public static final int offer_clip = 2131231643;
    /**
     * This is a blank final, set in the static block to 2131231644, between offer_clip at
     * 2131231643 and places_autocomplete_toolbar_shadow at 2131231645.
     */
    public static final int placeholder_challenge_list_item;
    /**
     * places_autocomplete_toolbar_shadow sorts after placeholder_challenge_list_item because after
     * "place" the next characters are 's' and 'h', and 'h' is lower. The three places_ ids run
     * 2131231645 to 2131231647.
     */
    public static final int places_autocomplete_toolbar_shadow = 2131231645;
    public static final int places_powered_by_google_dark = 2131231646;
    public static final int places_powered_by_google_light = 2131231647;
    /**
     * 2131231648 to 2131231651 are unnamed before this entry. It comes before
     * powered_by_google_on_white because 'n' is lower than 'w'.
     */
    public static final int powered_by_google_on_non_white = 2131231652;
    public static final int powered_by_google_on_white = 2131231653;
    /**
     * These quantum_ ids run from 2131231657 to 2131231660. The ids 2131231654 to 2131231656 are
     * skipped after powered_by_google_on_white at 2131231653.
     */
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231657;
    /**
     * The four quantum_ ids are in name order: arrow_back, then clear before cloud_off because 'e'
     * is lower than 'o', then search.
     */
    public static final int quantum_ic_clear_grey600_24 = 2131231658;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231659;
    public static final int quantum_ic_search_grey600_24 = 2131231660;
    /**
     * 2131231661 is unnamed between the last quantum_ id and rating_bar_gold. rating_bar_gold
     * comes before rating_not_selected ('b' < 'n'), which comes before rating_selected ('n' <
     * 's').
     */
    public static final int rating_bar_gold = 2131231662;
    public static final int rating_not_selected = 2131231663;
    public static final int rating_selected = 2131231664;
    /**
     * The ids 2131231665 to 2131231673 are skipped here between rating_selected and sad_cloud.
     */
    public static final int sad_cloud = 2131231674;
    /**
     * From sad_cloud at 2131231674 the run continues without a gap to small_notif_icon_white at
     * 2131231683. Then 2131231684 is unnamed before splash_image.
     */
    public static final int sad_cloud_white = 2131231675;
    public static final int scratchable = 2131231676;
    public static final int scrollbar = 2131231677;
    public static final int search_icon = 2131231678;
    /**
     * selected_grid_multiplechoice comes before selector_clip because after "select" the next
     * characters are 'e' and 'o'.
     */
    public static final int selected_grid_multiplechoice = 2131231679;
    public static final int selector_clip = 2131231680;
    public static final int shape_rounded_corners = 2131231681;
    public static final int small_notif_icon = 2131231682;
    public static final int small_notif_icon_white = 2131231683;
    public static final int splash_image = 2131231685;
    /**
     * status_cancelled at 2131231686 is the first of the seven status_ ids and follows
     * splash_image at 2131231685 directly.
     */
    public static final int status_cancelled = 2131231686;
    /**
     * Four of the seven status_ ids are blank finals: status_completed, status_not_approved,
     * status_pending and status_try_again. The other three are constants. A switch over these ids
     * can only use the three constants as case labels, so code that tests all seven needs if/else
     * comparisons. The block still runs 2131231686 to 2131231692 without a gap once the static
     * block has assigned its values.
     */
    public static final int status_completed;
    /**
     * status_errored is a constant between two blank finals. Its value, 2131231688, lies between
     * status_completed's 2131231687 and status_not_approved's 2131231689. Its value can be copied
     * into callers at compile time; its neighbours' values cannot.
     */
    public static final int status_errored = 2131231688;
    public static final int status_not_approved;
    public static final int status_pending;
    /**
     * status_processing is 2131231691. Its neighbours on each side, status_pending at 2131231690
     * and status_try_again at 2131231692, both get their values in the static block.
     */
    public static final int status_processing = 2131231691;
    public static final int status_try_again;
    /**
     * stellar_ sorts after status_ because "sta" is lower than "ste". stellar_edit_text comes
     * before its _default and _focused forms as their prefix, and the run from 2131231693 to
     * 2131231699 has no gap.
     */
    public static final int stellar_edit_text = 2131231693;
    public static final int stellar_edit_text_default = 2131231694;
    public static final int stellar_edit_text_focused = 2131231695;
    public static final int stellar_left_rounded_button = 2131231696;
    public static final int stellar_middle_button = 2131231697;
    public static final int stellar_page_indicator = 2131231698;
    public static final int stellar_page_indicator_selected = 2131231699;
    /**
     * 2131231700 is skipped before this entry, and 2131231702 is skipped after it. The stellar_
     * names are therefore not one contiguous run.
     */
    public static final int stellar_right_rounded_button = 2131231701;
    /**
     * This is the last stellar_ name, at 2131231703. The ids 2131231704 to 2131231708 are unnamed
     * before tooltip_frame_dark.
     */
    public static final int stellar_tab_button_text_color = 2131231703;
    /**
     * tooltip_frame_dark and tooltip_frame_light are consecutive, at 2131231709 and 2131231710.
     * tooltip_ sorts before tw__ because 'o' is lower than 'w'.
     */
    public static final int tooltip_frame_dark = 2131231709;
    public static final int tooltip_frame_light = 2131231710;
    /**
     * The tw__ prefix block starts at 2131231715 and ends with tw__vine_badge at 2131231819. Gaps
     * appear only before it, where 2131231711 to 2131231714 are skipped, and after it, at
     * 2131231821.
     */
    public static final int tw__action_heart_off_default = 2131231715;
    /**
     * The tw__ names order by character like the rest. The first nine, 2131231715 to 2131231723,
     * start after "tw__" with a letter lower than 'h', so they come before the heart animation
     * frames.
     */
    public static final int tw__action_heart_on_default = 2131231716;
    public static final int tw__bg_media_badge = 2131231717;
    public static final int tw__btn_composer_tweet = 2131231718;
    public static final int tw__call_to_action = 2131231719;
    public static final int tw__composer_close = 2131231720;
    public static final int tw__composer_logo_blue = 2131231721;
    public static final int tw__composer_logo_white = 2131231722;
    public static final int tw__gif_badge = 2131231723;
    /**
     * These 60 frames, 00000 to 00059, have consecutive ids, so the id of frame n is 2131231724 +
     * n. For example, frame 00059 is 2131231724 + 59 = 2131231783. Zero-padding the suffix to five
     * digits makes alphabetical order match frame order. Without the padding, 00010 would not
     * follow 00009 in the sorted sequence.
     */
    public static final int tw__heart_animation_detail_60fps_00000 = 2131231724;
    /**
     * Frame 00001 is frame 00000 plus one: 2131231724 + 1 = 2131231725. Inserting or removing any
     * frame between 00000 and 00059 would break the base-plus-frame formula for every later frame.
     */
    public static final int tw__heart_animation_detail_60fps_00001 = 2131231725;
    public static final int tw__heart_animation_detail_60fps_00002 = 2131231726;
    public static final int tw__heart_animation_detail_60fps_00003 = 2131231727;
    public static final int tw__heart_animation_detail_60fps_00004 = 2131231728;
    public static final int tw__heart_animation_detail_60fps_00005 = 2131231729;
    public static final int tw__heart_animation_detail_60fps_00006 = 2131231730;
    public static final int tw__heart_animation_detail_60fps_00007 = 2131231731;
    public static final int tw__heart_animation_detail_60fps_00008 = 2131231732;
    public static final int tw__heart_animation_detail_60fps_00009 = 2131231733;
    public static final int tw__heart_animation_detail_60fps_00010 = 2131231734;
    public static final int tw__heart_animation_detail_60fps_00011 = 2131231735;
    public static final int tw__heart_animation_detail_60fps_00012 = 2131231736;
    public static final int tw__heart_animation_detail_60fps_00013 = 2131231737;
    public static final int tw__heart_animation_detail_60fps_00014 = 2131231738;
    public static final int tw__heart_animation_detail_60fps_00015 = 2131231739;
    public static final int tw__heart_animation_detail_60fps_00016 = 2131231740;
    public static final int tw__heart_animation_detail_60fps_00017 = 2131231741;
    public static final int tw__heart_animation_detail_60fps_00018 = 2131231742;
    public static final int tw__heart_animation_detail_60fps_00019 = 2131231743;
    public static final int tw__heart_animation_detail_60fps_00020 = 2131231744;
    public static final int tw__heart_animation_detail_60fps_00021 = 2131231745;
    public static final int tw__heart_animation_detail_60fps_00022 = 2131231746;
    public static final int tw__heart_animation_detail_60fps_00023 = 2131231747;
    public static final int tw__heart_animation_detail_60fps_00024 = 2131231748;
    public static final int tw__heart_animation_detail_60fps_00025 = 2131231749;
    public static final int tw__heart_animation_detail_60fps_00026 = 2131231750;
    public static final int tw__heart_animation_detail_60fps_00027 = 2131231751;
    public static final int tw__heart_animation_detail_60fps_00028 = 2131231752;
    public static final int tw__heart_animation_detail_60fps_00029 = 2131231753;
    /**
     * At the midpoint the formula still holds: 2131231724 + 30 = 2131231754, the value of frame
     * 00030.
     */
    public static final int tw__heart_animation_detail_60fps_00030 = 2131231754;
    public static final int tw__heart_animation_detail_60fps_00031 = 2131231755;
    public static final int tw__heart_animation_detail_60fps_00032 = 2131231756;
    public static final int tw__heart_animation_detail_60fps_00033 = 2131231757;
    public static final int tw__heart_animation_detail_60fps_00034 = 2131231758;
    public static final int tw__heart_animation_detail_60fps_00035 = 2131231759;
    public static final int tw__heart_animation_detail_60fps_00036 = 2131231760;
    public static final int tw__heart_animation_detail_60fps_00037 = 2131231761;
    public static final int tw__heart_animation_detail_60fps_00038 = 2131231762;
    public static final int tw__heart_animation_detail_60fps_00039 = 2131231763;
    public static final int tw__heart_animation_detail_60fps_00040 = 2131231764;
    public static final int tw__heart_animation_detail_60fps_00041 = 2131231765;
    public static final int tw__heart_animation_detail_60fps_00042 = 2131231766;
    public static final int tw__heart_animation_detail_60fps_00043 = 2131231767;
    public static final int tw__heart_animation_detail_60fps_00044 = 2131231768;
    public static final int tw__heart_animation_detail_60fps_00045 = 2131231769;
    public static final int tw__heart_animation_detail_60fps_00046 = 2131231770;
    public static final int tw__heart_animation_detail_60fps_00047 = 2131231771;
    public static final int tw__heart_animation_detail_60fps_00048 = 2131231772;
    public static final int tw__heart_animation_detail_60fps_00049 = 2131231773;
    public static final int tw__heart_animation_detail_60fps_00050 = 2131231774;
    public static final int tw__heart_animation_detail_60fps_00051 = 2131231775;
    public static final int tw__heart_animation_detail_60fps_00052 = 2131231776;
    public static final int tw__heart_animation_detail_60fps_00053 = 2131231777;
    public static final int tw__heart_animation_detail_60fps_00054 = 2131231778;
    public static final int tw__heart_animation_detail_60fps_00055 = 2131231779;
    public static final int tw__heart_animation_detail_60fps_00056 = 2131231780;
    public static final int tw__heart_animation_detail_60fps_00057 = 2131231781;
    public static final int tw__heart_animation_detail_60fps_00058 = 2131231782;
    public static final int tw__heart_animation_detail_60fps_00059 = 2131231783;
    /**
     * tw__ic_gif_badge at 2131231784 is exactly one above frame 00059, so the frames end with no
     * gap. It shares words with tw__gif_badge at 2131231723, but the two are 61 apart because all
     * 60 frames lie between them.
     */
    public static final int tw__ic_gif_badge = 2131231784;
    public static final int tw__ic_inline_share = 2131231785;
    public static final int tw__ic_logo_blue = 2131231786;
    public static final int tw__ic_logo_default = 2131231787;
    public static final int tw__ic_logo_white = 2131231788;
    public static final int tw__ic_play_default = 2131231789;
    public static final int tw__ic_play_pressed = 2131231790;
    /**
     * The retweet pair follows the dark-before-light rule, taking 2131231791 and 2131231792.
     */
    public static final int tw__ic_retweet_dark = 2131231791;
    public static final int tw__ic_retweet_light = 2131231792;
    public static final int tw__ic_seekbar_bg = 2131231793;
    public static final int tw__ic_seekbar_progress_bg = 2131231794;
    public static final int tw__ic_seekbar_secondary_bg = 2131231795;
    public static final int tw__ic_tweet_photo_error_dark = 2131231796;
    public static final int tw__ic_tweet_photo_error_light = 2131231797;
    public static final int tw__ic_tweet_verified = 2131231798;
    /**
     * Each tw__ic_video_ action comes before its _pressed form as its prefix: pause 2131231799 and
     * 2131231800, play 2131231801 and 2131231802, replay 2131231803 and 2131231804.
     */
    public static final int tw__ic_video_pause = 2131231799;
    public static final int tw__ic_video_pause_pressed = 2131231800;
    public static final int tw__ic_video_play = 2131231801;
    public static final int tw__ic_video_play_pressed = 2131231802;
    public static final int tw__ic_video_replay = 2131231803;
    public static final int tw__ic_video_replay_pressed = 2131231804;
    /**
     * tw__ic_vine_badge at 2131231805 and tw__vine_badge at 2131231819 also share words yet are 14
     * apart. The "ic_" part alone decides where each one sorts.
     */
    public static final int tw__ic_vine_badge = 2131231805;
    public static final int tw__like_action = 2131231806;
    /**
     * tw__login_btn comes before its _default, _disabled and _pressed forms as their prefix, so
     * the four take 2131231807 to 2131231810.
     */
    public static final int tw__login_btn = 2131231807;
    public static final int tw__login_btn_default = 2131231808;
    public static final int tw__login_btn_disabled = 2131231809;
    public static final int tw__login_btn_pressed = 2131231810;
    public static final int tw__player_overlay = 2131231811;
    public static final int tw__quote_tweet_border = 2131231812;
    public static final int tw__seekbar_thumb = 2131231813;
    public static final int tw__share_action = 2131231814;
    /**
     * The three tw__video_ buttons take 2131231815 to 2131231817 in pause, play, replay order.
     * tw__video_seekbar follows at 2131231818 because 'p' and 'r' are lower than 's'.
     */
    public static final int tw__video_pause_btn = 2131231815;
    public static final int tw__video_play_btn = 2131231816;
    public static final int tw__video_replay_btn = 2131231817;
    public static final int tw__video_seekbar = 2131231818;
    public static final int tw__vine_badge = 2131231819;
    /**
     * unclipped at 2131231820 follows tw__vine_badge directly. Then 2131231821 is the last unnamed
     * id before user_icon.
     */
    public static final int unclipped = 2131231820;
    /**
     * This is the highest id in the class, 2131231822. Every value here is positive and well below
     * Integer.MAX_VALUE, 2147483647, so no comparison or subtraction between two of these ids can
     * overflow an int. For example, 2131231822 - 2131230837 = 985.
     */
    public static final int user_icon = 2131231822;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final above must be assigned exactly once in this block; leaving one out or
        // assigning it twice is a compile error. None of these assignments reads another field, so
        // their order here does not matter.
        grid_default_image = 2131231540;
        // line_divider gets 2131231609, five above icon_camera at 2131231604 and four below
        // messenger_bubble_large_blue at 2131231613. The unnamed ids on either side keep it from
        // touching either neighbour.
        line_divider = 2131231609;
        // 2131231644 closes the run between offer_clip at 2131231643 and
        // places_autocomplete_toolbar_shadow at 2131231645. A different value here could break the
        // ascending order or repeat a neighbour's id.
        placeholder_challenge_list_item = 2131231644;
        // 2131231687 sits between status_cancelled (2131231686) and status_errored (2131231688),
        // which keeps the seven status_ ids gap-free.
        status_completed = 2131231687;
        // 2131231689 and, on the next line, 2131231690 follow status_errored and come before
        // status_processing at 2131231691, matching the name order not_approved, pending,
        // processing.
        status_not_approved = 2131231689;
        status_pending = 2131231690;
        // status_try_again gets 2131231692, the highest value assigned in this block and one below
        // stellar_edit_text at 2131231693.
        status_try_again = 2131231692;
    }
}
