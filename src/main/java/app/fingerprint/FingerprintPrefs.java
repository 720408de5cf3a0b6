/*
 * Stores fingerprint-login state in one private SharedPreferences file,
 * "FINGERPRINT_SHARED_PREFS". Typed helpers wrap fixed keys: the cipher IV under
 * "FINGERPRINT_DATA", "PASSWORD_DATA", "EMAIL_DATA" and the "ENABLE_FINGERPRINT" flag. All writes
 * use apply, so they show up in memory at once and reach disk in the background without reporting
 * a result.
 */
package app.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

public class FingerprintPrefs {

    public static String getPrefString(Context context, String key, String defaultValue){
        return context.getSharedPreferences("FINGERPRINT_SHARED_PREFS", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putPrefString(Context context, String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences("FINGERPRINT_SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
    public static void saveFingerprintData(Context context, String value){
        putPrefString(context, "FINGERPRINT_DATA", value);
    }

    /**
     * True only when a non-empty IV is stored; removePref or clearPrefs makes it false again.
     */
    public static boolean hasFingerprintData(Context context){
        return !getPrefString(context, "FINGERPRINT_DATA", "").isEmpty();
    }

    public static void savePassword(Context context, String value){
        putPrefString(context, "PASSWORD_DATA", value);
    }

    public static String getPassword(Context context){
        return getPrefString(context, "PASSWORD_DATA", "");
    }

    public static void setFingerprintEnabled(Context context, boolean enabled){
        context.getSharedPreferences("FINGERPRINT_SHARED_PREFS", Context.MODE_PRIVATE).edit().putBoolean("ENABLE_FINGERPRINT", enabled).apply();
    }

    public static boolean isFingerprintEnabled(Context context){
        // Returns false when the flag was never set, because getPrefBoolean defaults to false.
        return getPrefBoolean(context, "ENABLE_FINGERPRINT");
    }

    public static void removePref(Context context, String tagName){
        SharedPreferences.Editor editor = context.getSharedPreferences("FINGERPRINT_SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.remove(tagName).apply();

    }

    public static void saveEmail(Context context, String value){
        putPrefString(context, "EMAIL_DATA", value);
    }

    /**
     * Removes every key in the file, not just the fingerprint data.
     */
    public static void clearPrefs(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("FINGERPRINT_SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.clear().apply();
    }

    public static boolean getPrefBoolean(Context context, String key) {
        return context.getSharedPreferences("FINGERPRINT_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static String getEmail(Context context){
        return getPrefString(context, "EMAIL_DATA", "");
    }

}
