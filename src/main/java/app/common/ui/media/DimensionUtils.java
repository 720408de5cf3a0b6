package app.common.ui.media;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the device's display.
 */
public final class DimensionUtils {

    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel, so 3 dp at density 1.5 gives 4.5, which becomes 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
