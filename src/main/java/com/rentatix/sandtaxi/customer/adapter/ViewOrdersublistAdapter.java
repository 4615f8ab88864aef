/*
 * Binds order sub-records to cards in a RecyclerView, showing their fields, a three-step status
 * timeline and a track button, and lets a text query narrow the list. Binding and the item count
 * read mFilteredList, which starts as the constructor's list and is replaced by the filter's
 * publishResults. A track tap goes through trackOrder, which calls the server through Retrofit and
 * then opens MapsActivity with a "LATLNG" extra or shows a dialog through showResponseAlert.
 * Status 300 messages pass through TeluguAllertDisplayNew, which for a Telugu locale first
 * translates them on the device. Each bind also writes the row's district and sand reach ids into
 * static fields of Globaldeclaration.
 */
package com.rentatix.sandtaxi.customer.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.activity.MapsActivity;
import com.rentatix.sandtaxi.customer.models.CaptureLocationResponse;
import com.rentatix.sandtaxi.customer.models.TrackRequest;
import com.rentatix.sandtaxi.customer.models.response.ViewOrderssublistresponse;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Filterable so a search box can call getFilter().filter(query) and have the result
 * swapped in as the shown list.
 */
public class ViewOrdersublistAdapter extends RecyclerView.Adapter<ViewOrdersublistAdapter.MyViewHolder> implements Filterable {
    private Context context;
    String name;
    /**
     * Full list that the filter always searches, whatever is currently shown.
     */
    private List<ViewOrderssublistresponse> arrayList1;
    /**
     * List the rows are drawn from and counted by.
     */
    private List<ViewOrderssublistresponse> mFilteredList;
    public ViewOrdersublistAdapter(List<ViewOrderssublistresponse> arrayList, Context context) {

        this.arrayList1 = arrayList;
        this.context = context;
        // Both fields point at the same list object, so until a filter publishes, the whole list
        // is shown.
        mFilteredList = arrayList;
    }

