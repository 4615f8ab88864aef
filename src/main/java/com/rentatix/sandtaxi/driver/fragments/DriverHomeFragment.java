/*
 * Driver home screen: a header filled from GlobalDeclarations.loginDetails and a list of the
 * driver's current bookings fetched from the server. On every resume, if a mobile number is
 * stored, currentOrderDetails posts it and builds a new list adapter from the reply. When
 * callbookingData is called with a tracking id, bookingOrderDetails fetches that order and, on
 * status 200, stores it in GlobalDeclarations.detailsData and starts AcceptRejectActivity. Both
 * requests run asynchronously through Retrofit and check isAdded() before touching views or
 * resources, because a reply can arrive after the fragment has gone.
 */
package com.rentatix.sandtaxi.driver.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.driver.Adapter.currentbookings;
import com.rentatix.sandtaxi.driver.activities.AcceptRejectActivity;
import com.rentatix.sandtaxi.driver.activities.DriverLandingActivity;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;
import com.rentatix.sandtaxi.driver.interfaces.Bookingdetails;
import com.rentatix.sandtaxi.driver.retrofit.DriverAPIInterface;
import com.rentatix.sandtaxi.driver.tractorbeans.CurrentBookingOrderRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.CurrentOrderResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.OrderData;
import com.rentatix.sandtaxi.driver.tractorbeans.ViewOrderDetailsRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.ViewOrderDetailsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be DriverLandingActivity, because the lifecycle methods cast getActivity() to it.
 */
public class DriverHomeFragment extends Fragment implements LocationListener,Bookingdetails{
    RecyclerView rv_Vieworders;
    currentbookings viewOrdersAdapter;

    /**
     * This is replaced whole on each successful load, and the new adapter is built over this same
     * list.
     */
    List<OrderData> viewOrdersresponseList;
    CurrentOrderResponse currentOrderResponseGlobal;

