package app.resources6;

import app.R;

/**
 * Colour resource ids, forwarded to the generated R.
 */
public final class ColorIds {
    /**
     * Same app.R field as ColorRes.black, so the two hold one id.
     */
    public static final int black = R.color.black;
}
