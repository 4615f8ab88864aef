/*
 * Builds the owner's More tab. InfoFragment.openPagesFromRows wires the information rows, the
 * registered-vehicles row opens ViewRegistredvehicles, and the logout row clears the stored
 * sign-in. Like the Profile tab, it sets the host's toolbar title on resume and clears that
 * setting on stop, so the host must be a BaseActivity.
 */
package com.rentatix.sandtaxi.Owner.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentatix.sandtaxi.Owner.Activity.ViewRegistredvehicles;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.activity.LoginActivity;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.fragment.InfoFragment;

/**
 * The owner's More tab: the terms, copyright, privacy and help pages, the registered vehicles,
 * and signing out.
 */
public class ShareFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_more), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_more), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_owner_share, container, false);
        // The shared rows are wired from the freshly inflated view before the two listeners below
        // are attached. Their behaviour lives in InfoFragment.
        InfoFragment.openPagesFromRows(this, fragmentView);
        fragmentView.findViewById(R.id.registredvehicles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ViewRegistredvehicles.class));
            }
        });
        fragmentView.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout removes the id from the same two places Owner_Login writes it, MyPrefs
                // and Globaldeclaration_Owner.userid. The stored name, mobile and role stay as
                // they were.
                getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().remove("userid").commit();
                Globaldeclaration_Owner.userid = null;
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // Clearing the task removes every owner screen, so Back cannot return to them. The
                // customer LoginActivity starts as the only screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        return fragmentView;
    }
}
