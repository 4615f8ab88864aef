/*
 * Lets a customer set an MPIN by typing it twice, sends it to the server, and on success stores
 * the returned user id and PIN hash before moving on to ValidateMPinActivity. The button handler
 * checks the two MPinView inputs and calls CallgenerateMpin, which builds the request and passes
 * it to GenerateMpin for the asynchronous Retrofit call. Server messages go through
 * TeluguAllertDisplayNew, which uses on-device Firebase translation when Telugu is the selected
 * language. Every path ends in showResponseAlert, whose flag decides whether OK moves on or asks
 * for a retry. Back asks for confirmation before returning to RegisterActivity.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.internetcheck.CheckInternet;
import com.rentatix.sandtaxi.customer.models.request.mpinrequest;
import com.rentatix.sandtaxi.customer.models.response.MpinMainResponse;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.rentatix.sandtaxi.customer.view.MPinView;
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

public class GenerateMPinActivity extends AppCompatActivity {

    MPinView editTextMPIN,editText_RE_MPIN;
    AppCompatButton buttonVerifyMPIN;
    /**
     * Private preference file; a successful response writes the Mobileno and Mpin keys into it.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Name = "nameKey";
    SharedPreferences sharedpreferences;
    ProgressDialog pDialog;
    /**
     * mobileno comes from the launching Intent; mpin and userid are filled only by a successful
     * response, and mpin is passed on to ValidateMPinActivity.
     */
    String mobileno,mpin,userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_mpin);

        // The launching Intent is expected to carry a Mobileno extra; it is read here and also
        // copied into the shared static Globaldeclaration.Pro_Mobile.
        Bundle i=getIntent().getExtras();
        sharedpreferences= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        pDialog = new ProgressDialog(GenerateMPinActivity.this);
        mobileno=i.getString("Mobileno");
        Globaldeclaration.Pro_Mobile= mobileno;
        buttonVerifyMPIN=(AppCompatButton)findViewById(R.id.buttonGenerateMPIN);
        editTextMPIN=(MPinView)findViewById(R.id.editTextMPIN);
        editText_RE_MPIN=(MPinView)findViewById(R.id.editText_RE_MPIN);
        buttonVerifyMPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Checks run in order: first entry empty, then confirmation empty, then mismatch.
                // Only two equal, non-empty PINs reach CallgenerateMpin; for example, 1234 and
                // 1243 show the re-enter message.
                if(editTextMPIN.getMpin().isEmpty())
                {
                    Toast.makeText(GenerateMPinActivity.this, "" + getResources().getString(R.string.PleaseenterMpin), Toast.LENGTH_LONG).show();
                    return;
                }
                if(editText_RE_MPIN.getMpin().isEmpty())
                {
                    Toast.makeText(GenerateMPinActivity.this, "" + getResources().getString(R.string.PleaseenterMpin), Toast.LENGTH_LONG).show();
                    return;
                }
                if(!editText_RE_MPIN.getMpin().equals(editTextMPIN.getMpin()))
                {
                    Toast.makeText(GenerateMPinActivity.this, "" + getResources().getString(R.string.PleasereenterMpin), Toast.LENGTH_LONG).show();
                }
                else{
                    CallgenerateMpin();
                }
            }
        });
    }

    private void CallgenerateMpin() {
        mpinrequest request=new mpinrequest();
        // The mobile number is sent as the user id, along with the fixed user type C.
        request.setUserId(mobileno);
        request.setUserType("C");
        // Only the first entry is sent, because the click handler has already confirmed that the
        // second matches it.
        request.setOriginalPin(editTextMPIN.getMpin());
        GenerateMpin(request);
    }

    private void GenerateMpin(mpinrequest request) {
        // The progress dialog blocks input until the call finishes; both onResponse and onFailure
        // dismiss it, as does having no connection.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        if(CheckInternet.isOnline(getApplicationContext())) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<MpinMainResponse> call = apiService.Generatempin(request);
            Log.i("retro_reguest", "" + call.request().url());

            call.enqueue(new Callback<MpinMainResponse>() {
                @Override
                public void onResponse(Call<MpinMainResponse> call, Response<MpinMainResponse> response) {
                    pDialog.dismiss();
                    Log.i("retro_responce", String.valueOf(response.body()));

                    // Retrofit leaves the body null on a non-2xx status, for example. That case
                    // gets a generic alert with flag false, so OK only shows the retry toast.
                    if (response.body() == null) {
                        showResponseAlert(""+getResources().getString(R.string.Servernotresponding),false);
                        return;
                    }
                    // Only a messageType of SUCCESS counts, in any letter case. The alert is
                    // started before mpin is set, but its OK handler reads mpin only when tapped.
                    // Because everything runs on the main thread, the tap cannot come before this
                    // method returns.
                    if (response.body().getMessageType().equalsIgnoreCase("SUCCESS")) {
                        TeluguAllertDisplayNew(response.body().getMessage(),true);
                        mpin=response.body().getData().getPasswordHash();
                        userid=response.body().getData().getUserId();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The server's user id is stored under the Mobileno key and the returned
                        // hash as Mpin; commit writes them synchronously.
                        editor.putString("Mobileno",userid);
                        editor.putString("Mpin",mpin);
                        editor.commit();
                    } else {
                        // Failure messages are still translated but use flag false, so OK keeps
                        // the user on this screen.
                        TeluguAllertDisplayNew(response.body().getMessage(),false);
                    }
                }

                @Override
                public void onFailure(Call<MpinMainResponse> call, Throwable t) {
                    // Log error here since request failed, and tell the user
                    pDialog.dismiss();
                    // Retrofit reports network errors and response conversion failures here; after
                    // the toast the user can tap the button again.
                    Log.i("retro_error", t.toString());
                    Toast.makeText(GenerateMPinActivity.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_LONG).show();
                }
            });


        } else {
            pDialog.dismiss();
            Toast.makeText(GenerateMPinActivity.this, ""+getResources().getString(R.string.Nointernetconnection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds an English-to-Telugu translator, downloads its model if needed, then translates
     * value. Every outcome calls showResponseAlert, with the untranslated text when the download
     * or the translation fails.
     */
    private void translateText(String value, Activity activity, boolean flag) {
        // English to Telugu
        FirebaseTranslatorOptions options = new FirebaseTranslatorOptions.Builder()
                .setSourceLanguage(FirebaseTranslateLanguage.EN)
                .setTargetLanguage(FirebaseTranslateLanguage.TE)
                .build();
        final FirebaseTranslator langTranslator = FirebaseNaturalLanguage.getInstance()
                .getTranslator(options);

        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder().build();

        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        // Translation starts only after the model download succeeds, because the
                        // translator needs the model on the device.
                        langTranslator.translate(value)
                                .addOnSuccessListener(new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(@NonNull String translatedText) {
                                        showResponseAlert(translatedText, flag);
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // Translation failed; show the original text.
                                        showResponseAlert(value, flag);
                                    }
                                });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Model couldn't be downloaded or other internal error.
                        showResponseAlert(value, flag);
                    }
                });
    }


    /**
     * With the language set to te, the message goes through translateText, so the alert appears
     * only after the asynchronous download and translation finish; any other language shows the
     * message as it is.
     */
    private void TeluguAllertDisplayNew(String messsage, boolean flag) {
        String selectedLanguage = LocaleHelper.getLanguage(this);
        if (selectedLanguage.equalsIgnoreCase("te")) {
            translateText(messsage, this, flag);
        } else {
            showResponseAlert(messsage, flag);
        }
    }

    /**
     * With Flag true, OK opens ValidateMPinActivity with the stored mpin and finishes this screen,
     * so Back cannot return to it. With false, OK only shows a retry toast and the screen stays
     * open. The dialog cannot be closed without tapping OK.
     */
    private void showResponseAlert(String msg,Boolean Flag){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(""+getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(Flag) {
                    Intent in = new Intent(GenerateMPinActivity.this, ValidateMPinActivity.class);
                    in.putExtra("Mpin",mpin);
                    startActivity(in);
                    finish();
                }
                else{
                    Toast.makeText(GenerateMPinActivity.this,""+getResources().getString(R.string.Pleasetryagain),Toast.LENGTH_LONG).show();
                }
            }
        });
        final AlertDialog alertDialog=builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Back never closes the screen directly; it always asks first.
     */
    @Override
    public void onBackPressed() {
        showCancelAlert(""+getResources().getString(R.string.DoyouwantcancelgenerateMPINprocess),true);
    }

    /**
     * Only the Yes button acts, and only when Flag is true; onBackPressed always passes true.
     */
    private void showCancelAlert(String msg,Boolean Flag){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(""+getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(Flag) {
                    Intent intent=new Intent(GenerateMPinActivity.this,RegisterActivity.class);
                    // CLEAR_TASK together with NEW_TASK resets to RegisterActivity, so Back cannot
                    // return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The empty listener still closes the dialog, because AlertDialog buttons dismiss it after
        // their listener runs.
        builder.setNegativeButton(""+getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final AlertDialog alertDialog=builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
