/*
 * Stand-in for firebase-jobdispatcher (not served by any registry reachable here), scheduling on
 * the device's own means. Kept small: one timer per run, no retry strategy, back-off or
 * constraints. See the README, "Stand-ins".
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Runs the job named by the starting intent's tag on the main thread. A run ends when
 * onStartJob returns false or the job calls jobFinished; a recurring job that is still scheduled
 * is then started again after its window. A run still going when its window has passed is
 * stopped with onStopJob, and started again at once if that answers true.
 */
public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Job job;
        synchronized (FirebaseJobDispatcher.SCHEDULED) {
            job = intent == null ? null : FirebaseJobDispatcher.SCHEDULED.get(intent.getStringExtra(FirebaseJobDispatcher.EXTRA_TAG));
        }
        if (job != null) {
            final JobParameters params = new JobParameters(job);
            if (!onStartJob(params)) {
                jobFinished(params, false);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!params.finished && onStopJob(params)) {
                            startIfScheduled(params.job);
                        }
                    }
                }, job.trigger.windowEnd * 1000L);
            }
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters params, boolean needsReschedule) {
        params.finished = true;
        final Job job = params.job;
        // needsReschedule is ignored, so a one-off job never runs again; the library reschedules
        // it when that is true.
        if (!job.recurring) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startIfScheduled(job);
            }
        }, job.trigger.windowEnd * 1000L);
    }

    private void startIfScheduled(Job job) {
        synchronized (FirebaseJobDispatcher.SCHEDULED) {
            if (FirebaseJobDispatcher.SCHEDULED.get(job.tag) != job) {
                return;
            }
        }
        FirebaseJobDispatcher.start(getApplicationContext(), job);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
