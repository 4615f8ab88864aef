/*
 * Lists vehicles in a searchable RecyclerView using the same card layout, but fills in details
 * only for items whose status id is "-1". No click actions are attached. The full list in
 * arrayList1 feeds the Filter, and the Filter replaces mFilteredList, which is the list that
 * binding and the item count read.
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

public class verifiedAdapter extends RecyclerView.Adapter<verifiedAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * arrayList1 keeps every item passed to the constructor. mFilteredList is the subset currently
     * bound, and both start as the same list object.
     */
    private List<viewordervehicledata> arrayList1, mFilteredList;
    String name;
    ViewOrderInterface viewOrderInterface;

    public verifiedAdapter(List<viewordervehicledata> arrayList1, Context context) {
        this.arrayList1 = arrayList1;
        this.mFilteredList = arrayList1;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.registeredviclecard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Position indexes mFilteredList, so it follows the current search result.
        viewordervehicledata viewordervehicledata_response = mFilteredList.get(position);

        Log.e("size", String.valueOf(mFilteredList.size()));
        // Only rows with status "-1" get their text set and are shown. Other rows are still
        // counted by getItemCount, so they are hidden rather than showing the layout's default
        // text or stale text from a recycled holder.
        boolean verified = "-1".equals(viewordervehicledata_response.getStatusId());
        // INVISIBLE keeps the card's space, so each item that is not "-1" leaves a blank gap in
        // the list instead of collapsing.
        holder.itemView.setVisibility(verified ? View.VISIBLE : View.INVISIBLE);
        if (verified)
        {
            holder.vehicleNumber.setText(viewordervehicledata_response.getVehicleNumber());
            holder.vehicleRegId.setText(viewordervehicledata_response.getVehicleRegId());
            holder.mobileNumber.setText(viewordervehicledata_response.getMobileNumber());
            holder.trollyNo.setText(viewordervehicledata_response.getTrollyNo());
            holder.sandReachName.setText(viewordervehicledata_response.getSandReachName());
            holder.statusName.setText(viewordervehicledata_response.getStatusName());
            holder.vehicleFreeStatus.setText(viewordervehicledata_response.getVehicleFreeStatus());

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mFilteredList != null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query brings back the full list. Otherwise each vehicle whose number,
                // mobile number or registration id contains the query, ignoring case, is kept in
                // its original order. The status filter is applied later, when rows are bound, not
                // here.
                if (charString.isEmpty()) {
                    filterResults.values = arrayList1;
                } else {
                    List<viewordervehicledata> filteredList = new ArrayList<>();
                    for (viewordervehicledata vehicle : arrayList1) {
                        if (vehicle.getVehicleNumber().toLowerCase().contains(charString.toLowerCase()) || vehicle.getMobileNumber().toLowerCase().contains(charString.toLowerCase()) || vehicle.getVehicleRegId().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(vehicle);
                        }

                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The published list replaces mFilteredList and every row is redrawn, while
                // arrayList1 stays unchanged.
                mFilteredList = (ArrayList<viewordervehicledata>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Only the text fields and the image view are looked up. No click target is bound, so the
     * cards in this list do not respond to taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleNumber, vehicleRegId, mobileNumber, trollyNo, sandReachName, statusName, vehicleFreeStatus;
        ImageView imagenotfound;
        LinearLayout ll_header, extradetail_ll;
        RecyclerView extradetails_rv;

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
