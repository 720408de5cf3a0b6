package app.sound;

import android.content.Context;

import app.resources3.LimitResources;

public class CacheSettings {

    /**
     * Get the stored cache max age, falling back to the configured default
     */
    public static int getCacheMaxAge(final Context context) {
        // The stored value wins; the resource default is used only when none is saved.
        return new PrefsHelper(context, "settings_rest")
                .getInt("cache_max_age",
                        context.getResources().getInteger(LimitResources.cache_max_age_seconds));
    }

}
