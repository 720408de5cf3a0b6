/*
 * Loads a Typeface from a raw resource and manages font-scale settings. loadFont copies the
 * resource into a temporary file in the cache directory, builds the Typeface from that file, then
 * deletes the file. The other methods reset a configuration's font scale and read or store an
 * ignore-device-font preference in the app_settings prefs.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import app.resource.BoolRes;
import app.sound.PrefsHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("WeakerAccess")
public class FontLoader {

    private final static String logTag = "f.g.n.p.f";

    public static Typeface loadFont(Context context, int fontRawFileResourceId) {

        //get the font input stream
        InputStream in = null;

        try {
            in = context.getResources().openRawResource(fontRawFileResourceId);
        }
        catch (Resources.NotFoundException notFd) {
            Log.e(logTag, "Could not find font in resources!");
        }

        // The timestamp in the name keeps repeated loads from writing to the same file.
        String tempFontPath = context.getCacheDir() + "/" + "tmp" + System.currentTimeMillis() + ".raw";

        Typeface tf;
        try {
            // The buffer size comes from available(), and the loop copies chunks until read
            // returns 0 or less.
            byte[] buff = new byte[in.available()];

            BufferedOutputStream bout = new BufferedOutputStream(new FileOutputStream(tempFontPath));

            int l;
            while ((l = in.read(buff)) > 0)
                bout.write(buff, 0, l);

            bout.close();


            tf = Typeface.createFromFile(tempFontPath);

            // Cleanup the temp file
            new File(tempFontPath).delete();

        } catch (IOException e) {
            Log.e(logTag, "Error reading in font!");
            return null;
        }

        Log.d(logTag, "Successfully loaded font.");

        return tf;
    }


    /**
     * Replaces the given configuration's fontScale with the default from a fresh Configuration,
     * then applies the result to the base context's resources, so later text layout does not use
     * the user's font size setting.
     */
    public static void resetFontScale(Activity activity, Configuration configuration) {
        Configuration newDefaultConfig = new Configuration();
        configuration.fontScale = newDefaultConfig.fontScale;

        activity.getBaseContext().getResources().updateConfiguration(
            configuration,
            activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public static boolean isDeviceFontIgnored(Context context){
        PrefsHelper prefs = new PrefsHelper(context,"app_settings");
        // True only when the resource flag is set and the stored ignore_device_font preference is
        // false or absent.
        return context.getResources().getBoolean(BoolRes.ignore_device_font_setting)
         && !prefs.getBoolean("ignore_device_font",false);
    }

    public static void setIgnoreDeviceFont(Context context, boolean ignore){
        PrefsHelper prefs = new PrefsHelper(context,"app_settings");
        prefs.putBoolean("ignore_device_font",ignore);
        prefs.commit();
    }


}
