/*
 * Requests fine location access and relays grant or denial to the activity or parent fragment that
 * implements LocationPermissionCallback. Requesting the permission and reading the results is left
 * to the base class.
 */
package app.ui.permission;

import android.Manifest;
import android.content.Context;

import app.resource.StringValueRes;

/**
 * Fragment to request the Location permission
 */
public class LocationPermissionFragment extends BasePermissionFragment {

    public static String TAG = "LocationPermissionHelper";

    public interface LocationPermissionCallback {
        void onPermissionDenied();
        void onPermissionGranted();
    }

    private LocationPermissionCallback callback;

    @Override
    protected void onPermissionDenied() {
        callback.onPermissionDenied();
    }

    @Override
    protected void onPermissionGranted() {
        callback.onPermissionGranted();
    }

    public String getRationaleMessage() {
        return getString(StringValueRes.permission_location_rationale);
    }

    @Override
    public void onAttach(Context context) {
        // Runs first, so that activity is set before the type check reads it.
        super.onAttach(context);

        // The host activity is checked before the parent fragment. If neither matches, attaching
        // throws IllegalArgumentException and no callback is ever left unset.
        if (activity instanceof LocationPermissionCallback) {
            callback = (LocationPermissionCallback) context;
        } else if (getParentFragment() instanceof LocationPermissionCallback) {
            callback = (LocationPermissionCallback) getParentFragment();
        } else {
            throw new IllegalArgumentException("Activity of Fragment must extend LocationPermissionCallback");
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
    }
}
