/*
 * Permission fragment for GET_ACCOUNTS that forwards grant and denial results to whichever host
 * implements AccountPermissionCallback, either the activity or the parent fragment. The base class
 * drives the request; this class names the permission, supplies the rationale text and resolves
 * the callback on attach.
 */
package app.ui.permission;

import android.Manifest;
import android.content.Context;

import app.resource.StringValueRes;

/**
 * Fragment to request the Account (GET_ACCOUNTS) permission
 */
public class AccountPermissionFragment extends BasePermissionFragment {

    public interface AccountPermissionCallback {
        void onPermissionDenied();
        void onPermissionGranted();
        void onShowRationale();
    }

    private AccountPermissionCallback callback;

    @Override
    protected void onPermissionDenied() {
        callback.onPermissionDenied();
    }

    @Override
    protected void onPermissionGranted() {
        callback.onPermissionGranted();
    }

    public String getRationaleMessage() {
        return getString(StringValueRes.permission_get_account_rationale);
    }

    @Override
    public void onAttach(Context context) {
        // Must run first, because it sets activity, which the check below reads.
        super.onAttach(context);

        // An activity host takes precedence over a parent fragment. If neither implements the
        // callback, attaching fails with IllegalArgumentException, so the forwarding methods
        // always have a callback while attached.
        if (activity instanceof AccountPermissionCallback) {
            callback = (AccountPermissionCallback) context;
        } else if (getParentFragment() instanceof AccountPermissionCallback) {
            callback = (AccountPermissionCallback) getParentFragment();
        } else {
            throw new IllegalArgumentException("Activity or Fragment must extend AccountPermissionCallback");
        }

    }

    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.GET_ACCOUNTS };
    }
}
