/*
 * Hosts the owner's main screen, where a bottom navigation bar swaps four fragments into the
 * content container, starting with the home fragment. Each tab tap records the chosen fragment and
 * its tag in fields. The back handler looks up that tag to decide whether to return to home or to
 * ask about leaving. Leaving is confirmed in a non-cancelable dialog whose Yes opens the login
 * screen and closes the rest of the task.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;

import com.rentatix.sandtaxi.Owner.Fragment.FeedbackFragment;
import com.rentatix.sandtaxi.Owner.Fragment.HomeFragment;
import com.rentatix.sandtaxi.Owner.Fragment.ProfileFragment;
import com.rentatix.sandtaxi.Owner.Fragment.ShareFragment;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.activity.LoginActivity;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.utils.BottomNavigationViewHelper;

public class LandingActivity_Owner extends BaseActivity implements FeedbackFragment.OnFragmentInteractionListener {

    private static final int REQUEST_LOCATION_TURN_ON = 100;
    private static final int PLACE_PICKER_REQUEST = 200;
    /**
     * Fragment chosen by the last tab tap; onBackPressed overwrites it with a new HomeFragment
     * before using it.
     */
    Fragment selectedFragment = null;
    BottomNavigationView bottomNavigationView;
    /**
     * Single home instance reused by the home tab and by the first screen, while the other three
     * tabs build a new fragment on every tap.
     */
    HomeFragment homeFragment;
    /**
     * Tag of the fragment last put in the content container; onBackPressed finds the current
     * fragment by this tag, so every replace must set it first.
     */
    String fragmentTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_landing);
        setUpToolBar("", false);


        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
        homeFragment = new HomeFragment();


        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An item id outside the four cases leaves selectedFragment and fragmentTag as
                // they were, so the previous fragment is put in again.
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        fragmentTag = "homeFragment";
                        selectedFragment = homeFragment;
                        break;
                    case R.id.menu_main:
                        fragmentTag = "ProfileFragment";
                        selectedFragment = new ProfileFragment();
                        break;
                    case R.id.menu_cart:
                        fragmentTag = "FeedbackFragment";
                        selectedFragment = new FeedbackFragment();
                        break;
                    case R.id.menu_profile:
                        fragmentTag = "Share";
                        selectedFragment = new ShareFragment();
                        break;

                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, selectedFragment, fragmentTag);
                transaction.addToBackStack(null);
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // has been saved, at the cost that the change may be lost if the activity is
                // restored.
                transaction.commitAllowingStateLoss();
                return true;
            }
        });

        // Shows the home fragment on start, tagged so that onBackPressed recognises it and offers
        // to exit.
        fragmentTag = "homeFragment";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, homeFragment, fragmentTag);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

    }


    /**
     * Back never calls super, so the entries added with addToBackStack are not popped here. Home,
     * or no fragment under the current tag, prompts to exit; any other tab is replaced by a new
     * HomeFragment. For example, Profile then Back shows home, and a second Back asks to exit.
     */
    public  void onBackPressed() {


        try {
            selectedFragment = new HomeFragment();
            Fragment fr = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (fr == null) {
                showResponseAlert("" + getResources().getString(R.string.exitApp),true);
            } else if (fr instanceof  HomeFragment) {

                showResponseAlert("" + getResources().getString(R.string.exitApp),true);


            } else  {
                // Only these three types move the bar's selection to home and retag; a fragment of
                // another type keeps its tag while still being replaced.
                if (fr instanceof ShareFragment || fr instanceof FeedbackFragment || fr instanceof  ProfileFragment) {
                    bottomNavigationView.setSelectedItemId(R.id.menu_home);
                    fragmentTag = "homeFragment";
                }

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, selectedFragment, fragmentTag);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            finish();
            Log.e("exp...", ex.getMessage());

        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    /**
     * With Flag true, Yes opens LoginActivity and clears the task; with false, Yes only closes the
     * dialog. Back presses and outside touches cannot dismiss it, so one of the two buttons must
     * be used.
     */
    private void showResponseAlert(String alert,final Boolean Flag )
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
//set message for alert dialog
        builder.setMessage(alert);
        builder.setCancelable(false);
//performing positive action
        builder.setPositiveButton(  "" + getResources().getString(R.string.yes), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialogInterface, int which){
                if(Flag)
                {
                    Intent intent = new Intent(LandingActivity_Owner.this, LoginActivity.class);
                    startActivity(intent);
                    // finishAffinity exists only from API 16; on older devices the login screen
                    // opens but this activity stays in the task.
                    if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finishAffinity();
                    }
                }
            }
        });
//performing cancel action
        builder.setNegativeButton( "" + getResources().getString(R.string.no),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialogInterface, int which){
            }
        });
//creating alert dialog
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

}
