/*
 * Lets a driver set a new MPIN for the mobile number passed in through the "mobile_driver" extra.
 * The submit button compares the two fields, and only on a match does it send a request with user
 * type "D" and the entered pin. The reply message is shown in a dialog, translated into Telugu
 * first when the app language is "te". A SUCCESS reply makes the dialog's OK button open
 * LoginActivity, and any other reply leads to a try-again toast.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Model.newMpinResponseMain;
import com.rentatix.sandtaxi.Owner.Model.newMpinrequest;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiClient;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.internetcheck.CheckInternet;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.activity.LoginActivity;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePinDriver extends AppCompatActivity {


    /**
     * et_mpin holds the pin that is sent; et_new_mpin serves only to confirm it.
     */
    EditText et_mpin,et_new_mpin;
    ProgressDialog pDialog;
    Button submit;
    String mobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);

        pDialog = new ProgressDialog(ChangePinDriver.this);

        // Read once at creation and used as the request's user id; getExtras() must be non-null,
        // so this screen has to be started with extras.
        mobileno=getIntent().getExtras().getString("mobile_driver");

        submit=(Button)findViewById(R.id.submit);
        et_mpin=(EditText)findViewById(R.id.et_mpin);
        et_new_mpin=(EditText)findViewById(R.id.et_newmpin);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plain string equality, so two empty fields also match and send an empty pin,
                // while "1234" against "1243" stops with a toast and sends no request.
                if(et_mpin.getText().toString().equals(et_new_mpin.getText().toString())) {
                    callnewmpinRequest();
                }else {
                    Toast.makeText(ChangePinDriver.this, ""+getResources().getString(R.string.NewMPINandConfirmMPINShouldbesame), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void callnewmpinRequest() {

        newMpinrequest newmpinrequest=new newMpinrequest();
        newmpinrequest.setUserId(mobileno);
        newmpinrequest.setUserType("D");
        // Only the first field's text is sent, through the original-pin setter.
        newmpinrequest.setOriginalPin(et_mpin.getText().toString());
        NewMpinResponse(newmpinrequest);
    }

    /**
     * Shows a non-cancelable progress dialog and posts the request asynchronously; every branch
     * below, including the offline one, dismisses it.
     */
    private void NewMpinResponse(newMpinrequest newmpinrequest) {
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        if (CheckInternet.isOnline(getApplicationContext())) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<newMpinResponseMain> call = apiService.getforgotmpin(newmpinrequest);
            Log.i("retro_reguest", "" + call.request().url());
            call.enqueue(new Callback<newMpinResponseMain>() {
                @Override
                public void onResponse(Call<newMpinResponseMain> call, Response<newMpinResponseMain> response) {

                    pDialog.dismiss();
                    Log.i("retro_responce", String.valueOf(response.body()));

                    // A null body goes straight to the alert, untranslated and with false; a
                    // non-null body goes through TeluguAllertDisplayNew so the server message can
                    // be translated.
                    if (response.body() == null) {
                        showResponseAlert(""+getResources().getString(R.string.Servernotresponding), false);
                    } else if (response.body().getMessageType().equalsIgnoreCase("SUCCESS")) {
                        TeluguAllertDisplayNew(response.body().getMessage(),true);
                    } else {
                        TeluguAllertDisplayNew(response.body().getMessage(),false);
                    }
                }

                @Override
                public void onFailure(Call<newMpinResponseMain> call, Throwable t) {
                    // On a network failure the dialog is closed and the error logged, but nothing
                    // is shown to the user.
                    pDialog.dismiss();
                    Log.i("retro_error", t.toString());
                }
            });
        } else {
            pDialog.dismiss();
            Toast.makeText(ChangePinDriver.this, ""+getResources().getString(R.string.Nointernetconnection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Picks the display path from the stored app language: "te" goes through translation, which
     * finishes asynchronously, and any other language shows the text as is.
     */
    private void TeluguAllertDisplayNew(final String value, final boolean type) {
        if (LocaleHelper.getLanguage(ChangePinDriver.this).equalsIgnoreCase("te")) {
            translateText(value, ChangePinDriver.this, type);

        } else {
            showResponseAlert(value, type);
        }
    }

    // Translates the message to Telugu; falls back to the original text on any failure
    private void translateText(final String value, final Activity activity, final boolean type) {
        // The direction is fixed from English to Telugu, so the server message is treated as
        // English source text.
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        final FirebaseTranslator langTranslator =
                FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // Built with no options set.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();
        // The model is fetched only if it is not already on the device, and translation starts
        // only after that succeeds, so the alert appears after both steps; a failure in either
        // step shows the untranslated text with the same type.
        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                langTranslator.translate(value)
                                        .addOnSuccessListener(
                                                new OnSuccessListener<String>() {
                                                    @Override
                                                    public void onSuccess(@NonNull String translatedText) {
                                                        // The same type flag is carried through, so the OK
                                                        // action does not depend on whether translation
                                                        // worked.
                                                        showResponseAlert(translatedText, type);
                                                    }
                                                })
                                        .addOnFailureListener(
                                                new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        showResponseAlert(value, type);
                                                    }
                                                });
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                showResponseAlert(value, type);
                            }
                        });

    }



    /**
     * Single-button dialog that back and outside touches cannot dismiss, so OK is the only way
     * out; Flag true opens LoginActivity without finishing this screen, and false shows a toast.
     */
    private void showResponseAlert(String str, final Boolean Flag) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChangePinDriver.this);
        alertDialog.setMessage(str);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(""+getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        if (Flag) {
                            Intent it = new Intent(ChangePinDriver.this, LoginActivity.class);
                            startActivity(it);


                        } else {
                            Toast.makeText(ChangePinDriver.this, ""+getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                });

        // Showing Alert Message
        AlertDialog instance = alertDialog.create();
        instance.setCanceledOnTouchOutside(false);
        instance.show();
    }
}
