/*
 * Declares a flat table of named int identifiers for drawable images, grouped by name prefix, with
 * no methods and no behaviour beyond holding values. Most fields are compile-time constants set
 * where they are declared; six are blank finals that get their values in the static initializer at
 * the end, so those six become fixed only when the class is initialized. Values rise strictly from
 * each field to the next in declaration order, counting the six at their declared positions, so no
 * two fields share a value. Callers read the fields directly, and nothing here maps a value back
 * to a name.
 */
package app.resources6;

/**
 * Holds only public static final int fields and one static initializer, so it is used through the
 * class name, as in DrawableIds.add_icon, never through an instance; final stops any subclass from
 * adding or shadowing entries. Every value is a hex literal whose top digit is 7, which keeps it
 * below 0x80000000 and therefore positive as a Java int; code that treats a negative or zero int
 * as "no image" cannot collide with any field here.
 */
public final class DrawableIds {

    /**
     * The abc_ group runs without a gap from 0x7f080075 here to 0x7f0800ca at abc_vector_test,
     * which is 86 values for 86 fields. Because these are constant variables, another class that
     * writes DrawableIds.abc_ab_share_pack_mtrl_alpha gets 0x7f080075 copied into its own compiled
     * code, so a changed value here reaches that class only once it is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;
    public static final int abc_action_bar_item_background_material = 0x7f080076;
    public static final int abc_btn_borderless_material = 0x7f080077;
    public static final int abc_btn_check_material = 0x7f080078;
    public static final int abc_btn_check_material_anim = 0x7f080079;
    /**
     * The numeric suffixes in these names do not match the values: _000 and _015 sit on
     * neighbouring values 0x7f08007a and 0x7f08007b, a step of one. Nothing can be worked out from
     * a suffix by arithmetic; each value has to be read from its own field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;
    public static final int abc_btn_colored_material = 0x7f08007c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08007d;
    public static final int abc_btn_radio_material = 0x7f08007e;
    public static final int abc_btn_radio_material_anim = 0x7f08007f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;
    /**
     * As with the check pair above, the suffixes 00001 and 00012 differ by eleven but the values
     * 0x7f080082 and 0x7f080083 differ by one, so the suffix is part of the name only.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080082;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080083;
    public static final int abc_cab_background_internal_bg = 0x7f080084;
    public static final int abc_cab_background_top_material = 0x7f080085;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080086;
    public static final int abc_control_background_material = 0x7f080087;
    public static final int abc_dialog_material_background = 0x7f080088;
    public static final int abc_edit_text_material = 0x7f080089;
    public static final int abc_ic_ab_back_material = 0x7f08008a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008b;
    public static final int abc_ic_clear_material = 0x7f08008c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008d;
    public static final int abc_ic_go_search_api_material = 0x7f08008e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080090;
    public static final int abc_ic_menu_overflow_material = 0x7f080091;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080092;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080093;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_search_api_material = 0x7f080095;
    public static final int abc_ic_star_black_16dp = 0x7f080096;
    public static final int abc_ic_star_black_36dp = 0x7f080097;
    public static final int abc_ic_star_black_48dp = 0x7f080098;
    public static final int abc_ic_star_half_black_16dp = 0x7f080099;
    public static final int abc_ic_star_half_black_36dp = 0x7f08009a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08009b;
    public static final int abc_ic_voice_search_api_material = 0x7f08009c;
    public static final int abc_item_background_holo_dark = 0x7f08009d;
    public static final int abc_item_background_holo_light = 0x7f08009e;
    public static final int abc_list_divider_material = 0x7f08009f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a0;
    public static final int abc_list_focused_holo = 0x7f0800a1;
    public static final int abc_list_longpressed_holo = 0x7f0800a2;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a3;
    public static final int abc_list_pressed_holo_light = 0x7f0800a4;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a5;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a6;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a7;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a8;
    public static final int abc_list_selector_holo_dark = 0x7f0800a9;
    public static final int abc_list_selector_holo_light = 0x7f0800aa;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ab;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ac;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ad;
    public static final int abc_ratingbar_material = 0x7f0800ae;
    public static final int abc_ratingbar_small_material = 0x7f0800af;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b0;
    /**
     * The _000 and _005 frames here take consecutive values, 0x7f0800b1 and 0x7f0800b2, which
     * again shows that the numeric suffix is not an offset from a base value.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b1;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b2;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b3;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b4;
    public static final int abc_seekbar_thumb_material = 0x7f0800b5;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b6;
    public static final int abc_seekbar_track_material = 0x7f0800b7;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b8;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b9;
    public static final int abc_switch_thumb_material = 0x7f0800ba;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bb;
    public static final int abc_tab_indicator_material = 0x7f0800bc;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bd;
    public static final int abc_text_cursor_material = 0x7f0800be;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800bf;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800c0;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800c1;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800c2;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800c3;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800c4;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c8;
    public static final int abc_textfield_search_material = 0x7f0800c9;
    public static final int abc_vector_test = 0x7f0800ca;
    /**
     * The order has a gap here: abc_vector_test ends at 0x7f0800ca and add_icon starts at
     * 0x7f0800cd, so 0x7f0800cb and 0x7f0800cc belong to no field in this class. Gaps like this
     * recur between many groups below, and they leave the rise in value from one field to the next
     * unbroken.
     */
    public static final int add_icon = 0x7f0800cd;
    /**
     * The seven ambilwarna_ fields run without a gap from 0x7f0800d0 to 0x7f0800d6, and their
     * order matches the alphabetical order of their suffixes.
     */
    public static final int ambilwarna_alphacheckered = 0x7f0800d0;
    public static final int ambilwarna_alphacheckered_tiled = 0x7f0800d1;
    public static final int ambilwarna_arrow_down = 0x7f0800d2;
    public static final int ambilwarna_arrow_right = 0x7f0800d3;
    public static final int ambilwarna_cursor = 0x7f0800d4;
    public static final int ambilwarna_hue = 0x7f0800d5;
    public static final int ambilwarna_target = 0x7f0800d6;
    /**
     * The two amu_ fields take 0x7f0800d7 and 0x7f0800d8, directly after the ambilwarna_ group,
     * with no gap between the two groups.
     */
    public static final int amu_bubble_mask = 0x7f0800d7;
    public static final int amu_bubble_shadow = 0x7f0800d8;
    /**
     * After amu_bubble_shadow at 0x7f0800d8 the values skip 0x7f0800d9 and 0x7f0800da, and the
     * avd_ pair resumes at 0x7f0800db.
     */
    public static final int avd_hide_password = 0x7f0800db;
    public static final int avd_show_password = 0x7f0800dc;
    /**
     * Three gaps are packed into this stretch: 0x7f0800dd and 0x7f0800de before this field,
     * 0x7f0800e0 to 0x7f0800e2 after it, and 0x7f0800e6 and 0x7f0800e7 before the btn_ group.
     */
    public static final int background_item_selected = 0x7f0800df;
    public static final int bg_rectangle_border = 0x7f0800e3;
    public static final int black_rectangle_border = 0x7f0800e4;
    public static final int border = 0x7f0800e5;
    /**
     * The eight btn_ fields run without a gap from 0x7f0800e8 to 0x7f0800ef, with each resting
     * state followed by its transition, for example btn_radio_off_mtrl 0x7f0800ec then
     * btn_radio_off_to_on_mtrl_animation 0x7f0800ed.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800e8;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e9;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ea;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800eb;
    public static final int btn_radio_off_mtrl = 0x7f0800ec;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ed;
    public static final int btn_radio_on_mtrl = 0x7f0800ee;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ef;
    /**
     * After btn_radio_on_to_off_mtrl_animation at 0x7f0800ef the values skip six, 0x7f0800f0 to
     * 0x7f0800f5, before circular_edit_icon at 0x7f0800f6.
     */
    public static final int circular_edit_icon = 0x7f0800f6;
    public static final int clipped = 0x7f0800f7;
    /**
     * The com_facebook_ group runs without a gap from 0x7f0800fa to 0x7f080115 at
     * com_facebook_tooltip_blue_xout, which is 28 values for 28 fields. The tooltip fields come in
     * black and blue sets of four with the same suffixes, each colour taking four consecutive
     * values.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f0800fa;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800fb;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0800fc;
    public static final int com_facebook_button_background = 0x7f0800fd;
    public static final int com_facebook_button_icon = 0x7f0800fe;
    public static final int com_facebook_button_icon_blue = 0x7f0800ff;
    public static final int com_facebook_button_icon_white = 0x7f080100;
    public static final int com_facebook_button_like_background = 0x7f080101;
    public static final int com_facebook_button_like_icon_selected = 0x7f080102;
    public static final int com_facebook_button_login_background = 0x7f080103;
    public static final int com_facebook_button_login_logo = 0x7f080104;
    public static final int com_facebook_button_login_silver_background = 0x7f080105;
    public static final int com_facebook_button_send_background = 0x7f080106;
    public static final int com_facebook_button_send_icon_blue = 0x7f080107;
    public static final int com_facebook_button_send_icon_white = 0x7f080108;
    public static final int com_facebook_close = 0x7f080109;
    public static final int com_facebook_favicon_blue = 0x7f08010a;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f08010b;
    public static final int com_facebook_profile_picture_blank_square = 0x7f08010c;
    public static final int com_facebook_send_button_icon = 0x7f08010d;
    public static final int com_facebook_tooltip_black_background = 0x7f08010e;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f08010f;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080110;
    public static final int com_facebook_tooltip_black_xout = 0x7f080111;
    public static final int com_facebook_tooltip_blue_background = 0x7f080112;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080113;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080114;
    public static final int com_facebook_tooltip_blue_xout = 0x7f080115;
    /**
     * This field takes 0x7f080116, and the 18 common_google_signin_btn_ fields that follow run
     * without a gap from 0x7f080117 to 0x7f080128. Icon variants come before text variants, and
     * within each the dark set comes before the disabled and light sets, matching alphabetical
     * order.
     */
    public static final int common_full_open_on_phone = 0x7f080116;
    public static final int common_google_signin_btn_icon_dark = 0x7f080117;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080118;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080119;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08011a;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08011b;
    public static final int common_google_signin_btn_icon_light = 0x7f08011c;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08011d;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08011e;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08011f;
    public static final int common_google_signin_btn_text_dark = 0x7f080120;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080121;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080122;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080123;
    public static final int common_google_signin_btn_text_disabled = 0x7f080124;
    public static final int common_google_signin_btn_text_light = 0x7f080125;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080126;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080127;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080128;
    /**
     * The country_ group spans 0x7f080129 to 0x7f080226 without a gap, which is 254 values for 254
     * fields, ordered by the two-letter suffix. Each country_ field lies exactly 0x10B below the
     * flag_ field with the same suffix; for example country_us is 0x7f080214 and flag_us is
     * 0x7f08031f, and 0x31f minus 0x214 is 0x10B. Adding or removing an entry in only one of the
     * two groups would break that fixed distance for every later suffix.
     */
    public static final int country_ac = 0x7f080129;
    public static final int country_ad = 0x7f08012a;
    public static final int country_ae = 0x7f08012b;
    public static final int country_af = 0x7f08012c;
    public static final int country_ag = 0x7f08012d;
    public static final int country_ai = 0x7f08012e;
    public static final int country_al = 0x7f08012f;
    public static final int country_am = 0x7f080130;
    public static final int country_an = 0x7f080131;
    public static final int country_ao = 0x7f080132;
    public static final int country_aq = 0x7f080133;
    public static final int country_ar = 0x7f080134;
    public static final int country_as = 0x7f080135;
    public static final int country_at = 0x7f080136;
    public static final int country_au = 0x7f080137;
    public static final int country_aw = 0x7f080138;
    public static final int country_ax = 0x7f080139;
    public static final int country_az = 0x7f08013a;
    public static final int country_ba = 0x7f08013b;
    public static final int country_bb = 0x7f08013c;
    public static final int country_bd = 0x7f08013d;
    public static final int country_be = 0x7f08013e;
    public static final int country_bf = 0x7f08013f;
    public static final int country_bg = 0x7f080140;
    public static final int country_bh = 0x7f080141;
    public static final int country_bi = 0x7f080142;
    public static final int country_bj = 0x7f080143;
    public static final int country_bl = 0x7f080144;
    public static final int country_bm = 0x7f080145;
    public static final int country_bn = 0x7f080146;
    public static final int country_bo = 0x7f080147;
    public static final int country_bq = 0x7f080148;
    public static final int country_br = 0x7f080149;
    public static final int country_bs = 0x7f08014a;
    public static final int country_bt = 0x7f08014b;
    public static final int country_bv = 0x7f08014c;
    public static final int country_bw = 0x7f08014d;
    public static final int country_by = 0x7f08014e;
    public static final int country_bz = 0x7f08014f;
    public static final int country_ca = 0x7f080150;
    public static final int country_cc = 0x7f080151;
    public static final int country_cd = 0x7f080152;
    public static final int country_cf = 0x7f080153;
    public static final int country_cg = 0x7f080154;
    public static final int country_ch = 0x7f080155;
    public static final int country_ci = 0x7f080156;
    public static final int country_ck = 0x7f080157;
    public static final int country_cl = 0x7f080158;
    public static final int country_cm = 0x7f080159;
    public static final int country_cn = 0x7f08015a;
    public static final int country_co = 0x7f08015b;
    public static final int country_cr = 0x7f08015c;
    public static final int country_cu = 0x7f08015d;
    public static final int country_cv = 0x7f08015e;
    public static final int country_cw = 0x7f08015f;
    public static final int country_cx = 0x7f080160;
    public static final int country_cy = 0x7f080161;
    public static final int country_cz = 0x7f080162;
    public static final int country_de = 0x7f080163;
    public static final int country_dj = 0x7f080164;
    public static final int country_dk = 0x7f080165;
    public static final int country_dm = 0x7f080166;
    public static final int country_do = 0x7f080167;
    public static final int country_dz = 0x7f080168;
    public static final int country_ec = 0x7f080169;
    public static final int country_ee = 0x7f08016a;
    public static final int country_eg = 0x7f08016b;
    public static final int country_eh = 0x7f08016c;
    public static final int country_er = 0x7f08016d;
    public static final int country_es = 0x7f08016e;
    public static final int country_et = 0x7f08016f;
    public static final int country_fi = 0x7f080170;
    public static final int country_fj = 0x7f080171;
    public static final int country_fk = 0x7f080172;
    public static final int country_fm = 0x7f080173;
    public static final int country_fo = 0x7f080174;
    public static final int country_fr = 0x7f080175;
    public static final int country_fx = 0x7f080176;
    public static final int country_ga = 0x7f080177;
    public static final int country_gb = 0x7f080178;
    public static final int country_gd = 0x7f080179;
    public static final int country_ge = 0x7f08017a;
    public static final int country_gf = 0x7f08017b;
    public static final int country_gg = 0x7f08017c;
    public static final int country_gh = 0x7f08017d;
    public static final int country_gi = 0x7f08017e;
    public static final int country_gl = 0x7f08017f;
    public static final int country_gm = 0x7f080180;
    public static final int country_gn = 0x7f080181;
    public static final int country_gp = 0x7f080182;
    public static final int country_gq = 0x7f080183;
    public static final int country_gr = 0x7f080184;
    public static final int country_gs = 0x7f080185;
    public static final int country_gt = 0x7f080186;
    public static final int country_gu = 0x7f080187;
    public static final int country_gw = 0x7f080188;
    public static final int country_gy = 0x7f080189;
    public static final int country_hk = 0x7f08018a;
    public static final int country_hm = 0x7f08018b;
    public static final int country_hn = 0x7f08018c;
    public static final int country_hr = 0x7f08018d;
    public static final int country_ht = 0x7f08018e;
    public static final int country_hu = 0x7f08018f;
    public static final int country_id = 0x7f080190;
    public static final int country_ie = 0x7f080191;
    public static final int country_il = 0x7f080192;
    public static final int country_im = 0x7f080193;
    public static final int country_in = 0x7f080194;
    public static final int country_io = 0x7f080195;
    public static final int country_iq = 0x7f080196;
    public static final int country_ir = 0x7f080197;
    public static final int country_is = 0x7f080198;
    public static final int country_it = 0x7f080199;
    public static final int country_je = 0x7f08019a;
    public static final int country_jm = 0x7f08019b;
    public static final int country_jo = 0x7f08019c;
    public static final int country_jp = 0x7f08019d;
    public static final int country_ke = 0x7f08019e;
    public static final int country_kg = 0x7f08019f;
    public static final int country_kh = 0x7f0801a0;
    public static final int country_ki = 0x7f0801a1;
    public static final int country_km = 0x7f0801a2;
    public static final int country_kn = 0x7f0801a3;
    public static final int country_kp = 0x7f0801a4;
    public static final int country_kr = 0x7f0801a5;
    public static final int country_kw = 0x7f0801a6;
    public static final int country_ky = 0x7f0801a7;
    public static final int country_kz = 0x7f0801a8;
    public static final int country_la = 0x7f0801a9;
    public static final int country_lb = 0x7f0801aa;
    public static final int country_lc = 0x7f0801ab;
    public static final int country_li = 0x7f0801ac;
    public static final int country_lk = 0x7f0801ad;
    public static final int country_lr = 0x7f0801ae;
    public static final int country_ls = 0x7f0801af;
    public static final int country_lt = 0x7f0801b0;
    public static final int country_lu = 0x7f0801b1;
    public static final int country_lv = 0x7f0801b2;
    public static final int country_ly = 0x7f0801b3;
    public static final int country_ma = 0x7f0801b4;
    public static final int country_mc = 0x7f0801b5;
    public static final int country_md = 0x7f0801b6;
    public static final int country_me = 0x7f0801b7;
    public static final int country_mf = 0x7f0801b8;
    public static final int country_mg = 0x7f0801b9;
    public static final int country_mh = 0x7f0801ba;
    public static final int country_mk = 0x7f0801bb;
    public static final int country_ml = 0x7f0801bc;
    public static final int country_mm = 0x7f0801bd;
    public static final int country_mn = 0x7f0801be;
    public static final int country_mo = 0x7f0801bf;
    public static final int country_mp = 0x7f0801c0;
    public static final int country_mq = 0x7f0801c1;
    public static final int country_mr = 0x7f0801c2;
    public static final int country_ms = 0x7f0801c3;
    public static final int country_mt = 0x7f0801c4;
    public static final int country_mu = 0x7f0801c5;
    public static final int country_mv = 0x7f0801c6;
    public static final int country_mw = 0x7f0801c7;
    public static final int country_mx = 0x7f0801c8;
    public static final int country_my = 0x7f0801c9;
    public static final int country_mz = 0x7f0801ca;
    public static final int country_na = 0x7f0801cb;
    public static final int country_nc = 0x7f0801cc;
    public static final int country_ne = 0x7f0801cd;
    public static final int country_nf = 0x7f0801ce;
    public static final int country_ng = 0x7f0801cf;
    public static final int country_ni = 0x7f0801d0;
    public static final int country_nl = 0x7f0801d1;
    public static final int country_no = 0x7f0801d2;
    public static final int country_np = 0x7f0801d3;
    public static final int country_nr = 0x7f0801d4;
    public static final int country_nu = 0x7f0801d5;
    public static final int country_nz = 0x7f0801d6;
    public static final int country_om = 0x7f0801d7;
    public static final int country_pa = 0x7f0801d8;
    public static final int country_pe = 0x7f0801d9;
    public static final int country_pf = 0x7f0801da;
    public static final int country_pg = 0x7f0801db;
    public static final int country_ph = 0x7f0801dc;
    public static final int country_pk = 0x7f0801dd;
    public static final int country_pl = 0x7f0801de;
    public static final int country_pm = 0x7f0801df;
    public static final int country_pn = 0x7f0801e0;
    public static final int country_pr = 0x7f0801e1;
    public static final int country_ps = 0x7f0801e2;
    public static final int country_pt = 0x7f0801e3;
    public static final int country_pw = 0x7f0801e4;
    public static final int country_py = 0x7f0801e5;
    public static final int country_qa = 0x7f0801e6;
    public static final int country_re = 0x7f0801e7;
    public static final int country_ro = 0x7f0801e8;
    public static final int country_rs = 0x7f0801e9;
    public static final int country_ru = 0x7f0801ea;
    public static final int country_rw = 0x7f0801eb;
    public static final int country_sa = 0x7f0801ec;
    public static final int country_sb = 0x7f0801ed;
    public static final int country_sc = 0x7f0801ee;
    public static final int country_sd = 0x7f0801ef;
    public static final int country_se = 0x7f0801f0;
    public static final int country_sg = 0x7f0801f1;
    public static final int country_sh = 0x7f0801f2;
    public static final int country_si = 0x7f0801f3;
    public static final int country_sj = 0x7f0801f4;
    public static final int country_sk = 0x7f0801f5;
    public static final int country_sl = 0x7f0801f6;
    public static final int country_sm = 0x7f0801f7;
    public static final int country_sn = 0x7f0801f8;
    public static final int country_so = 0x7f0801f9;
    public static final int country_sr = 0x7f0801fa;
    public static final int country_ss = 0x7f0801fb;
    public static final int country_st = 0x7f0801fc;
    public static final int country_sv = 0x7f0801fd;
    public static final int country_sx = 0x7f0801fe;
    public static final int country_sy = 0x7f0801ff;
    public static final int country_sz = 0x7f080200;
    public static final int country_tc = 0x7f080201;
    public static final int country_td = 0x7f080202;
    public static final int country_tf = 0x7f080203;
    public static final int country_tg = 0x7f080204;
    public static final int country_th = 0x7f080205;
    public static final int country_tj = 0x7f080206;
    public static final int country_tk = 0x7f080207;
    public static final int country_tl = 0x7f080208;
    public static final int country_tm = 0x7f080209;
    public static final int country_tn = 0x7f08020a;
    public static final int country_to = 0x7f08020b;
    public static final int country_tr = 0x7f08020c;
    public static final int country_tt = 0x7f08020d;
    public static final int country_tv = 0x7f08020e;
    public static final int country_tw = 0x7f08020f;
    public static final int country_tz = 0x7f080210;
    public static final int country_ua = 0x7f080211;
    public static final int country_ug = 0x7f080212;
    public static final int country_um = 0x7f080213;
    public static final int country_us = 0x7f080214;
    public static final int country_uy = 0x7f080215;
    public static final int country_uz = 0x7f080216;
    public static final int country_va = 0x7f080217;
    public static final int country_vc = 0x7f080218;
    public static final int country_ve = 0x7f080219;
    public static final int country_vg = 0x7f08021a;
    public static final int country_vi = 0x7f08021b;
    public static final int country_vn = 0x7f08021c;
    public static final int country_vu = 0x7f08021d;
    public static final int country_wf = 0x7f08021e;
    public static final int country_ws = 0x7f08021f;
    public static final int country_xk = 0x7f080220;
    public static final int country_ye = 0x7f080221;
    public static final int country_yt = 0x7f080222;
    public static final int country_yu = 0x7f080223;
    public static final int country_za = 0x7f080224;
    public static final int country_zm = 0x7f080225;
    public static final int country_zw = 0x7f080226;
    /**
     * The design_ fields continue straight on from country_zw: 0x7f080226 is followed by
     * 0x7f080227 here, with no gap between the two groups.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080227;
    public static final int design_fab_background = 0x7f080228;
    public static final int design_ic_visibility = 0x7f080229;
    public static final int design_ic_visibility_off = 0x7f08022a;
    public static final int design_password_eye = 0x7f08022b;
    public static final int design_snackbar_background = 0x7f08022c;
    public static final int divider_places = 0x7f08022d;
    /**
     * The value 0x7f08022e is skipped between divider_places and this field, and after
     * drop_shadow_top at 0x7f080230 three more values, 0x7f080231 to 0x7f080233, are skipped
     * before the flag_ group.
     */
    public static final int drop_shadow_bottom = 0x7f08022f;
    public static final int drop_shadow_top = 0x7f080230;
    /**
     * The flag_ group spans 0x7f080234 to 0x7f080331 without a gap, 254 fields with the same
     * suffixes and order as the country_ group. Example: flag_de is 0x7f08026e and country_de is
     * 0x7f080163, a difference of 0x10B, the same distance as for every other suffix pair.
     */
    public static final int flag_ac = 0x7f080234;
    public static final int flag_ad = 0x7f080235;
    public static final int flag_ae = 0x7f080236;
    public static final int flag_af = 0x7f080237;
    public static final int flag_ag = 0x7f080238;
    public static final int flag_ai = 0x7f080239;
    public static final int flag_al = 0x7f08023a;
    public static final int flag_am = 0x7f08023b;
    public static final int flag_an = 0x7f08023c;
    public static final int flag_ao = 0x7f08023d;
    public static final int flag_aq = 0x7f08023e;
    public static final int flag_ar = 0x7f08023f;
    public static final int flag_as = 0x7f080240;
    public static final int flag_at = 0x7f080241;
    public static final int flag_au = 0x7f080242;
    public static final int flag_aw = 0x7f080243;
    public static final int flag_ax = 0x7f080244;
    public static final int flag_az = 0x7f080245;
    public static final int flag_ba = 0x7f080246;
    public static final int flag_bb = 0x7f080247;
    public static final int flag_bd = 0x7f080248;
    public static final int flag_be = 0x7f080249;
    public static final int flag_bf = 0x7f08024a;
    public static final int flag_bg = 0x7f08024b;
    public static final int flag_bh = 0x7f08024c;
    public static final int flag_bi = 0x7f08024d;
    public static final int flag_bj = 0x7f08024e;
    public static final int flag_bl = 0x7f08024f;
    public static final int flag_bm = 0x7f080250;
    public static final int flag_bn = 0x7f080251;
    public static final int flag_bo = 0x7f080252;
    public static final int flag_bq = 0x7f080253;
    public static final int flag_br = 0x7f080254;
    public static final int flag_bs = 0x7f080255;
    public static final int flag_bt = 0x7f080256;
    public static final int flag_bv = 0x7f080257;
    public static final int flag_bw = 0x7f080258;
    public static final int flag_by = 0x7f080259;
    public static final int flag_bz = 0x7f08025a;
    public static final int flag_ca = 0x7f08025b;
    public static final int flag_cc = 0x7f08025c;
    public static final int flag_cd = 0x7f08025d;
    public static final int flag_cf = 0x7f08025e;
    public static final int flag_cg = 0x7f08025f;
    public static final int flag_ch = 0x7f080260;
    public static final int flag_ci = 0x7f080261;
    public static final int flag_ck = 0x7f080262;
    public static final int flag_cl = 0x7f080263;
    public static final int flag_cm = 0x7f080264;
    public static final int flag_cn = 0x7f080265;
    public static final int flag_co = 0x7f080266;
    public static final int flag_cr = 0x7f080267;
    public static final int flag_cu = 0x7f080268;
    public static final int flag_cv = 0x7f080269;
    public static final int flag_cw = 0x7f08026a;
    public static final int flag_cx = 0x7f08026b;
    public static final int flag_cy = 0x7f08026c;
    public static final int flag_cz = 0x7f08026d;
    public static final int flag_de = 0x7f08026e;
    public static final int flag_dj = 0x7f08026f;
    public static final int flag_dk = 0x7f080270;
    public static final int flag_dm = 0x7f080271;
    public static final int flag_do = 0x7f080272;
    public static final int flag_dz = 0x7f080273;
    public static final int flag_ec = 0x7f080274;
    public static final int flag_ee = 0x7f080275;
    public static final int flag_eg = 0x7f080276;
    public static final int flag_eh = 0x7f080277;
    public static final int flag_er = 0x7f080278;
    public static final int flag_es = 0x7f080279;
    public static final int flag_et = 0x7f08027a;
    public static final int flag_fi = 0x7f08027b;
    public static final int flag_fj = 0x7f08027c;
    public static final int flag_fk = 0x7f08027d;
    public static final int flag_fm = 0x7f08027e;
    public static final int flag_fo = 0x7f08027f;
    public static final int flag_fr = 0x7f080280;
    public static final int flag_fx = 0x7f080281;
    public static final int flag_ga = 0x7f080282;
    public static final int flag_gb = 0x7f080283;
    public static final int flag_gd = 0x7f080284;
    public static final int flag_ge = 0x7f080285;
    public static final int flag_gf = 0x7f080286;
    public static final int flag_gg = 0x7f080287;
    public static final int flag_gh = 0x7f080288;
    public static final int flag_gi = 0x7f080289;
    public static final int flag_gl = 0x7f08028a;
    public static final int flag_gm = 0x7f08028b;
    public static final int flag_gn = 0x7f08028c;
    public static final int flag_gp = 0x7f08028d;
    public static final int flag_gq = 0x7f08028e;
    public static final int flag_gr = 0x7f08028f;
    public static final int flag_gs = 0x7f080290;
    public static final int flag_gt = 0x7f080291;
    public static final int flag_gu = 0x7f080292;
    public static final int flag_gw = 0x7f080293;
    public static final int flag_gy = 0x7f080294;
    public static final int flag_hk = 0x7f080295;
    public static final int flag_hm = 0x7f080296;
    public static final int flag_hn = 0x7f080297;
    public static final int flag_hr = 0x7f080298;
    public static final int flag_ht = 0x7f080299;
    public static final int flag_hu = 0x7f08029a;
    public static final int flag_id = 0x7f08029b;
    public static final int flag_ie = 0x7f08029c;
    public static final int flag_il = 0x7f08029d;
    public static final int flag_im = 0x7f08029e;
    public static final int flag_in = 0x7f08029f;
    public static final int flag_io = 0x7f0802a0;
    public static final int flag_iq = 0x7f0802a1;
    public static final int flag_ir = 0x7f0802a2;
    public static final int flag_is = 0x7f0802a3;
    public static final int flag_it = 0x7f0802a4;
    public static final int flag_je = 0x7f0802a5;
    public static final int flag_jm = 0x7f0802a6;
    public static final int flag_jo = 0x7f0802a7;
    public static final int flag_jp = 0x7f0802a8;
    public static final int flag_ke = 0x7f0802a9;
    public static final int flag_kg = 0x7f0802aa;
    public static final int flag_kh = 0x7f0802ab;
    public static final int flag_ki = 0x7f0802ac;
    public static final int flag_km = 0x7f0802ad;
    public static final int flag_kn = 0x7f0802ae;
    public static final int flag_kp = 0x7f0802af;
    public static final int flag_kr = 0x7f0802b0;
    public static final int flag_kw = 0x7f0802b1;
    public static final int flag_ky = 0x7f0802b2;
    public static final int flag_kz = 0x7f0802b3;
    public static final int flag_la = 0x7f0802b4;
    public static final int flag_lb = 0x7f0802b5;
    public static final int flag_lc = 0x7f0802b6;
    public static final int flag_li = 0x7f0802b7;
    public static final int flag_lk = 0x7f0802b8;
    public static final int flag_lr = 0x7f0802b9;
    public static final int flag_ls = 0x7f0802ba;
    public static final int flag_lt = 0x7f0802bb;
    public static final int flag_lu = 0x7f0802bc;
    public static final int flag_lv = 0x7f0802bd;
    public static final int flag_ly = 0x7f0802be;
    public static final int flag_ma = 0x7f0802bf;
    public static final int flag_mc = 0x7f0802c0;
    public static final int flag_md = 0x7f0802c1;
    public static final int flag_me = 0x7f0802c2;
    public static final int flag_mf = 0x7f0802c3;
    public static final int flag_mg = 0x7f0802c4;
    public static final int flag_mh = 0x7f0802c5;
    public static final int flag_mk = 0x7f0802c6;
    public static final int flag_ml = 0x7f0802c7;
    public static final int flag_mm = 0x7f0802c8;
    public static final int flag_mn = 0x7f0802c9;
    public static final int flag_mo = 0x7f0802ca;
    public static final int flag_mp = 0x7f0802cb;
    public static final int flag_mq = 0x7f0802cc;
    public static final int flag_mr = 0x7f0802cd;
    public static final int flag_ms = 0x7f0802ce;
    public static final int flag_mt = 0x7f0802cf;
    public static final int flag_mu = 0x7f0802d0;
    public static final int flag_mv = 0x7f0802d1;
    public static final int flag_mw = 0x7f0802d2;
    public static final int flag_mx = 0x7f0802d3;
    public static final int flag_my = 0x7f0802d4;
    public static final int flag_mz = 0x7f0802d5;
    public static final int flag_na = 0x7f0802d6;
    public static final int flag_nc = 0x7f0802d7;
    public static final int flag_ne = 0x7f0802d8;
    public static final int flag_nf = 0x7f0802d9;
    public static final int flag_ng = 0x7f0802da;
    public static final int flag_ni = 0x7f0802db;
    public static final int flag_nl = 0x7f0802dc;
    public static final int flag_no = 0x7f0802dd;
    public static final int flag_np = 0x7f0802de;
    public static final int flag_nr = 0x7f0802df;
    public static final int flag_nu = 0x7f0802e0;
    public static final int flag_nz = 0x7f0802e1;
    public static final int flag_om = 0x7f0802e2;
    public static final int flag_pa = 0x7f0802e3;
    public static final int flag_pe = 0x7f0802e4;
    public static final int flag_pf = 0x7f0802e5;
    public static final int flag_pg = 0x7f0802e6;
    public static final int flag_ph = 0x7f0802e7;
    public static final int flag_pk = 0x7f0802e8;
    public static final int flag_pl = 0x7f0802e9;
    public static final int flag_pm = 0x7f0802ea;
    public static final int flag_pn = 0x7f0802eb;
    public static final int flag_pr = 0x7f0802ec;
    public static final int flag_ps = 0x7f0802ed;
    public static final int flag_pt = 0x7f0802ee;
    public static final int flag_pw = 0x7f0802ef;
    public static final int flag_py = 0x7f0802f0;
    public static final int flag_qa = 0x7f0802f1;
    public static final int flag_re = 0x7f0802f2;
    public static final int flag_ro = 0x7f0802f3;
    public static final int flag_rs = 0x7f0802f4;
    public static final int flag_ru = 0x7f0802f5;
    public static final int flag_rw = 0x7f0802f6;
    public static final int flag_sa = 0x7f0802f7;
    public static final int flag_sb = 0x7f0802f8;
    public static final int flag_sc = 0x7f0802f9;
    public static final int flag_sd = 0x7f0802fa;
    public static final int flag_se = 0x7f0802fb;
    public static final int flag_sg = 0x7f0802fc;
    public static final int flag_sh = 0x7f0802fd;
    public static final int flag_si = 0x7f0802fe;
    public static final int flag_sj = 0x7f0802ff;
    public static final int flag_sk = 0x7f080300;
    public static final int flag_sl = 0x7f080301;
    public static final int flag_sm = 0x7f080302;
    public static final int flag_sn = 0x7f080303;
    public static final int flag_so = 0x7f080304;
    public static final int flag_sr = 0x7f080305;
    public static final int flag_ss = 0x7f080306;
    public static final int flag_st = 0x7f080307;
    public static final int flag_sv = 0x7f080308;
    public static final int flag_sx = 0x7f080309;
    public static final int flag_sy = 0x7f08030a;
    public static final int flag_sz = 0x7f08030b;
    public static final int flag_tc = 0x7f08030c;
    public static final int flag_td = 0x7f08030d;
    public static final int flag_tf = 0x7f08030e;
    public static final int flag_tg = 0x7f08030f;
    public static final int flag_th = 0x7f080310;
    public static final int flag_tj = 0x7f080311;
    public static final int flag_tk = 0x7f080312;
    public static final int flag_tl = 0x7f080313;
    public static final int flag_tm = 0x7f080314;
    public static final int flag_tn = 0x7f080315;
    public static final int flag_to = 0x7f080316;
    public static final int flag_tr = 0x7f080317;
    public static final int flag_tt = 0x7f080318;
    public static final int flag_tv = 0x7f080319;
    public static final int flag_tw = 0x7f08031a;
    public static final int flag_tz = 0x7f08031b;
    public static final int flag_ua = 0x7f08031c;
    public static final int flag_ug = 0x7f08031d;
    public static final int flag_um = 0x7f08031e;
    public static final int flag_us = 0x7f08031f;
    public static final int flag_uy = 0x7f080320;
    public static final int flag_uz = 0x7f080321;
    public static final int flag_va = 0x7f080322;
    public static final int flag_vc = 0x7f080323;
    public static final int flag_ve = 0x7f080324;
    public static final int flag_vg = 0x7f080325;
    public static final int flag_vi = 0x7f080326;
    public static final int flag_vn = 0x7f080327;
    public static final int flag_vu = 0x7f080328;
    public static final int flag_wf = 0x7f080329;
    public static final int flag_ws = 0x7f08032a;
    public static final int flag_xk = 0x7f08032b;
    public static final int flag_ye = 0x7f08032c;
    public static final int flag_yt = 0x7f08032d;
    public static final int flag_yu = 0x7f08032e;
    public static final int flag_za = 0x7f08032f;
    public static final int flag_zm = 0x7f080330;
    public static final int flag_zw = 0x7f080331;
    /**
     * The googleg_ and grid_ fields follow flag_zw without a gap, from 0x7f080332 to 0x7f080335;
     * then six values, 0x7f080336 to 0x7f08033b, are skipped before the ic_ fields.
     */
    public static final int googleg_disabled_color_18 = 0x7f080332;
    public static final int googleg_standard_color_18 = 0x7f080333;
    public static final int grid_default_image = 0x7f080334;
    public static final int grid_multiplechoice_background_selector = 0x7f080335;
    /**
     * The ic_ group is not contiguous: ic_cha_rect_cross through ic_credit take 0x7f08033c to
     * 0x7f080341, then 0x7f080342 is skipped before ic_edit at 0x7f080343. Its names sort with the
     * underscore before letters, which is why ic_cha_rect_cross comes before ic_chat.
     */
    public static final int ic_cha_rect_cross = 0x7f08033c;
    public static final int ic_chat = 0x7f08033d;
    public static final int ic_check_in = 0x7f08033e;
    public static final int ic_chevron = 0x7f08033f;
    public static final int ic_clear = 0x7f080340;
    public static final int ic_credit = 0x7f080341;
    public static final int ic_edit = 0x7f080343;
    public static final int ic_edit_black_24dp = 0x7f080344;
    public static final int ic_email = 0x7f080345;
    public static final int ic_fullscreen_24dp = 0x7f080346;
    public static final int ic_fullscreen_exit_24dp = 0x7f080347;
    public static final int ic_handset = 0x7f080348;
    public static final int ic_heart = 0x7f080349;
    public static final int ic_info = 0x7f08034a;
    /**
     * A wider gap sits here: ic_info ends at 0x7f08034a and ic_menu_24dp resumes at 0x7f080353, so
     * eight values, 0x7f08034b to 0x7f080352, have no field in this class.
     */
    public static final int ic_menu_24dp = 0x7f080353;
    public static final int ic_mtrl_checked_circle = 0x7f080354;
    public static final int ic_mtrl_chip_checked_black = 0x7f080355;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080356;
    public static final int ic_mtrl_chip_close_circle = 0x7f080357;
    /**
     * The four ic_mtrl_ fields end at 0x7f080357, and this field resumes at 0x7f080364, which
     * leaves twelve values in between without a field here.
     */
    public static final int ic_notif_confirmation = 0x7f080364;
    public static final int ic_pause_36dp = 0x7f080365;
    public static final int ic_play_36dp = 0x7f080366;
    /**
     * The four ic_plusone_ fields differ only by their size word and take consecutive values from
     * 0x7f080367 to 0x7f08036a, in alphabetical order of that word: medium, small, standard, tall.
     */
    public static final int ic_plusone_medium_off_client = 0x7f080367;
    public static final int ic_plusone_small_off_client = 0x7f080368;
    public static final int ic_plusone_standard_off_client = 0x7f080369;
    public static final int ic_plusone_tall_off_client = 0x7f08036a;
    /**
     * The value 0x7f08036b is skipped before ic_search, and 0x7f08036f is skipped between ic_star
     * and ic_users.
     */
    public static final int ic_search = 0x7f08036c;
    public static final int ic_search_black = 0x7f08036d;
    public static final int ic_star = 0x7f08036e;
    public static final int ic_users = 0x7f080370;
    public static final int ic_web = 0x7f080371;
    public static final int ic_youtube_24dp = 0x7f080372;
    public static final int icon_camera = 0x7f080374;
    /**
     * Unlike its neighbours, this field is a blank final with no value here; it is set to
     * 0x7f080379 in the static initializer at the end. It is therefore not a constant variable: it
     * cannot appear as a case label in a switch, and other classes read it at run time instead of
     * having it copied in when they are compiled. Its value still fits the order, between
     * icon_camera 0x7f080374 and messenger_bubble_large_blue 0x7f08037d.
     */
    public static final int line_divider;
    /**
     * The nine messenger_ fields run without a gap from 0x7f08037d to 0x7f080385, with bubbles
     * before buttons and each size in a blue and white pair.
     */
    public static final int messenger_bubble_large_blue = 0x7f08037d;
    public static final int messenger_bubble_large_white = 0x7f08037e;
    public static final int messenger_bubble_small_blue = 0x7f08037f;
    public static final int messenger_bubble_small_white = 0x7f080380;
    public static final int messenger_button_blue_bg_round = 0x7f080381;
    public static final int messenger_button_blue_bg_selector = 0x7f080382;
    public static final int messenger_button_send_round_shadow = 0x7f080383;
    public static final int messenger_button_white_bg_round = 0x7f080384;
    public static final int messenger_button_white_bg_selector = 0x7f080385;
    /**
     * The value 0x7f080386 is skipped before this field, and 0x7f08038a is skipped between
     * multiple_choice_list_background and navigation_empty_icon.
     */
    public static final int mtrl_popupmenu_background = 0x7f080387;
    public static final int mtrl_tabs_default_indicator = 0x7f080388;
    public static final int multiple_choice_list_background = 0x7f080389;
    public static final int navigation_empty_icon = 0x7f08038b;
    public static final int news_icon_new_post = 0x7f08038c;
    public static final int no_avatar = 0x7f08038d;
    public static final int no_avatar_round = 0x7f08038e;
    /**
     * The notification_ fields run without a gap from 0x7f08038f to 0x7f080399, and
     * notify_panel_notification_icon_bg continues at 0x7f08039a. The names sort by character, so
     * notification_bg_low comes before notification_bg_low_normal, which comes before
     * notification_bg_normal.
     */
    public static final int notification_action_background = 0x7f08038f;
    public static final int notification_bg = 0x7f080390;
    public static final int notification_bg_low = 0x7f080391;
    public static final int notification_bg_low_normal = 0x7f080392;
    public static final int notification_bg_low_pressed = 0x7f080393;
    public static final int notification_bg_normal = 0x7f080394;
    public static final int notification_bg_normal_pressed = 0x7f080395;
    public static final int notification_icon_background = 0x7f080396;
    public static final int notification_template_icon_bg = 0x7f080397;
    public static final int notification_template_icon_low_bg = 0x7f080398;
    public static final int notification_tile_bg = 0x7f080399;
    public static final int notify_panel_notification_icon_bg = 0x7f08039a;
    public static final int offer_clip = 0x7f08039b;
    public static final int placeholder_challenge_list_item = 0x7f08039c;
    public static final int places_autocomplete_toolbar_shadow = 0x7f08039d;
    public static final int places_powered_by_google_dark = 0x7f08039e;
    public static final int places_powered_by_google_light = 0x7f08039f;
    /**
     * Four values, 0x7f0803a0 to 0x7f0803a3, are skipped between places_powered_by_google_light
     * and this field, and three more, 0x7f0803a6 to 0x7f0803a8, are skipped before the quantum_
     * fields.
     */
    public static final int powered_by_google_on_non_white = 0x7f0803a4;
    public static final int powered_by_google_on_white = 0x7f0803a5;
    public static final int quantum_ic_arrow_back_grey600_24 = 0x7f0803a9;
    public static final int quantum_ic_clear_grey600_24 = 0x7f0803aa;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f0803ab;
    public static final int quantum_ic_search_grey600_24 = 0x7f0803ac;
    /**
     * The value 0x7f0803ad is skipped before the rating_ fields, and after rating_selected at
     * 0x7f0803b0 nine values are skipped before sad_cloud at 0x7f0803ba.
     */
    public static final int rating_bar_gold = 0x7f0803ae;
    public static final int rating_not_selected = 0x7f0803af;
    public static final int rating_selected = 0x7f0803b0;
    public static final int sad_cloud = 0x7f0803ba;
    public static final int sad_cloud_white = 0x7f0803bb;
    public static final int scratchable = 0x7f0803bc;
    public static final int scrollbar = 0x7f0803bd;
    public static final int search_icon = 0x7f0803be;
    public static final int selected_grid_multiplechoice = 0x7f0803bf;
    public static final int selector_clip = 0x7f0803c0;
    public static final int shape_rounded_corners = 0x7f0803c1;
    public static final int small_notif_icon = 0x7f0803c2;
    public static final int small_notif_icon_white = 0x7f0803c3;
    /**
     * The value 0x7f0803c4 is skipped between small_notif_icon_white and this field, and from here
     * on the values are contiguous through the whole status_ group.
     */
    public static final int splash_image = 0x7f0803c5;
    /**
     * Five of the seven status_ fields, here through status_errored and the pending and processing
     * pair below, are blank finals set in the static initializer, while status_not_approved and
     * status_try_again are set here. Together the seven still take the consecutive values
     * 0x7f0803c6 to 0x7f0803cc in declaration order, but only the two set here can serve as case
     * labels in a switch.
     */
    public static final int status_cancelled;
    public static final int status_completed;
    public static final int status_errored;
    /**
     * Set in place to 0x7f0803c9, which falls between status_errored at 0x7f0803c8 and
     * status_pending at 0x7f0803ca, both of which are assigned in the static initializer.
     */
    public static final int status_not_approved = 0x7f0803c9;
    public static final int status_pending;
    public static final int status_processing;
    /**
     * This is the last status_ field, at 0x7f0803cc, and the stellar_ group continues at
     * 0x7f0803cd with no gap.
     */
    public static final int status_try_again = 0x7f0803cc;
    /**
     * The stellar_ group has two internal gaps: 0x7f0803d4 is skipped between
     * stellar_page_indicator_selected and stellar_right_rounded_button, and 0x7f0803d6 is skipped
     * before stellar_tab_button_text_color.
     */
    public static final int stellar_edit_text = 0x7f0803cd;
    public static final int stellar_edit_text_default = 0x7f0803ce;
    public static final int stellar_edit_text_focused = 0x7f0803cf;
    public static final int stellar_left_rounded_button = 0x7f0803d0;
    public static final int stellar_middle_button = 0x7f0803d1;
    public static final int stellar_page_indicator = 0x7f0803d2;
    public static final int stellar_page_indicator_selected = 0x7f0803d3;
    public static final int stellar_right_rounded_button = 0x7f0803d5;
    public static final int stellar_tab_button_text_color = 0x7f0803d7;
    /**
     * After stellar_tab_button_text_color at 0x7f0803d7 the values skip 0x7f0803d8 to 0x7f0803dc,
     * and after tooltip_frame_light they skip 0x7f0803df to 0x7f0803e2 before the tw__ group.
     */
    public static final int tooltip_frame_dark = 0x7f0803dd;
    public static final int tooltip_frame_light = 0x7f0803de;
    /**
     * The tw__ group runs without a gap from 0x7f0803e3 here to 0x7f08044b at tw__vine_badge,
     * covering the sixty animation frames below as well.
     */
    public static final int tw__action_heart_off_default = 0x7f0803e3;
    public static final int tw__action_heart_on_default = 0x7f0803e4;
    public static final int tw__bg_media_badge = 0x7f0803e5;
    public static final int tw__btn_composer_tweet = 0x7f0803e6;
    public static final int tw__call_to_action = 0x7f0803e7;
    public static final int tw__composer_close = 0x7f0803e8;
    public static final int tw__composer_logo_blue = 0x7f0803e9;
    public static final int tw__composer_logo_white = 0x7f0803ea;
    public static final int tw__gif_badge = 0x7f0803eb;
    /**
     * The sixty frame fields, suffixes 00000 to 00059, take consecutive values, so frame n sits at
     * 0x7f0803ec plus n. For example, frame 00010 is 0x7f0803ec + 10 = 0x7f0803f6, and frame 00059
     * is 0x7f0803ec + 59 = 0x7f080427. Inserting a field inside this run would break that relation
     * for every later frame and shift the order of the names that follow.
     */
    public static final int tw__heart_animation_detail_60fps_00000 = 0x7f0803ec;
    public static final int tw__heart_animation_detail_60fps_00001 = 0x7f0803ed;
    public static final int tw__heart_animation_detail_60fps_00002 = 0x7f0803ee;
    public static final int tw__heart_animation_detail_60fps_00003 = 0x7f0803ef;
    public static final int tw__heart_animation_detail_60fps_00004 = 0x7f0803f0;
    public static final int tw__heart_animation_detail_60fps_00005 = 0x7f0803f1;
    public static final int tw__heart_animation_detail_60fps_00006 = 0x7f0803f2;
    public static final int tw__heart_animation_detail_60fps_00007 = 0x7f0803f3;
    public static final int tw__heart_animation_detail_60fps_00008 = 0x7f0803f4;
    public static final int tw__heart_animation_detail_60fps_00009 = 0x7f0803f5;
    public static final int tw__heart_animation_detail_60fps_00010 = 0x7f0803f6;
    public static final int tw__heart_animation_detail_60fps_00011 = 0x7f0803f7;
    public static final int tw__heart_animation_detail_60fps_00012 = 0x7f0803f8;
    public static final int tw__heart_animation_detail_60fps_00013 = 0x7f0803f9;
    public static final int tw__heart_animation_detail_60fps_00014 = 0x7f0803fa;
    public static final int tw__heart_animation_detail_60fps_00015 = 0x7f0803fb;
    public static final int tw__heart_animation_detail_60fps_00016 = 0x7f0803fc;
    public static final int tw__heart_animation_detail_60fps_00017 = 0x7f0803fd;
    public static final int tw__heart_animation_detail_60fps_00018 = 0x7f0803fe;
    public static final int tw__heart_animation_detail_60fps_00019 = 0x7f0803ff;
    public static final int tw__heart_animation_detail_60fps_00020 = 0x7f080400;
    public static final int tw__heart_animation_detail_60fps_00021 = 0x7f080401;
    public static final int tw__heart_animation_detail_60fps_00022 = 0x7f080402;
    public static final int tw__heart_animation_detail_60fps_00023 = 0x7f080403;
    public static final int tw__heart_animation_detail_60fps_00024 = 0x7f080404;
    public static final int tw__heart_animation_detail_60fps_00025 = 0x7f080405;
    public static final int tw__heart_animation_detail_60fps_00026 = 0x7f080406;
    public static final int tw__heart_animation_detail_60fps_00027 = 0x7f080407;
    public static final int tw__heart_animation_detail_60fps_00028 = 0x7f080408;
    public static final int tw__heart_animation_detail_60fps_00029 = 0x7f080409;
    public static final int tw__heart_animation_detail_60fps_00030 = 0x7f08040a;
    public static final int tw__heart_animation_detail_60fps_00031 = 0x7f08040b;
    public static final int tw__heart_animation_detail_60fps_00032 = 0x7f08040c;
    public static final int tw__heart_animation_detail_60fps_00033 = 0x7f08040d;
    public static final int tw__heart_animation_detail_60fps_00034 = 0x7f08040e;
    public static final int tw__heart_animation_detail_60fps_00035 = 0x7f08040f;
    public static final int tw__heart_animation_detail_60fps_00036 = 0x7f080410;
    public static final int tw__heart_animation_detail_60fps_00037 = 0x7f080411;
    public static final int tw__heart_animation_detail_60fps_00038 = 0x7f080412;
    public static final int tw__heart_animation_detail_60fps_00039 = 0x7f080413;
    public static final int tw__heart_animation_detail_60fps_00040 = 0x7f080414;
    public static final int tw__heart_animation_detail_60fps_00041 = 0x7f080415;
    public static final int tw__heart_animation_detail_60fps_00042 = 0x7f080416;
    public static final int tw__heart_animation_detail_60fps_00043 = 0x7f080417;
    public static final int tw__heart_animation_detail_60fps_00044 = 0x7f080418;
    public static final int tw__heart_animation_detail_60fps_00045 = 0x7f080419;
    public static final int tw__heart_animation_detail_60fps_00046 = 0x7f08041a;
    public static final int tw__heart_animation_detail_60fps_00047 = 0x7f08041b;
    public static final int tw__heart_animation_detail_60fps_00048 = 0x7f08041c;
    public static final int tw__heart_animation_detail_60fps_00049 = 0x7f08041d;
    public static final int tw__heart_animation_detail_60fps_00050 = 0x7f08041e;
    public static final int tw__heart_animation_detail_60fps_00051 = 0x7f08041f;
    public static final int tw__heart_animation_detail_60fps_00052 = 0x7f080420;
    public static final int tw__heart_animation_detail_60fps_00053 = 0x7f080421;
    public static final int tw__heart_animation_detail_60fps_00054 = 0x7f080422;
    public static final int tw__heart_animation_detail_60fps_00055 = 0x7f080423;
    public static final int tw__heart_animation_detail_60fps_00056 = 0x7f080424;
    public static final int tw__heart_animation_detail_60fps_00057 = 0x7f080425;
    public static final int tw__heart_animation_detail_60fps_00058 = 0x7f080426;
    public static final int tw__heart_animation_detail_60fps_00059 = 0x7f080427;
    /**
     * The tw__ic_ fields continue straight on from the last animation frame at 0x7f080427, running
     * from 0x7f080428 to 0x7f08043d with no gap; pressed variants sit right after their default,
     * as in tw__ic_video_play 0x7f080439 and tw__ic_video_play_pressed 0x7f08043a.
     */
    public static final int tw__ic_gif_badge = 0x7f080428;
    public static final int tw__ic_inline_share = 0x7f080429;
    public static final int tw__ic_logo_blue = 0x7f08042a;
    public static final int tw__ic_logo_default = 0x7f08042b;
    public static final int tw__ic_logo_white = 0x7f08042c;
    public static final int tw__ic_play_default = 0x7f08042d;
    public static final int tw__ic_play_pressed = 0x7f08042e;
    public static final int tw__ic_retweet_dark = 0x7f08042f;
    public static final int tw__ic_retweet_light = 0x7f080430;
    public static final int tw__ic_seekbar_bg = 0x7f080431;
    public static final int tw__ic_seekbar_progress_bg = 0x7f080432;
    public static final int tw__ic_seekbar_secondary_bg = 0x7f080433;
    public static final int tw__ic_tweet_photo_error_dark = 0x7f080434;
    public static final int tw__ic_tweet_photo_error_light = 0x7f080435;
    public static final int tw__ic_tweet_verified = 0x7f080436;
    public static final int tw__ic_video_pause = 0x7f080437;
    public static final int tw__ic_video_pause_pressed = 0x7f080438;
    public static final int tw__ic_video_play = 0x7f080439;
    public static final int tw__ic_video_play_pressed = 0x7f08043a;
    public static final int tw__ic_video_replay = 0x7f08043b;
    public static final int tw__ic_video_replay_pressed = 0x7f08043c;
    public static final int tw__ic_vine_badge = 0x7f08043d;
    public static final int tw__like_action = 0x7f08043e;
    /**
     * The four tw__login_btn fields take 0x7f08043f to 0x7f080442; the plain name sorts first
     * because it is a prefix of the other three.
     */
    public static final int tw__login_btn = 0x7f08043f;
    public static final int tw__login_btn_default = 0x7f080440;
    public static final int tw__login_btn_disabled = 0x7f080441;
    public static final int tw__login_btn_pressed = 0x7f080442;
    public static final int tw__player_overlay = 0x7f080443;
    public static final int tw__quote_tweet_border = 0x7f080444;
    public static final int tw__seekbar_thumb = 0x7f080445;
    public static final int tw__share_action = 0x7f080446;
    public static final int tw__video_pause_btn = 0x7f080447;
    public static final int tw__video_play_btn = 0x7f080448;
    public static final int tw__video_replay_btn = 0x7f080449;
    public static final int tw__video_seekbar = 0x7f08044a;
    public static final int tw__vine_badge = 0x7f08044b;
    /**
     * This field directly follows tw__vine_badge at 0x7f08044b, and then 0x7f08044d is skipped
     * before user_icon at 0x7f08044e, the highest value in the class.
     */
    public static final int unclipped = 0x7f08044c;
    public static final int user_icon = 0x7f08044e;

    static {
        // Runs once, when the class is first initialized, and gives each of the six blank finals
        // its only value. Java requires every blank static final to be assigned exactly once here:
        // dropping an assignment, or assigning one twice, stops the class from compiling. This is
        // also why those six fields cannot serve as switch case labels or be copied into other
        // classes when they are compiled.
        line_divider = 0x7f080379;
        // The three values from here to status_errored, 0x7f0803c6 to 0x7f0803c8, lead up to
        // status_not_approved at 0x7f0803c9, which is set in place and so does not appear in this
        // block.
        status_cancelled = 0x7f0803c6;
        status_completed = 0x7f0803c7;
        status_errored = 0x7f0803c8;
        // These two resume after status_not_approved, at 0x7f0803ca and 0x7f0803cb, leaving
        // status_try_again, set in place at 0x7f0803cc, to close the consecutive run of seven
        // status_ values.
        status_pending = 0x7f0803ca;
        status_processing = 0x7f0803cb;
    }
}
