/*
 * Lists a vehicle owner's delivered-order report rows in a RecyclerView, one
 * report_vehicle_owner_item card per row, and supports text search over them. arrayList1 holds
 * every row and mFilteredList holds the rows currently shown; both start as the same list.
 * getFilter returns a Filter whose performFiltering builds the match list off the UI thread and
 * whose publishResults swaps it in and calls notifyDataSetChanged. onBindViewHolder and
 * getItemCount both read mFilteredList, so positions always refer to the current filter result.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Model.VehicleOwnerReportResponse;
import com.rentatix.sandtaxi.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleOwnerReportAdapter extends RecyclerView.Adapter<VehicleOwnerReportAdapter.MyViewHolder> implements Filterable {
    /**
     * Source for every search. Filtering never changes it.
     */
    private List<VehicleOwnerReportResponse.DataList> arrayList1;
    /**
     * The list that is bound and counted; it is replaced whenever a filter result is published.
     */
    private List<VehicleOwnerReportResponse.DataList> mFilteredList;
    private Context context;

    public VehicleOwnerReportAdapter(List<VehicleOwnerReportResponse.DataList> arrayList1, Context sandwiseOwnerReport) {
        this.arrayList1 = arrayList1;
        this.mFilteredList = arrayList1;
        this.context = sandwiseOwnerReport;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vehicle_no, account_no, order_id, customer_name, village_name, mandal_name, district_name,
                mobile_no, transportation_charges, per_vehicle_loading_charges, total_amount, per_vehicle_other_charges,
                delivered_date;

        /**
         * Finds all thirteen text views once per inflated card, so a rebind only sets text.
         */
        public MyViewHolder(View view) {
            super(view);
            vehicle_no = view.findViewById(R.id.vehicle_no);
            account_no = view.findViewById(R.id.account_no);
            order_id = view.findViewById(R.id.order_id);
            customer_name = view.findViewById(R.id.customer_name);
            village_name = view.findViewById(R.id.village_name);
            mandal_name = view.findViewById(R.id.mandal_name);
            district_name = view.findViewById(R.id.district_name);
            mobile_no = view.findViewById(R.id.mobile_no);
            transportation_charges = view.findViewById(R.id.transportation_charges);
            per_vehicle_loading_charges = view.findViewById(R.id.per_vehicle_loading_charges);
            total_amount = view.findViewById(R.id.total_amount);
            per_vehicle_other_charges = view.findViewById(R.id.per_vehicle_other_charges);
            delivered_date = view.findViewById(R.id.delivered_date);
        }



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_vehicle_owner_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VehicleOwnerReportResponse.DataList hourlyReports = mFilteredList.get(position);

        // Prefixing with "" turns each value into a String by concatenation, so a getter of any
        // type can feed setText. A null value shows as the text "null".
        holder.vehicle_no.setText(""+hourlyReports.getVehicleNo());
        holder.account_no.setText(""+hourlyReports.getAccountNo());
        holder.order_id.setText(""+hourlyReports.getOrderId());
        holder.customer_name.setText(""+hourlyReports.getCustomerName());

        holder.village_name.setText(""+hourlyReports.getVillageName());
        holder.mandal_name.setText(""+hourlyReports.getMandalName());
        holder.district_name.setText(""+hourlyReports.getDistrictName());
        holder.mobile_no.setText(""+hourlyReports.getMobileNo());

        // Charges and the total are shown as returned. Nothing here adds them up or formats them
        // as money.
        holder.transportation_charges.setText(""+hourlyReports.getTransportationCharges());
        holder.per_vehicle_loading_charges.setText(""+hourlyReports.getPerVehicleLoadingCharges());
        holder.total_amount.setText(""+hourlyReports.getTotalAmount());
        holder.per_vehicle_other_charges.setText(""+hourlyReports.getPerVehicleOtherCharges());
        holder.delivered_date.setText(""+hourlyReports.getDeliveredDate());

    }

    @Override
    public int getItemCount() {
        // A null bound list is treated as empty.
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
                // An empty query restores the full list by reference.
                if (charString.isEmpty()) {
                    filterResults.values = arrayList1;
                } else {
                    List<VehicleOwnerReportResponse.DataList> filteredList = new ArrayList<>();
                    for (VehicleOwnerReportResponse.DataList report : arrayList1) {
                        // A row matches when the lowercased query appears in the lowercased
                        // vehicle number, mobile number, customer name, delivered date or order
                        // id. For example, query "ord7" matches order id "ORD7781" through
                        // "ord7781".
                        if (report.getVehicleNo().toLowerCase().contains(charString.toLowerCase()) ||
                                report.getMobileNo().toLowerCase().contains(charString.toLowerCase()) ||
                                report.getCustomerName().toLowerCase().contains(charString.toLowerCase()) ||
                                report.getDeliveredDate().toLowerCase().contains(charString.toLowerCase()) ||
                                report.getOrderId().toLowerCase().contains(charString.toLowerCase())) {
                            // Matches are added in source order, so filtering never reorders rows.
                            filteredList.add(report);
                        }
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }



            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. Every row rebinds, because notifyDataSetChanged gives no
                // finer detail about what changed.
                mFilteredList = (ArrayList<VehicleOwnerReportResponse.DataList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
