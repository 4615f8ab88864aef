/*
 * Shows one card per order in a RecyclerView, lets the list be narrowed by booking id, and offers
 * three actions per card: cancel, raise a grievance, or open the order's sub-data. Cancelling goes
 * through a confirmation dialog, then an asynchronous Retrofit call, then a server message. That
 * message is translated to Telugu when the app language is "te" and shown in a modal alert whose
 * OK button may notify the host through ViewOrderInterface. The grievance and detail actions pass
 * their data only through static fields of Globaldeclaration, then replace the fragment in
 * R.id.content of the host, which is cast to LandingActivity.
 */
package com.rentatix.sandtaxi.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.activity.LandingActivity;
import com.rentatix.sandtaxi.customer.fragment.Grievance_save;
import com.rentatix.sandtaxi.customer.fragment.VieworderSubdataFragment;
import com.rentatix.sandtaxi.customer.interfaces.ViewOrderInterface;
import com.rentatix.sandtaxi.customer.models.request.CancelRequest;
import com.rentatix.sandtaxi.customer.models.response.CancelResponse;
import com.rentatix.sandtaxi.customer.models.response.ViewOrdersresponse;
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

public class ViewOrdersAdapter extends RecyclerView.Adapter<ViewOrdersAdapter.MyViewHolder> implements Filterable {

    /**
     * Full unfiltered list; every filter pass searches this one, so clearing the query restores
     * all orders.
     */
    private List<ViewOrdersresponse> arrayList1;
    /**
     * List actually displayed and indexed by position; it starts as the same object as arrayList1
     * and is swapped by publishResults.
     */
    private List<ViewOrdersresponse> mFilteredList;
    private Context context;
    /**
     * Host callback told that a cancellation succeeded; it is taken from the context in the
     * constructor.
     */
    ViewOrderInterface viewOrderInterface;