    /**
     * The latest position handed to onLocationChanged, which is 0.0 until the first fix.
     */
    double currentLatitude, currentLongitude;
    TextView tv_noorder;
    /**
     * This runs on every resume, so the booking list reloads whenever the driver returns to this
     * screen. With no stored mobile number no request is made, and the list keeps what it last
     * showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DriverLandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_home), true);

        if(GlobalDeclarations.mobileno !=null)
        {
           CurrentBookingOrderRequest currentBookingOrderRequest = new CurrentBookingOrderRequest();
           currentBookingOrderRequest.setMobileNo(GlobalDeclarations.mobileno);
           currentOrderDetails(currentBookingOrderRequest);
        }
    }

    /**
     * This pairs with onResume: it sends the same title with the flag false.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((DriverLandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_home), false);
    }

    TextView name, mobile, vehicleno;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.driver_fragment_home, container, false);
        rv_Vieworders = (RecyclerView) fragmentView.findViewById(R.id.rv_currentbookings);
        tv_noorder = (TextView) fragmentView.findViewById(R.id.noorder);
        name = (TextView) fragmentView.findViewById(R.id.name);
        mobile = (TextView) fragmentView.findViewById(R.id.mobile);
        vehicleno = (TextView) fragmentView.findViewById(R.id.vehicleno);

        // Without login details only a toast appears, and the three header views keep their layout
        // text.
        if (GlobalDeclarations.loginDetails == null) {


            Toast.makeText(getActivity(), "" + getResources().getString(R.string.NoDetailsavailableforUser), Toast.LENGTH_LONG).show();

        } else {
            name.setText(GlobalDeclarations.loginDetails.getUserName());
            mobile.setText(GlobalDeclarations.loginDetails.getDistrictName());
            vehicleno.setText(GlobalDeclarations.loginDetails.getVehicleNo());
        }

        return fragmentView;
    }

    /**
     * Fetches one order's details. Success needs both a body and status 200. Any other reply, a
     * thrown exception while handling it, or a network failure shows the retry toast.
     */
    private void bookingOrderDetails(ViewOrderDetailsRequest request) {
        DriverAPIInterface apiService = ApiClient.getClient().create(DriverAPIInterface.class);
        Call<ViewOrderDetailsResponse> call = apiService.bookingOrderDetails(request);
        Log.i("retro_reguest", "" + call.request().url());

        call.enqueue(new Callback<ViewOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<ViewOrderDetailsResponse> call, Response<ViewOrderDetailsResponse> response) {
                // A reply after detach is dropped, because getActivity() and getResources() need
                // an attached fragment.
                if (!isAdded()) {
                    return;
                }
                try {

                    ViewOrderDetailsResponse viewOrderDetailsResponse = response.body();
                    if (viewOrderDetailsResponse != null && viewOrderDetailsResponse.getStatus() == 200)
                    {
                        // The details are stored in the static field before startActivity, so they
                        // are already in place when the new screen is created.
                        GlobalDeclarations.detailsData = viewOrderDetailsResponse.getData();
                            Intent intent =new Intent(getActivity(), AcceptRejectActivity.class);
                            startActivity(intent);
                    }
                    else {
                        Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ViewOrderDetailsResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the mobile number and shows a progress dialog until the reply or the failure arrives.
     * It then either rebuilds the list or shows the server's message in the label and a toast.
     */
    private void currentOrderDetails(CurrentBookingOrderRequest Request) {

        final ProgressDialog progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDoalog.show();
        DriverAPIInterface apiService = ApiClient.getClient().create(DriverAPIInterface.class);
        Call<CurrentOrderResponse> call = apiService.currentOrderDetails(Request);
        Log.i("retro_reguest", "" + call.request().url());
        call.enqueue(new Callback<CurrentOrderResponse>() {
            @Override
            public void onResponse(Call<CurrentOrderResponse> call, Response<CurrentOrderResponse> response) {
                // The dialog is dismissed before the isAdded check, so it closes even when the
                // reply is dropped.
                progressDoalog.dismiss();
                // The driver has left the screen: there is nothing to show the answer on.
                if (!isAdded()) {
                    return;
                }
                try {
                    // A null body makes getStatus() throw, and the catch turns that into the retry
                    // toast.
                    CurrentOrderResponse currentOrderResponse = response.body();
                    Log.e("apiServiceSession_url: ", "" + call.request().url());
                    if (currentOrderResponse.getStatus() == 200)
                    {

                        // A 200 reply with a null list changes nothing: the previous list and the
                        // label stay as they were.
                        if(currentOrderResponse.getDataList() !=null)
                        {
                            viewOrdersresponseList = currentOrderResponse.getDataList();
                            tv_noorder.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rv_Vieworders.setLayoutManager(layoutManager);
                            // A fresh adapter is built on every load instead of updating the
                            // previous one.
                            viewOrdersAdapter = new currentbookings(viewOrdersresponseList, getActivity());
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The no-order label is shown here and hidden again by a later load with
                        // orders.
                        tv_noorder.setVisibility(View.VISIBLE);
                        // A null message throws here and ends in the catch's retry toast. By then
                        // the label is visible with its previous text.
                        tv_noorder.setText(currentOrderResponse.getMessage().toString());
                        Toast.makeText(getActivity(),currentOrderResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<CurrentOrderResponse> call, Throwable t) {
                // The dialog is closed before the check, for the same reason as in onResponse.
                progressDoalog.dismiss();
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only copies the coordinates into the two fields.
     */
    @Override
    public void onLocationChanged(Location location) {

        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();

    }

    /**
     * This and the two callbacks below are required by LocationListener and do nothing here.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * For an empty id, setOrderTrackingId is not called, and the request is sent anyway. The id
     * must not be null, because equalsIgnoreCase is called on it.
     */
    @Override
    public void callbookingData(String OrderTrackingId) {
        ViewOrderDetailsRequest viewOrderDetailsRequest =new ViewOrderDetailsRequest();
       if(!OrderTrackingId.equalsIgnoreCase("")){
           viewOrderDetailsRequest.setOrderTrackingId(OrderTrackingId);
       }
        bookingOrderDetails(viewOrderDetailsRequest);

    }


}
