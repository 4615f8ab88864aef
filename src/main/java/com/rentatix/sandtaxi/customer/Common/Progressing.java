/*
 * Static helpers that set up a caller-owned ProgressDialog as a non-cancelable wait dialog titled
 * with the app name, and later close it.
 */
package com.rentatix.sandtaxi.customer.Common;

import android.app.ProgressDialog;
import android.content.Context;

import com.rentatix.sandtaxi.R;

public class Progressing {

    public static ProgressDialog showProgressDialog(ProgressDialog pDialog, Context mContext) {
        pDialog.setMessage("Please Wait...");
        pDialog.setTitle(mContext.getResources().getString(R.string.app_name));
        pDialog.setCancelable(false);

        // The isShowing check lets repeated calls reconfigure the same dialog without showing it
        // twice.
        if (!pDialog.isShowing())
            pDialog.show();

        return pDialog;
    }

    public static void hideProgressDialog(ProgressDialog pDialog) {
        if (pDialog.isShowing()) pDialog.dismiss();
        pDialog.hide();
    }
}
