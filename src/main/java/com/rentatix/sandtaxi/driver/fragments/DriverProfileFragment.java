/*
 * Driver profile screen: copies seven fields of GlobalDeclarations.loginDetails into text views
 * when the view is created. The toolbar title is set on resume and stop as in the other driver
 * fragments, so the host must be DriverLandingActivity.
 */
package com.rentatix.sandtaxi.driver.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.driver.activities.DriverLandingActivity;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;

public class DriverProfileFragment extends Fragment {
    /**
     * These are filled once, in onCreateView, so later changes to loginDetails show only after the
     * view is rebuilt.
     */
    TextView tv_un,tv_vno,tv_rolename,tv_srname,tv_dname,tv_ownername,tv_ownerno;
    @Override
    public void onResume() {
        super.onResume();
        ((DriverLandingActivity)getActivity()).setUpToolBar(getResources().getString(R.string.title_profile), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((DriverLandingActivity)getActivity()).setUpToolBar(getResources().getString(R.string.title_profile), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.driver_fragment_profile_new, container, false);

        tv_un=(TextView)fragmentView.findViewById(R.id.tv_un);
        tv_vno=(TextView)fragmentView.findViewById(R.id.tv_vno);
        tv_rolename=(TextView)fragmentView.findViewById(R.id.tv_rolename);
        tv_srname=(TextView)fragmentView.findViewById(R.id.tv_srname);
        tv_dname=(TextView)fragmentView.findViewById(R.id.tv_dname);
        tv_ownername=(TextView)fragmentView.findViewById(R.id.tv_ownername);
        tv_ownerno=(TextView)fragmentView.findViewById(R.id.tv_ownerno);

        // With no login details the views keep their layout text, and unlike the home screen no
        // toast is shown.
        if (GlobalDeclarations.loginDetails != null) {
            tv_un.setText(GlobalDeclarations.loginDetails.getUserName());
            tv_vno.setText(GlobalDeclarations.loginDetails.getVehicleNo());
            tv_rolename.setText(GlobalDeclarations.loginDetails.getRoleName());
            tv_srname.setText(GlobalDeclarations.loginDetails.getSandReachName());
            tv_dname.setText(GlobalDeclarations.loginDetails.getDistrictName());
            tv_ownername.setText(GlobalDeclarations.loginDetails.getVehicleOwnerName());
            tv_ownerno.setText(GlobalDeclarations.loginDetails.getVehicleOwnerMobileNo());

        }

        return fragmentView;
    }
}
