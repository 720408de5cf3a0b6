package app.loyalty.ui;

import app.R;

/**
 * Colour resource ids, forwarded to the generated R.
 */
public final class ColorIds {
    /**
     * Holds the same id as R.color.agreement_color, for use wherever a colour id is taken.
     */
    public static final int agreement_color = R.color.agreement_color;
}
