/*
 * Shows owner vehicles in a RecyclerView using the registeredviclecard layout and lets a text
 * search narrow the list. Two lists are kept: arrayList1 is the full source, and mFilteredList is
 * the one that is bound and counted; both start as the same list. The Filter from getFilter builds
 * a new match list off the UI thread in performFiltering. publishResults then swaps that list into
 * mFilteredList and calls notifyDataSetChanged, so every row rebinds. Binding reads mFilteredList
 * by position and fills in only the rows whose status marks them as to be verified.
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

public class TobeVerifiedAdapter extends RecyclerView.Adapter<TobeVerifiedAdapter.MyViewHolder> implements Filterable {
    /**
     * Full, unfiltered list. The filter always searches this one, so clearing the query brings
     * every vehicle back.
     */
    private List<viewordervehicledata> arrayList1;
    /**
     * Bound list, replaced on each filter result. Adapter positions refer to this list, not to
     * arrayList1.
     */
    private List<viewordervehicledata> mFilteredList;
    private Context context;
    String name;
    ViewOrderInterface viewOrderInterface;

    public TobeVerifiedAdapter(List<viewordervehicledata> arrayList1, Context viewtobeverifiedvehicle) {
        this.arrayList1 = arrayList1;
        this.mFilteredList = arrayList1;
        this.context = viewtobeverifiedvehicle;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleNumber, vehicleRegId, mobileNumber, trollyNo, sandReachName, statusName, vehicleFreeStatus;
        LinearLayout ll_header, extradetail_ll;
        RecyclerView extradetails_rv;
        ImageView imagenotfound;


        /**
         * Looks up each text view once per inflated card, so binding does not search the view tree
         * again.
         */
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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.registeredviclecard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        viewordervehicledata hourlyReports = mFilteredList.get(position);
        // Logs the bound list size at error level on every bind.
        Log.e("size", String.valueOf(mFilteredList.size()));
        // Rows to be verified are "1" or "-3", as on the list's tab. Other rows are hidden rather
        // than showing their layout defaults or recycled text.
        boolean toBeVerified = "1".equals(hourlyReports.getStatusId()) || "-3".equals(hourlyReports.getStatusId());
        // INVISIBLE hides the card but keeps its place and height in the list.
        holder.itemView.setVisibility(toBeVerified ? View.VISIBLE : View.INVISIBLE);
        if (toBeVerified) {
            holder.vehicleNumber.setText(hourlyReports.getVehicleNumber());
            holder.vehicleRegId.setText(hourlyReports.getVehicleRegId());
            holder.mobileNumber.setText(hourlyReports.getMobileNumber());
            holder.trollyNo.setText(hourlyReports.getTrollyNo());
            holder.sandReachName.setText(hourlyReports.getSandReachName());
            holder.statusName.setText(hourlyReports.getStatusName());
            holder.vehicleFreeStatus.setText(hourlyReports.getVehicleFreeStatus());
        }



    }

    @Override
    public int getItemCount() {
        // A null bound list counts as zero rows.
        if (mFilteredList != null){
            return mFilteredList.size();
        }  else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query reuses the full list itself rather than a copy of it.
                if (charString.isEmpty()) {
                    filterResults.values = arrayList1;
                } else {
                    List<viewordervehicledata> filteredList = new ArrayList<>();
                    for (viewordervehicledata vehicle : arrayList1) {
                        // A vehicle matches if the lowercased query appears anywhere in its
                        // lowercased vehicle number, mobile number or registration id. For
                        // example, query "ab12" matches vehicle number "XY AB1234" through "xy
                        // ab1234". Matches keep the source order.
                        if (vehicle.getVehicleNumber().toLowerCase().contains(charString.toLowerCase()) ||
                                vehicle.getMobileNumber().toLowerCase().contains(charString.toLowerCase()) ||
                                vehicle.getVehicleRegId().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(vehicle);
                        }
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }



            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Called on the UI thread with the performFiltering result, so the list swap and
                // notifyDataSetChanged happen where the RecyclerView can redraw.
                mFilteredList = (ArrayList<viewordervehicledata>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
