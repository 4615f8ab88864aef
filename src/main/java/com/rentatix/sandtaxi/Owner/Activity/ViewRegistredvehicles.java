/*
 * Lists the vehicles registered by the logged-in owner and lets the user narrow them by status tab
 * or by typed text. onCreate reads the stored user id, wires five status tabs, the filter-panel
 * toggle, pull-to-refresh and the search box, then fetches the list through Retrofit. A successful
 * fetch caches the returned list in viewOrdersresponseList. Each tab builds a new adapter from the
 * cached entries whose status id matches, and the search box filters whichever adapter is current.
 * A failed or unsuccessful fetch ends in a dialog whose OK leads, like Back, to the owner landing
 * screen.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Model.viewordervehicledata;
import com.rentatix.sandtaxi.Owner.Model.viewordervehiclemainresponse;
import com.rentatix.sandtaxi.Owner.Model.viewordervehiclerequest;
import com.rentatix.sandtaxi.Owner.adapter.registredvehicleAdapter;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRegistredvehicles extends AppCompatActivity {
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Name of the private preferences file from which onCreate reads the "userid" value sent with
     * each fetch.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    RecyclerView rv_Vieworders;
    /**
     * Current adapter, replaced on every successful fetch and on every tab click that finds
     * matches, so search text filters the list shown last.
     */
    registredvehicleAdapter viewOrdersAdapter;
    String mobile;
    /**
     * Full list from the last successful fetch. The tabs always filter this list, never a previous
     * tab's subset. It stays null until a fetch succeeds.
     */
    List<viewordervehicledata> viewOrdersresponseList;
    ImageView imagenotfound;
    ImageView nodatafound;
    String userid;
    private SearchView mSearchView;
    SwipeRefreshLayout pullToRefresh;

    TextView   verified_tv,paid_tv,rejected_tv,approved_tv,tobeverified_tv;
    ImageView  filter_img;
    RelativeLayout filter_layout;
    private ImageView filterIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_registredvehicles);
        SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // When no user id is stored this falls back to an empty string, and the request sends that
        // value unchanged.
        userid = (sharedpreferences.getString("userid", ""));

        verified_tv = (TextView) findViewById(R.id.verified_tv);
        paid_tv = (TextView) findViewById(R.id.paid_tv);
        rejected_tv = (TextView) findViewById(R.id.rejected_tv);
        approved_tv = (TextView) findViewById(R.id.approved_tv);
        tobeverified_tv = (TextView) findViewById(R.id.tobeverified_tv);

        // All five tab listeners follow one pattern. They do nothing while the cached list is null
        // or empty. Otherwise they copy the entries whose status id matches into a fresh list and
        // show it, or hide the list and show nodatafound when nothing matches. rv_Vieworders and
        // nodatafound are assigned further down, which works because clicks arrive only after
        // onCreate returns.
        verified_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewOrdersresponseList!= null) {
                    if (viewOrdersresponseList.size() > 0) {

                        rv_Vieworders.setVisibility(View.VISIBLE);
                        nodatafound.setVisibility(View.GONE);
                        List<viewordervehicledata> verifiedRejectedResponseList = new ArrayList<>();
                        for (int i = 0; i < viewOrdersresponseList.size(); i++) {
                            if ((viewOrdersresponseList.get(i).getStatusId().equals("-1"))) {
                                verifiedRejectedResponseList.add(viewOrdersresponseList.get(i));
                            }
                        }
                        // Example: with cached status ids ["-1", "2", "-1"] this keeps two entries
                        // and shows them; with ["2"] it hides the list and shows nodatafound
                        // instead.
                        if (verifiedRejectedResponseList.size() > 0) {

                            // No layout manager is set on this path; the one set by the successful
                            // fetch that filled the cached list is reused.
                            viewOrdersAdapter = new registredvehicleAdapter(verifiedRejectedResponseList, ViewRegistredvehicles.this);
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        } else {
                            rv_Vieworders.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

        paid_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrdersresponseList!= null) {
                    if (viewOrdersresponseList.size() > 0) {

                        List<viewordervehicledata> paidResponseList = new ArrayList<>();

                        rv_Vieworders.setVisibility(View.VISIBLE);
                        nodatafound.setVisibility(View.GONE);
                        for (int i = 0; i < viewOrdersresponseList.size(); i++) {
                            if ((viewOrdersresponseList.get(i).getStatusId().equals("2"))) {
                                paidResponseList.add(viewOrdersresponseList.get(i));
                            }
                        }
                        if (paidResponseList.size() > 0) {
                            viewOrdersAdapter = new registredvehicleAdapter(paidResponseList, ViewRegistredvehicles.this);
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        } else {
                            rv_Vieworders.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        rejected_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrdersresponseList!= null) {
                    if (viewOrdersresponseList.size() > 0) {

                        rv_Vieworders.setVisibility(View.VISIBLE);
                        nodatafound.setVisibility(View.GONE);
                        List<viewordervehicledata> rejectedResponseList = new ArrayList<>();
                        for (int i = 0; i < viewOrdersresponseList.size(); i++) {
                            if ((viewOrdersresponseList.get(i).getStatusId().equals("-2"))) {
                                rejectedResponseList.add(viewOrdersresponseList.get(i));
                            }
                        }
                        if (rejectedResponseList.size() > 0) {

                            viewOrdersAdapter = new registredvehicleAdapter(rejectedResponseList, ViewRegistredvehicles.this);
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        } else {
                            rv_Vieworders.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        approved_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrdersresponseList!= null) {
                    if (viewOrdersresponseList.size() > 0) {

                        rv_Vieworders.setVisibility(View.VISIBLE);
                        nodatafound.setVisibility(View.GONE);
                        List<viewordervehicledata> approvedResponseList = new ArrayList<>();
                        for (int i = 0; i < viewOrdersresponseList.size(); i++) {
                            if ((viewOrdersresponseList.get(i).getStatusId().equals("7"))) {
                                approvedResponseList.add(viewOrdersresponseList.get(i));
                            }
                        }
                        if (approvedResponseList.size() > 0) {
                            viewOrdersAdapter = new registredvehicleAdapter(approvedResponseList, ViewRegistredvehicles.this);
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        } else {
                            rv_Vieworders.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        });
        tobeverified_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrdersresponseList!= null) {
                    if (viewOrdersresponseList.size() > 0) {

                        rv_Vieworders.setVisibility(View.VISIBLE);
                        nodatafound.setVisibility(View.GONE);
                        List<viewordervehicledata> tobeverifiedResponseList = new ArrayList<>();
                        for (int i = 0; i < viewOrdersresponseList.size(); i++) {
                            // This is the only tab that matches two ids. With cached ids ["1",
                            // "-3", "7"] it shows the first two entries.
                            if ((viewOrdersresponseList.get(i).getStatusId().equals("1") || (viewOrdersresponseList.get(i).getStatusId().equals("-3")))) {
                                tobeverifiedResponseList.add(viewOrdersresponseList.get(i));
                            }
                        }
                        if (tobeverifiedResponseList.size() > 0) {

                            viewOrdersAdapter = new registredvehicleAdapter(tobeverifiedResponseList, ViewRegistredvehicles.this);
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        } else {
                            rv_Vieworders.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        filter_img = (ImageView) findViewById(R.id.filter_img);
        filter_layout = (RelativeLayout) findViewById(R.id.filter_layout);
        // Draws the filter panel above its siblings, so the list does not cover it when the panel
        // is toggled visible.
        filter_layout.bringToFront();
        filter_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filter_layout.getVisibility() == View.GONE) {
                    filter_layout.setVisibility(View.VISIBLE);
                }
                else{
                    filter_layout.setVisibility(View.GONE);
                }
            }
        });

        rv_Vieworders=(RecyclerView) findViewById(R.id.rv_Vieworders);
        mSearchView = (SearchView) findViewById(R.id.inputSearch);
        imagenotfound =(ImageView) findViewById(R.id.imagenotfound);
        nodatafound=(ImageView) findViewById(R.id.no_datafound);
        // The fetch starts only after rv_Vieworders and nodatafound are found, because its
        // callback writes to both.
        Callpostworkinitiatedata();
        pullToRefresh=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Callpostworkinitiatedata();
                // Turns the spinner off at once, without waiting for the asynchronous call; the
                // progress dialog from callvieworders shows the wait instead.
                pullToRefresh.setRefreshing(false);
            }
        });
        // The search listener filters viewOrdersAdapter, which is null until the first successful
        // fetch, so text typed earlier filters nothing.
        setupSearchView();
        search(mSearchView);
    }

    /**
     * Builds a request carrying only the stored user id. It runs on create and again on each pull
     * to refresh, and each run replaces the cached list and adapter.
     */
    private void Callpostworkinitiatedata() {
        viewordervehiclerequest sandTaxiVieworderRequest = new viewordervehiclerequest();
        sandTaxiVieworderRequest.setLoginUserId(userid);
        callvieworders(sandTaxiVieworderRequest);
    }

    private void callvieworders(viewordervehiclerequest sandTaxiVieworderRequest) {
        // Both onResponse and onFailure hide this dialog, so it closes whether the call answers or
        // fails.
        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(ViewRegistredvehicles.this), ViewRegistredvehicles.this);
        Call<viewordervehiclemainresponse> call = ApiClient.getClient().create(ApiInterface.class)
                .getViewordersvehicle(sandTaxiVieworderRequest);
        Log.e("apiServiceSession_url: ", "" +call.request().url());
        // Retrofit on Android delivers these callbacks on the main thread, so the callbacks change
        // the views directly.
        call.enqueue(new Callback<viewordervehiclemainresponse>() {
            @Override
            public void onResponse(Call<viewordervehiclemainresponse> call, Response<viewordervehiclemainresponse> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    viewordervehiclemainresponse  sandTaxiVieworderMainResponse= response.body();
                    if (sandTaxiVieworderMainResponse != null) {
                        // Any messageType other than SUCCESS, compared ignoring case, opens the
                        // no-data dialog. A null messageType throws inside the try and ends in the
                        // toast.
                        if (sandTaxiVieworderMainResponse.getMessageType().equalsIgnoreCase("SUCCESS")) {
                            // The fetched list replaces the cached one that the tabs filter, so a
                            // refresh resets any tab selection to the full list, shown again.
                            viewOrdersresponseList = sandTaxiVieworderMainResponse.getDataList();
                            // An empty data list still takes this branch: the list shows no rows
                            // and nodatafound stays hidden.
                            rv_Vieworders.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            // The layout manager is set only here. The tabs can rely on it because
                            // they act only once this branch has filled the cached list.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ViewRegistredvehicles.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rv_Vieworders.setLayoutManager(layoutManager);
                            viewOrdersAdapter = new registredvehicleAdapter(viewOrdersresponseList, ViewRegistredvehicles.this);
                            rv_Vieworders.setAdapter(viewOrdersAdapter);
                            viewOrdersAdapter.notifyDataSetChanged();
                        } else {
                            showResponseAlert();
                        }
                    } else {
                        showResponseAlertservererror();

                    }
                } catch (Exception e) {
                    // An exception thrown while reading the body becomes a short toast with the
                    // exception text plus a log entry. No dialog opens, and the views keep their
                    // earlier state.
                    Toast.makeText(ViewRegistredvehicles.this, getResources().getString(R.string.Somethingwentwrong) + e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<viewordervehiclemainresponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
                // A transport failure shows the same server dialog as a null body, so the user
                // cannot tell the two cases apart.
                showResponseAlertservererror();
            }
        });
    }

    /**
     * The dialog can only be left through OK, which goes back to the owner's home as Back does.
     */
    private void showResponseAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(getResources().getString(R.string.NoDataAvailable));
        alert.setCancelable(false);
        alert.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                onBackPressed();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shown when the body is null, such as an unparseable or non-2xx response, or the call fails;
     * OK acts as in showResponseAlert.
     */
    private void showResponseAlertservererror() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(getResources().getString(R.string.Servernotresponding));
        alert.setCancelable(false);
        alert.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                onBackPressed();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void setupSearchView() {
        // Keeps the search field open instead of collapsed to an icon, and adds a submit button
        // next to it.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setSubmitButtonEnabled(true);

    }

    private void search(SearchView mSearchView) {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling; filtering
                // has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    if (viewOrdersAdapter != null) {
                            // Filters the current adapter through the adapter's own Filter. After
                            // a tab click that adapter holds only the tab's subset, so search
                            // narrows the tab rather than the full list. Any exception here is
                            // only printed.
                            viewOrdersAdapter.getFilter().filter(newText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Replaces the usual back behaviour by opening the owner landing screen and finishing this
        // one. The OK button of both dialogs also ends up here.
        Intent i = new Intent(ViewRegistredvehicles.this, LandingActivity_Owner.class);
        startActivity(i);
        finish();
    }
}
