package app.shared.ids;

import app.R;

/**
 * String and layout resource ids, forwarded to the generated R.
 */
public final class ResIds {
    public static final int active = R.string.active;
    public static final int saved = R.string.saved;
    /**
     * This one reads R.layout, not R.string; pass it only where a layout id is expected.
     */
    public static final int screen_offers_pager = R.layout.screen_offers_pager;
}