    /**
     * Holds the views looked up once from viewordersubcard, so rebinding a recycled card doesn't
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView customer_vehicle_allotment_id, order_tracking_id, allocated_date, delivered_date, vehicle_no, trolly_no, Driver_mobile, status_name;
        public ImageView img_confirmed, img_delivered, img_intransit;
        public Button btn_trackorder;

        LinearLayout timeline;

        public MyViewHolder(View view) {
            super(view);

            customer_vehicle_allotment_id = (TextView) view.findViewById(R.id.customer_vehicle_allotment_id);
            order_tracking_id = (TextView) view.findViewById(R.id.order_tracking_id);

            allocated_date = (TextView) view.findViewById(R.id.allocated_Date);
            delivered_date = (TextView) view.findViewById(R.id.delivered_date);
            vehicle_no = (TextView) view.findViewById(R.id.vehicle_no);
            trolly_no = (TextView) view.findViewById(R.id.trolly_no);
            Driver_mobile = (TextView) view.findViewById(R.id.Driver_mobile);
            status_name = (TextView) view.findViewById(R.id.status_name);
            img_confirmed = (ImageView) view.findViewById(R.id.img_confirmed);
            img_delivered = (ImageView) view.findViewById(R.id.img_delivered);
            img_intransit = (ImageView) view.findViewById(R.id.img_intransit);
            btn_trackorder = (Button) view.findViewById(R.id.btn_trackorder);
            timeline = (LinearLayout) view.findViewById(R.id.timeline);
        }
    }


    @Override
    public ViewOrdersublistAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false takes the parent's layout params and
        // leaves attaching the card to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewordersubcard, parent, false);

        return new ViewOrdersublistAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewOrdersublistAdapter.MyViewHolder holder, int position) {

        // The position is an index into the filtered list, not into arrayList1, so after a filter
        // the same position can be a different record.
        final ViewOrderssublistresponse viewOrdersresponse = mFilteredList.get(position);
        Log.e("size", String.valueOf(arrayList1.size()));

        holder.customer_vehicle_allotment_id.setText(viewOrdersresponse.getCustomerVehicleAllotmentId());
        holder.order_tracking_id.setText(viewOrdersresponse.getOrderTrackingId());
        holder.allocated_date.setText(viewOrdersresponse.getAllocatedDate());
        holder.delivered_date.setText(viewOrdersresponse.getDeliveredDate());
        holder.vehicle_no.setText(viewOrdersresponse.getVehicleNo());
        holder.trolly_no.setText(viewOrdersresponse.getTrollyNo());
        holder.Driver_mobile.setText(viewOrdersresponse.getVehicleMobileNo());
        holder.status_name.setText(viewOrdersresponse.getStatusName());

        // These static fields are overwritten on every bind, so they hold the ids of the row bound
        // last, which follows scrolling rather than any row the user picked.
        Globaldeclaration.districtid_griv=viewOrdersresponse.getDistrictId();
        Globaldeclaration.sandreachid_griv=viewOrdersresponse.getSandReachId();

        try {
            // The button shows only for an order that can be tracked; a recycled holder is reset.
            if (viewOrdersresponse.isOrder_tracking_flag()) {
                holder.btn_trackorder.setVisibility(View.VISIBLE);

            } else {
                holder.btn_trackorder.setVisibility(View.GONE);
            }

            // A null status id throws here and lands in the catch, which shows the NoStatusID
            // toast. The timeline and the images are set again for each row, so a recycled
            // holder doesn't keep an earlier row's look.
            if (viewOrdersresponse.getStatusId().equals("6")) {
                holder.timeline.setVisibility(View.GONE);
            } else {
                holder.timeline.setVisibility(View.VISIBLE);
            }
            holder.img_confirmed.setImageResource(R.drawable.step_pending);
            holder.img_intransit.setImageResource(R.drawable.step_pending);
            holder.img_delivered.setImageResource(R.drawable.step_pending);
            // Status "14" fills the first step, "11" fills the first two, and "4" fills all three.
            // Any other id leaves the steps pending.
            if (viewOrdersresponse.getStatusId().equals("14")) {
                holder.img_confirmed.setImageResource(R.color.orderconfirmed);
            } else if (viewOrdersresponse.getStatusId().equals("11")) {
                holder.img_confirmed.setImageResource(R.color.orderconfirmed);
                holder.img_intransit.setImageResource(R.color.intransit);

            } else if (viewOrdersresponse
                    .getStatusId().equals("4")) {
                holder.img_confirmed.setImageResource(R.color.orderconfirmed);
                holder.img_intransit.setImageResource(R.color.orderconfirmed);
                holder.img_delivered.setImageResource(R.color.delivered);
            }

        } catch (Exception e) {
            Toast.makeText(context, "" + context.getResources().getString(R.string.NoStatusID), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }



        // A new listener is set on each bind; it captures this row's record, so a recycled card's
        // button tracks the row now shown in it.
        holder.btn_trackorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tracking id no request is built and only a generic toast is shown.
                if (viewOrdersresponse.getOrderTrackingId() != null) {
                    TrackRequest trackRequest = new TrackRequest();
                    trackRequest.setOrderTrackingId(viewOrdersresponse.getOrderTrackingId());
                    trackOrder(trackRequest);
                } else {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Shows a progress dialog and sends the request asynchronously; both Retrofit callbacks run on
     * the main thread and hide the dialog before anything else, so it never stays up after a reply
     * or a failure.
     */
    private void trackOrder(TrackRequest trackRequest) {
        ProgressDialog progressDiaLog = Progressing.showProgressDialog(new ProgressDialog(context), context);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<CaptureLocationResponse> call = apiService.trackRequest(trackRequest);
        // Logs the full request URL before the call is queued.
        Log.e("apiServiceSession_url: ", "" + call.request().url());

        call.enqueue(new Callback<CaptureLocationResponse>() {
            @Override
            public void onResponse(Call<CaptureLocationResponse> call, Response<CaptureLocationResponse> response) {
                Progressing.hideProgressDialog(progressDiaLog);
                try {

                    CaptureLocationResponse trackResponse = response.body();

                    // Only a body with status 200 and a data object leads to the map; a missing
                    // body, as with an HTTP error reply, falls to the last branch.
                    if (trackResponse != null && trackResponse.getStatus() == 200 && trackResponse.getData() != null) {
                        String latLong = trackResponse.getData().getLatLong();
                        // The location must be non-empty and contain "~" to be passed on as the
                        // LATLNG extra; otherwise the user gets the live-tracking-unavailable
                        // alert.
                        if (!TextUtils.isEmpty(latLong) && latLong.contains("~")) {
                            Intent i = new Intent(context, MapsActivity.class);
                            i.putExtra("LATLNG", trackResponse.getData().getLatLong());
                            context.startActivity(i);
                        } else {
                            showResponseAlert("" + context.getResources().getString(R.string.Livetrackingnotavailableforthisorder));
                        }

                    } else if (trackResponse != null && trackResponse.getStatus() == 300) {
                        // Status 300 shows the server's own message, translated first when the app
                        // language is Telugu.
                        TeluguAllertDisplayNew(trackResponse.getMessage());

                    } else {
                        // Any other status, or a null body, gets the generic error toast.
                        Toast.makeText(context, "" + context.getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // An exception while handling the reply, such as a null location field, shows
                    // the error text appended to the toast.
                    Toast.makeText(context, context.getResources().getString(R.string.Somethingwentwrong) + e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<CaptureLocationResponse> call, Throwable t) {
                // A network failure only hides the dialog and logs; the user sees no message.
                Progressing.hideProgressDialog(progressDiaLog);
                Log.e("Exp", t.toString());
            }
        });

    }
    /**
     * Downloads the translation model if it isn't on the device yet, then translates the message;
     * every path ends in exactly one alert, with the untranslated message when either the download
     * or the translation fails.
     */
    private void translateText(String displayMessage, Context context) {
        // Source and target are Firebase translate language codes (English to Telugu)
        FirebaseTranslatorOptions options = new FirebaseTranslatorOptions.Builder()
                .setSourceLanguage(FirebaseTranslateLanguage.EN)
                .setTargetLanguage(FirebaseTranslateLanguage.TE)
                .build();
        final FirebaseTranslator langTranslator =
                FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // Built with no extra conditions, so the download is not held back for Wi-Fi or charging.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();

        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void v) {

                        // The translation starts only after the model download has succeeded,
                        // since it needs the model on the device.
                        langTranslator.translate(displayMessage).addOnSuccessListener(new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(@NonNull String translatedText) {


                                showResponseAlert(translatedText);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                                showResponseAlert(displayMessage);
                            }
                        });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        showResponseAlert(displayMessage);
                    }
                });

    }

