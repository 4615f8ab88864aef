/*
 * Driver orders screen: it only inflates its layout and sets the toolbar title, with flag true on
 * resume and false on stop. Because of that cast, the host must be DriverLandingActivity.
 */
package com.rentatix.sandtaxi.driver.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.driver.activities.DriverLandingActivity;

public class DriverOrdersFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        ((DriverLandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_orders), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((DriverLandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_orders), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is returned as inflated; no views are looked up or filled.
        View fragmentView = inflater.inflate(R.layout.driver_fragment_orders, container, false);




        return fragmentView;
    }
}
