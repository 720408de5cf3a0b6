package com.evlaro.plummarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app's scheduled jobs as the system would. */
public final class Jobs {

    /** The JobParameters the system would hand a job with these extras (its constructor is hidden). */
    public static JobParameters params(PersistableBundle extras) {
        // The constructor is hidden, so the object is built by reflection and only extras is set.
        // Other fields keep their defaults.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class);
        ReflectionHelpers.setField(params, "extras", extras);
        return params;
    }

    /** Runs the job in a new service of its type, which goes on in the background, until it finishes. */
    public static <T extends JobService> T run(JobInfo job, Class<T> type) throws Exception {
        assertEquals(type.getName(), job.getService().getClassName());
        T service = Robolectric.buildService(type).create().get();
        // onStartJob must return true, meaning the work goes on in the background until
        // jobFinished is called.
        assertTrue(service.onStartJob(params(job.getExtras())));
        // Waits until the service has called jobFinished.
        TestBackend.await(() -> Shadows.shadowOf(service).getIsJobFinished());
        return service;
    }
}
