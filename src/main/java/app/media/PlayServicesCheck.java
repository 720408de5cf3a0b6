package app.media;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks that Google Play services can be used.
 */
public final class PlayServicesCheck {

    /**
     * False when they cannot; when the user can fix that, the dialog that says how is shown.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        // Errors the user cannot fix return false without showing anything.
        if (availability.isUserResolvableError(result)) {
            // 9000 is the request code the resolution result comes back with.
            availability.getErrorDialog(activity, result, 9000).show();
        }
        return false;
    }
}
