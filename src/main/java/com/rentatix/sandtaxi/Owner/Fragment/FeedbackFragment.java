/*
 * Supplies the owner-side hooks of the Grievance_save form, and Grievance_save decides when each
 * hook is called. The caller's mobile and role come from Globaldeclaration_Owner's static fields.
 * The district list comes from the owner API's District call and is shown through
 * DistrictDropDown. Sand reaches come from getvehGrievanceSandReach on the inherited apiService.
 */
package com.rentatix.sandtaxi.Owner.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SpinnerAdapter;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.GetSandReachIdRequest;
import com.rentatix.sandtaxi.Owner.Model.GetSandReachIdResponse;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiClient;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiInterface;
import com.rentatix.sandtaxi.Owner.adapter.DistrictDropDown;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.fragment.Grievance_save;
import com.rentatix.sandtaxi.customer.models.DistrictBean;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The owner's grievance tab: the general grievance form, with the vehicle side's district and
 * sand reach lists, from the signed-in owner.
 */
public class FeedbackFragment extends Grievance_save {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // DistrictDropDown draws the chosen district in white, so its spinner sits on a dark background.
        view.findViewById(R.id.district).setBackgroundResource(R.color.colorPrimaryDark);
    }

    @Override
    protected boolean aboutOrder() {
        // Returns false for every owner grievance, and the inherited form reads this value.
        return false;
    }

    @Override
    protected String mobile() {
        // Read from the static fields each time the form asks, with nothing cached here, so the
        // values last stored (by Owner_Login at sign-in) are what go out.
        return Globaldeclaration_Owner.mobile_pro;
    }

    @Override
    protected String roleId() {
        return Globaldeclaration_Owner.roleid_owner;
    }

    @Override
    protected Call<DistrictMainList> districtCall() {
        // Builds a fresh service from ApiClient's client on each call, unlike sandReachCall, which
        // reuses the inherited apiService.
        return ApiClient.getClient().create(ApiInterface.class).District();
    }

    @Override
    protected SpinnerAdapter districtAdapter(ArrayList<DistrictBean> districts) {
        return new DistrictDropDown(districts, getActivity());
    }

    @Override
    protected Call<GetSandReachIdResponse> sandReachCall(GetSandReachIdRequest request) {
        return apiService.getvehGrievanceSandReach(request);
    }
}
