package app.common.kit.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts a text size read from a view (pixels) back to points, the unit the meme captions are
 * sized in.
 */
public final class SizeConverter {

    private SizeConverter() {
    }

    public static float convertSize(Context context, float pixels) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Points are 1/72 inch, so 144 px at an xdpi of 288 gives 36 points.
        return pixels * 72f / metrics.xdpi;
    }
}
