package app.kit.res;

import app.R;

/**
 * Colour resource ids, forwarded to the generated R.
 */
public final class ColorIds {
    /**
     * This is a colour resource id, not a colour. Resolve it through Resources first.
     */
    public static final int reward_attribute_text_color = R.color.reward_attribute_text_color;
}
