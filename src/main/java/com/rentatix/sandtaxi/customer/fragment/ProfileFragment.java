/*
 * Shows the mobile number saved as "Mobileno" in MyPrefs. It is read once per onCreateView, so a
 * later change shows only when the view is rebuilt. The toolbar shows the profile title while this
 * fragment is resumed and hides it on stop; the host must be a BaseActivity.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;

/**
 * The Profile tab: the signed-in customer's mobile number.
 */
public class ProfileFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_profile), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_profile), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Shows empty text when no number has been saved.
        String mobile = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Mobileno", "");
        ((TextView) fragmentView.findViewById(R.id.tv_mobile)).setText(mobile);
        return fragmentView;
    }
}
