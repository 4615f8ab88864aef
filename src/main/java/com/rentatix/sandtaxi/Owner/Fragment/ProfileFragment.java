/*
 * Shows the owner's Profile tab, whose view-profile row opens OwnerViewprofile. The host's toolbar
 * title is set while the tab is in front.
 */
package com.rentatix.sandtaxi.Owner.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentatix.sandtaxi.Owner.Activity.OwnerViewprofile;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;

/**
 * The owner's Profile tab: opens the owner's profile.
 */
public class ProfileFragment extends Fragment {

    @Override
    public void onResume() {
        // setUpToolBar gets the same title with true here and false in onStop. The host must be a
        // BaseActivity, or the cast throws ClassCastException.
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
        View fragmentView = inflater.inflate(R.layout.fragment_owner_profile, container, false);
        fragmentView.findViewById(R.id.viewprofile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new OwnerViewprofile on top of the host.
                startActivity(new Intent(getContext(), OwnerViewprofile.class));
            }
        });
        return fragmentView;
    }
}
