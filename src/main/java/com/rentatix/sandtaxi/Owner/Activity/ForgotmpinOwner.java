/*
 * Starts MPIN recovery for a vehicle owner with two server calls chained through callbacks. When
 * the entered number passes the submit checks, callrequestforgotmpin posts a forgot-MPIN request.
 * Only a "SUCCESS" reply leads Callpostworkinitiatedata to send a login request for the same
 * number. A successful login stores the returned role id in the "MyPrefs" preferences, opens
 * OTPActivity_Owner with the OTP and mobile number as extras, and finishes this screen. A
 * non-success reply from either call opens a yes/no dialog whose yes button leads to
 * Owner_Registration.
 */
package com.rentatix.sandtaxi.Owner.Activity;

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

public class ForgotmpinOwner extends AppCompatActivity {

    EditText et_userid;
    ProgressDialog pDialog;
    Button submit;
    /**
     * mobileno, OTPValue and role_id are filled from the login response just before
     * OTPActivity_Owner is started, and are then passed on as extras or preferences.
     */
    String mobileno,mpin_val,OTPValue,role_id;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file where the owner's role id is written under
     * "role_id_owner".
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Name = "nameKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotmpin_owner);
        pDialog = new ProgressDialog(this);

        submit=findViewById(R.id.submit);
        et_userid = (EditText)findViewById(R.id.et_userid);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // There are two checks in order: the shared validatemobilenum test, then a
                    // minimum length of ten characters. Each failure sets the error on the field
                    // and focuses it without calling the server.
                    if (!Globaldeclaration.validatemobilenum(et_userid.getText().toString())) {
                        et_userid.setError("" + getResources().getString(R.string.PleaseEnterValidMobileNumber));
                        et_userid.requestFocus();
                    }
                          else if (et_userid.getText().toString().length() < 10 )
                    {

                        et_userid.setError(""+getResources().getString(R.string.customermobilenumbershouldbeofdigits));
                        et_userid.requestFocus();

                    }

