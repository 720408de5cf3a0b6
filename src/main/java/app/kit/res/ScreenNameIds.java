package app.kit.res;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class ScreenNameIds {
    /**
     * This is an id, not text. Resolve it with getString before using the name.
     */
    public static final int screen_awards_list = R.string.screen_awards_list;
}
