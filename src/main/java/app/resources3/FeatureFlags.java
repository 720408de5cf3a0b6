package app.resources3;

/**
 * Here are resources that help toggle certain features on and off
 */
public final class FeatureFlags {
    /**
     * The ability to show stacked buttons
     */
    public static final int abc_allow_stacked_button_bar = R.bool.abc_allow_stacked_button_bar;

    /**
     * Send the client id in a header
     */
    public static final int client_id_in_header = R.bool.client_id_in_header;

    /**
     * Send the token as a header
     */
    public static final int token_as_header = R.bool.token_as_header;

    /**
     * Whether or not a Sentry message is sent for a null token
     */
    public static final int enable_null_token_sentry_message = R.bool.enable_null_token_sentry_message;

    /**
     * Map returned server errors to string resources before displaying
     */
    public static final int map_server_error_to_resources = R.bool.map_server_error_to_resources;

    /**
     * Flag indicating whether or not to track location within the SDK.
     */
    public static final int sdk_location_tracking_enabled = R.bool.sdk_location_tracking_enabled;

    /**
     * Flag to enable geofencing.
     */
    public static final int geofencing_enabled = R.bool.geofencing_enabled;

    /**
     * Enable Google Analytics
     */
    public static final int ga_tracking_enabled = R.bool.ga_tracking_enabled;

    /**
     * Enable Google Analytics dry run
     */
    public static final int ga_dryrun_enabled = R.bool.ga_dryrun_enabled;

    /**
     * Enable Firebase Analytics
     */
    public static final int fa_tracking_enabled = R.bool.fa_tracking_enabled;

    /**
     * Resource id only; the boolean itself must be read through the app resources.
     */
    public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;

    public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;

    /**
     * Enables the app rating prompt.
     */
    public static final int enable_user_rating = R.bool.enable_user_rating;

    /**
     * Enable the use of sounds.
     */
    public static final int enable_sound = R.bool.enable_sound;

    /**
     * Resource id for a boolean read at runtime; the field holds no flag value itself.
     */
    public static final int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;

}
