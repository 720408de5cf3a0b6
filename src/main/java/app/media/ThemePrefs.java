package app.media;

import android.content.Context;

/**
 * Applies a theme given by its style name.
 */
public final class ThemePrefs {

    /**
     * Does nothing when no style of that name exists.
     */
    public static void setTheme(Context context, String themeName) {
        // getIdentifier gives 0 when this package has no style of that name.
        int themeId = context.getResources().getIdentifier(themeName, "style", context.getPackageName());
        if (themeId != 0) {
            context.setTheme(themeId);
        }
    }
}
