/*
 * Background job that fetches one challenge using the target_id extra from its job parameters.
 * When the challenge arrives, it opens the challenge response screen with the challenge serialized
 * to JSON. onStartJob returns true so the job stays open while the request runs. Both success and
 * failure then call jobFinished without rescheduling.
 */
package com.prinevel.challenge.ui;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.prinevel.challenge.core.StellarChallenges;

import app.session.NavigationActions.ChallengeActions;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ChallengeNotificationJobService extends JobService {
    private static final String TAG = ChallengeNotificationJobService.class.getSimpleName();
    /**
     * Stored by onStartJob so that the asynchronous callback can later finish the same job.
     */
    private JobParameters jobParameters;

    public ChallengeNotificationJobService() {
    }

    private void finishJob() {
        // Passing false tells the scheduler not to reschedule, so a failed fetch is not retried.
        jobFinished(jobParameters, false);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Bundle.getInt returns 0 when target_id is absent, so in that case challenge id 0 is
        // requested.
        int challengeId = params.getExtras().getInt("target_id");
        jobParameters = params;
        fetchChallenge(challengeId);
        // The job keeps running until the challenge request finishes.
        return true;
    }

    private void fetchChallenge(final int challengeId){
        StellarChallenges.refreshChallenge(challengeId, false, new StellarChallenges.ChallengeReceivedListener() {
            @Override
            public void success(StellarChallenges.Model.Challenge challenge) {
                String challengeJson;
                challengeJson = new Gson().toJson(challenge);
                Intent intent = new Intent();
                intent.setAction(ChallengeActions.challengeResponseAction(getApplicationContext()));
                intent.putExtra("Challenge", challengeJson);
                // NEW_TASK is required because the activity is started from a service context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finishJob();
            }

            @Override
            public void failure(String error) {
                Log.i(TAG, "Failed to get challenge");
                finishJob();
            }
        });
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }
}