                    else
                    {
                        // The chain starts with the forgot-MPIN request, not with the login
                        // request.
                        callrequestforgotmpin();
                    }
            }
        });
    }
    /**
     * Sends a login request for the same typed number with user type "V". It runs only from the
     * success branch of the forgot-MPIN callback.
     */
    private void Callpostworkinitiatedata()
    {
        customerloginbean loginrequestbean = new customerloginbean();
        loginrequestbean.setMobileNo(et_userid.getText().toString());
        loginrequestbean.setUserType("V");
        LoginData(loginrequestbean, "MobileApp", "MobileApp");
    }
    /**
     * Posts the login with deviceType and appName as separate call arguments; here both are
     * "MobileApp". A blocking progress dialog is shown first and dismissed on every outcome.
     */
    private void LoginData(customerloginbean customerloginbean, String deviceType, String appName) {
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        if (CheckInternet.isOnline(getApplicationContext()))
        {
            //Creating an object of our api interface
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            //Defining the Call object
            Call<LoginMainBean> call = api.Login(deviceType, appName, customerloginbean);
            Log.i("retro_reguest", call.request().url() + "");
            //Defining retrofit api call
            call.enqueue(new Callback<LoginMainBean>() {
                @Override
                public void onResponse(Call<LoginMainBean> call, Response<LoginMainBean> response) {
                    // The whole handler sits in a try block, so an exception thrown while reading
                    // the body is only printed. The progress dialog has already been dismissed by
                    // then.
                    try {
                        pDialog.dismiss();
                        Log.i("retro_responce", String.valueOf(response.body()));
                        if (response.body() != null) {
                            if (response.body().getMessageType().equalsIgnoreCase("SUCCESS")) {
                                mobileno = response.body().getData().getMobileNo();
                                mpin_val=response.body().getData().getMPin();
                                OTPValue=response.body().getData().getOtp();
                                role_id= response.body().getData().getRoleId();

                                Intent i = new Intent(ForgotmpinOwner.this,
                                        OTPActivity_Owner.class);
                                // commit() writes synchronously, so the role id is stored before
                                // startActivity runs.
                                sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("role_id_owner", role_id);
                                editor.commit();
                                // The "Mobileno_owner" key is the same extra name
                                // ChangePassword_owner reads its mobile number from.
                                i.putExtra("OTP_owner", OTPValue);
                                i.putExtra("Mobileno_owner", mobileno);
                                startActivity(i);
                                // Finishing removes this screen from the back stack, so going back
                                // from the OTP screen does not return here.
                                finish();
                            } else {
                                // Any message type other than "SUCCESS" is shown as an
                                // unregistered number. Flag true lets the yes button open
                                // registration.
                                showResponseAlert(et_userid.getText().toString() + " " + getResources().getString(R.string.isnotregisteredmobilenumberDoyouwanttoregister), true);
                            }
                        } else {
                            // Retrofit leaves the body null for non-2xx replies. Flag false makes
                            // yes show only a retry toast.
                            showResponseAlert("" + getResources().getString(R.string.Servernotresponding), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginMainBean> call, Throwable t) {
                    pDialog.dismiss();
                    // The throwable's text is appended directly to the localized error message.
                    Toast.makeText(ForgotmpinOwner.this, getResources().getString(R.string.Somethingwentwrong)+t.toString(), Toast.LENGTH_SHORT).show();
                    Log.i("retro_error", t.toString());
                }
            });
        } else {
            pDialog.dismiss();
            Toast.makeText(ForgotmpinOwner.this, "" + getResources().getString(R.string.Nointernetconnection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a yes/no dialog that can't be cancelled by back or by touching outside. Yes opens
     * Owner_Registration when Flag is true, or shows a retry toast when it is false. No has an
     * empty listener, because Android dialog buttons already close the dialog.
     */
    private void showResponseAlert(final String response, final Boolean Flag) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(response);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (Flag) {
                    Intent i = new Intent(ForgotmpinOwner.this,
                            Owner_Registration.class);
                    startActivity(i);
                } else {
                    Toast.makeText(ForgotmpinOwner.this, "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialog.setNegativeButton("" + getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert11 = alertDialog.create();
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();
    }
    /**
     * The typed number goes in as the user id with owner user type "V", the same values the later
     * login request uses.
     */
    private void callrequestforgotmpin() {
        forgotmpinrequest forgotmpinrequest=new forgotmpinrequest();
        forgotmpinrequest.setUserType("V");
        forgotmpinrequest.setUserId(et_userid.getText().toString());
        callresponseforgotmpin(forgotmpinrequest);
    }
    /**
     * Unlike LoginData, this call shows no progress dialog and does not check connectivity first.
     * A network failure here is only logged.
     */
    private void callresponseforgotmpin(forgotmpinrequest forgotmpinrequest) {
        Call<forgotmpinresponse> apiServiceSession = ApiClient.getClient().create(ApiInterface.class).forgotmpin(forgotmpinrequest);
        Log.e("apiServiceSession_url: ", ""+apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<forgotmpinresponse>() {
            @Override
            public void onResponse(Call<forgotmpinresponse> call, Response<forgotmpinresponse> response) {
                try {
                    final forgotmpinresponse body = response.body();
                    if(body != null) {
                        // On "SUCCESS" the login request is sent and the server's message is
                        // toasted right away, while the login call is still running.
                        if (body.getMessageType().equalsIgnoreCase("SUCCESS")) {

                            SharedPreferences loginpage = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                            loginpage.edit().commit();
                            Callpostworkinitiatedata();
                            Toast.makeText(getApplicationContext(), body.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // ------- Mobile number not registered ------ //
                       else {
                            // Any other message type is handled the same way as a failed login: it
                            // shows the not-registered prompt.
                            showResponseAlert(et_userid.getText().toString() + " " + getResources().getString(R.string.isnotregisteredmobilenumberDoyouwanttoregister), true);
                        }
                    }else{
                        // A null body, for example a non-2xx reply, gets only a generic error
                        // toast, with no dialog.
                        Toast.makeText(ForgotmpinOwner.this, ""+" "+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                    // Exceptions while reading the body, such as a null message type, are only
                    // logged.
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<forgotmpinresponse> call, Throwable t) {
                Log.e("Exp", t.toString());
            }
        });
    }


}
