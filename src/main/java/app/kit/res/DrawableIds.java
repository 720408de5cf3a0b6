package app.kit.res;

import app.R;

/**
 * Drawable resource ids, forwarded to the generated R.
 */
public final class DrawableIds {
    public static final int activity_point_container_bg_drawable = R.drawable.activity_point_container_bg_drawable;
    public static final int line_divider = R.drawable.line_divider;
}
