package com.rentatix.sandtaxi.driver.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentatix.sandtaxi.Owner.Activity.Help;
import com.rentatix.sandtaxi.Owner.Activity.copyright;
import com.rentatix.sandtaxi.Owner.Activity.infotc;
import com.rentatix.sandtaxi.Owner.Activity.privacypolicy;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.driver.activities.DriverLandingActivity;

public class DriverInfoFragment extends Fragment {

    LinearLayout copyright;
    LinearLayout terms_condi;
    LinearLayout privacypolicy;
    LinearLayout help;
    LinearLayout registredvehicles;
    LinearLayout logout;


    /**
     * The host must be DriverLandingActivity. onResume passes true and onStop passes false with
     * the same title.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DriverLandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.info), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((DriverLandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.info), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Its return value is ignored; the view returned is the one inflated below.
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout must contain the four row ids looked up next. A missing id gives null, and
        // setOnClickListener then throws.
        View fragmentView = inflater.inflate(R.layout.fragment_owner_share, container, false);
        terms_condi = (LinearLayout) fragmentView.findViewById(R.id.terms_condi);
        copyright=(LinearLayout)fragmentView.findViewById(R.id.copyright);
        privacypolicy=(LinearLayout)fragmentView.findViewById(R.id.PrivacyPolicy);
        help=(LinearLayout)fragmentView.findViewById(R.id.help);

        terms_condi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent =new Intent(getContext(),infotc.class);
               startActivity(intent);
            }
        });

        copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(),copyright.class);
                startActivity(intent);
            }
        });

        privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(),privacypolicy.class);
                startActivity(intent);
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(),Help.class);
                startActivity(intent);
            }
        });

        return fragmentView;
    }




}
