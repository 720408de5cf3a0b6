package app.ui.resource;

import app.R;

/**
 * Colour resource ids, forwarded to the generated R.
 */
public final class ColorRes {
    /**
     * Same app.R field as ColorIds.black, so both hold one id.
     */
    public static final int black = R.color.black;
}
