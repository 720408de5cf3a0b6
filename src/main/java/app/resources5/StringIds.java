package app.resources5;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringIds {
    /**
     * Reads the same app.R field as AppStrings.cancel, so both hold one id.
     */
    public static final int cancel = R.string.cancel;
    public static final int field_mailing_country = R.string.field_mailing_country;
    public static final int field_mailing_state = R.string.field_mailing_state;
    public static final int state_dialog_title = R.string.state_dialog_title;
}
