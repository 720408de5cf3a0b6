/*
 * Holds named int constants with fixed values; nothing here computes. Fields given a value at
 * their declaration are compile-time constants that using classes copy in when compiled, so
 * changing one needs those classes recompiled.
 */
package app.kit.res;

public final class BoolIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int client_id_in_header = 2131034121;
    public static final int details_exit_animation_enabled = 2131034124;
    /**
     * Blank final, assigned in the static block below; because it is not a constant expression,
     * readers fetch it at run time, which triggers this class's initialization, and it cannot
     * serve as a switch case label.
     */
    public static final int enable_activity_details;
    public static final int enable_null_token_sentry_message = 2131034133;
    public static final int enable_search;
    public static final int enable_sound = 2131034139;
    public static final int enable_user_rating = 2131034140;
    public static final int fa_tracking_enabled = 2131034141;
    public static final int ga_dryrun_enabled = 2131034146;
    public static final int ga_tracking_enabled = 2131034147;
    public static final int geofencing_enabled = 2131034148;
    public static final int ignore_device_font_setting = 2131034149;
    public static final int list_enter_animation_enabled = 2131034150;
    public static final int list_exit_animation_enabled = 2131034151;
    public static final int map_server_error_to_resources = 2131034152;
    public static final int mtrl_btn_textappearance_all_caps = 2131034153;
    public static final int offer_url_detail = 2131034157;
    public static final int sdk_location_tracking_enabled = 2131034162;
    public static final int shared_element_animation_enabled = 2131034163;
    public static final int show_app_logo_on_list;
    public static final int show_country_flag = 2131034166;
    public static final int show_decimal;
    public static final int show_metric;
    public static final int show_points_title;
    public static final int token_as_header = 2131034171;
    public static final int with_metric_change;

    static {
        // Each blank final must be assigned exactly once here or the class won't compile; the
        // order of these assignments does not matter since none reads another.
        enable_activity_details = 2131034126;
        enable_search = 2131034135;
        show_app_logo_on_list = 2131034164;
        show_metric = 2131034168;
        show_points_title = 2131034169;
        show_decimal = 2131034167;
        with_metric_change = 2131034172;
    }
}
