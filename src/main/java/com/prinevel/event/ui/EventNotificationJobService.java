/*
 * Marks an offer as a favourite in the background when a notification button schedules this job.
 * The offer's id comes from the job's "target_id" extra, which reads as 0 when it is missing.
 * onStartJob starts an asynchronous call and keeps the job running. Both callbacks end the job
 * with jobFinished and never ask for a reschedule, so a failed add is only logged.
 */
package com.prinevel.event.ui;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;

/**
 * Runs the "add to my events" button of an event notification (see NotificationReceiver): events
 * are offers, and the member's events are the favourite ones.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class EventNotificationJobService extends JobService {
    private static final String TAG = EventNotificationJobService.class.getSimpleName();

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        StellarOffers.setOfferAsFavorited(jobParameters.getExtras().getInt("target_id"), new StellarModule.Listener<StellarSuccessResponse>() {
            @Override
            public void success(StellarSuccessResponse response) {
                jobFinished(jobParameters, false);
            }

            @Override
            public void failure(String error) {
                Log.i(TAG, "Failed to add the event: " + error);
                jobFinished(jobParameters, false);
            }
        });
        // True tells the scheduler the work goes on after this returns; jobFinished in either
        // callback releases the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False means a job the system stops is dropped rather than rescheduled.
        return false;
    }
}
