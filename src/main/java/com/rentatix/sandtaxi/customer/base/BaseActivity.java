package com.rentatix.sandtaxi.customer.base;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Host for the customer tabs. Each tab casts its activity to this class, so any other host throws
 * ClassCastException.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sets the action bar's title, and shows the bar when show is true, hides it otherwise.
     */
    public void setUpToolBar(String title, boolean show) {
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar leaves nothing to set or show.
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(title);
        if (show) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
