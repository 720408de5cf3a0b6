/*
 * Runs a scheduled job that fetches one content page by numeric id and opens its URL in whatever
 * activity can view it, or shows a toast when no app can. onStartJob stores the job parameters and
 * starts the asynchronous fetch. The listener's success and failure paths both end in finishJob,
 * which releases the job. The parameters must be stored before the fetch starts because the
 * callbacks read them.
 */
package com.prinevel.content.ui;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.sound.DialogUtils;
import app.common.res.StringIds;

import com.prinevel.content.core.StellarContentPages;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ContentNotificationJobService extends JobService {
	private final static String TAG = ContentNotificationJobService.class.getSimpleName();
	private JobParameters jobParameters;
	
	private void finishJob() {
		// needsReschedule is false, so the scheduler does not rerun the job after either outcome.
		jobFinished(jobParameters, false);
	}
	
	@Override
	public boolean onStartJob(JobParameters jobParameters) {
		// Bundle.getInt yields 0 when the extra is absent, so the fetch then asks for page "0".
		int targetId = jobParameters.getExtras().getInt("target_id");

		this.jobParameters = jobParameters;
		
		loadContentPage(targetId);

		// True keeps the job running after this method returns, until finishJob runs from a
		// callback.
		return true;
	}

	private void loadContentPage(int targetId) {
		StellarContentPages.refreshContentPage(Integer.toString(targetId), new StellarContentPages.ContentPageReceivedListener() {
			@Override
			public void success(StellarContentPages.Model.ContentPage contentPage) {
				Log.i(TAG, "Successfully get content page");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentPage.getUrl()));
				// The activity is started from a service context, not an activity, so it needs a
				// new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PackageManager packageManager = getApplicationContext().getPackageManager();
				List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
				// Starting an intent that no activity handles would throw
				// ActivityNotFoundException, so a toast is shown instead.
				if (activities.size() > 0) {
					startActivity(intent);
				} else {
					DialogUtils.showToast(getApplicationContext(), StringIds.error_browser_install);
				}

				finishJob();
			}
			
			@Override
			public void failure(String message) {
				Log.i(TAG, "Failed to get content page");
				finishJob();
			}
		});
	}
	
	@Override
	public boolean onStopJob(JobParameters jobParameters) {
		// False tells the scheduler not to reschedule a job that was stopped before it finished.
		return false;
	}

}
