/*
 * Shows vehicle registration records as cards and narrows them by a search string, filling in only
 * those whose status id is "-2". A full list and a shown list are kept. The search always runs
 * over the full list, and its result becomes the shown list that binding and the item count read.
 * Both fields point at the constructor's list until the first filter result is published. Cards
 * for other statuses keep their row but are hidden and left unfilled.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Model.viewordervehicledata;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.interfaces.ViewOrderInterface;

import java.util.ArrayList;
import java.util.List;

public class RejectedAdapter extends RecyclerView.Adapter<RejectedAdapter.MyViewHolder> implements Filterable {

    /**
     * The unfiltered source for every search; only the constructor sets it.
     */
    private List<viewordervehicledata> arrayList1;
    /**
     * Backs the RecyclerView's rows and count; each published search result replaces it.
     */
    private List<viewordervehicledata> mFilteredList;
    private Context context;
    String name;
    ViewOrderInterface viewOrderInterface;

    public RejectedAdapter(List<viewordervehicledata> arrayList1, Context context) {
        this.arrayList1 = arrayList1;
        this.mFilteredList = arrayList1;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context to inflate, so the stored context plays no part here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.registeredviclecard, parent, false);

        return new RejectedAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RejectedAdapter.MyViewHolder holder, int position) {

        viewordervehicledata viewordervehicledata = mFilteredList.get(position);
        Log.e("size",String.valueOf(mFilteredList.size()));

        String status_code = viewordervehicledata.getStatusId();
        // Records with any other status, or none, still take a row, but their card is not filled
        // in and is hidden, so a recycled card doesn't show another vehicle's data.
        boolean rejected = "-2".equals(status_code);
        holder.itemView.setVisibility(rejected ? View.VISIBLE : View.INVISIBLE);
        if (rejected) {

            String vehicleNumber = viewordervehicledata.getVehicleNumber();
            String vehicleRegId = viewordervehicledata.getVehicleRegId();
            String mobileNumber = viewordervehicledata.getMobileNumber();
            String trollyNo = viewordervehicledata.getTrollyNo();
            String sandReachName = viewordervehicledata.getSandReachName();
            String statusName = viewordervehicledata.getStatusName();
            String vehicleFreeStatus = viewordervehicledata.getVehicleFreeStatus();

            holder.vehicleNumber.setText(vehicleNumber);
            holder.vehicleRegId.setText(vehicleRegId);
            holder.mobileNumber.setText(mobileNumber);
            holder.trollyNo.setText(trollyNo);
            holder.sandReachName.setText(sandReachName);
            holder.statusName.setText(statusName);
            holder.vehicleFreeStatus.setText(vehicleFreeStatus);

        }

    }

    @Override
    public int getItemCount() {

        // Returns 0 rather than throwing when the shown list is null.
        return (mFilteredList != null) ? mFilteredList.size() : 0;

    }



    @Override
    public Filter getFilter() {
        // The Filter base class calls performFiltering off the main thread and then publishResults
        // on it. mFilteredList is therefore swapped on the main thread, right before the rows are
        // refreshed.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // With no query, the full list itself becomes the result, which restores every
                // record.
                if (charString.isEmpty()) {
                    filterResults.values = arrayList1;
                } else {
                    List<viewordervehicledata> filteredList = new ArrayList<>();

                    for (viewordervehicledata vehicle : arrayList1) {
                        // A case-insensitive substring test over vehicle number, mobile number and
                        // registration id: the query "ab1" keeps a record with registration id
                        // "XAB123". Records of any status are tested, so hidden rows can be part
                        // of the result.
                        if (vehicle.getVehicleNumber().toLowerCase().contains(charString.toLowerCase()) || vehicle.getMobileNumber().toLowerCase().contains(charString.toLowerCase())||vehicle.getVehicleRegId().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(vehicle);
                        }
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilteredList = (ArrayList<viewordervehicledata>) filterResults.values;
                // A full refresh is used because the result can change in length and order.
                notifyDataSetChanged();
            }

        };
    }

    /**
     * Looks up the card's views once when the holder is made; binding fills only the seven text
     * views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleNumber, vehicleRegId, mobileNumber, trollyNo, sandReachName, statusName,vehicleFreeStatus;
        ImageView imagenotfound;
        RecyclerView extradetails_rv;
        LinearLayout ll_header, extradetail_ll;

        public MyViewHolder(View view) {
            super(view);
            vehicleNumber = view.findViewById(R.id.vehicleNumber);
            vehicleRegId = view.findViewById(R.id.vehicleRegId);
            mobileNumber = view.findViewById(R.id.mobileNumber);
            trollyNo = view.findViewById(R.id.trollyNo);
            sandReachName = view.findViewById(R.id.sandReachName);
            statusName = view.findViewById(R.id.statusName);
            vehicleFreeStatus = view.findViewById(R.id.vehicleFreeStatus);
            imagenotfound = view.findViewById(R.id.imagenotfound);
        }
    }
}
