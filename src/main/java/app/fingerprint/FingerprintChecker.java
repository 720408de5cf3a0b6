/*
 * Decides whether fingerprint login can be offered and asks the user whether to use it.
 * isFingerprintAvailable first checks the app's "ENABLE_FINGERPRINT" flag, then checkDeviceSupport
 * runs device checks in a fixed order and stops at the first failure: API level, secure lock
 * screen, fingerprint hardware, then the permission that fits the API level. showLoginDialog
 * passes a yes to the ResultListener, and on a no it clears all fingerprint preferences before
 * calling onDecline.
 */
package app.fingerprint;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.resources2.AppStrings;
import app.sound.DialogUtils;

/*
    KEY_ALIAS = new alias key for authentication
    ENABLE_FINGERPRINT = condition if fingerprint is enabled or not
    FINGERPRINT_DATA = stored cipher IV for fingerprint authentication
    FINGERPRINT_SHARED_PREFS = store of string in preferences
*/

public class FingerprintChecker {

    private static final String TAG = "b";

    public interface ResultListener {
        void onAccept();

        void onDecline();
    }

    private ResultListener listener;

    public FingerprintChecker(Context context, ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only if every check passes; most failures show a toast, but the
     * missing-hardware case only logs.
     */
    public static boolean checkDeviceSupport(Context context){
        Log.d(TAG, "Testing Fingerprint Settings");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d(TAG, "This Android version does not support secured fingerprint authentication.");
            DialogUtils.showToast(context, AppStrings.fingerprint_secured_not_supported);
            return false;
        }

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // If the KeyguardManager is null, this check is skipped rather than failed.
        if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
            // Show a message that the user hasn't set up a lock screen.
            Log.d(TAG, "User hasn't enabled Lock Screen");
            Toast.makeText(context, context.getString(AppStrings.fingerprint_not_enable_lock_screen), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Check whether the device has a fingerprint sensor
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            Log.d(TAG, "Device has no fingerprint feature");
            return false;
        }

        // Below API 28 the USE_FINGERPRINT permission is checked, and from API 28 on USE_BIOMETRIC
        // is checked; exactly one of these two checks runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "User hasn't granted permission to use Fingerprint");
            Toast.makeText(context, context.getString(AppStrings.fingerprint_not_granted_permission), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "User hasn't granted permission to use Biometrics");
            Toast.makeText(context, context.getString(AppStrings.fingerprint_not_granted_permission), Toast.LENGTH_SHORT).show();
            return false;
        }

        Log.d(TAG, "Fingerprint authentication is set.\n");
        return true;
    }

    /**
     * A disabled or never-set flag returns false early, so none of the device-check toasts appear.
     */
    public static boolean isFingerprintAvailable(Context context){
        if (!FingerprintPrefs.isFingerprintEnabled(context)) {
            Log.d(TAG, "Testing Fingerprint Settings");
            Log.d(TAG, "Fingerprint authentication disabled on app");
            return false;
        }

        return checkDeviceSupport(context);
    }

    /**
     * Choosing no wipes the whole preferences file, including the stored IV, password, email and
     * the enabled flag.
     */
    public void showLoginDialog(final Activity context) {
        DialogUtils.showChoice(
                context, context.getString(AppStrings.fingerprint_login_title), context.getString(AppStrings.fingerprint_login_message),
                context.getString(AppStrings.yes), context.getString(AppStrings.no),
                (dialogInterface, i) -> listener.onAccept(),
                (dialogInterface, i) -> {
                    FingerprintPrefs.clearPrefs(context);
                    listener.onDecline();
                }, false);
    }

}
