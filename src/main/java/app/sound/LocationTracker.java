package app.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Location strings live in one private preferences file shared by every method here.
 */
public class LocationTracker {
    private static final String PREF_NAME = "stellar_location_tracking";
    private static final String PREF_VALUE = "stellar_location_tracking_value";
    private static final String PREF_USER_PERMISSION = "stellar_location_tracking_user_permission";

    /**
     * Reassigned on each call rather than cached, so the context passed last decides which file
     * handle it holds.
     */
    private static SharedPreferences prefs;

    /**
     * Get the user's location that is saved in shared preferences.
     * <p>
     * If the permission to access location is NOT granted,
     * or the user does not have a location provider that is enabled,
     * do NOT return a value
     *
     * @param context
     * @return The user's location, if applicable. Empty if the permissions or providers are not set
     */
    public static String getLastLocation(final Context context) {
        // Both checks must pass; otherwise the saved value is hidden even when one exists.
        if (isLocationProviderEnabled(context) && hasLocationPermission(context)) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Returns empty when nothing was ever saved or after saveLocation was given null.
            return prefs.getString(PREF_VALUE, "");
        }

        return "";
    }

    /**
     * Check Android permissions for location
     *
     * @param context The application context
     * @return true if the permission is given, false if not
     */
    public static boolean hasLocationPermission(final Context context) {
        // Only fine location counts; a coarse-only grant returns false.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if one of the location providers is enabled
     *
     * @param context The application context
     * @return true if at least one location provider is enabled, false otherwise
     */
    public static boolean isLocationProviderEnabled(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider check is wrapped on its own so a failure on GPS still lets the network
        // check run, and a failure counts as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        // True if either provider is on; both failing or off gives false.
        return gps_enabled || network_enabled;
    }

    /**
     * Get the user setting for location.
     * Default to true if the user has not set it
     *
     * @param context
     * @return true if the user has not opted out of location tracking
     */
    public static boolean isUserPermissionGranted(final Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing setting means tracking is allowed.
        return prefs.getBoolean(PREF_USER_PERMISSION, true);
    }

    /**
     * Save the location as a string to preferences
     *
     * @param context
     * @param location
     */
    public static void saveLocation(final Context context, final Location location) {
        String value;
        // A null location stores an empty string, which getLastLocation returns the same as "never
        // saved".
        if (location != null) {
            value = formatLocation(location.getLatitude(), location.getLongitude());
        } else {
            value = "";
        }

        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply writes in the background, so a read right after still sees the new value in
        // memory.
        prefs.edit().putString(PREF_VALUE, value).apply();
    }

    /**
     * Builds a small JSON object, e.g. 40.5 and -73.25 give {"lat": 40.5, "lon": -73.25}.
     */
    private static String formatLocation(final double latitude, final double longitude) {
        StringBuilder locationBuilder = new StringBuilder();

        locationBuilder.append("{");
        locationBuilder.append("\"lat\": ");
        locationBuilder.append(latitude);
        locationBuilder.append(", ");
        locationBuilder.append("\"lon\": ");
        locationBuilder.append(longitude);
        locationBuilder.append("}");

        return locationBuilder.toString();
    }
}
