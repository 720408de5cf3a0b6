/*
 * Maps flag names to int identifiers that share the high half 0x7f05, held as static final fields.
 * Five fields are blank finals filled in by the static initializer. Unlike the rest, those five
 * are read from this class at run time rather than inlined into callers.
 */
package app.resources2;

public final class FeatureFlagIds {

    final public static int abc_action_bar_embed_tabs = 0x7f050000;
    final public static int abc_allow_stacked_button_bar = 0x7f050001;
    final public static int abc_config_actionMenuItemAllCaps = 0x7f050002;
    final public static int client_id_in_header = 0x7f050009;
    final public static int details_exit_animation_enabled = 0x7f05000c;
    /**
     * This field and the next two take 0x000f, 0x0013 and 0x0014 from the static block below.
     */
    final public static int enable_agreement;
    final public static int enable_mobile_phone_login;
    final public static int enable_mobile_phone_validation;
    final public static int enable_sound = 0x7f05001b;
    /**
     * Declared after enable_sound yet numbered lower (0x0015 against 0x001b), so declaration order
     * does not follow numeric order in this class.
     */
    final public static int enable_null_token_sentry_message = 0x7f050015;
    final public static int enable_show_login_using_fingerprint;
    final public static int enable_user_rating = 0x7f05001c;
    final public static int fa_tracking_enabled = 0x7f05001d;
    final public static int ga_dryrun_enabled = 0x7f050022;
    final public static int ga_tracking_enabled = 0x7f050023;
    final public static int geofencing_enabled;
    final public static int ignore_device_font_setting = 0x7f050025;
    final public static int list_enter_animation_enabled = 0x7f050026;
    final public static int list_exit_animation_enabled = 0x7f050027;
    final public static int map_server_error_to_resources = 0x7f050028;
    final public static int mtrl_btn_textappearance_all_caps = 0x7f050029;
    final public static int offer_url_detail = 0x7f05002d;
    final public static int sdk_location_tracking_enabled = 0x7f050032;
    final public static int shared_element_animation_enabled = 0x7f050033;
    final public static int show_country_flag = 0x7f050036;
    final public static int token_as_header = 0x7f05003b;

    static {
        enable_agreement = 0x7f05000f;
        enable_mobile_phone_login = 0x7f050013;
        enable_mobile_phone_validation = 0x7f050014;
        enable_show_login_using_fingerprint = 0x7f05001a;
        geofencing_enabled = 0x7f050024;
    }
}
