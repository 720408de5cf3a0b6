package app.sound;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.resources3.StringResources;

/**
 * Handles actions that make an alert box appear
 */
public final class DialogUtils {
    
    /**
     * Filters out Activities that can't handle an alert dialog
     *
     * @param activity The activity requesting the alert
     * @return True if the check fails
     */
    private static boolean isActivityUnusable(Activity activity) {
        // isDestroyed exists only from JELLY_BEAN_MR1; on older versions only the null check
        // applies.
        return activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Show a long toast
     *
     * @param context The current context
     * @param message The message
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Show a long toast
     *
     * @param context      The current context
     * @param messageResId The message res ID
     */
    public static void showToast(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Show a long toast with option to play a sound
     *
     * @param context  The current context
     * @param message  The message
     * @param playFail Whether to play a failure sound
     */
    public static void showToastWithSound(Context context, String message, boolean playFail) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        // The sound plays only when playFail is true, after the toast is queued.
        if (playFail)
            SoundManager.getInstance().playSound("sound_fail.sound");
    }

    /**
     * Show a long toast with option to play a sound
     *
     * @param context      The current context
     * @param messageResId The message res ID
     * @param playFail     Whether to play a failure sound
     */
    public static void showToastWithSound(Context context, int messageResId, boolean playFail) {
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
        if (playFail)
            SoundManager.getInstance().playSound("sound_fail.sound");
    }

    /**
     * Show a SnackBar
     *
     * @param parentView The parent view
     * @param message    The message
     */
    public static void showSnackbar(View parentView, String message) {
        // A null view skips the snackbar without error.
        if (parentView != null) {
            Snackbar.make(parentView, message, BaseTransientBottomBar.LENGTH_LONG).show();
        }
    }

    /**
     * Show a SnackBar with option to play a sound
     *
     * @param parentView The parent view
     * @param message    The message
     * @param playFail   Whether to play a failure sound
     */
    public static void showSnackbarWithSound(View parentView, String message, boolean playFail) {
        if (parentView != null) {
            Snackbar.make(parentView, message, BaseTransientBottomBar.LENGTH_LONG).show();
        }
        // The sound still plays when the view is null and no snackbar is shown.
        if (playFail)
            SoundManager.getInstance().playSound("sound_fail.sound");
    }

    /**
     * Show an alert dialog with only a close button.
     *
     * @param activity The current activity.
     * @param title    The title displayed.
     * @param message  The message displayed.
     */
    public static void showAlert(final Activity activity, final String title, final String message) {
        if (null != activity) {
            // Dialogs must be built on the UI thread, so work is posted there from any caller
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the posted task because the activity may finish between
                    // posting and running.
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(StringResources.ok, null);
                        builder.show();
                    }
                }
            });
        }
    }

    /**
     * Show an alert dialog with only a close button, optionally playing a fail sound
     *
     * @param activity The current activity.
     * @param title    The title displayed.
     * @param message  The message displayed.
     * @param playFail Whether to play a failure sound
     */
    public static void showAlertWithSound(final Activity activity, final String title, final String message, final boolean playFail) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(StringResources.ok, null);
                        builder.show();
                        // Played only when the dialog is actually shown, so a finishing activity
                        // gets no sound either.
                        if (playFail)
                            SoundManager.getInstance().playSound("sound_fail.sound");
                    }
                }
            });
        }
    }

    /**
     * Show an alert dialog with only a close button, optionally playing a fail sound
     *
     * @param activity The current activity.
     * @param titleRes The title displayed.
     * @param message  The message displayed.
     * @param playFail Whether to play a failure sound
     */
    public static void showAlertWithSound(final Activity activity, final int titleRes, final int message, final boolean playFail) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(titleRes);
                        builder.setMessage(message);
                        builder.setPositiveButton(StringResources.ok, null);
                        builder.show();
                        if (playFail)
                            SoundManager.getInstance().playSound("sound_fail.sound");
                    }
                }
            });
        }
    }

    /**
     * Same as the alert with a title, without one.
     */
    public static void showAlertWithSound(final Activity activity, final String message, final boolean playFail) {
        showAlertWithSound(activity, null, message, playFail);
    }

    public static void showAlertWithSound(final Activity activity, final int message, final boolean playFail) {
        if (null != activity) {
            showAlertWithSound(activity, null, activity.getString(message), playFail);
        }
    }

    /**
     * Shows confirmation alert dialog.
     *
     * @param activity The current activity.
     * @param title    The title displayed.
     * @param message  The message displayed.
     */
    public static void showConfirm(final Activity activity, final String title, final String message, final String positiveText, final OnClickListener positiveClicklistener) {
        // Defaults to a dialog the user can cancel.
        showConfirm(activity, title, message, positiveText, positiveClicklistener, true);
    }

    /**
     * Shows confirmation alert dialog.
     *
     * @param activity  The current activity.
     * @param title     The title displayed.
     * @param message   The message displayed.
     * @param canCancel Whether or not the dialog can be dismissed by the user
     */
    public static void showConfirm(final Activity activity, final String title, final String message, final String positiveText, final OnClickListener positiveClicklistener, final boolean canCancel) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(positiveText, positiveClicklistener);
                        builder.setCancelable(canCancel);
                        builder.show();
                    }
                }
            });
        }

    }

    /**
     * Shows confirmation alert dialog with fail sound option
     *
     * @param activity  The current activity.
     * @param title     The title displayed.
     * @param message   The message displayed.
     * @param canCancel Whether or not the dialog can be dismissed by the user
     * @param playFail  Whether to play a failure sound
     */
    public static void showConfirmWithSound(final Activity activity, final String title, final String message, final String positiveText, final OnClickListener positiveClicklistener, final boolean canCancel, final boolean playFail) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(positiveText, positiveClicklistener);
                        builder.setCancelable(canCancel);
                        builder.show();
                        if (playFail)
                            SoundManager.getInstance().playSound("sound_fail.sound");
                    }
                }
            });
        }

    }

    /**
     * Shows confirmation alert dialog with fail sound option
     *
     * @param activity              The current activity.
     * @param titleRes              The title displayed.
     * @param message               The message displayed.
     * @param positiveClicklistener The listener associated with the button
     * @param playFail              Whether to play a failure sound
     */
    public static void showConfirmWithSound(final Activity activity, final int titleRes, final int message, final int positiveText, final OnClickListener positiveClicklistener, final boolean playFail) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(titleRes);
                        builder.setMessage(message);
                        builder.setPositiveButton(positiveText, positiveClicklistener);
                        builder.show();
                        if (playFail)
                            SoundManager.getInstance().playSound("sound_fail.sound");
                    }
                }
            });
        }
    }

    /**
     * Shows alert dialog.
     *
     * @param activity         The current activity.
     * @param title            The title displayed.
     * @param message          The message displayed.
     * @param positiveText      - Positive button text
     * @param negativeText      - Negative button text
     * @param positiveClickable The listener associated with the 'OK' listener
     * @param negativeClickable The listener associated with theCANCEL listener
     */
    public static void showChoice(final Activity activity, final String title, final String message, final String positiveText, final String negativeText, final OnClickListener positiveClickable, final OnClickListener negativeClickable) {
        // Defaults to a cancellable dialog.
        showChoice(activity, title, message, positiveText, negativeText, positiveClickable, negativeClickable, true);
    }

    /**
     * Shows alert dialog with option for cancellable
     *
     * @param activity         The current activity.
     * @param title            The title displayed.
     * @param message          The message displayed.
     * @param positiveText      - Positive button text
     * @param negativeText      - Negative button text
     * @param positiveClickable The listener associated with the 'OK' listener
     * @param negativeClickable The listener associated with the CANCEL listener
     * @param canCancel         Whether or not the dialog can be dismissed by the user
     */
    public static void showChoice(final Activity activity, final String title, final String message, final String positiveText, final String negativeText, final OnClickListener positiveClickable, final OnClickListener negativeClickable, final boolean canCancel) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(positiveText, positiveClickable);
                        builder.setNegativeButton(negativeText, negativeClickable);
                        builder.setCancelable(canCancel);
                        builder.show();
                    }
                }
            });
        }

    }

    /**
     * Customizable dialog with positive, negative and neutral buttons.
     *
     * @param activity          The current activity.
     * @param title             The title displayed.
     * @param message           The message displayed.
     * @param confirmText       - Positive button text
     * @param cancelText        - Negative button text
     * @param neutralText       - Neutral button text
     * @param positiveClickable The listener associated with the 'Positive' listener
     * @param negativeClickable The listener associated with the 'Negative' listener
     * @param neutralClickable  - Listener to associate with the neutral listener
     * @param dismissable       - Listener called when the dialog is dismissed
     */
    public static void showCustomDialog(final Activity activity, final String title, final String message, final String confirmText, final String cancelText, final String neutralText,
                                        final OnClickListener positiveClickable, final OnClickListener negativeClickable, final OnClickListener neutralClickable, final OnDismissListener dismissable) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(confirmText, positiveClickable);
                        builder.setNegativeButton(cancelText, negativeClickable);
                        builder.setNeutralButton(neutralText, neutralClickable);
                        // This dialog can never be cancelled by the user; it closes only through
                        // its buttons.
                        builder.setCancelable(false);
                        // Created rather than shown straight away so the dismiss listener is
                        // attached before display.
                        Dialog dialog = builder.create();
                        dialog.setOnDismissListener(dismissable);
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * Shows alert dialog.
     *
     * @param activity           The current activity.
     * @param titleRes           - Resource id.
     * @param message            - resource id
     * @param positiveText       - resource id
     * @param negativeText       - resource id
     * @param positiveClickListener - listener associated with positive button
     * @param negativeListener   - listener associated with negative button
     */
    public static void showChoice(final Activity activity, final int titleRes, final int message, final int positiveText, final int negativeText, final OnClickListener positiveClickListener, final OnClickListener negativeListener) {
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !isActivityUnusable(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(titleRes);
                        builder.setMessage(message);
                        builder.setPositiveButton(positiveText, positiveClickListener);
                        builder.setNegativeButton(negativeText, negativeListener);
                        builder.show();
                    }
                }
            });
        }
    }
}
