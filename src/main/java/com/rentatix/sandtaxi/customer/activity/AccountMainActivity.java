/*
 * Hosts a four-tab bottom bar that swaps fragments in frame_container and tints the chosen tab.
 * Each tab's click handler calls one of the ColorChange methods. That method paints the tab's icon
 * and label in the primary color, resets the other three to gray, and loads a new fragment through
 * loadFragment. The two colors are read once in onCreate and shared by all four methods, so they
 * must be set before the first call. Home is selected at start and again when Back is pressed on
 * any other tab.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.fragment.FeedbackFragment;
import com.rentatix.sandtaxi.customer.fragment.HomeFragment;
import com.rentatix.sandtaxi.customer.fragment.ProfileFragment;
import com.rentatix.sandtaxi.customer.fragment.ViewOrderFragment;

public class AccountMainActivity extends BaseActivity {
    /**
     * Tab containers that receive the clicks. Home loads HomeFragment, search loads
     * FeedbackFragment, profile loads ProfileFragment and cart loads ViewOrderFragment.
     */
    RelativeLayout relativeLayout_cart,relativeLayout_home,relativeLayout_search,relativeLayout_profile;
    ImageButton imgbtn_account;
    ImageView img_home,img_search,img_cart,img_account;
    TextView tv_home,tv_cart,tv_account,tv_search;
    /**
     * Unselected (gray_light) and selected (colorPrimary) tints, filled in onCreate before any tab
     * method runs.
     */
    int originalColor,newColor;
    Resources res;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_main);
        setUpToolBar("",false);
        relativeLayout_search=findViewById(R.id.relativelayout_search);
        relativeLayout_cart=findViewById(R.id.relativelayout_cart);
        relativeLayout_home=findViewById(R.id.relativelayout_home);
        relativeLayout_profile=findViewById(R.id.relativelayout_profile);
        imgbtn_account=findViewById(R.id.imgbtn_profile);
        img_home=findViewById(R.id.imgview_home);
        img_search=findViewById(R.id.imgview_search);
        img_cart=findViewById(R.id.imgview_cart);
        img_account=findViewById(R.id.imgview_account);
        tv_home=findViewById(R.id.tv_home);
        tv_search=findViewById(R.id.tv_search);
        tv_cart=findViewById(R.id.tv_cart);
        tv_account=findViewById(R.id.tv_account);
        res=getResources();
        // These must be read before homeColorChange below, because every tab method uses both
        // fields; until then they hold 0.
        originalColor=res.getColor(R.color.gray_light);
        newColor=res.getColor(R.color.colorPrimary);
        // Selecting Home here gives the container its first fragment, and loadFragment also puts
        // it on the back stack.
        homeColorChange();
        relativeLayout_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeColorChange();
            }
        });
        relativeLayout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchColorChange();
            }
        });
        relativeLayout_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileColorChange();
            }
        });
        relativeLayout_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               cartColorChange();
            }
        });
        // The profile image button loads a fresh HomeFragment without changing the tab tints.
        imgbtn_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment homeFragment=new HomeFragment();
                loadFragment(homeFragment);
            }
        });
    }
    /**
     * All four ColorChange methods follow one pattern: one icon and label get newColor, the other
     * three get originalColor, then a new fragment instance replaces the container. SRC_ATOP tints
     * only the pixels the icon actually draws.
     */
    public void homeColorChange()
    {
        img_home.setColorFilter(newColor,PorterDuff.Mode.SRC_ATOP);
        img_cart.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_search.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_account.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        tv_home.setTextColor(newColor);
        tv_account.setTextColor(originalColor);
        tv_cart.setTextColor(originalColor);
        tv_search.setTextColor(originalColor);
        // A new instance is made on every call, so selecting Home again rebuilds the fragment
        // rather than reusing the one shown.
        HomeFragment homeFragment=new HomeFragment();
        loadFragment(homeFragment);
    }
    public void profileColorChange()
    {
        img_account.setColorFilter(newColor,PorterDuff.Mode.SRC_ATOP);
        img_home.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_cart.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_search.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        tv_home.setTextColor(originalColor);
        tv_account.setTextColor(newColor);
        tv_cart.setTextColor(originalColor);
        tv_search.setTextColor(originalColor);
        ProfileFragment profileFragment=new ProfileFragment();
        loadFragment(profileFragment);
    }
    public void searchColorChange()
    {
        img_search.setColorFilter(newColor,PorterDuff.Mode.SRC_ATOP);
        img_home.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_cart.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_account.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        tv_home.setTextColor(originalColor);
        tv_account.setTextColor(originalColor);
        tv_cart.setTextColor(originalColor);
        tv_search.setTextColor(newColor);
        FeedbackFragment feedbackFragment=new FeedbackFragment();
        loadFragment(feedbackFragment);
    }
    public void cartColorChange()
    {
        img_cart.setColorFilter(newColor,PorterDuff.Mode.SRC_ATOP);
        img_home.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_search.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        img_account.setColorFilter(originalColor,PorterDuff.Mode.SRC_ATOP);
        tv_home.setTextColor(originalColor);
        tv_account.setTextColor(originalColor);
        tv_cart.setTextColor(newColor);
        tv_search.setTextColor(originalColor);
        ViewOrderFragment viewOrderFragment=new ViewOrderFragment();
        loadFragment(viewOrderFragment);
    }
    /**
     * Back from another tab shows Home with its tab highlighted; Back on Home leaves, rather than
     * emptying the container.
     */
    @Override
    public void onBackPressed() {
        // findFragmentById returns the fragment now in frame_container; since every tab replaces
        // it, this reflects the last tab loaded.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment) {
            finish();
        } else {
            homeColorChange();
        }
    }

    /**
     * Every load replaces the container and is added to the back stack. Repeated taps on the same
     * tab stack duplicate entries.
     */
    private void loadFragment(Fragment fragment)
    {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in frame_container before adding the new one.
            ft.replace(R.id.frame_container, fragment);
            ft.addToBackStack(null);

            // commit schedules the transaction; the fragment is attached on a later pass of the
            // main thread.
            ft.commit();
    }
}
