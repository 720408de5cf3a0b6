/*
 * Carries out the action of an offer notification button in a background job. The "category" extra
 * chooses what to do with the offer whose id is in "target_id". A link fetches the offer and opens
 * its url, or the app's own offer screen when the url is empty. A clip clips the offer, and every
 * other category sends a response to it. Each path ends the job through finishJob from its
 * callback, on success and on failure alike, and never asks for a retry.
 */
package com.prinevel.offers.ui;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;

import app.sound.NotificationHelper;

/**
 * Runs the button of an offer notification (see NotificationReceiver): a link opens the offer's
 * page, a coupon or certificate is responded to, a clip clips the offer.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class OfferNotificationJobService extends JobService {
    private static final String TAG = OfferNotificationJobService.class.getSimpleName();
    /**
     * Kept from onStartJob so that the callbacks, which run later, can finish the same job.
     */
    private JobParameters jobParameters;

    private void finishJob() {
        jobFinished(jobParameters, false);
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        int offerId = jobParameters.getExtras().getInt("target_id");
        String category = jobParameters.getExtras().getString("category");
        this.jobParameters = jobParameters;

        if ("OFFER_LINK".equals(category)) {
            openOffer(offerId);
        } else if ("OFFER_CLIP".equals(category)) {
            StellarOffers.setOfferAsClipped(offerId, new Done());
        } else {
            // Any category other than the two named, a null one included, ends up here.
            StellarOffers.respondToOffer(offerId, new Done());
        }
        // True keeps the job alive until finishJob runs in a callback.
        return true;
    }

    private void openOffer(final int offerId) {
        StellarOffers.getOffer(offerId, false, new StellarOffers.OfferReceivedListener() {
            @Override
            public void success(StellarOffers.Model.Offer offer) {
                Intent intent;
                // A null or empty url falls back to the app's own offer intent.
                if (!TextUtils.isEmpty(offer.getUrl())) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getUrl()));
                } else {
                    intent = NotificationHelper.buildIntent(getApplicationContext(), "offer", offerId, 0);
                }
                // Needed because the activity is started from a service context rather than from
                // an activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starts only when some activity can handle the intent, so a url that no app opens
                // is skipped instead of making startActivity throw.
                if (getPackageManager().resolveActivity(intent, 0) != null) {
                    startActivity(intent);
                }
                finishJob();
            }

            @Override
            public void failure(String error) {
                Log.i(TAG, "Failed to get offer");
                finishJob();
            }
        });
    }

    /**
     * Clip and respond share this listener, because both only need the job ended.
     */
    private class Done extends StellarOffers.OfferResponseSuccessListener {
        @Override
        public void success(StellarSuccessResponse response) {
            finishJob();
        }

        @Override
        public void failure(String error) {
            Log.i(TAG, "Offer action failed: " + error);
            finishJob();
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
