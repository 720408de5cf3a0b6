/*
 * Plays a fixed set of raw sound resources, preloaded into a SoundPool under string keys, on
 * request by key. Playback needs two switches on: a resource flag read once at construction and a
 * boolean stored in the "pref_sounds" shared preferences. Volume is a stored float preference or,
 * when none is stored, the music stream volume captured at load time, divided by the stream's
 * maximum. getInstance creates the shared instance on first use, and construction takes its
 * context from StellarSdk.
 */
package app.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;

import app.R;
import app.session.StellarSdk;

import java.io.File;
import java.util.HashMap;

public class SoundManager {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SoundManager instance;
    /**
     * Maps each sound key to the id that SoundPool.load returned; play needs these ids, not
     * resource ids.
     */
    private HashMap<String, Integer> soundIds = new HashMap();
    /**
     * The same keys mapped to the raw resource ids they were loaded from.
     */
    private HashMap<String, Integer> soundResIds = new HashMap();
    private AudioManager audioManager;
    private SoundPool soundPool;
    /**
     * Music stream volume, in the stream's own index units, at load time; used when no volume
     * preference is stored.
     */
    private float defaultVolume;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private static final String STORAGE_PATH = "" + Environment.getExternalStorageDirectory() + File.separatorChar + ".STELLAR";
    /**
     * Resource-level switch that playSound checks together with the stored preference.
     */
    private boolean soundEnabled = false;

    public SoundManager() {
        Context context = StellarSdk.getContext();

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundEnabled = context.getResources().getBoolean(R.bool.enable_sound);
        loadSounds(context);
    }

    private void loadSounds(Context context) {

        if (soundPool == null) {
            // At most one stream plays at a time, so a new sound may stop one still playing.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        }
        // load runs asynchronously, so playing a key before its load finishes may produce no
        // sound.
        soundIds.put("sound_login.sound", soundPool.load(context, R.raw.login, 1));
        soundIds.put("sound_logout.sound", soundPool.load(context, R.raw.logout, 1));
        soundIds.put("sound_error.sound", soundPool.load(context, R.raw.error_occur, 1));
        soundIds.put("sound_sucess.sound", soundPool.load(context, R.raw.success, 1));
        soundIds.put("sound_fail.sound", soundPool.load(context, R.raw.fail, 1));
        soundIds.put("sound_notification.sound", soundPool.load(context, R.raw.notification, 1));
        soundIds.put("sound_click.sound", soundPool.load(context, R.raw.click, 1));
        soundIds.put("sound_challenge_fail.sound", soundPool.load(context, R.raw.challenge_failed, 1));
        soundResIds.put("sound_login.sound", R.raw.login);
        soundResIds.put("sound_logout.sound", R.raw.logout);
        soundResIds.put("sound_error.sound", R.raw.error_occur);
        soundResIds.put("sound_sucess.sound", R.raw.success);
        soundResIds.put("sound_fail.sound", R.raw.fail);
        soundResIds.put("sound_notification.sound", R.raw.notification);
        soundResIds.put("sound_click.sound", R.raw.click);
        soundResIds.put("sound_challenge_fail.sound", R.raw.challenge_failed);
        // Captured once, so later changes to the device's music volume do not update this
        // fallback.
        defaultVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        prefs = context.getSharedPreferences("pref_sounds", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // These defaults are written only when no sound preferences have been stored yet, so
        // earlier per-sound choices and the enabled flag are kept.
        if (!prefs.contains("sound_enabled.sound")) {
            prefsEditor.putString("sound_login.sound", "DEFAULT");
            prefsEditor.putString("sound_logout.sound", "DEFAULT");
            prefsEditor.putString("sound_sucess.sound", "DEFAULT");
            prefsEditor.putString("sound_challenge_fail.sound", "DEFAULT");
            prefsEditor.putString("sound_fail.sound", "DEFAULT");
            prefsEditor.putString("sound_notification.sound", "DEFAULT");
            prefsEditor.putString("sound_error.sound", "DEFAULT");
            prefsEditor.putString("sound_click.sound", "DEFAULT");
            prefsEditor.putBoolean("sound_enabled.sound", true);
            prefsEditor.apply();
        }
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Returns -1 both when no preferences are held and when the key is absent, and
     * getCurrentVolume treats -1 as not set.
     */
    public float getFloatPreference(String key) {
        if (prefs != null) {
            return prefs.getFloat(key, -1);
        } else {
            return -1;
        }
    }

    public float getCurrentVolume() {
        float volume = getFloatPreference("sound_current_volume_value.sound");
        // E.g. with no stored value and a captured volume of 7, the result is 7.
        if (volume == -1) {
            volume = defaultVolume;
        }
        return volume;
    }

    public void playSound(String sound) {
        // This local shadows the field; the check below needs both the field and this stored flag
        // to be true.
        final boolean soundEnabled = getBooleanPreference("sound_enabled.sound");

        if (this.soundEnabled && soundEnabled) {
            if (soundPool != null && audioManager != null) {
                // Scales the stream index to SoundPool's 0 to 1 range, e.g. 7 of a maximum 15
                // gives about 0.47 for both channels; loop 0 plays the sound once and rate 1f
                // keeps normal speed.
                float volume = getCurrentVolume() / getMaxVolume();
                soundPool.play(soundIds.get(sound), volume, volume, 1, 0, 1f);
            }
        }
    }

    public boolean getBooleanPreference(String key) {
        if (prefs != null) {
            // An absent key reads as false, but loadSounds stores true for the enabled flag on
            // first run.
            return prefs.getBoolean(key, false);
        } else {
            return false;
        }
    }

    public float getMaxVolume() {
        if (audioManager != null) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        // Zero when no AudioManager is held.
        return 0;
    }


}
