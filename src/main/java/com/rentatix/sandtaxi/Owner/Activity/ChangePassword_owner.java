/*
 * Lets a vehicle owner send an MPIN change request: the screen takes two MPIN entries, calls the
 * server only when they match, and shows the server's reply in a dialog. The owner's mobile number
 * arrives as the "Mobileno_owner" intent extra and is kept in a field for the request.
 * callnewmpinRequest builds the request, and NewMpinResponse posts it through Retrofit behind a
 * blocking progress dialog. TeluguAllertDisplayNew passes the reply through on-device
 * English-to-Telugu translation when the saved language is "te". showResponseAlert ends the flow:
 * OK opens Owner_Login on success, or shows a retry toast otherwise.
 */
package com.rentatix.sandtaxi.Owner.Activity;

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

public class ChangePassword_owner extends AppCompatActivity {
    Button submit;
    EditText et_mpin;
    EditText et_new_mpin;
    ProgressDialog pDialog;
    /**
     * Owner's mobile number taken from the launching intent and sent as the request's user id.
     */
    String mobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        pDialog = new ProgressDialog(this);
      // getExtras() returns null when the activity was started without extras, so callers must
      // supply "Mobileno_owner" or the next line throws.
      Bundle bundle=getIntent().getExtras();
      mobileno=bundle.getString("Mobileno_owner");

        submit=findViewById(R.id.submit);
        et_mpin=findViewById(R.id.et_mpin);
        et_new_mpin=findViewById(R.id.et_newmpin);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is plain string equality, so two empty fields also count as a match and go
                // on to the request.
                if(et_mpin.getText().toString().equals(et_new_mpin.getText().toString()))

                {
                    callnewmpinRequest();
                }else {
                    Toast.makeText(ChangePassword_owner.this, ""+ getResources().getString(R.string.NewMPINandConfirmMPINShouldbesame), Toast.LENGTH_LONG).show();
                }
            }

        });
    }


    private void callnewmpinRequest() {
        // User type "V" is the same code the owner screens send in ForgotmpinOwner. Only the first
        // field's text is sent, because the click handler has already required both entries to be
        // equal.
        newMpinrequest mpinRequest = new newMpinrequest();
        mpinRequest.setUserId(mobileno);
        mpinRequest.setUserType("V");
        mpinRequest.setOriginalPin(et_mpin.getText().toString());
        NewMpinResponse(mpinRequest);
    }

    private void NewMpinResponse(newMpinrequest mpinRequest) {
        // The dialog is made non-cancelable before it is shown, so it stays up until a branch
        // below dismisses it: the response callback, the failure callback or the offline branch.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // Connectivity is checked after the dialog is shown, so the offline branch must dismiss it
        // as well.
        if (CheckInternet.isOnline(getApplicationContext()))
        {
            //Creating an object of our api interface
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            //Defining the Call object
            Call<newMpinResponseMain> call = api.getforgotmpin(mpinRequest);
            Log.i("retro_reguest", call.request().url() + "");
            //Defining retrofit api call
            call.enqueue(new Callback<newMpinResponseMain>() {
                @Override
                public void onResponse(Call<newMpinResponseMain> call, Response<newMpinResponseMain> response) {
                    pDialog.dismiss();
                    Log.i("retro_responce", String.valueOf(response.body()));
                    // Retrofit leaves the body null for non-2xx replies, and that case is shown as
                    // the server not responding. Flag is false, so OK only shows a retry toast.
                    if (response.body() == null) {
                        showResponseAlert("" + getResources().getString(R.string.Servernotresponding), false);
                    } else if (response.body().getMessageType().equalsIgnoreCase("SUCCESS")) {
                        TeluguAllertDisplayNew(response.body().getMessage(), true);
                    } else {
                        TeluguAllertDisplayNew(response.body().getMessage(), false);
                    }
                }

                @Override
                public void onFailure(Call<newMpinResponseMain> call, Throwable t) {
                    // A network or parsing failure only closes the dialog and logs the error; no
                    // message reaches the user.
                    pDialog.dismiss();
                    Log.i("retro_error", t.toString());
                }
            });
        } else {
            pDialog.dismiss();
            Toast.makeText(ChangePassword_owner.this, "" + getResources().getString(R.string.Nointernetconnection), Toast.LENGTH_LONG).show();
        }
    }




        // ------------ Send Text For Translate -----------//
        private void translateText(String textForTranslation, final Activity mActivity, final boolean Flag) {
        String input = textForTranslation;

        // The translator is fixed to English source and Telugu target, so the text passed in is
        // treated as English.
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        final FirebaseTranslator langTranslator = FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // Default download conditions are built with no options set, and the first use may wait
        // for the language model to download before any dialog appears.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();
        // The alert is shown in one of three ways: the translated text on success, or the
        // untranslated input if either the model download or the translation fails. Flag is passed
        // through unchanged, so the OK button acts the same whether or not translation worked.
        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                langTranslator.translate(input).addOnSuccessListener(new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(@NonNull String translatedText) {
                                        // Translation successful.
                                        showResponseAlert(translatedText, Flag);
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // Translation failed, show the original text.
                                        showResponseAlert(input, Flag);
                                    }
                                });
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                showResponseAlert(input, Flag);


                            }
                        });

    }

    // ------------ Check Condition Display Telugu -----------//
    private void TeluguAllertDisplayNew(String Message, boolean Flag) {
        // LocaleHelper supplies the saved app language. Only "te", in any case, triggers
        // translation; every other value shows the message as received.
        String prefix = LocaleHelper.getLanguage(ChangePassword_owner.this);
        if (prefix.equalsIgnoreCase("te")) {
            translateText(Message, ChangePassword_owner.this, Flag);
        } else {
            showResponseAlert(Message, Flag);
        }
    }
    /**
     * Builds a non-cancelable dialog with a single OK button. Flag true starts Owner_Login, and
     * false shows a retry toast. This activity is not finished in either case.
     */
    private void showResponseAlert(final String response, final Boolean Flag) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(response);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (Flag) {
                    Intent i = new Intent(ChangePassword_owner.this,
                            Owner_Login.class);
                    startActivity(i);
                } else {
                    Toast.makeText(ChangePassword_owner.this, "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Touching outside is also disabled on the created dialog, so only the OK button closes
        // it.
        AlertDialog alert11 = alertDialog.create();
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();
    }
}
