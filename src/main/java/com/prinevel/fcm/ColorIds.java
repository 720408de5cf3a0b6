package com.prinevel.fcm;

import app.R;

/**
 * Colour resource ids, forwarded to the generated R.
 */
public final class ColorIds {
    /**
     * Code in this package reads the colour id here rather than from app.R.
     */
    public static final int notif_accent_color = R.color.notif_accent_color;
}
