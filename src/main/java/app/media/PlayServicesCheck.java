package app.media;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks that Google Play services can serve a request, offering the system's fix when it can't.
 */
public class PlayServicesCheck {

    private static final int RESOLUTION_REQUEST = 9000;

    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        if (availability.isUserResolvableError(result)) {
            availability.getErrorDialog(activity, result, RESOLUTION_REQUEST).show();
        }
        return false;
    }
}
