package app.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A class for encapsulating common shared preferences actions
 *
 */
public class PrefsHelper {
    /**
     * Reads go straight to prefs; writes wait in the editor until commit.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Initializes a {@link PrefsHelper} containing {@link SharedPreferences}
     * and a {@link SharedPreferences.Editor} to modify it. This constructor uses
     * {@link PreferenceManager#getDefaultSharedPreferences(Context)} to get the
     * default shared preferences.
     *
     * @param context an application or activity context
     */
    @SuppressLint("CommitPrefEdits")
    public PrefsHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is shared by every put, so nothing is saved until commit, remove or clear
        // runs.
        this.editor = this.prefs.edit();
    }

    /**
     * Initializes a {@link PrefsHelper} containing {@link SharedPreferences}
     * and a {@link SharedPreferences.Editor} to modify it.
     *
     * @param context an application or activity context
     * @param name    the name given to a group of preferences, if the name
     *                already exists, it will load the exising preferences, if not,
     *                it will initialize new ones.
     */
    @SuppressLint("CommitPrefEdits")
    public PrefsHelper(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * Returns the value of the preference indicated by key or the
     * default value if there is no such preference or the value
     * is of the wrong type.
     *
     * @param key          the key for the preference to be read
     * @param defaultValue the value returned if there is no such preference
     * @return they preference if found, otherwise the default value
     */
    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    /**
     * Sets the String at the provided key and preference
     *
     * @param key   the key for the preference to set
     * @param value the value to place in the at the given key
     */
    public void putString(String key, String value) {
        this.editor.putString(key, value);
    }

    /**
     * Returns the value of the preference indicated by key or the
     * default value if there is no such preference or the value
     * is of the wrong type.
     *
     * @param key          the key for the preference to be read
     * @param defaultValue the value returned if there is no such preference
     * @return they preference if found, otherwise the default value
     */
    public int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    /**
     * Sets the boolean at the provided key and preference
     *
     * @param key   the key for the preference to set
     * @param value the value to place in the at the given key
     */
    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
    }

    /**
     * Returns the value of the preference indicated by key or the
     * default value if there is no such preference or the value
     * is of the wrong type.
     *
     * @param key          the key for the preference to be read
     * @param defaultValue the value returned if there is no such preference
     * @return they preference if found, otherwise the default value
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Sets the long at the provided key and preference
     *
     * @param key   the key for the preference to set
     * @param value the value to place in the at the given key
     */
    public void putLong(String key, long value) {
        this.editor.putLong(key, value);
    }

    /**
     * Returns the value of the preference indicated by key or the
     * default value if there is no such preference or the value
     * is of the wrong type.
     *
     * @param key          the key for the preference to be read
     * @param defaultValue the value returned if there is no such preference
     * @return the preference if found, otherwise the default value
     */
    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    /**
     * Saves all changes contained within the {@link PrefsHelper#editor}
     * to the {@link PrefsHelper#prefs}
     *
     * @return <code>true</code> if commit to SharedPreferences was successful, <code>false</code> otherwise
     */
    public boolean commit() {
        // Saves every pending put made on this helper, synchronously.
        return this.editor.commit();
    }

    public boolean remove(String key) {
        this.editor.remove(key);
        // Commits right away, which also saves any earlier pending puts.
        return this.editor.commit();
    }

    public boolean clear() {
        this.editor.clear();
        // Clear runs before the puts on commit, so pending puts on this editor survive the wipe.
        return this.editor.commit();
    }
}
