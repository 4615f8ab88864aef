package com.rentatix.sandtaxi.customer.internetcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternet {

    /**
     * True when the device has a network connection that is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the device counts as offline.
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        // A connecting network counts as online, so a request can still fail.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
