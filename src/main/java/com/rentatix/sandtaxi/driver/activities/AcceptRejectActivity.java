/*
 * Shows one booking held in the shared GlobalDeclarations.detailsData and lets the driver accept
 * or reject it, start the trip, or end it after an OTP check and a delivery photo. onCreate fills
 * the views and picks the start or end button from status id 11 and the trip-start flag. Button
 * listeners open remark or OTP dialogs, and their submit handlers build request objects and send
 * them asynchronously through Retrofit. Replies come back as alert dialogs, translated to Telugu
 * when that language is set, or as toasts, and success paths return to DriverLandingActivity.
 * Starting a trip schedules a recurring "live_location" job running BGService, and ending a trip
 * cancels it. The end-trip path needs a fixed order: the OTP dialog sets et_otp, a camera capture
 * sets result, and the photo dialog's submit then reads both.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;
import com.rentatix.sandtaxi.driver.job.BGService;
import com.rentatix.sandtaxi.driver.retrofit.DriverAPIInterface;
import com.rentatix.sandtaxi.driver.retrofit.DriverApiClient;
import com.rentatix.sandtaxi.driver.tractorbeans.AcceptRejectOrderRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.AcceptRejectOrderResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.TripEndRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TripEndResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.TripStartRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TripStartResponse;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every screen value and request field is read from GlobalDeclarations rather than from the
 * launching Intent, so that shared state must be filled before this activity starts.
 */
