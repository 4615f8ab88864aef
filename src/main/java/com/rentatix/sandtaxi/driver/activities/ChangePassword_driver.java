/*
 * Lets a driver recover a forgotten MPIN by mobile number. A click on submit checks the number,
 * then callrequestforgotmpin and callresponseforgotmpin post a forgot-MPIN request with user type
 * "D". Only a SUCCESS reply leads on to Callpostworkinitiatedata and LoginData, which post a login
 * request for the same number. A successful login reply stores the role id in the "MyPrefs"
 * preferences, opens OTP_Driver with the OTP and mobile number, and closes this screen. A
 * non-success reply to either request offers the owner registration screen instead.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Activity.Owner_Registration;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.internetcheck.CheckInternet;
import com.rentatix.sandtaxi.customer.models.LoginMainBean;
import com.rentatix.sandtaxi.customer.models.customerloginbean;
import com.rentatix.sandtaxi.customer.models.response.forgotmpinrequest;
import com.rentatix.sandtaxi.customer.models.response.forgotmpinresponse;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword_driver extends AppCompatActivity {
    /**
     * Used only by LoginData; it is shown before the connectivity check and dismissed on every
     * outcome of that request, including the offline branch.
     */
    ProgressDialog pDialog;

    /**
     * Filled from the login reply in LoginData just before they are written to preferences or to
     * the OTP_Driver intent.
     */
    String OTPValue,mpin_val,mobileno,role_id;
    Button submit;
    EditText et_userid;
    /**
     * Preferences file name; LoginData writes the role id here under the key "role_id_owner", and
     * callresponseforgotmpin opens the same file by its literal name.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Name = "nameKey";
    SharedPreferences sharedpreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotmpin_driver);
        pDialog = new ProgressDialog(ChangePassword_driver.this);

        submit = (Button)findViewById(R.id.submit);
        et_userid = (EditText)findViewById(R.id.et_userid);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pattern check runs first, and the length check below is reached only when
                // validatemobilenum accepts the text, so an accepted nine-character entry is still
                // stopped there with the digit-count message.
                if(!Globaldeclaration.validatemobilenum(et_userid.getText().toString())){
                    et_userid.setError(""+getResources().getString(R.string.Pleaseprovidevalidmobilenumber));
                    et_userid.requestFocus();
                } else if(et_userid.getText().toString().length()<10){
                    et_userid.setError(""+getResources().getString(R.string.customermobilenumbershouldbeofdigits));
                    et_userid.requestFocus();
                }else {
                    // Both checks passed; only now does a network request start, using the raw
                    // text of the field.
                    callrequestforgotmpin();
                }

            }
        });

    }

    /**
     * Second step of the flow, run only after the forgot-MPIN reply reports SUCCESS; it builds a
     * login body for the same number with user type "D".
     */
    private void Callpostworkinitiatedata() {
        customerloginbean operatorRequestBean= new customerloginbean();
        operatorRequestBean.setMobileNo(et_userid.getText().toString());
        operatorRequestBean.setUserType("D");

        // Both the app name and the client type passed here are the literal "MobileApp".
        LoginData(operatorRequestBean, "MobileApp", "MobileApp");

    }

    /**
     * Sends the login request asynchronously, with the non-cancelable progress dialog blocking
     * input until the reply, a failure or the offline check closes it.
     */
    private void LoginData(customerloginbean operatorRequestBean, final String appName, String clientType) {
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // When offline, no request is made; the dialog is closed and a toast is shown.
        if (CheckInternet.isOnline(getApplicationContext())) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginMainBean> call = apiService.Login(appName, clientType, operatorRequestBean);
            // Logs the full request URL before the call is queued.
            Log.i("retro_reguest", "" + call.request().url());
            call.enqueue(new Callback<LoginMainBean>() {
                @Override
                public void onResponse(Call<LoginMainBean> call, Response<LoginMainBean> response) {
                    try {

                        // Dismissed before the body is read, so an exception thrown later inside
                        // this try block still leaves the dialog closed.
                        pDialog.dismiss();
                        Log.i("retro_responce", String.valueOf(response.body()));
                        if (response.body() != null) {
                            // Case-insensitive, so "success" or "Success" also match; a null
                            // message type throws, and the catch below only prints the stack trace
                            // with no alert.
                            if (response.body().getMessageType().equalsIgnoreCase("SUCCESS")) {

                                mobileno=response.body().getData().getMobileNo();
                                mpin_val=response.body().getData().getMPin();
                                OTPValue=response.body().getData().getOtp();
                                role_id=response.body().getData().getRoleId();

                                Intent it = new Intent(ChangePassword_driver.this, OTP_Driver.class);

                                // commit writes synchronously, so the role id is stored before
                                // OTP_Driver starts; the OTP and mobile number travel only as
                                // intent extras.
                                sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("role_id_owner", role_id);
                                editor.commit();
                                // The receiving screen gets these under the keys "OTP_owner" and
                                // "mobile_driver".
                                it.putExtra("OTP_owner",OTPValue);
                                it.putExtra("mobile_driver",mobileno);
                                startActivity(it);

                                // Finishing here means back from OTP_Driver does not return to
                                // this screen.
                                finish();
                            } else {
                                // Passing true makes the Yes button open Owner_Registration.
                                showResponseAlert(et_userid.getText().toString()+" "+getResources().getString(R.string.isnotregisteredmobilenumberDoyouwanttoregister), true);

                            }
                        } else {
                            // An empty body passes false, so Yes only shows a try-again toast.
                            showResponseAlert(""+getResources().getString(R.string.Servernotresponding), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginMainBean> call, Throwable t) {
                    // On a network or parsing failure the dialog is closed and the throwable's
                    // text is appended to the toast.
                    pDialog.dismiss();
                    Toast.makeText(ChangePassword_driver.this, ""+getResources().getString(R.string.Somethingwentwrong) + t.toString(), Toast.LENGTH_SHORT).show();
                    Log.i("retro_error", t.toString());
                }
            });
        } else {
            pDialog.dismiss();
            Toast.makeText(ChangePassword_driver.this, ""+getResources().getString(R.string.Nointernetconnection), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds a Yes/No dialog that back and outside touches cannot dismiss; Flag decides what Yes
     * does, and No just closes it.
     */
    private void showResponseAlert(String str, final Boolean Flag) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChangePassword_driver.this);
        alertDialog.setMessage(str);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(""+getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        // True in the not-registered case, where Yes opens registration without
                        // finishing this screen.
                        if (Flag) {
                            Intent it = new Intent(ChangePassword_driver.this, Owner_Registration.class);
                            startActivity(it);


                        } else {
                            Toast.makeText(ChangePassword_driver.this, ""+getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        alertDialog.setNegativeButton(""+getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Showing Alert Message
        AlertDialog instance = alertDialog.create();
        instance.setCanceledOnTouchOutside(false);
        instance.show();
    }

    /**
     * First step after validation; the entered number is sent as the user id.
     */
    private void callrequestforgotmpin() {
        forgotmpinrequest fogotmpinrequest=new forgotmpinrequest();
        fogotmpinrequest.setUserType("D");
        fogotmpinrequest.setUserId(et_userid.getText().toString());
        callresponseforgotmpin(fogotmpinrequest);

    }

    /**
     * Unlike LoginData, this call shows no progress dialog and makes no connectivity check, and a
     * failure is only logged, so the user sees nothing.
     */
    private void callresponseforgotmpin(forgotmpinrequest fogotmpinrequest) {
        ApiInterface apiService =ApiClient.getClient().create(ApiInterface.class);
        Call<forgotmpinresponse> call = apiService.forgotmpin(fogotmpinrequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<forgotmpinresponse>() {
            @Override
            public void onResponse(Call<forgotmpinresponse> call, Response<forgotmpinresponse> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, which leads to the generic
                    // error toast below.
                    forgotmpinresponse forgotmpinresponse=response.body();
                    if (forgotmpinresponse != null) {
                        // Case-insensitive match; any other message type is treated as an
                        // unregistered number.
                        if(forgotmpinresponse.getMessageType().equalsIgnoreCase("SUCCESS")){
                            SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.commit();
                            // The login request runs asynchronously, so the toast with the server
                            // message appears before the login result arrives.
                            Callpostworkinitiatedata();
                            Toast.makeText(getApplicationContext(),forgotmpinresponse.getMessage(),Toast.LENGTH_LONG).show();
                        }else{
                            // Same registration offer as in LoginData, here with the number and
                            // the message joined without a space.
                            showResponseAlert(et_userid.getText().toString()+
                                    ""+getResources().getString(R.string.isnotregisteredmobilenumberDoyouwanttoregister), true);
                        }

                    }else {
                        Toast.makeText(ChangePassword_driver.this, ""+getResources().getString(R.string.Somethingwentwrong),
                                Toast.LENGTH_LONG).show();

                    }
                }catch (Exception e){
                    // A thrown exception, such as one from a null message type, is only logged.
                    Log.e("Error",e.toString());

                }
            }

            @Override
            public void onFailure(Call<forgotmpinresponse> call, Throwable t) {
                Log.e("Exp",t.toString());
            }
        });

    }

}
