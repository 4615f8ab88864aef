/*
 * Shows a searchable list of vehicles in a RecyclerView, one card per row. The adapter keeps two
 * lists: the full list given at construction, and a filtered list that starts as the same list and
 * is replaced by the filter's results. The filtered list drives both the item count and binding.
 * getFilter narrows rows by vehicle number, mobile number or registration id, and only rows with
 * status id "7" show their data.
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

public class ApprovedAdapter extends RecyclerView.Adapter<ApprovedAdapter.MyViewHolder> implements Filterable {
    String name;
    ViewOrderInterface viewOrderInterface;
    /**
     * Full list handed in by the caller; the filter always searches this list, never the filtered
     * one, so clearing the query restores every row.
     */
    private List<viewordervehicledata> arrayList1;
    /**
     * Rows currently displayed; positions passed to onBindViewHolder index into this list, not the
     * full one.
     */
    private List<viewordervehicledata> mFilteredList;
    private Context context;

    public ApprovedAdapter(List<viewordervehicledata> arrayList1, Context context) {
        this.arrayList1 = arrayList1;
        this.mFilteredList = arrayList1;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself; the parent is still
        // passed so the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.registeredviclecard, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        viewordervehicledata Model = mFilteredList.get(position);
        Log.e("size", String.valueOf(mFilteredList.size()));
        // Only rows whose status id is "7" get their fields written and are shown. Other rows, a
        // null status id among them, are hidden rather than showing a recycled card's vehicle.
        boolean approved = "7".equals(Model.getStatusId());
        // INVISIBLE, unlike GONE, still reserves the card's height, so rows that are not approved
        // leave blank gaps in the list.
        holder.itemView.setVisibility(approved ? View.VISIBLE : View.INVISIBLE);
        if (approved) {
            holder.vehicleNumber.setText(Model.getVehicleNumber());
            holder.vehicleRegId.setText(Model.getVehicleRegId());
            holder.mobileNumber.setText(Model.getMobileNumber());
            holder.trollyNo.setText(Model.getTrollyNo());
            holder.sandReachName.setText(Model.getSandReachName());
            holder.statusName.setText(Model.getStatusName());
            holder.vehicleFreeStatus.setText(Model.getVehicleFreeStatus());
        }

    }

    @Override
    public int getItemCount() {
        // A null list, possible when the constructor or an empty query supplies null, counts as
        // zero rows.
        if (mFilteredList != null)
            return mFilteredList.size();
        return 0;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();

                // An empty query publishes the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    filterResults.values = arrayList1;
                } else {
                    List<viewordervehicledata> filteredList = new ArrayList<>();
                    for (viewordervehicledata vehicle : arrayList1) {

                        // Matching is a case-insensitive substring test on three fields; for
                        // example, query "AP09" matches vehicle number "ap09xy1234" because both
                        // sides are lower-cased first.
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
                // Runs on the UI thread after performFiltering; swapping the list and then
                // notifying redraws every row with the new count.
                mFilteredList = (ArrayList<viewordervehicledata>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleNumber, vehicleRegId, mobileNumber, trollyNo, sandReachName, statusName, vehicleFreeStatus;

        RecyclerView extradetails_rv;
        LinearLayout ll_header;
        LinearLayout extradetail_ll;
        ImageView imagenotfound;

        public MyViewHolder(View itemView) {
            super(itemView);
            vehicleNumber = (TextView) itemView.findViewById(R.id.vehicleNumber);
            vehicleRegId = (TextView) itemView.findViewById(R.id.vehicleRegId);
            mobileNumber = (TextView) itemView.findViewById(R.id.mobileNumber);
            trollyNo = (TextView) itemView.findViewById(R.id.trollyNo);
            sandReachName = (TextView) itemView.findViewById(R.id.sandReachName);
            statusName = (TextView) itemView.findViewById(R.id.statusName);
            vehicleFreeStatus = (TextView) itemView.findViewById(R.id.vehicleFreeStatus);
            imagenotfound = (ImageView) itemView.findViewById(R.id.imagenotfound);


        }


    }
}
