/*
 * Logs in a customer by mobile number. After a local format check, the number is posted to the
 * login endpoint as a customer login bean, and the reply decides the next screen. An OTP of "0"
 * saves the number, MPIN and role in shared preferences and opens MPIN validation. Any other OTP
 * opens OTPActivity with the code and number, and only the role is saved. Failure messages from
 * the server pass through TeluguAllertDisplayNew, which translates English to Telugu with the
 * Firebase translator when the app language is te and falls back to the original text.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.internetcheck.CheckInternet;
import com.rentatix.sandtaxi.customer.models.LoginMainBean;
import com.rentatix.sandtaxi.customer.models.customerloginbean;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Name = "nameKey";
    EditText Mobileno;
    Button register;
    /**
     * Filled from a successful login reply before the next screen is chosen.
     */
    String mpin_val, mobileno, OTPValue, role_id;
    ProgressDialog pDialog;
    SharedPreferences sharedpreferences;
    TextView tv_driver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // One progress dialog is reused for each login request. It is shown before the
        // connectivity check and dismissed on every outcome: reply, failure or offline.
        pDialog = new ProgressDialog(this);
        tv_driver = (TextView) findViewById(R.id.tv_driver);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Mobileno = (EditText) findViewById(R.id.Mobileno);
        TextView language = (TextView) findViewById(R.id.language);
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globaldeclaration.languageChange(RegisterActivity.this);
            }
        });


         register = (Button) findViewById(R.id.register);
         register.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Only numbers that pass the shared validator reach the server. Otherwise the
                 // field shows an error and takes focus.
                 if (!Globaldeclaration.validatemobilenum(Mobileno.getText().toString())) {
                     Mobileno.setError("" + getResources().getString(R.string.Pleaseprovidevalidmobilenumber));
                     Mobileno.requestFocus();
                 } else {
                     Callpostworkinitiatedata();
                 }
             }
         });

        tv_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                // clear the existing task and activities above the target
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
            }
        });


    }

    private void Callpostworkinitiatedata() {
        customerloginbean treq = new customerloginbean();
        treq.setMobileNo(Mobileno.getText().toString());
        // User type C is sent on every request from this screen, and both the device type and the
        // app name are MobileApp.
        treq.setUserType("C");
        LoginData(treq,"MobileApp","MobileApp");
    }
    private void LoginData(customerloginbean treq,String deviceType,String appName) {
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // When offline, no request is made; the dialog closes and a toast explains why.
        if (CheckInternet.isOnline(getApplicationContext())) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginMainBean> call = apiService.Login(deviceType,appName,treq);
            // Logs the full request URL before the call is queued.
            Log.i("retro_reguest", "" + call.request().url());
            call.enqueue(new Callback<LoginMainBean>() {
                @Override
                public void onResponse(Call<LoginMainBean> call, Response<LoginMainBean> response) {
                    try {
                        pDialog.dismiss();
                        Log.i("retro_responce", "" + response.body());
                        // A null body, as Retrofit returns for a non-2xx status, shows the
                        // server-not-responding alert.
                        if (response.body() != null) {
                            // messageType is compared without regard to case. A null messageType
                            // throws, and the catch below only logs it.
                            if (response.body().getMessageType().equalsIgnoreCase("SUCCESS")) {
                                mobileno = response.body().getData().getMobileNo();
                                mpin_val = response.body().getData().getMPin();
                                OTPValue = response.body().getData().getOtp();
                                role_id = response.body().getData().getRoleId();
                                // An OTP of "0" skips code entry: the details are stored and the
                                // user goes straight to MPIN validation. A null OTPValue would
                                // throw here and be caught.
                                if (OTPValue.equals("0")){
                                    Editor ed = sharedpreferences.edit();
                                    ed.putString("Mobileno", mobileno);
                                    ed.putString("Mpin", mpin_val);
                                    ed.putString("role_id",role_id);
                                    // commit writes synchronously, so the values are saved before
                                    // the next screen starts.
                                    ed.commit();

                                    Intent i = new Intent(RegisterActivity.this, ValidateMPinActivity.class);
                                    startActivity(i);
                                    finish();
                                } else{
                                    Intent i = new Intent(RegisterActivity.this, OTPActivity.class);

                                    // Only the role is saved on this path; the number travels to
                                    // OTPActivity as an extra.
                                    Editor ed = sharedpreferences.edit();
                                    ed.putString("role_id",role_id);
                                    ed.commit();

                                    i.putExtra("OTP",OTPValue);
                                    i.putExtra("Mobileno",mobileno);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                // Server refusal: the message is shown, translated when the app
                                // language is te. Passing false makes OK add a try-again toast.
                                TeluguAllertDisplayNew(response.body().getMessage(),false);
                            }
                        } else {
                            showResponseAlert("" + getResources().getString(R.string.Servernotresponding),false);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply is only printed. The dialog is
                        // already dismissed and the screen does not change.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginMainBean> call, Throwable t) {
                    pDialog.dismiss();
                    // Network or conversion failure: the throwable's text is appended to the toast
                    // message.
                    Toast.makeText(RegisterActivity.this, ""+getResources().getString(R.string.Somethingwentwrong)+ t.toString(), Toast.LENGTH_SHORT).show();
                    Log.i("retro_error", t.toString());
                }

            });
        } else {
            pDialog.dismiss();
            Toast.makeText(RegisterActivity.this, ""+getResources().getString(R.string.Nointernetconnection), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Downloads the English-to-Telugu model if needed, then translates. A failure at either step
     * shows the untranslated text, so an alert appears in every case.
     */
    private void translateText(final String value, final Activity activity, final boolean type) {
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        final FirebaseTranslator langTranslator = FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // The conditions are built with no options set, so the download is not limited to any
        // network state.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder().build();
        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        langTranslator.translate(value).addOnSuccessListener(new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(@NonNull String translatedText) {
                                showResponseAlert(translatedText, type);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                showResponseAlert(value, type);
                            }
                        });
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                showResponseAlert(value, type);
            }
        });
    }

    private void TeluguAllertDisplayNew(final String textresource, final boolean TeluguAllert) {

        if ((LocaleHelper.getLanguage(RegisterActivity.this)).equalsIgnoreCase("te")) {
            translateText(textresource, RegisterActivity.this, TeluguAllert);
        } else {
            showResponseAlert(textresource, TeluguAllert);
        }
    }

    private void showResponseAlert(String response, final Boolean Flag) {

        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
        // Every message gets the otp string resource in front of it, including server errors and
        // the not-responding text.
        builder.setMessage(getResources().getString(R.string.otp) + response);
        builder.setCancelable(false);
        builder.setPositiveButton(""+getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // When Flag is false, pressing OK adds a try-again toast. Every call in
                        // this class passes false.
                        if (!Flag) {
                            Toast.makeText(RegisterActivity.this, "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


    }
    /**
     * Back opens LoginActivity without finishing this screen, so this one stays beneath it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
    }
}
