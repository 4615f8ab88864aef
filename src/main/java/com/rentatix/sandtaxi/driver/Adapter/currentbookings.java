/*
 * Shows a driver's bookings as clickable cards in a RecyclerView, lets a search string narrow them
 * by booking id, and on a tap fetches that order's details from the server before opening the
 * accept/reject screen. The adapter holds the full list it was given and the list currently shown;
 * the filter swaps the shown list, and that list drives both binding and item count. A tap copies
 * the card's confirm flag and tracking id into GlobalDeclarations, then sends a Retrofit request
 * built from the tracking id. On success the response data is stored globally and
 * AcceptRejectActivity is started.
 */
package com.rentatix.sandtaxi.driver.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.driver.activities.AcceptRejectActivity;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;
import com.rentatix.sandtaxi.driver.interfaces.Bookingdetails;
import com.rentatix.sandtaxi.driver.retrofit.DriverAPIInterface;
import com.rentatix.sandtaxi.driver.tractorbeans.OrderData;
import com.rentatix.sandtaxi.driver.tractorbeans.ViewOrderDetailsRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.ViewOrderDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class currentbookings extends RecyclerView.Adapter<currentbookings.MyViewHolder>implements Filterable
{

    /**
     * mFilteredList is what the RecyclerView displays, while arrayList1 is the unfiltered source.
     * Both start as the same list object, so until a filter publishes results they are one list.
     */
    private List<OrderData> mFilteredList, arrayList1;
    private Context context;

    OrderData viewOrderInterface;
    String name;

    private Bookingdetails bookingdetails;


    public currentbookings(List<OrderData > arrayList, Context context) {
        this.arrayList1 = arrayList;
        this.mFilteredList = arrayList;
        this.context = context;
        try {
            // The cast succeeds only when the hosting Context implements Bookingdetails; otherwise
            // the exception is caught and printed, and bookingdetails stays null.
            bookingdetails = (Bookingdetails) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.currentbookingcard, parent, false);
        return  new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // Position i indexes the filtered list, which matches the count from getItemCount.
        final OrderData booking = mFilteredList.get(i);
        Log.e("size",String.valueOf(mFilteredList.size()));

        myViewHolder.bookingId.setText(booking.getBookingId());
        myViewHolder.date.setText(String.valueOf(booking.getDate()));
        myViewHolder.orderTrackingId.setText(booking.getOrderTrackingId());
        myViewHolder.confirmflag.setText(booking.getConfirmedFlag());


        myViewHolder.cv_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read back from the card's TextViews, so they are whatever text
                // the bound booking showed when the card was tapped.
                GlobalDeclarations.Confirm=myViewHolder.confirmflag.getText().toString();

                GlobalDeclarations.orderTrackingId = myViewHolder.orderTrackingId.getText().toString();
                callbookingData(myViewHolder.orderTrackingId.getText().toString());
            }

        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query publishes the original source list itself rather than a copy.
                if (charString.isEmpty()) {

                    filterResults.values = arrayList1;
                } else {

                    List<OrderData> filteredList = new ArrayList<>();

                    for (OrderData booking : arrayList1) {

                        // The match is a case-insensitive substring test. For example, the query
                        // "ab" matches booking id "XAB12", because the lowercased "xab12" contains
                        // "ab".
                        if (booking.getBookingId().toLowerCase().contains(charString.toLowerCase()) ) {

                            filteredList.add(booking);

                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the filter's result and redraws every row, since no
                // finer change notification is given.
                mFilteredList = (ArrayList<OrderData>) filterResults.values;
                notifyDataSetChanged();
            }


        };
    }


    public class MyViewHolder  extends RecyclerView.ViewHolder {
        RecyclerView extradetails_rv;
        TextView bookingId,date,orderTrackingId,confirmflag;
        CardView cv_booking;


        public MyViewHolder(View v) {
            super(v);

            bookingId=(TextView) v.findViewById(R.id.bookingId);
            date=(TextView)v.findViewById(R.id.date);
            orderTrackingId=(TextView)v.findViewById(R.id.orderTrackingId);
            cv_booking=(CardView)v.findViewById(R.id.cv_booking);
            confirmflag=(TextView)v.findViewById(R.id.confirmflag);

        }
    }
    public void callbookingData(String orderTrackingId) {

        ViewOrderDetailsRequest  viewOrderDetailsRequest = new ViewOrderDetailsRequest();
        // An empty tracking id leaves the request's field unset, but the request is still sent.
        if (!orderTrackingId.equalsIgnoreCase("")) {
            viewOrderDetailsRequest.setOrderTrackingId(orderTrackingId);
        }

        bookingOrderDetails(viewOrderDetailsRequest);
    }


    private void bookingOrderDetails(ViewOrderDetailsRequest  viewOrderDetailsRequest) {
        DriverAPIInterface apiService =
                ApiClient.getClient().create(DriverAPIInterface.class);
        // The call is built per tap from a fresh service instance. enqueue runs it asynchronously,
        // and on Android Retrofit delivers the callbacks on the main thread, which lets them show
        // Toasts and start activities.
        Call<ViewOrderDetailsResponse> call = apiService.bookingOrderDetails( viewOrderDetailsRequest);

        Log.i("retro_reguest", "" + call.request().url());
        call.enqueue(new Callback<ViewOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<ViewOrderDetailsResponse> call, Response<ViewOrderDetailsResponse> response) {
                try {
                    ViewOrderDetailsResponse viewOrderDetailsResponse = response.body();
                    // Success is judged by the status field inside the response body, not by the
                    // HTTP code, and it needs a non-null body.
                    if(viewOrderDetailsResponse != null && viewOrderDetailsResponse.getStatus() == 200) {
                        // The details are stored before the activity starts so that
                        // AcceptRejectActivity can read them from GlobalDeclarations.
                        GlobalDeclarations.detailsData = viewOrderDetailsResponse.getData();
                        Intent intent = new Intent(context, AcceptRejectActivity.class);
                        context.startActivity(intent);
                    }else {
                 Toast.makeText(context, viewOrderDetailsResponse.getMessage().toString(), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown while handling the response ends in the same generic
                    // retry message.
                    Toast.makeText(context, ""+context.getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ViewOrderDetailsResponse> call, Throwable t) {
                // A network or conversion failure also shows the generic retry message, and no
                // navigation happens.
                Toast.makeText(context, ""+context.getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }


}
