/*
 * Loads the customer's orders once per view. The saved mobile number goes into a
 * ViewOrdersrequest, and the call runs behind a progress dialog. A good answer fills the
 * RecyclerView with a ViewOrdersAdapter that the search box then filters. A bad status or a
 * missing body shows a message in tv_message instead; a network failure shows a toast.
 * filterOnTyping is static and also used by VieworderSubdataFragment.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.adapter.ViewOrdersAdapter;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.models.request.ViewOrdersrequest;
import com.rentatix.sandtaxi.customer.models.response.ViewOrdersMainresponse;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Orders tab: the signed-in customer's bookings, searched by booking id.
 */
public class ViewOrderFragment extends Fragment {

    RecyclerView rv_orders;
    TextView tv_message;
    EditText et_search;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_orders), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_orders), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vieworder, container, false);
        rv_orders = (RecyclerView) rootView.findViewById(R.id.rv_orders);
        // The layout manager is set before any adapter arrives, so the rows lay out as a vertical
        // list.
        rv_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_message = (TextView) rootView.findViewById(R.id.tv_message);
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        ViewOrdersrequest request = new ViewOrdersrequest();
        // The request is sent with an empty number when none is saved.
        request.setMobileNo(getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Mobileno", ""));
        callViewOrders(request);
        return rootView;
    }

    /** Filters the list by what is typed in the search box. */
    static void filterOnTyping(EditText search, final Filterable adapter) {
        // Filters on every keystroke with the box's whole text, so clearing the box passes an
        // empty constraint for the adapter's Filter to handle. Each call adds another watcher to
        // the box.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void callViewOrders(ViewOrdersrequest request) {
        // The dialog is shown before the call is queued and is hidden first thing in both
        // callbacks, so it never outlives the request.
        final ProgressDialog progressDialog = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getVieworders(request).enqueue(new Callback<ViewOrdersMainresponse>() {
            @Override
            public void onResponse(Call<ViewOrdersMainresponse> call, Response<ViewOrdersMainresponse> response) {
                Progressing.hideProgressDialog(progressDialog);
                ViewOrdersMainresponse orders = response.body();
                // All three checks must pass (a body, status 200 and a non-null list) before an
                // adapter is built.
                if (orders != null && orders.getStatus() == 200 && orders.getDataList() != null) {
                    ViewOrdersAdapter viewOrdersAdapter = new ViewOrdersAdapter(orders.getDataList(), getActivity());
                    rv_orders.setAdapter(viewOrdersAdapter);
                    // The watcher is attached only once the list exists, so text typed before the
                    // answer arrives filters nothing.
                    filterOnTyping(et_search, viewOrdersAdapter);
                    tv_message.setVisibility(View.GONE);
                } else {
                    // Uses the server's message when a body came back; with no body, it falls back
                    // to the server-not-responding text.
                    tv_message.setText(orders != null ? orders.getMessage() : getResources().getString(R.string.Servernotresponding));
                    tv_message.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ViewOrdersMainresponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDialog);
                Toast.makeText(getContext(), getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