    /**
     * Both list fields point at the caller's list object, so until a filter runs the adapter shows
     * that list as it is.
     */
    public ViewOrdersAdapter(List<ViewOrdersresponse> arrayList, Context context) {
        this.arrayList1 = arrayList;
        this.mFilteredList = arrayList;
        this.context = context;

        // If the context does not implement ViewOrderInterface, the exception is only printed and
        // the field stays null.
        try {
            viewOrderInterface = (ViewOrderInterface) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewordercard, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads from mFilteredList rather than arrayList1 so positions agree with getItemCount
        // while a filter is active.
        final ViewOrdersresponse user = mFilteredList.get(position);
        Log.e("size", String.valueOf(mFilteredList.size()));
        // Reset on every bind because holders are recycled and a reused card could carry state
        // from another order.
        holder.extradetail_ll.setVisibility(View.GONE);
        holder.id.setText(user.getBookingId());
        holder.quantity.setText(user.getQuantityId());
        holder.customer_name.setText(user.getCustomerName());
        holder.mobileno.setText(user.getMobileNo());
        holder.paymentamount.setText(user.getPaymentAmount());
        holder.distance.setText(user.getDistance());
        holder.status_data.setText(user.getStatusName());


        // The detail button appears only for orders with at least one sub-data entry; both
        // branches set visibility so a recycled card never keeps the previous order's setting.
        if (user.getSubDataList() != null && user.getSubDataList().size() > 0) {
            holder.btn_indetail.setVisibility(View.VISIBLE);
        } else {
            holder.btn_indetail.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind and capture this row's final user, so a recycled
        // card always acts on the order it currently shows.
        holder.btn_cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setMessage(context.getResources().getString(R.string.AreyousureYouwanttocanceltheorder) + "");
                alertDialog.setPositiveButton(context.getResources().getString(R.string.yes) + "",
                        new DialogInterface.OnClickListener() {
                            // Only the booking id and customer id of the tapped row are sent;
                            // nothing is changed locally until the server answers.
                            public void onClick(DialogInterface dialog, int which) {
                                CancelRequest cancelRequest = new CancelRequest();
                                cancelRequest.setBookingId(user.getBookingId());
                                cancelRequest.setCustomerId(user.getCustomerId());
                                cancelOrder(cancelRequest);
                            }
                        });
                alertDialog.setNegativeButton(context.getResources().getString(R.string.no) + "",
                        new DialogInterface.OnClickListener() {
                            // Empty on purpose: the dialog dismisses itself and no request is
                            // made.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                AlertDialog d = alertDialog.create();
                d.show();
            }
        });

        holder.btn_Grievance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These statics are the only data handed on; the Grievance_save fragment below is
                // created with no arguments.
                Globaldeclaration.GRIVENCE_FLAG = "Yes";
                Globaldeclaration.Mobile_no = user.getMobileNo();
                Globaldeclaration.Bookingid = user.getBookingId();
                Globaldeclaration.sandreachid_griv = user.getSandReachId();
                Globaldeclaration.districtid_griv = user.getDistrictId();

                Grievance_save grievance_save = new Grievance_save();
                // Swapping the fragment in R.id.content takes the user away from this list; the
                // transaction is committed without adding it to the back stack.
                FragmentTransaction fragmentTransaction = ((LandingActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, grievance_save);
                fragmentTransaction.commit();

            }
        });
        holder.btn_indetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub-data list and the flag are set before the commit so they are already in
                // place when the new fragment is attached.
                Globaldeclaration.subDataList = user.getSubDataList();
                VieworderSubdataFragment vieworderSubdataFragment = new VieworderSubdataFragment();
                FragmentManager fragmentManager = ((LandingActivity) context).getSupportFragmentManager();
                Globaldeclaration.subdataflag = true;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content, vieworderSubdataFragment);
                fragmentTransaction.commit();


            }
        });

    }

    /**
     * Shows a progress dialog, then sends the request asynchronously; Retrofit on Android runs the
     * callbacks on the main thread. That is why they can touch dialogs and toasts directly.
     */
    private void cancelOrder(CancelRequest request) {
        final ProgressDialog progressDiaLog = Progressing.showProgressDialog(new ProgressDialog(context), context);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<CancelResponse> call = apiService.cancelOrders(request);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<CancelResponse>() {
            @Override
            public void onResponse(Call<CancelResponse> call, Response<CancelResponse> response) {
                // Hidden first in both callbacks so the progress dialog closes whatever the
                // outcome.
                Progressing.hideProgressDialog(progressDiaLog);
                try {
                    CancelResponse cancelResponse = response.body();


                    // Status 200 shows the server message with Flag true, so OK will notify the
                    // host; 300 shows it with Flag false. Any other status, or a null body, gives
                    // a generic toast.
                    if (cancelResponse != null && cancelResponse.getStatus() == 200) {

                        TeluguAllertDisplayNew(cancelResponse.getMessage(), true);

                    } else if (cancelResponse != null && cancelResponse.getStatus() == 300) {

                        TeluguAllertDisplayNew(cancelResponse.getMessage(), false);

                    } else {
                        Toast.makeText(context, "" + context.getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // The exception text is appended to the toast, e.g. "Something went wrong"
                    // followed by the exception's class and message.
                    Toast.makeText(context, context.getResources().getString(R.string.Somethingwentwrong)+ e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error",e.toString());
                }

            }

            @Override
            public void onFailure(Call<CancelResponse> call, Throwable t) {
                // A network failure only logs; apart from the progress dialog closing, nothing is
                // shown to the user.
                Progressing.hideProgressDialog(progressDiaLog);
                Log.e("Exp",t.toString());
            }
        });
    }

    // Translates the message from English to Telugu; falls back to the original text on failure.
    private void translateText(String s, Context context, boolean Flag) {
        // The source language is fixed to English and the target to Telugu, whatever language the
        // server message is in.
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        final FirebaseTranslator languageTranslator =
                FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // Default conditions place no limits on when the translation model may be downloaded.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();
        // The model must be downloaded before translating; either step failing shows the
        // untranslated message, so each call ends in exactly one alert.
        languageTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                languageTranslator.translate(s)
                                        .addOnSuccessListener(
                                                new OnSuccessListener<String>() {
                                                    @Override
                                                    public void onSuccess(@NonNull String translatedText) {
                                                        showResponseAlert(translatedText, Flag);
                                                    }
                                                })
                                        .addOnFailureListener(
                                                new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        showResponseAlert(s, Flag);
                                                    }
                                                });
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                showResponseAlert(s, Flag);
                            }
                        });
    }

    /**
     * Routes the server message to translation only when the app language is "te", compared
     * case-insensitively; otherwise it is shown as received.
     */
    private void TeluguAllertDisplayNew(String Msg, boolean Flag) {

        if (LocaleHelper.getLanguage(context).equalsIgnoreCase("te")) {
            translateText(Msg, context, Flag);
        } else {
            showResponseAlert(Msg, Flag);
        }
    }

    /**
     * Not cancelable and not dismissed by outside taps, so OK is the only way out. The Flag check
     * therefore runs on every dismissal.
     */
    private void showResponseAlert(String msg, Boolean Flag) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok) + "",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Only a successful cancel (status 200) reaches the host callback; a 300
                        // message just closes.
                        if (Flag){
                            viewOrderInterface.cancelOrder();
                        }

                    }
                });
        android.app.AlertDialog alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();


    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list is set, so a null list gives an empty view instead of an error.
        return mFilteredList != null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query returns the full list itself rather than a copy.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    filterResults.values = arrayList1;
                } else {
                    List<ViewOrdersresponse> filteredList = new ArrayList<>();
                    for (ViewOrdersresponse order : arrayList1) {
                        // The match is a case-insensitive substring, e.g. the query "ab1" keeps
                        // booking "AB123" but not "XAB23".
                        if (order.getBookingId().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(order);
                        }
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the filter result and redraws every row, since
                // the adapter does not compute which items changed.
                mFilteredList = (ArrayList<ViewOrdersresponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each card's views once when the card is inflated; onBindViewHolder then only fills
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView customer_vehicle_allotment_id, order_tracking_id, allocated_date, delivered_date, vehicle_no, trolly_no, status_name;
        public Button btn_Grievance;
        public Button btn_indetail;
        public TextView id,quantity,distance,customer_name,mobileno,status_data,paymentamount;

        public Button btn_cancelOrder;
        LinearLayout extradetail_ll, ll_header;
        RecyclerView extradetails_rv;


        public MyViewHolder(View view) {
            super(view);
            id = view.findViewById(R.id.bookingid);
            customer_name = view.findViewById(R.id.customer_name);
            mobileno = view.findViewById(R.id.mobileno);
            quantity = view.findViewById(R.id.Quantity);
            paymentamount = view.findViewById(R.id.paymentamount);
            distance = view.findViewById(R.id.distance);
            status_data = view.findViewById(R.id.status);
            customer_vehicle_allotment_id = view.findViewById(R.id.customer_vehicle_allotment_id);
            order_tracking_id = view.findViewById(R.id.order_tracking_id);
            allocated_date = view.findViewById(R.id.allocated_Date);
            delivered_date = view.findViewById(R.id.delivered_date);
            vehicle_no = view.findViewById(R.id.vehicle_no);
            trolly_no = view.findViewById(R.id.trolly_no);
            status_name = view.findViewById(R.id.status_name);
            btn_indetail = view.findViewById(R.id.btn_indetail);
            extradetail_ll = view.findViewById(R.id.extradetail_ll);
            ll_header = view.findViewById(R.id.ll_header);
            extradetails_rv = view.findViewById(R.id.extradetails_rv);
            btn_Grievance = view.findViewById(R.id.btn_Grievance);

            btn_cancelOrder = view.findViewById(R.id.btn_cancelOrder);
        }
    }

    String name;


}
