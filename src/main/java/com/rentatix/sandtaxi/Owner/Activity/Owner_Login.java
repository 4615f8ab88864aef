/*
 * Signs a vehicle owner in and links to the forgot-MPIN and registration screens. A tap on login
 * first runs validCredentials, and only when both fields pass does it build a LoginRequest and
 * hand it to callLogin. callLogin sends the request through ApiInterface.getLoginData with
 * Retrofit's enqueue, so the answer arrives later in a callback. A SUCCESS answer fills
 * Globaldeclaration_Owner's static fields and then opens the landing screen. Any other answer, or
 * a failure, leaves those fields as they were and shows a toast.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.LoginRequest;
import com.rentatix.sandtaxi.Owner.Model.LoginResponse;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiClient;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiInterface;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;
import com.rentatix.sandtaxi.customer.view.MPinView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The vehicle owner's sign-in with mobile number and MPIN; keeps the owner's id where the owner
 * screens read it ("userid" in MyPrefs and Globaldeclaration_Owner.userid).
 */
public class Owner_Login extends AppCompatActivity {

    /**
     * Both fields are bound in onCreate and read again on each tap, so the request carries what is
     * on screen at that moment.
     */
    EditText et_mobile;
    MPinView et_mpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_login);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_mpin = (MPinView) findViewById(R.id.et_mpin);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validCredentials stops at the first bad field and sets that field's error, so no
                // request is built until both fields pass.
                if (validCredentials(et_mobile, et_mpin)) {
                    LoginRequest request = new LoginRequest();
                    request.setMobileNumber(et_mobile.getText().toString());
                    request.setMpin(et_mpin.getMpin());
                    callLogin(request);
                }
            }
        });
        findViewById(R.id.forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot and register screens start on top of this one, so Back returns here.
                startActivity(new Intent(Owner_Login.this, ForgotmpinOwner.class));
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Owner_Login.this, Owner_Registration.class));
            }
        });
    }

    /** A valid mobile number and a 4-digit MPIN; else the field's error. */
    public static boolean validCredentials(EditText et_mobile, MPinView et_mpin) {
        // The mobile rule itself lives in Globaldeclaration.validatemobilenum. Its failure is
        // reported before the MPIN is looked at.
        if (!Globaldeclaration.validatemobilenum(et_mobile.getText().toString())) {
            et_mobile.setError(et_mobile.getResources().getString(R.string.PleaseEnterValidMobileNumber));
            return false;
        }
        // Only the length is checked, so "123" fails with the MPIN error while any four-character
        // value goes on to the server.
        if (et_mpin.getMpin().length() != 4) {
            et_mpin.setError(et_mpin.getResources().getString(R.string.Pleaseentervalidmpin));
            return false;
        }
        return true;
    }

    private void callLogin(final LoginRequest request) {
        // The dialog stays up while the call runs. Both onResponse and onFailure hide it first, so
        // any new branch must do the same.
        final ProgressDialog progressDialog = Progressing.showProgressDialog(new ProgressDialog(this), this);
        ApiClient.getClient().create(ApiInterface.class).getLoginData(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Progressing.hideProgressDialog(progressDialog);
                // Retrofit gives a null body for non-2xx replies and empty bodies, and those
                // replies get the server-not-responding toast.
                LoginResponse login = response.body();
                if (login == null) {
                    Toast.makeText(Owner_Login.this, getResources().getString(R.string.Servernotresponding), Toast.LENGTH_LONG).show();
                } else if (login.getMessageType().equalsIgnoreCase("SUCCESS")) {
                    // commit() writes synchronously, so the id is stored before the landing screen
                    // starts reading it.
                    getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("userid", login.getUserId()).commit();
                    Globaldeclaration_Owner.userid = login.getUserId();
                    Globaldeclaration_Owner.username_pro = login.getOwnerName();
                    // The mobile number comes from the request rather than the response, so it is
                    // the number the owner typed.
                    Globaldeclaration_Owner.mobile_pro = request.getMobileNumber();
                    Globaldeclaration_Owner.roleid_owner = login.getRoleId();
                    Intent intent = new Intent(Owner_Login.this, LandingActivity_Owner.class);
                    // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so Back
                    // from the landing screen cannot return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(Owner_Login.this, login.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Retrofit reports network errors and unreadable bodies here, and both get the
                // generic text rather than a server message.
                Progressing.hideProgressDialog(progressDialog);
                Toast.makeText(Owner_Login.this, getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}