public class AcceptRejectActivity extends BaseActivity {
    Button btn_reject, btn_accept, btn_starttrip, btn_endtrip;
    TextView bookingId, customer_name_display, customerMobileNo, deliveryAddress, distance_display, sandReachName, status_name_display;
    ProgressDialog progressDialog;
    /**
     * Set by the remarks dialog's submit button just before acceptRejectOrderRequest reads it, so
     * it always holds the text of the most recent submission.
     */
    String remarks;
    /**
     * Shared by onCreate, callBG and endTrip, which all address the same job through the
     * "live_location" tag.
     */
    FirebaseJobDispatcher firebaseJobDispatcher;
    /**
     * Request code that onActivityResult matches to recognise a camera capture, whether launched
     * from openCamera or from the permission callback.
     */
    private static final int TAKE_PICTURE = 100;
    private static final int SELECT_PHOTO = 200;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 5;
    private Bitmap bmp;
    /**
     * Base64 PNG of the last camera capture. It stays null until a TAKE_PICTURE result arrives and
     * keeps its value for the life of the activity.
     */
    private String result;
    TextView ordertrackid, bookingidi;
    /**
     * Reassigned each time initpopup builds its dialog, so onActivityResult draws the photo into
     * the dialog that is currently open.
     */
    ImageView img;
    private Bitmap processedBitmap;
    /**
     * Assigned by initpopup_otpValidate and read later by initpopup's submit, after the OTP dialog
     * has been dismissed; the EditText still holds the typed code.
     */
    EditText et_otp;
    LinearLayout ll_confirm;
    TextView order_tracking_id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_viewordertails);
        setUpToolBar("Booking Details", true);
        // The dispatcher is created before the details block because the cancel call further down
        // needs it.
        firebaseJobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        btn_starttrip = findViewById(R.id.btn_starttrip);
        btn_endtrip = findViewById(R.id.btn_endtrip);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.PleasewaitString));
        // Must run before the details block, which writes into the TextViews it looks up; the two
        // trip buttons are looked up separately above.
        findAllViews();
        if (GlobalDeclarations.detailsData == null) {
            Toast.makeText(this, getResources().getString(R.string.NoDatatoDisplay), Toast.LENGTH_LONG).show();
        } else {
            // Appending "" turns any value into text, so a null field is shown as the word "null"
            // instead of throwing.
            bookingId.setText(GlobalDeclarations.detailsData.getBookingId() + "");
            customer_name_display.setText(GlobalDeclarations.detailsData.getCustomerName() + "");
            customerMobileNo.setText(GlobalDeclarations.detailsData.getCustomerMobileNo() + "");
            order_tracking_id.setText(GlobalDeclarations.detailsData.getOrderTrackingId() + "");
            deliveryAddress.setText(GlobalDeclarations.detailsData.getDeliveryAddress() + "");
            distance_display.setText(GlobalDeclarations.detailsData.getDistance() + "");
            status_name_display.setText(GlobalDeclarations.detailsData.getStatus() + "");
            sandReachName.setText(GlobalDeclarations.detailsData.getSandReachName() + "");
            // With status id 11, the trip-start flag picks which trip button is visible. Any other
            // status leaves both buttons at their layout visibility.
            if ((GlobalDeclarations.detailsData.getStatusId() == 11) && (GlobalDeclarations.detailsData.getTripStartFlag() == false)) {
                btn_starttrip.setVisibility(View.VISIBLE);
                btn_endtrip.setVisibility(View.GONE);
            } else if ((GlobalDeclarations.detailsData.getStatusId() == 11) && (GlobalDeclarations.detailsData.getTripStartFlag() == true)) {
                btn_starttrip.setVisibility(View.GONE);
                btn_endtrip.setVisibility(View.VISIBLE);
            }
            // For any booking not in status 11, the recurring location job is cancelled by its
            // tag, so opening such a booking stops background location updates.
            if (GlobalDeclarations.detailsData.getStatusId() != 11) {
                firebaseJobDispatcher.cancel("live_location");
            }
        }
        // The comparison ignores case, so "TRUE" also hides the accept/reject row; any other value
        // shows it.
        if (GlobalDeclarations.Confirm.equalsIgnoreCase("true")) {
            ll_confirm.setVisibility(View.GONE);
        } else {
            ll_confirm.setVisibility(View.VISIBLE);
        }
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept reuses the remarks layout, but unlike reject it allows empty remarks.
                View view = LayoutInflater.from(AcceptRejectActivity.this).inflate(R.layout.driver_remarks, null);
                final EditText et_remarks = view.findViewById(R.id.et_remarks);
                final Button button = view.findViewById(R.id.submit);
                AlertDialog.Builder builder = new AlertDialog.Builder(AcceptRejectActivity.this);
                builder.setCancelable(false);
                builder.setView(view);
                // This second call overrides the setCancelable(false) above, so the back key or an
                // outside tap can dismiss the dialog without sending anything.
                builder.setCancelable(true);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored in the field because acceptRejectOrderRequest reads remarks from
                        // there, not from a parameter.
                        remarks = et_remarks.getText().toString();
                        acceptRejectOrderRequest("A");
                        alertDialog.dismiss();
                    }
                });
            }
        });
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(AcceptRejectActivity.this).inflate(R.layout.driver_remarks, null);
                final EditText et_remarks = view.findViewById(R.id.et_remarks);
                final Button button = view.findViewById(R.id.submit);
                AlertDialog.Builder builder = new AlertDialog.Builder(AcceptRejectActivity.this);
                builder.setCancelable(false);
                builder.setView(view);
                builder.setCancelable(true);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remarks = et_remarks.getText().toString();
                        // Reject needs a non-blank remark. Trimming means "   " is refused too,
                        // and the dialog stays open so the driver can type one.
                        if (remarks.trim().equals("")) {
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleaseenterdriver_remarks), Toast.LENGTH_LONG).show();
                        } else {
                            acceptRejectOrderRequest("R");
                            alertDialog.dismiss();
                        }
                    }
                });
            }
        });
        btn_starttrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no booking details loaded, the tap does nothing.
                if (GlobalDeclarations.detailsData != null) {
                    try {
                        TripStartRequest request = new TripStartRequest();
                        request.setBookingId(GlobalDeclarations.detailsData.getBookingId());
                        request.setOrderTrackingId(GlobalDeclarations.detailsData.getOrderTrackingId());
                        // The trip flag is sent as the string "true", not as a boolean.
                        request.setTripFlag("true");
                        startTrip(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        btn_endtrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending a trip does not call the server directly; it first opens the OTP dialog,
                // which leads to the photo dialog and then to endTrip.
                initpopup_otpValidate();
            }
        });
    }

    /**
     * Looks up the views that the details block and the accept/reject listeners need; the trip
     * buttons are found in onCreate.
     */
    private void findAllViews() {
        btn_reject = (Button) findViewById(R.id.btn_reject);
        btn_accept = (Button) findViewById(R.id.btn_accept);
        bookingId = findViewById(R.id.bookingId);
        customer_name_display = findViewById(R.id.customer_name_display);
        customerMobileNo = findViewById(R.id.customerMobileNo);
        deliveryAddress = findViewById(R.id.deliveryAddress);
        distance_display = findViewById(R.id.distance_display);
        sandReachName = findViewById(R.id.sandReachName);
        order_tracking_id = findViewById(R.id.order_tracking_id);
        status_name_display = findViewById(R.id.status_name_display);
        ll_confirm = findViewById(R.id.ll_confirm);
    }

    /**
     * type is "A" from the accept dialog and "R" from the reject dialog. The request combines the
     * booking id, the driver's mobile number from GlobalDeclarations and the remarks field.
     */
    private void acceptRejectOrderRequest(String type) {
        // Without the booking's details there is nothing to accept or reject.
        if (GlobalDeclarations.detailsData == null) {
            Toast.makeText(this, getResources().getString(R.string.NoDatatoDisplay), Toast.LENGTH_LONG).show();
            return;
        }
        AcceptRejectOrderRequest acceptRejectOrderRequest = new AcceptRejectOrderRequest();
        acceptRejectOrderRequest.setBookingId(GlobalDeclarations.detailsData.getBookingId());
        acceptRejectOrderRequest.setMobileNo(GlobalDeclarations.mobileno);
        acceptRejectOrderRequest.setType(type);
        acceptRejectOrderRequest.setRemarks(remarks);
        acceptOrRejectOrder(acceptRejectOrderRequest);
    }

    private void acceptOrRejectOrder(AcceptRejectOrderRequest acceptRejectOrderRequest) {
        // Uses the shared progressDialog field, which both callbacks dismiss before anything else
        // happens.
        progressDialog.show();
        // Sent through DriverApiClient's Retrofit instance; enqueue runs the call off the main
        // thread and delivers the callbacks on it.
        Call<AcceptRejectOrderResponse> call = DriverApiClient.getClient().create(DriverAPIInterface.class).acceptOrRejectOrder(acceptRejectOrderRequest);
        Log.i("retro_request", "" + call.request().url());
        call.enqueue(new Callback<AcceptRejectOrderResponse>() {
            @Override
            public void onResponse(Call<AcceptRejectOrderResponse> call, Response<AcceptRejectOrderResponse> response) {
                progressDialog.dismiss();
                AcceptRejectOrderResponse normalResponse = response.body();
                // Retrofit gives a null body for non-2xx HTTP replies and for empty bodies, so
                // these cases get a retry toast instead of an alert.
                if (normalResponse == null) {
                    Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                } else if (normalResponse.getStatus() == 200) {
                    TeluguAllertDisplayNew(normalResponse.getMessage(), true);
                } else if (normalResponse.getStatus() == 300) {
                    TeluguAllertDisplayNew(normalResponse.getMessage(), true);
                } else {
                    TeluguAllertDisplayNew(normalResponse.getMessage(), false);
                }
            }
            @Override
            public void onFailure(Call<AcceptRejectOrderResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Translates the English message to Telugu; on any failure the original text is shown.
    private void translateText(String message, Activity activity, boolean status) {
        // The translator is fixed to English source and Telugu target, so the server message is
        // assumed to be English.
        FirebaseTranslatorOptions options = new FirebaseTranslatorOptions.Builder().setSourceLanguage(FirebaseTranslateLanguage.EN).setTargetLanguage(FirebaseTranslateLanguage.TE).build();
        FirebaseTranslator languageTranslator = FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // The download conditions are built with no requirements set, so the model may be fetched
        // on any connection.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder().build();
        // Translation runs only after the model is available. If the download fails, the original
        // message is shown with the same status, so the driver still gets the alert.
        languageTranslator.downloadModelIfNeeded(conditions).addOnSuccessListener(new OnSuccessListener<Void>() {

            @Override
            public void onSuccess(Void v) {
                // If translation fails, the untranslated message is shown, so each path ends in
                // exactly one showResponseAlert call.
                languageTranslator.translate(message).addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(@NonNull String translateText) {
                        showResponseAlert(translateText, status);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        showResponseAlert(message, status);
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                showResponseAlert(message, status);
            }
        });
    }

    /**
     * When the stored locale is "te" in any case, the message goes through the asynchronous
     * translator; otherwise the alert appears at once. The status flag passes through unchanged in
     * both paths.
     */
    private void TeluguAllertDisplayNew(String message, boolean status) {
        String currentLanguage = LocaleHelper.getLanguage(this);
        if (currentLanguage.equalsIgnoreCase("te")) {
            translateText(message, this, status);
        } else {
            showResponseAlert(message, status);
        }
    }


    @Override
    public void onBackPressed() {
        // Back always returns to a fresh landing screen and clears the task, instead of going to
        // whichever screen opened this one.
        Intent intent = new Intent(AcceptRejectActivity.this, DriverLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Neither the back key nor an outside tap can close the dialog, so OK is the only exit. With
     * status true, OK opens the landing screen and finishes; with false, it shows a retry toast
     * and stays here.
     */
    private void showResponseAlert(String message, final Boolean status) {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(AcceptRejectActivity.this);
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status) {
                            Intent intent = new Intent(AcceptRejectActivity.this, DriverLandingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        AlertDialog dialog1 = builder1.create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    private void startTrip(TripStartRequest request) {
        // This local dialog hides the field of the same name, so each call shows and dismisses its
        // own progress dialog.
        ProgressDialog progressDialog = new ProgressDialog(AcceptRejectActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.PleasewaitString));
        progressDialog.show();
        // Sent through ApiClient's Retrofit instance using the driver API interface.
        Call<TripStartResponse> call = ApiClient.getClient().create(DriverAPIInterface.class).startTrip(request);
        Log.i("retro_request", "" + call.request().url());
        call.enqueue(new Callback<TripStartResponse>() {
            @Override
            public void onResponse(Call<TripStartResponse> call, Response<TripStartResponse> response) {
                progressDialog.dismiss();
                try {
                    TripStartResponse tripStartResponse = response.body();
                    if (tripStartResponse != null) {
                        // Only status 200 counts as success. callBG runs before the activity
                        // finishes, so location tracking is scheduled as the trip starts.
                        if (tripStartResponse.getStatus() == 200) {
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Tripstartedsuccessfully), Toast.LENGTH_LONG).show();
                            callBG();
                            Intent intent = new Intent(AcceptRejectActivity.this, DriverLandingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TripStartResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callBG() {
        try {
            // A recurring job with tag "live_location" that runs BGService within 0 to 30 seconds
            // of each trigger. It needs any network connection, retries with linear backoff and
            // survives reboots (Lifetime.FOREVER). setReplaceCurrent(true) means a second trip
            // start replaces the scheduled job instead of adding another. The tag must match the
            // cancel calls in onCreate and endTrip.
            Job myJob = firebaseJobDispatcher.newJobBuilder().setService(BGService.class).setLifetime(Lifetime.FOREVER).setRecurring(true).setTag("live_location").setTrigger(Trigger.executionWindow(0, 30)).setRetryStrategy(RetryStrategy.DEFAULT_LINEAR).setReplaceCurrent(true).setConstraints(Constraint.ON_ANY_NETWORK).build();
            // mustSchedule throws if scheduling fails, which the catch below reports as a retry
            // toast.
            firebaseJobDispatcher.mustSchedule(myJob);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same pattern as startTrip, except that success cancels the live-location job
     * instead of scheduling it.
     */
    private void endTrip(TripEndRequest request) {
        ProgressDialog progressDialog = new ProgressDialog(AcceptRejectActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.PleasewaitString));
        progressDialog.show();
        Call<TripEndResponse> call = ApiClient.getClient().create(DriverAPIInterface.class).endTrip(request);
        Log.i("retro_request", "" + call.request().url());
        call.enqueue(new Callback<TripEndResponse>() {
            @Override
            public void onResponse(Call<TripEndResponse> call, Response<TripEndResponse> response) {
                progressDialog.dismiss();
                try {
                    TripEndResponse normalResponse = response.body();
                    if (normalResponse != null) {
                        if (normalResponse.getStatus() == 200) {
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Tripendedsuccessfully), Toast.LENGTH_LONG).show();
                            // Cancels by the same tag that callBG used, so background location
                            // updates stop once the server confirms the trip has ended.
                            firebaseJobDispatcher.cancel("live_location");
                            Intent intent = new Intent(AcceptRejectActivity.this, DriverLandingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TripEndResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Photo-and-submit dialog for ending a trip. It reads detailsData without a null check, so it
     * must only be opened once details are loaded; initpopup_otpValidate checks this before
     * calling it.
     */
    public void initpopup() {
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.endtrip);
        dialog.setCanceledOnTouchOutside(false);
        ordertrackid = (TextView) dialog.findViewById(R.id.order_tracking_id);
        bookingidi = (TextView) dialog.findViewById(R.id.bookingid);
        // Assigning the field here lets onActivityResult show the captured photo inside this
        // dialog.
        img = dialog.findViewById(R.id.img);

        ordertrackid.setText(GlobalDeclarations.detailsData.getOrderTrackingId() + "");
        bookingidi.setText(GlobalDeclarations.detailsData.getBookingId() + "");

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        Button submit = dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A photo must have been captured first. Without one, a non-navigating alert asks
                // for it and the dialog stays open.
                if (result != null && result.length() > 0) {
                    if (GlobalDeclarations.detailsData != null) {
                        try {
                            TripEndRequest request = new TripEndRequest();
                            request.setBookingId(GlobalDeclarations.detailsData.getBookingId());
                            request.setOrderTrackingId(GlobalDeclarations.detailsData.getOrderTrackingId());
                            request.setVehicleDeliveryImage(result);
                            request.setTripFlag("true");
                            // The OTP comes from the earlier validation dialog's field, which
                            // still holds the code after that dialog was dismissed.
                            request.setOtpCode(et_otp.getText().toString());
                            endTrip(request);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    showResponseAlert(getResources().getString(R.string.CaptureSandDeliveredImage), false);
                }
            }
        });
        dialog.show();
    }

    /**
     * First step of ending a trip: the OTP typed here must match the booking's code before the
     * photo dialog opens.
     */
    public void initpopup_otpValidate() {
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_validate);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        et_otp = (EditText) dialog.findViewById(R.id.et_otp);
        Button submit = dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalDeclarations.detailsData != null) {
                    try {
                        // An empty field shows a non-navigating alert instead of being parsed.
                        if (et_otp.getText().toString().length() > 0) {
                            // The text is compared as an integer, so "0042" matches an OTP of 42.
                            // Non-numeric input such as "12a4" throws NumberFormatException, which
                            // the catch below turns into a retry toast.
                            if (Integer.parseInt(et_otp.getText().toString()) == GlobalDeclarations.detailsData.getOtpCode()) {
                                // On a match, the OTP dialog is closed and the photo dialog
                                // opened. On a mismatch, the field shows an error and the dialog
                                // stays up.
                                dialog.dismiss();
                                initpopup();
                            } else {
                                et_otp.setError("" + getResources().getString(R.string.Pleaseprovidevalidcustomerotp));
                                et_otp.requestFocus();
                            }
                        } else {
                            showResponseAlert(getResources().getString(R.string.PleaseenterCustomerOTP), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AcceptRejectActivity.this, getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * If permission is already granted, the camera opens at once. Otherwise, on API 23 and later,
     * permission is requested and onRequestPermissionsResult continues; below API 23 without
     * permission, nothing happens.
     */
    public void openCamera() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            }
        } else {
            Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cInt, TAKE_PICTURE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Only one permission is requested, so only the first result needs checking. An
                // empty array, which comes from a cancelled request, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cInt, TAKE_PICTURE);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.Permissiondenied), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
                // With no output URI given, ACTION_IMAGE_CAPTURE returns a small thumbnail bitmap
                // in the "data" extra, and that thumbnail is what gets encoded.
                bmp = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                img.setImageBitmap(bmp);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                // Base64.DEFAULT wraps lines, so the string sent as the delivery image contains
                // line breaks.
                result = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            } else if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    Uri selectedUri = data.getData();
                    Bitmap bitmap;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedUri);
                        img.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ExpCam", e.toString());
        }
    }
}
