/*
 * Hosts the customer's main screen. A bottom navigation bar swaps one fragment at a time into the
 * content container, and the first one is a shared HomeFragment instance. The fields fragmentTag
 * and selectedFragment record the latest choice. onBackPressed reads that tag to find the fragment
 * on show, then either asks the user to confirm exit, returns to the order list, or returns to
 * home. A shared Globaldeclaration flag steers back navigation, and cancelOrder lets fragments
 * send the user back to a fresh order list. Every swap uses commitAllowingStateLoss, so a
 * transaction issued after state is saved does not throw.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.fragment.Confirmation;
import com.rentatix.sandtaxi.customer.fragment.Grievance_save;
import com.rentatix.sandtaxi.customer.fragment.HomeFragment;
import com.rentatix.sandtaxi.customer.fragment.InfoFragment;
import com.rentatix.sandtaxi.customer.fragment.OTPViewPayment;
import com.rentatix.sandtaxi.customer.fragment.Payment;
import com.rentatix.sandtaxi.customer.fragment.ProfileFragment;
import com.rentatix.sandtaxi.customer.fragment.ShareFragment;
import com.rentatix.sandtaxi.customer.fragment.SuccessPayment;
import com.rentatix.sandtaxi.customer.fragment.ViewOrderFragment;
import com.rentatix.sandtaxi.customer.fragment.VieworderSubdataFragment;
import com.rentatix.sandtaxi.customer.interfaces.ViewOrderInterface;
import com.rentatix.sandtaxi.customer.models.response.ViewOrdersresponse;
import com.rentatix.sandtaxi.customer.utils.BottomNavigationViewHelper;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;

public class LandingActivity extends BaseActivity implements ViewOrderInterface, VieworderSubdataFragment.OnFragmentInteractionListener, Payment.OnFragmentInteractionListener, Grievance_save.OnFragmentInteractionListener, OTPViewPayment.OnFragmentInteractionListener,
        SuccessPayment.OnFragmentInteractionListener, Confirmation.OnFragmentInteractionListener, ViewOrderFragment.OnFragmentInteractionListener {
    private static final int REQUEST_LOCATION_TURN_ON = 100;
    private static final int PLACE_PICKER_REQUEST = 200;
    BottomNavigationView bottomNavigationView;
    /**
     * Created once in onCreate and reused by the home tab, so choosing home again shows this same
     * instance rather than a new one.
     */
    HomeFragment homeFragment;
    Fragment selectedFragment = null;
    /**
     * Tag of the fragment last put in the content container. onBackPressed looks the fragment up
     * by this tag, so each assignment must match the tag used in the transaction that follows it.
     */
    String fragmentTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        setUpToolBar("", false);

        bottomNavigationView = findViewById(R.id.navigation);

        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
        homeFragment = new HomeFragment();
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each case sets both the tag and the fragment. An id outside these five keeps the
                // previous values, so the earlier fragment is put in again under its old tag.
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        fragmentTag = "homeFragment";
                        selectedFragment = homeFragment;
                        break;
                    case R.id.menu_packages:
                        fragmentTag = "ViewOrderFragment";
                        selectedFragment = new ViewOrderFragment();
                        break;
                    case R.id.menu_profile:
                        fragmentTag = "Share";
                        selectedFragment = new ShareFragment();
                        break;
                    case R.id.menu_cart:
                        // Resets the shared grievance flag to No each time this tab is chosen.
                        Globaldeclaration.GRIVENCE_FLAG = "No";
                        fragmentTag = "FeedbackFragment";
                        selectedFragment = new InfoFragment();

                        break;
                    case R.id.menu_main:
                        fragmentTag = "ProfileFragment";
                        selectedFragment = new ProfileFragment();
                        break;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.replace(R.id.content, selectedFragment, fragmentTag);
                // Each tab switch is pushed on the back stack, but onBackPressed is overridden and
                // does its own replace instead of popping it.
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();

                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });
        // Home is placed directly here rather than by selecting its menu item, so the listener
        // does not run at startup.
        fragmentTag = "homeFragment";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, homeFragment, fragmentTag);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

    }



    @Override
    public void onBackPressed() {
        try {
            // A new HomeFragment is the default target. Only the sub-data branch swaps it for an
            // order list, and every other non-home case uses it.
            selectedFragment = new HomeFragment();

            // Finds the fragment on show by the last recorded tag. A null result is handled like
            // the home screen: the user is asked to confirm exit.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment == null) {
                String exitApp = getResources().getString(R.string.exitApp);
                showResponseAlert("" + exitApp, true);
            } else if (fragment instanceof HomeFragment) {
                String exitApp = getResources().getString(R.string.exitApp);
                showResponseAlert("" + exitApp, true);

            } else {
                // When the shared subdataflag is set, back goes to a fresh order list and
                // highlights the packages item. The flag is then cleared, so this happens for one
                // back press only.
                if (Globaldeclaration.subdataflag) {
                    selectedFragment = new ViewOrderFragment();
                    bottomNavigationView.setSelectedItemId(R.id.menu_packages);
                    fragmentTag = "ViewOrderFragment";
                    Globaldeclaration.subdataflag = false;
                }else {
                // For these four tab fragments the tag is reset to home. Any other fragment type
                // keeps its tag while the new HomeFragment is shown under it.
                if (fragment instanceof ViewOrderFragment || fragment instanceof InfoFragment || fragment instanceof ShareFragment || fragment instanceof ProfileFragment) {
                    bottomNavigationView.setSelectedItemId(R.id.menu_home);
                    fragmentTag = "homeFragment";
                 }
                }
                // Unlike the tab switches, this replace is not added to the back stack.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, selectedFragment, fragmentTag);
                transaction.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            finish();
        }

    }

    /**
     * Flag decides whether Yes ends the process. No only closes the dialog.
     */
    private void showResponseAlert(String response, final Boolean Flag) {

        AlertDialog.Builder builder = new AlertDialog.Builder(LandingActivity.this);
        builder.setMessage(response);
        // Back and touches outside do not dismiss the dialog, so the user must pick a button.
        builder.setCancelable(false);
        builder.setPositiveButton("" + getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // System.exit ends the whole process with status 1, not just this
                        // activity.
                        if (Flag) System.exit(1);
                    }
                });
        builder.setNegativeButton("" + getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


    }

    @Override
    public void getOrder(ViewOrdersresponse response) {

    }

    /**
     * Called by a fragment to show a new order list. The tag is recorded so that back handling
     * treats the screen as the order list.
     */
    @Override
    public void cancelOrder() {
        fragmentTag = "ViewOrderFragment";
        selectedFragment = new ViewOrderFragment();
        FragmentTransaction transaction1 = LandingActivity.this.getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.content, selectedFragment, fragmentTag);
        transaction1.addToBackStack(null);
        transaction1.commitAllowingStateLoss();
    }

    /**
     * Satisfies the fragment listener interfaces; calls to it are ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
