/*
 * Gives each named boolean resource a fixed int identifier, one public static final field per
 * name, with no methods or mutable state. The values rise strictly in the order written, from
 * 2131034112 to 2131034171, so every identifier in this class is distinct.
 */
package app.ids;

/**
 * Being final with only static members, the class is read through its name, for example
 * BoolResIds.enable_sound.
 */
public final class BoolResIds {
	
	public static final int abc_action_bar_embed_tabs = 2131034112;
	public static final int abc_allow_stacked_button_bar = 2131034113;
	public static final int abc_config_actionMenuItemAllCaps = 2131034114;
	/**
	 * As compile-time constants with distinct values, any of these fields can serve as a case
	 * label in a single switch over an int identifier without a duplicate-label error; the jump
	 * from 2131034114 above to 2131034121 here shows the values are not evenly spaced.
	 */
	public static final int client_id_in_header = 2131034121;
	public static final int configure_activity_title = 2131034122;
	public static final int details_exit_animation_enabled = 2131034124;
	public static final int enable_clipped_offers = 2131034129;
	public static final int enable_null_token_sentry_message = 2131034133;
	public static final int enable_show_background_image = 2131034136;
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
	public static final int offer_response_show_zero_point_as_free = 2131034155;
	public static final int offer_show_categories = 2131034156;
	public static final int offer_url_detail = 2131034157;
	public static final int offers_response_usable = 2131034158;
	public static final int offers_show_heading_as_title = 2131034159;
	public static final int sdk_location_tracking_enabled = 2131034162;
	public static final int shared_element_animation_enabled = 2131034163;
	public static final int show_country_flag = 2131034166;
	public static final int token_as_header = 2131034171;
}
