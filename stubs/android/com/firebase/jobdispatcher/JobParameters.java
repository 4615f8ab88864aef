/*
 * Stand-in for firebase-jobdispatcher (not served by any registry reachable here), scheduling on
 * the device's own means. See the README, "Stand-ins".
 */
package com.firebase.jobdispatcher;

/** One run of a job, as handed to JobService.onStartJob. */
public class JobParameters {

    final Job job;
    boolean finished;

    JobParameters(Job job) {
        this.job = job;
    }

    public String getTag() {
        return job.tag;
    }
}
