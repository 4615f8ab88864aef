/*
 * Hosts the driver's main screen, where a bottom navigation bar swaps five fragments into
 * R.id.content, each under a tag kept in fragmentTag. The home item reuses one fragment instance,
 * while the other items create a new fragment on every tap. Back never pops the back stack: it
 * looks up the visible fragment by the current tag and either asks to exit the app or swaps a
 * fresh home fragment in.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.utils.BottomNavigationViewHelper;
import com.rentatix.sandtaxi.driver.fragments.DriverHomeFragment;
import com.rentatix.sandtaxi.driver.fragments.DriverInfoFragment;
import com.rentatix.sandtaxi.driver.fragments.DriverOrdersFragment;
import com.rentatix.sandtaxi.driver.fragments.DriverProfileFragment;
import com.rentatix.sandtaxi.driver.fragments.DriverShareFragment;

public class DriverLandingActivity extends BaseActivity {

    /**
     * Created once in onCreate and reused by the home menu item and the first transaction.
     */
    DriverHomeFragment homeFragment;
    BottomNavigationView bottomNavigationView;
    /**
     * Set on each menu tap and replaced by a new home fragment on every back press.
     */
    Fragment selectedFragment = null;
    /**
     * Has to name the tag of the fragment currently in R.id.content, because onBackPressed finds
     * the visible fragment only through it.
     */
    String fragmentTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_activity_landing);
        setUpToolBar("",false);
        bottomNavigationView = findViewById(R.id.navigation);
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
        homeFragment = new DriverHomeFragment();

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An item id not listed here leaves selectedFragment and fragmentTag from the
                // previous tap.
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        fragmentTag = "homeFragment";
                        selectedFragment = homeFragment;
                        break;
                    case R.id.menu_orders:
                        fragmentTag = "ViewOrderFragment";
                        selectedFragment = new DriverOrdersFragment();
                        break;
                    case R.id.menu_main:
                        fragmentTag = "DriverProfileFragment";
                        selectedFragment = new DriverProfileFragment();
                        break;
                    case R.id.menu_cart:
                        fragmentTag = "FeedbackFragment";
                        selectedFragment = new DriverInfoFragment();
                        break;
                    case R.id.menu_profile:
                        fragmentTag = "Share";
                        selectedFragment = new DriverShareFragment();
                        break;

                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, selectedFragment, fragmentTag);
                transaction.addToBackStack(null);
                // Allowing state loss lets the swap run even after the state has been saved, where
                // commit would throw.
                transaction.commitAllowingStateLoss();
                return true;
            }
        });

        // Shows home on start; this transaction also goes on the back stack, though back presses
        // here never pop it.
        fragmentTag = "homeFragment";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, homeFragment, fragmentTag);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();



    }

    @Override
    public void onBackPressed() {

        try {


            // Because of this, the swap below always installs a fresh home fragment, never the
            // shared homeFragment.
            selectedFragment = new DriverHomeFragment();
            // Trace: after tapping orders, the tag "ViewOrderFragment" finds a
            // DriverOrdersFragment, so the bar is set to home, the tag becomes "homeFragment" and
            // a new home fragment replaces it; the next back press finds that home fragment and
            // asks to exit.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if(fragment==null){

                showResponseAlert(""+getResources().getString(R.string.exitApp), true);

            }else if(fragment instanceof DriverHomeFragment){

                showResponseAlert(""+getResources().getString(R.string.exitApp), true);

            }else{

            // Share is not listed, so from it the tag stays "Share" and the new home fragment is
            // stored under that tag; the bar keeps its selection, yet the following back press
            // still finds a home fragment and asks to exit.
            if(fragment instanceof DriverOrdersFragment||fragment instanceof DriverInfoFragment||fragment instanceof DriverProfileFragment){

                bottomNavigationView.setSelectedItemId(R.id.menu_home);
                fragmentTag = "homeFragment";
            }
            // This swap is not added to the back stack.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, selectedFragment, fragmentTag);
            transaction.commitAllowingStateLoss();
        }

        } catch (Exception e) {
            // Any exception in the steps above closes the activity.
            finish();
        }
    }

    private void showResponseAlert(String str, final Boolean Flag) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DriverLandingActivity.this);
        alertDialog.setMessage(str);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(""+getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        if (Flag) {
                            // Both callers pass true, so Yes ends the whole process with status 1
                            // rather than only finishing the activity; No only closes the dialog.
                            System.exit(1);
                        }
                    }
                });
        alertDialog.setNegativeButton(""+getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Showing Alert Message
        AlertDialog instance = alertDialog.create();
        instance.setCanceledOnTouchOutside(false);
        instance.show();
    }

}
