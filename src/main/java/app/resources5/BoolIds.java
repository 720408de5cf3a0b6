/*
 * Gives fixed int ids names, ascending strictly in declaration order from 2131034112 to
 * 2131034171, a range that shares no value with ArrayIds, LayoutIds or MenuIds.
 */
package app.resources5;

public final class BoolIds {
	/**
	 * The fields are int, so reading one yields only an identifier, never the true or false
	 * setting its name refers to.
	 */
	public static final int abc_action_bar_embed_tabs = 2131034112;
	public static final int abc_allow_stacked_button_bar = 2131034113;
	public static final int abc_config_actionMenuItemAllCaps = 2131034114;
	/**
	 * Values skip ahead here: 2131034114 is followed by 2131034117, a step of 3, so neighbouring
	 * ids are not always one apart.
	 */
	public static final int barcode_use_card_id = 2131034117;
	public static final int client_id_in_header = 2131034121;
	public static final int details_exit_animation_enabled = 2131034124;
	public static final int enable_null_token_sentry_message = 2131034133;
	public static final int enable_sound = 2131034139;
	public static final int enable_user_rating = 2131034140;
	public static final int fa_tracking_enabled = 2131034141;
	public static final int force_show_canada_modal = 2131034144;
	public static final int force_show_united_states_modal = 2131034145;
	public static final int ga_dryrun_enabled = 2131034146;
	public static final int ga_tracking_enabled = 2131034147;
	public static final int geofencing_enabled = 2131034148;
	public static final int ignore_device_font_setting = 2131034149;
	public static final int list_enter_animation_enabled = 2131034150;
	public static final int list_exit_animation_enabled = 2131034151;
	public static final int map_server_error_to_resources = 2131034152;
	public static final int mtrl_btn_textappearance_all_caps = 2131034153;
	public static final int offer_url_detail = 2131034157;
	public static final int phone_number_dash_style = 2131034160;
	public static final int sdk_location_tracking_enabled = 2131034162;
	public static final int shared_element_animation_enabled = 2131034163;
	public static final int show_country_flag = 2131034166;
	/**
	 * This is the largest id in BoolIds, and every value in the class is distinct, so any of them
	 * can be used together as case labels in one switch without a duplicate-label error.
	 */
	public static final int token_as_header = 2131034171;
}
