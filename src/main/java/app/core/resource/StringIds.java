package app.core.resource;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    /**
     * These are string ids only. Read the text with getString when it is shown.
     */
    public static final int empty_preference_domain_text = R.string.empty_preference_domain_text;
    public static final int saving_preferences = R.string.saving_preferences;
    public static final int screen_preferences_list = R.string.screen_preferences_list;
}
