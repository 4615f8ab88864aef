/*
 * Builds JobDispatcher execution-window triggers from a period and a tolerance.
 */
package com.rentatix.sandtaxi.driver.job;

import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.Trigger;

public class JobUtils {

    public static JobTrigger periodicTrigger(int periodSeconds, int toleranceSeconds) {
        // Example: (60, 10) yields a window from 50 to 60 seconds.
        return Trigger.executionWindow(periodSeconds - toleranceSeconds, periodSeconds);
    }


}
