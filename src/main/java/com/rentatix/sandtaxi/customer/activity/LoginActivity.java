/*
 * Sets up the entry screen: runs the locale helper, fills a three-page slider, and wires three
 * buttons that each start a separate activity. This screen is not finished when one of them
 * starts, so Back returns here.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rentatix.sandtaxi.Owner.Activity.Owner_Login;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.adapter.SliderPagerAdapter;
import com.rentatix.sandtaxi.customer.models.LoginSliderModel;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.rentatix.sandtaxi.driver.activities.GenerateMpin;

import java.util.ArrayList;

/**
 * The app's first screen: the intro slider, and one entry per role.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and getString, so any locale change it makes is already in
        // effect when the layout and the slide captions are resolved.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
        setContentView(R.layout.activity_login);

        // The pages appear in the order they are added, each pairing a drawable with a caption
        // string.
        ArrayList<LoginSliderModel> slides = new ArrayList<>();
        slides.add(new LoginSliderModel(R.drawable.slide_book, getString(R.string.slide_book)));
        slides.add(new LoginSliderModel(R.drawable.slide_track, getString(R.string.slide_track)));
        slides.add(new LoginSliderModel(R.drawable.slide_deliver, getString(R.string.slide_deliver)));
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new SliderPagerAdapter(this, slides));

        findViewById(R.id.customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler only starts the next activity and passes no extras, so the started
                // screen begins from its own defaults.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        findViewById(R.id.owner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, Owner_Login.class));
            }
        });
        findViewById(R.id.driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, GenerateMpin.class));
            }
        });
    }
}
