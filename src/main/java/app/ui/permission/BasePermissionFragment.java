/*
 * Wraps the runtime permission flow for a set of permissions that each subclass names. onAttach
 * caches the context, activity and permission list and onDetach clears them, so the check and
 * request methods work only while the fragment is attached. checkAndRequestPermissions either
 * reports a grant at once or asks the system. The system's answer arrives in
 * onRequestPermissionsResult, which maps it to the subclass's onPermissionGranted or
 * onPermissionDenied. Picking the negative button of a confirm dialog requests the permissions
 * again.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prinevel.uikit.widget.dialog.ConfirmDialogFragment.ConfirmListener;

/**
 * Handles requesting and receiving Android v23 runtime permissions along with
 * a way to react to the permission states.
 */
public abstract class BasePermissionFragment extends Fragment implements ConfirmListener {

    /**
     * Tags this fragment's requests, so results carrying any other code pass through to the
     * superclass.
     */
    private static int REQUEST_CODE = 11111;

    protected Context context;
    protected Activity activity;

    protected String[] permissions;

    /**
     * An empty array, which the system delivers when the request dialog is cancelled, counts as
     * denied rather than as vacuously granted.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public void checkAndRequestPermissions() {
        // Before Android 6.0, permissions are granted at install time, so success is reported
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted();
        } else {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // A single missing permission is enough to request the whole set. The answer
                    // arrives later in onRequestPermissionsResult, so nothing is reported here.
                    requestPermissions(permissions, REQUEST_CODE);

                    return;
                }
            }

            onPermissionGranted();  // only fire if permissions granted already
        }
    }

    /**
     * Checks without prompting the user. It reads the cached list, so it can only be called while
     * attached.
     */
    public boolean hasPermissions() {
        // Check if permission granted before
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public void requestAllPermissions() {
        requestPermissions(permissions, REQUEST_CODE);
    }

    public abstract String[] getPermissions();

    /**
     * True when the system advises explaining any one of the permissions, typically after an
     * earlier denial.
     */
    public boolean shouldShowRationale() {
        String[] perms = getPermissions();
        for (String perm : perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onNegativeClick(String tag) {
        requestAllPermissions();
    }

    @Override
    public void onPositiveClick(String tag) {
    }

    protected abstract void onPermissionGranted();

    protected abstract void onPermissionDenied();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        this.permissions = getPermissions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity. Methods that read
        // these fields cannot be used again until the fragment is reattached.
        this.context = null;
        this.activity = null;
        this.permissions = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Judged from grantResults alone, and every entry must be granted for the result to count
        // as a grant.
        if (requestCode == REQUEST_CODE) {
            if (allGranted(grantResults)) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
