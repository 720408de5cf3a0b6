/*
 * Declares int constants, one per named boolean resource, for callers that pass a resource id; the
 * class holds no state and no methods. Values rise strictly in declaration order from 2131034112
 * to 2131034171, and this range lies below every value in LayoutIds and MenuIds, so each number
 * matches exactly one field across the three classes.
 */
package app.resource.ids3;

/**
 * Boolean Resource Ids for the application.
 */

public final class BoolIds {

    /**
     * Each field is a compile-time constant, so the compiler copies its value into every class
     * that reads it, and callers compiled earlier keep the old number until they are recompiled.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_allow_stacked_button_bar = 2131034113;

    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    /**
     * The step from the field above is 7, not 1, so an id here cannot be derived by adding an
     * offset to a neighbouring field.
     */
    public static final int client_id_in_header = 2131034121;

    public static final int details_exit_animation_enabled = 2131034124;

    public static final int enable_deselect = 2131034130;

    public static final int enable_null_token_sentry_message = 2131034133;

    public static final int enable_show_image_details = 2131034137;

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

    public static final int show_country_flag = 2131034166;

    public static final int token_as_header = 2131034171;
}
