/*
 * Shows an owner's vehicles as searchable cards in a RecyclerView, and lets the user switch a
 * vehicle between active and on hold. Binding and the item count read mFilteredList, which starts
 * as the full list and is replaced whenever the Filter publishes a result. Tapping the status
 * badge builds a VehicleHoldActive request and asks for confirmation in showStatusAlert. After
 * confirmation, StatusChangeMethodCall posts the request through Retrofit. The reply message goes
 * through TeluguAllertDisplayNew, which may translate it before showResponseAlert displays it.
 * Pressing OK on any result dialog starts ViewRegistredvehicles again rather than editing the row
 * in place.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Activity.ViewRegistredvehicles;
import com.rentatix.sandtaxi.Owner.Activity.ViewTractordata;
import com.rentatix.sandtaxi.Owner.Activity.editdata;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.VehicleHoldActive;
import com.rentatix.sandtaxi.Owner.Model.viewordervehicledata;
import com.rentatix.sandtaxi.Owner.Model.viewordervehiclemainresponse;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.interfaces.ViewOrderInterface;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class registredvehicleAdapter extends RecyclerView.Adapter<registredvehicleAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * arrayList1 is the full list passed to the constructor and is what every search runs over.
     * mFilteredList is what rows are bound from and counted from.
     */
    private List<viewordervehicledata> arrayList1, mFilteredList;
    String name;
    ViewOrderInterface viewOrderInterface;

    public registredvehicleAdapter(List<viewordervehicledata> arrayList1, Context context) {
        this.arrayList1 = arrayList1;
        // Both fields start as the same list object, so no copy is made. Until a filter publishes
        // a new list, changes the caller makes to that list show up here after a notify.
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

        // Position indexes mFilteredList, not arrayList1, so positions match what the search
        // currently shows.
        final viewordervehicledata viewordervehicledata_response = mFilteredList.get(position);

        Log.e("size", String.valueOf(mFilteredList.size()));
        holder.vehicleNumber.setText(viewordervehicledata_response.getVehicleNumber());
        holder.vehicleRegId.setText(viewordervehicledata_response.getVehicleRegId());
        holder.mobileNumber.setText(viewordervehicledata_response.getMobileNumber());
        holder.trollyNo.setText(viewordervehicledata_response.getTrollyNo());
        holder.sandReachName.setText(viewordervehicledata_response.getSandReachName());
        holder.statusName.setText(viewordervehicledata_response.getStatusName());
        holder.vehicleFreeStatus.setText(viewordervehicledata_response.getVehicleFreeStatus());

        // The badge is made visible on every bind because holders are recycled and may have been
        // hidden for an earlier row.
        holder.statusValue.setVisibility(View.VISIBLE);

        // Status ids are compared as strings. "5" shows the ACTIVE badge on a green background and
        // "7" shows the HOLD badge. Any other id hides the badge, so only those two statuses can
        // be toggled from the list.
        if (viewordervehicledata_response.getStatusId().equals("5")) {
            holder.statusValue.setText(context.getResources().getString(R.string.ACTIVE) + "");
            holder.statusValue.setBackgroundResource(R.drawable.status_bg_green);
        } else if (viewordervehicledata_response.getStatusId().equals("7")) {
            holder.statusValue.setText(context.getResources().getString(R.string.HOLD) + "");
            holder.statusValue.setBackgroundResource(R.drawable.status_bg);
        } else {
            // The badge is made visible again above, before this check. A recycled holder that
            // was hidden for a previous row shows correctly when it is bound to an active or held
            // vehicle.
            holder.statusValue.setVisibility(View.GONE);
        }


        // The listener captures this row's item, and it is replaced on each bind, so a recycled
        // holder never acts on a previous row. It proposes the opposite status: an item with id
        // "5" yields a request with status "7", and an item with "7" yields "5".
        holder.statusValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleHoldActive vehicleHoldActive = new VehicleHoldActive();
                if (viewordervehicledata_response.getStatusId().equals("5")) {
                    vehicleHoldActive.setStatus("7");
                } else if (viewordervehicledata_response.getStatusId().equals("7")) {
                    vehicleHoldActive.setStatus("5");
                }
                vehicleHoldActive.setVehicleRegId(viewordervehicledata_response.getVehicleRegId() + "");
                // The user id comes from the static Globaldeclaration_Owner.userid, which is
                // shared across the app rather than held per row.
                vehicleHoldActive.setLoginUserId(Globaldeclaration_Owner.userid + "");
                showStatusAlert(vehicleHoldActive);
            }
        });

        // Tapping the card opens a screen chosen by status id. "1", "-2", "-3", "8" and "9" open
        // editdata. "2", "-1" and "7" open ViewTractordata, with btnyes true only for "-1". Any
        // other id, including "5", does nothing. Each screen receives the row's vehicleRegId.
        holder.Layoutitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewordervehicledata_response.getStatusId().equals("1")
                        || viewordervehicledata_response.getStatusId().equals("-2")
                        || viewordervehicledata_response.getStatusId().equals("-3")
                        || viewordervehicledata_response.getStatusId().equals("8")
                        || viewordervehicledata_response.getStatusId().equals("9")) {
                    Intent intent = new Intent(context, editdata.class);
                    intent.putExtra("vehicleRegId", viewordervehicledata_response.getVehicleRegId());
                    context.startActivity(intent);
                } else if (viewordervehicledata_response.getStatusId().equals("2")) {
                    Intent intent = new Intent(context, ViewTractordata.class);
                    intent.putExtra("btnyes", false);
                    intent.putExtra("vehicleRegId", viewordervehicledata_response.getVehicleRegId());
                    context.startActivity(intent);
                } else if (viewordervehicledata_response.getStatusId().equals("-1")) {
                    Intent intent = new Intent(context, ViewTractordata.class);
                    intent.putExtra("btnyes", true);
                    intent.putExtra("vehicleRegId", viewordervehicledata_response.getVehicleRegId());
                    context.startActivity(intent);
                } else if (viewordervehicledata_response.getStatusId().equals("7")) {
                    Intent intent = new Intent(context, ViewTractordata.class);
                    intent.putExtra("btnyes", false);
                    intent.putExtra("vehicleRegId", viewordervehicledata_response.getVehicleRegId());
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mFilteredList != null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering on a worker thread and
        // publishResults on the UI thread, so only publishResults touches the adapter's state and
        // notifies it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list. Any other query keeps, in the original
                // order, each vehicle whose number, mobile number or registration id contains it,
                // ignoring case. For example, the query "12" keeps a vehicle whose mobile number
                // contains "12" even if its number does not.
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
                // Filtering never changes arrayList1. The result is shown by swapping the
                // mFilteredList reference and redrawing every row.
                mFilteredList = (ArrayList<viewordervehicledata>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Looks up each card's views once, when the card is inflated, so that binding only sets values
     * on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleNumber, vehicleRegId, mobileNumber, trollyNo, sandReachName, statusName, vehicleFreeStatus,statusValue;
        ImageView imagenotfound;
        LinearLayout ll_header, extradetail_ll, Layoutitem;
        RecyclerView extradetails_rv;

        public MyViewHolder(View view) {
            super(view);
            vehicleNumber = view.findViewById(R.id.vehicleNumber);
            statusValue = view.findViewById(R.id.statusValue);
            vehicleRegId = view.findViewById(R.id.vehicleRegId);
            mobileNumber = view.findViewById(R.id.mobileNumber);
            trollyNo = view.findViewById(R.id.trollyNo);
            sandReachName = view.findViewById(R.id.sandReachName);
            statusName = view.findViewById(R.id.statusName);
            vehicleFreeStatus = view.findViewById(R.id.vehicleFreeStatus);
            imagenotfound = view.findViewById(R.id.imagenotfound);
            Layoutitem = view.findViewById(R.id.Layoutitem);
        }

    }

    /**
     * Sends the hold or activate request. Retrofit's enqueue runs the call off the main thread and
     * delivers the callbacks on Android's main thread, which is why the callbacks can show
     * dialogs. Both callbacks hide the progress dialog first.
     */
    private void StatusChangeMethodCall(VehicleHoldActive vehicleHoldActive) {

        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(context), context);

        Call<viewordervehiclemainresponse> call = ApiClient.getClient().create(ApiInterface.class).getholdKeepVehicleStatus(vehicleHoldActive);
        String postData = new Gson().toJson(vehicleHoldActive);
        // Logs the request URL together with a Gson JSON rendering of the request object.
        Log.e("VehicleStatusurl: ", call.request().url() + "...." + postData);

        call.enqueue(new Callback<viewordervehiclemainresponse>() {
            @Override
            public void onResponse(Call<viewordervehiclemainresponse> call, Response<viewordervehiclemainresponse> response) {

                Progressing.hideProgressDialog(progressDiaLogss);

                // Any exception thrown while reading the reply is caught and shown as a toast with
                // the exception text, and is not rethrown out of the callback. One example is a
                // null messageType reaching equalsIgnoreCase.
                try {
                    viewordervehiclemainresponse mainResponse = response.body();
                    // Retrofit leaves the body null when the response is not successful or has no
                    // content. That case shows the server error dialog.
                    if (null != mainResponse) {

                        Log.e("getMessageType: ", mainResponse.getMessageType() + "");

                        // The server's own message is shown only when messageType equals
                        // "SUCCESS", ignoring case. Any other type shows the fixed NoDataAvailable
                        // text, and the server's message is dropped.
                        if (mainResponse.getMessageType().equalsIgnoreCase("SUCCESS")) {

                            TeluguAllertDisplayNew(mainResponse.getMessage());
                            notifyDataSetChanged();

                        } else {
                            showResponseAlert(context.getResources().getString(R.string.NoDataAvailable) + "");
                        }
                    } else {
                        showResponseAlertservererror();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.Somethingwentwrong) + e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<viewordervehiclemainresponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                // A network failure tells the user that the change was not made.
                Log.e("Exp", t.toString());
                showResponseAlertservererror();
            }
        });
    }

    /**
     * Downloads the English-to-Telugu model if it is not present, then translates the message and
     * shows the result. A failure in either the download or the translation falls back to showing
     * the untranslated message, so a dialog appears on every path.
     */
    private void translateText(final String OutMessage, Context context) {
        // English to Telugu
        FirebaseTranslatorOptions options = new FirebaseTranslatorOptions.Builder().setSourceLanguage(FirebaseTranslateLanguage.EN).setTargetLanguage(FirebaseTranslateLanguage.TE).build();
        final FirebaseTranslator langTranslator = FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // Built without any requirements, so no conditions such as Wi-Fi only are placed on the
        // model download.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder().build();
        langTranslator.downloadModelIfNeeded(conditions).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                langTranslator.translate(OutMessage).addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(@NonNull String translatedText) {
                        showResponseAlert(translatedText);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        showResponseAlert(OutMessage);
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                showResponseAlert(OutMessage);
            }
        });
    }

    /**
     * Translation runs only when LocaleHelper reports the app language as "te". Otherwise the
     * message is shown exactly as received.
     */
    private void TeluguAllertDisplayNew(String OutMessage) {
        if (LocaleHelper.getLanguage(context).equalsIgnoreCase("te")) {
            translateText(OutMessage, context);
        } else {
            showResponseAlert(OutMessage);
        }

    }

    /**
     * The confirmation text is picked by the proposed status in the request. "5" and "7" each
     * select one of two string resources, and any other status leaves the dialog without a
     * message.
     */
    private void showStatusAlert(final VehicleHoldActive vehicleHoldActive) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (vehicleHoldActive.getStatus().equals("5")) {
            alertDialogBuilder.setMessage(context.getResources().getString(R.string.DoyouwanttoHoldtheTractor) + "");
        }
        else if (vehicleHoldActive.getStatus().equals("7")) {
            alertDialogBuilder.setMessage(context.getResources().getString(R.string.DoyouwanttoActivatetheTractor) + "");
        }

        // With cancel by back button and by outside touch both turned off, the dialog closes only
        // through OK, which sends the request, or Cancel, which does nothing.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.ok) + "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatusChangeMethodCall(vehicleHoldActive);
            }
        });

        alertDialogBuilder.setNegativeButton(context.getResources().getString(R.string.Cancel) + "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Shows the given text in a dialog that can only be closed with OK. OK then starts
     * ViewRegistredvehicles, so the user lands on that screen after every status change result.
     */
    private void showResponseAlert(String res) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(res + "");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.ok) + "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, ViewRegistredvehicles.class);
                context.startActivity(intent);
            }
        });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Shows the fixed Servernotresponding text and leads to ViewRegistredvehicles the same way. It
     * is used both for a null response body and for a network failure.
     */
    private void showResponseAlertservererror() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getResources().getString(R.string.Servernotresponding) + "");
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.ok) + "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, ViewRegistredvehicles.class);
                context.startActivity(intent);
            }
        });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


}
