/*
 * Runs an upgrade check through StellarUpgradeCheck and answers its callback on whatever activity
 * ActivityTracker reports as current. A failure shows an error dialog with the returned message. A
 * success shows a confirm dialog for a required upgrade or a choice dialog for a suggested one,
 * and its upgrade button opens the store. openStore uses the download link from the details if
 * there is one, then the Play Store URI, then the Play Store web URL. With no tracker or no
 * current activity, neither callback shows anything.
 */
package app.upgrade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prinevel.upgradecheck.core.StellarUpgradeCheck;

import app.UpgradeStrings;
import app.session.ActivityTracker;
import app.sound.DialogUtils;

/**
 * UpgradePrompter checks for application upgrade.
 *
 */
public class UpgradePrompter implements ActivityTracker.UpgradeCheck {

    @Override
    public void onUpgradeCheck() {
        // The listener comes from getUpgradeListener rather than the field, so a subclass that
        // overrides it supplies the callback used here.
        StellarUpgradeCheck.upgradeCheck(getUpgradeListener());
    }

    /**
     * One listener instance serves every check; both callbacks look up the current activity when
     * they run instead of holding one.
     */
    protected StellarUpgradeCheck.UpgradeActionListener upgradeListener = new StellarUpgradeCheck.UpgradeActionListener() {
        @Override
        public void failure(String errorMessage) {
            ActivityTracker activityTracker = ActivityTracker.getInstance();
            // If there is no tracker or no current activity, the error message is dropped without
            // a dialog.
            if (activityTracker != null) {
                Activity activity = activityTracker.getCurrentActivity();
                if (activity != null) {
                    DialogUtils.showConfirm(activity, activity.getString(UpgradeStrings.error), errorMessage, activity.getString(UpgradeStrings.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Nothing to do; the button only closes the dialog
                        }
                    });
                }
            }
        }

        @Override
        public void success(StellarUpgradeCheck.Action upgradeAction, StellarUpgradeCheck.Model.UpgradeAction upgradeDetails) {
            final String title = upgradeDetails.getTitle();
            final String message = upgradeDetails.getMessage();

            final String downloadLink = upgradeDetails.getDownloadLinkAndroid();

            ActivityTracker activityTracker = ActivityTracker.getInstance();
            if (activityTracker != null) {
                final Activity activity = activityTracker.getCurrentActivity();
                if (activity != null) {
                    // A null or empty message falls back to a generic string; each dialog below
                    // also falls back to its own default title when the title is empty.
                    final String upgradeMessage = (TextUtils.isEmpty(message)) ? activity.getString(UpgradeStrings.upgrade_new_version) : message;

                    // Any action other than required or suggested upgrade shows no dialog.
                    if (upgradeAction.equals(StellarUpgradeCheck.Action.REQUIRED_UPGRADE)) {
                        DialogUtils.showConfirm(activity, (TextUtils.isEmpty(title)) ? activity.getString(UpgradeStrings.upgrade_required) : title,
                                upgradeMessage,
                                activity.getString(UpgradeStrings.upgrade_now),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openStore(downloadLink, activity);
                                    }
                                }, false);
                    } else if (upgradeAction.equals(StellarUpgradeCheck.Action.SUGGESTED_UPGRADE)) {
                        // The cancel button gets a null listener, so choosing it opens nothing.
                        DialogUtils.showChoice(activity, (TextUtils.isEmpty(title)) ? activity.getString(UpgradeStrings.suggested_upgrade) : title,
                                upgradeMessage,
                                activity.getString(UpgradeStrings.upgrade_now),
                                activity.getString(UpgradeStrings.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openStore(downloadLink, activity);
                                    }
                                }, null);
                    }
                }
            }
        }
    };

    protected StellarUpgradeCheck.UpgradeActionListener getUpgradeListener() {
        return upgradeListener;
    }

    /**
     * Opens the app store
     *
     * @param directLink the direct link
     * @param activity   the activity
     */
    protected void openStore(String directLink, final Activity activity) {
        // Check if there is a valid direct link url. If there is, we'll prefer this to the play store url
        if (!TextUtils.isEmpty(directLink)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(directLink)));
        } else {// open play store
            try {
                // The store URI is tried first; if no installed app can handle it, the catch opens
                // the web URL instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(UpgradeStrings.playstore_uri_direct_link))));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(UpgradeStrings.playstore_url_link))));
            }
        }
    }

}
