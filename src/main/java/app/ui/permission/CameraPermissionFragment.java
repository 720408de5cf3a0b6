/*
 * Requests camera access and external-storage write access together, and passes the outcome to the
 * host (activity or parent fragment) that implements CameraStorageCallback. The base class runs
 * the request, so a grant is reported only when both permissions are granted.
 */
package app.ui.permission;

import android.Manifest;
import android.content.Context;

import app.resource.StringValueRes;

/**
 * Fragment to request the Camera and external storage permissions
 */
public class CameraPermissionFragment extends BasePermissionFragment {

    public interface CameraStorageCallback {
        void onPermissionDenied();
        void onPermissionGranted();
    }

    private CameraStorageCallback callback;

    @Override
    protected void onPermissionDenied() {
        callback.onPermissionDenied();
    }

    @Override
    protected void onPermissionGranted() {
        callback.onPermissionGranted();
    }

    public String getRationaleMessage() {
        return getString(StringValueRes.permission_camera_storage_rationale);
    }

    @Override
    public void onAttach(Context context) {
        // Must come first, because it sets activity, which the type check below reads.
        super.onAttach(context);

        // An activity host takes precedence over a parent fragment. If neither implements the
        // callback, attaching throws IllegalArgumentException, so the grant and denial calls have
        // a callback whenever the fragment is attached.
        if (activity instanceof CameraStorageCallback) {
            callback = (CameraStorageCallback) context;
        } else if (getParentFragment() instanceof CameraStorageCallback) {
            callback = (CameraStorageCallback) getParentFragment();
        } else {
            throw new IllegalArgumentException("Activity or Fragment must extend CameraStorageCallback");
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
    }
}
