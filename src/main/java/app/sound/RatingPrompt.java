/*
 * Decides when to show an app rating dialog and records the user's answer in the
 * "rating_preferences" store. startRatingTracking stamps a start time once. showRatingIfDue shows
 * the dialog only if the prompt is not disabled, the user has not rated, more than two weeks have
 * passed since the stamp, and the enable_user_rating flag is on. The dialog's buttons open the
 * Play Store listing and mark the app rated, turn the prompt off for good, or restamp the time to
 * restart the wait. Each helper opens its own PrefsHelper and commits at once.
 */
package app.sound;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.resources3.FeatureFlags;
import app.resources3.StringResources;

import java.util.concurrent.TimeUnit;

public final class RatingPrompt {
    private static final String PREFERENCES_NAME = "rating_preferences";
    private static final String PREFERENCES_KEY_NEVER_SHOW_AGAIN = "rating_never_show";
    private static final String PREFERENCES_KEY_REMIND_LATER_MILLIS = "rating_last_shown";
    private static final String PREFERENCES_KEY_RATED = "rating_has_rated";

    private static final long MILLIS_IN_WEEK = TimeUnit.DAYS.toMillis(7);
    /**
     * Fourteen days: 7 × 86,400,000 ms is 604,800,000 ms, and doubling that gives 1,209,600,000
     * ms.
     */
    private static final long REMIND_LATER_MILLIS = MILLIS_IN_WEEK * 2;

    /**
     * Call on show of a new activity to begin tracking rating
     *
     * @param context context of an activity
     */
    public static void startRatingTracking(final Context context) {
        PrefsHelper prefs = new PrefsHelper(context, PREFERENCES_NAME);
        // -1 means never stamped. Only the first call writes a time, so showing more activities
        // does not keep pushing the due date back.
        if (prefs.getLong(PREFERENCES_KEY_REMIND_LATER_MILLIS, -1) == -1) {
            markShown(context);
        }
    }

    private static boolean hasRated(final Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context, PREFERENCES_NAME);
        return prefsHelper.getBoolean(PREFERENCES_KEY_RATED, false);
    }

    private static boolean isRatingDue(final Context context) {
        PrefsHelper prefs = new PrefsHelper(context, PREFERENCES_NAME);
        long lastShown = prefs.getLong(PREFERENCES_KEY_REMIND_LATER_MILLIS, -1);
        // An unstamped store is never due. With a stamp at T, the prompt becomes due only once now
        // − T exceeds 1,209,600,000 ms; exactly two weeks is not enough.
        return lastShown != -1 && System.currentTimeMillis() - lastShown > REMIND_LATER_MILLIS;
    }

    private static boolean isRatingDisabled(final Context ctx) {
        PrefsHelper prefs = new PrefsHelper(ctx, PREFERENCES_NAME);
        return prefs.getBoolean(PREFERENCES_KEY_NEVER_SHOW_AGAIN, false);
    }

    private static void markRated(final Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context, PREFERENCES_NAME);
        prefsHelper.putBoolean(PREFERENCES_KEY_RATED, true);
        prefsHelper.commit();
    }

    private static void markShown(final Context context) {
        PrefsHelper prefs = new PrefsHelper(context, PREFERENCES_NAME);
        // Serves both as the first stamp and as the reset used by the remind-later button.
        prefs.putLong(PREFERENCES_KEY_REMIND_LATER_MILLIS, System.currentTimeMillis());
        prefs.commit();

    }

    private static void disableRating(final Context context) {
        PrefsHelper prefs = new PrefsHelper(context, PREFERENCES_NAME);
        prefs.putBoolean(PREFERENCES_KEY_NEVER_SHOW_AGAIN, true);
        prefs.commit();
    }

    /**
     * Show rating dialog if required.
     *
     * @param context context of an activity
     * @param onDismissListener OnDismissListener which would be called after dismissing dialog,
     *                          or at once when no dialog is due
     *
     */
    public static void showRatingIfDue(final Context context, final DialogInterface.OnDismissListener onDismissListener) {
        // The stored checks run before the resource flag, and the && chain stops at the first one
        // that fails.
        if (!isRatingDisabled(context) && !hasRated(context) && isRatingDue(context)
                && context.getResources().getBoolean(FeatureFlags.enable_user_rating)) {
            showRatingDialog(context, onDismissListener);
        } else if (onDismissListener != null) {
            // When no dialog is due, the listener is called at once with a null dialog, so it must
            // not rely on its argument.
            onDismissListener.onDismiss(null);
        }
    }

    public static void showRatingDialog(final Context context, final DialogInterface.OnDismissListener onDismissListener) {
        // A context that is not an Activity shows nothing and never calls onDismissListener.
        if (context instanceof Activity) {
            // There is no title, and showCustomDialog makes the dialog non-cancelable, so it
            // closes through a button. The dismiss listener is attached to the dialog, so it runs
            // after any of the three buttons.
            DialogUtils.showCustomDialog((Activity) context, null, context.getString(StringResources.rating_dialog_message),
                    context.getString(StringResources.rate_it_now), context.getString(StringResources.no_thanks),
                    context.getString(StringResources.remind_me_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                            // Restricting the intent to the Play Store package stops other apps
                            // from handling the store link.
                            intent.setPackage("com.android.vending");
                            context.startActivity(intent);
                            markRated(context);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining sets the never-show flag, which blocks every later
                            // showRatingIfDue call.
                            disableRating(context);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Remind later restamps the current time, so the next prompt is due
                            // two weeks from this click.
                            markShown(context);
                        }
                    }, onDismissListener);
        }
    }
}