    /**
     * Picks the path from the stored app language: "te" in any case translates first, and any
     * other value shows the message as it is.
     */
    private void TeluguAllertDisplayNew(String displayMessage) {
        if (LocaleHelper.getLanguage(context).equalsIgnoreCase("te")) {
            translateText(displayMessage, context);

        } else {
            showResponseAlert(displayMessage);

        }
    }

    /**
     * Shows a modal alert with one OK button whose empty handler just lets the dialog close.
     */
    private void showResponseAlert(String messageError) {
        AlertDialog.Builder alertD = new AlertDialog.Builder(context);
        alertD.setMessage(messageError);
        alertD.setPositiveButton("" + context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        AlertDialog alert = alertD.create();
        // A tap outside the dialog doesn't close it, so the message stays until OK is pressed.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so RecyclerView asks for exactly as many rows as the last
        // filter result holds.
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {


        // Filtering works on arrayList1; publishResults, on the UI thread, shows the result and
        // refreshes the view.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                Filter.FilterResults filterResults = new Filter.FilterResults();

                // An empty query restores the full list rather than matching every row one by one.
                if (charString.isEmpty()) {

                    // The same list object as arrayList1 is published, not a copy.
                    filterResults.values = arrayList1;
                } else {

                    List<ViewOrderssublistresponse> filteredList = new ArrayList<>();

                    // Matching is case-insensitive on the three fields. A row with a null field
                    // throws and is left out; the loop goes on with the later rows.
                    for (ViewOrderssublistresponse Orderresposne : arrayList1) {
                        try {


                            // For example, the query "ap09" matches a vehicle number "AP09X"
                            // because both sides are lowercased before the contains check.
                            if (Orderresposne.getVehicleNo().toLowerCase().contains(charString.toLowerCase()) || Orderresposne.getCustomerVehicleAllotmentId().toLowerCase().contains(charString.toLowerCase()) || Orderresposne.getTrollyNo().toLowerCase().contains(charString.toLowerCase())) {

                                filteredList.add(Orderresposne);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The list given to the constructor must be an ArrayList, because an empty query
                // publishes it here through this cast.
                mFilteredList = (ArrayList<ViewOrderssublistresponse>) filterResults.values;
                // Redraws all rows, since the new list can differ from the old one anywhere.
                notifyDataSetChanged();
            }
        };
    }
}
