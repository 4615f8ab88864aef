/*
 * Stand-in for firebase-jobdispatcher (not served by any registry reachable here), scheduling on
 * the device's own means. See the README, "Stand-ins".
 */
package com.firebase.jobdispatcher;

/** When a job may run: between windowStart and windowEnd seconds after it is scheduled. */
public class JobTrigger {

    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
