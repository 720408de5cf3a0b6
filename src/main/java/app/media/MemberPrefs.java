package app.media;

import android.content.Context;

/**
 * Keeps the member's email and mobile number as last loaded from the profile.
 */
public final class MemberPrefs {

    /**
     * Both values share this file. Readers need the same file name and the keys "email" and
     * "mobile". apply writes in the background.
     */
    private static final String PREFS = "member_preferences";

    public static void saveEmail(Context context, String email) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("email", email).apply();
    }

    public static void saveMobile(Context context, String mobile) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("mobile", mobile).apply();
    }
}
