/*
 * Stand-in for firebase-jobdispatcher (not served by any registry reachable here), scheduling on
 * the device's own means. See the README, "Stand-ins".
 */
package com.firebase.jobdispatcher;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Schedules a job by asking Android to start its service, with the job's tag in the intent; the
 * service runs it (JobService). A recurring job runs again after its window until cancel(tag).
 */
public class FirebaseJobDispatcher {

    public static final int CANCEL_RESULT_SUCCESS = 0;
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";
    static final Map<String, Job> SCHEDULED = new HashMap<>();

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        synchronized (SCHEDULED) {
            SCHEDULED.put(job.tag, job);
        }
        // Starts the service at once whatever the trigger's window; the library waits for the
        // window.
        start(driver.context, job);
    }

    public int cancel(String tag) {
        synchronized (SCHEDULED) {
            SCHEDULED.remove(tag);
        }
        return CANCEL_RESULT_SUCCESS;
    }

    static void start(android.content.Context context, Job job) {
        context.startService(new Intent(context, job.service).setAction(ACTION_EXECUTE).putExtra(EXTRA_TAG, job.tag));
    }
}
