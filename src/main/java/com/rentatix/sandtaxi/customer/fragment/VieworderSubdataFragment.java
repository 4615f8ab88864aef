/*
 * Reuses the orders layout to list Globaldeclaration.subDataList through a
 * ViewOrdersublistAdapter, and the search box filters it via ViewOrderFragment.filterOnTyping. No
 * request is made here, so the global must be set before the view is created. The toolbar shows
 * the in-detail title while resumed and hides it on stop.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.adapter.ViewOrdersublistAdapter;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;

/**
 * The vehicles allotted to the order chosen on the Orders tab (Globaldeclaration.subDataList),
 * searched by vehicle, allotment or trolley number.
 */
public class VieworderSubdataFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.label_btn_indetail), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.label_btn_indetail), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vieworder, container, false);
        RecyclerView rv_orders = (RecyclerView) rootView.findViewById(R.id.rv_orders);
        rv_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list reference is taken at view creation; assigning a different list to the global
        // later does not change this adapter.
        ViewOrdersublistAdapter adapter = new ViewOrdersublistAdapter(Globaldeclaration.subDataList, getActivity());
        rv_orders.setAdapter(adapter);
        ViewOrderFragment.filterOnTyping((EditText) rootView.findViewById(R.id.et_search), adapter);
        return rootView;
    }
}
