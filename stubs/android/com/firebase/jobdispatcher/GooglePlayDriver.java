/*
 * Stand-in for firebase-jobdispatcher (not served by any registry reachable here), scheduling on
 * the device's own means. See the README, "Stand-ins".
 */
package com.firebase.jobdispatcher;

import android.content.Context;

/** Holds the context the dispatcher starts job services with. */
public class GooglePlayDriver {

    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }
}
