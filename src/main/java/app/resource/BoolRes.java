/*
 * Maps names to fixed int values as public static final fields, with no behaviour of its own.
 * Sixteen fields carry their value inline, and six blank ones get theirs in the static block. The
 * values rise strictly in declaration order, so each name maps to a distinct number.
 */
package app.resource;

public final class BoolRes {

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int client_id_in_header = 2131034121;
    public static final int details_exit_animation_enabled;
    public static final int enable_null_token_sentry_message = 2131034133;
    public static final int enable_sound = 2131034139;
    public static final int enable_user_rating = 2131034140;
    public static final int fa_tracking_enabled = 2131034141;
    public static final int ga_dryrun_enabled = 2131034146;
    public static final int ga_tracking_enabled = 2131034147;
    public static final int geofencing_enabled = 2131034148;
    public static final int ignore_device_font_setting;
    public static final int list_enter_animation_enabled;
    public static final int list_exit_animation_enabled;
    public static final int map_server_error_to_resources = 2131034152;
    public static final int mtrl_btn_textappearance_all_caps = 2131034153;
    public static final int offer_url_detail = 2131034157;
    public static final int sdk_location_tracking_enabled = 2131034162;
    public static final int shared_element_animation_enabled;
    public static final int show_country_flag;
    public static final int token_as_header = 2131034171;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // These six values are read at runtime, so a switch case label or an annotation element
        // cannot use them. The inline fields above, such as token_as_header, can be used in those
        // places.
        details_exit_animation_enabled = 2131034124;
        ignore_device_font_setting = 2131034149;
        list_enter_animation_enabled = 2131034150;
        list_exit_animation_enabled = 2131034151;
        shared_element_animation_enabled = 2131034163;
        show_country_flag = 2131034166;
    }
}
