/*
 * Signs a driver in with mobile number and MPIN. It reuses the owner login layout, checks both
 * fields through Owner_Login.validCredentials, and posts them as a TractorLoginRequest through
 * DriverApiClient. An answer with status 200 stores the driver data and the mobile number in
 * GlobalDeclarations and opens DriverLandingActivity as a fresh task; any other answer, a missing
 * body or a failed call shows a toast. The forgot link opens ChangePassword_driver.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Activity.Owner_Login;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.view.MPinView;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;
import com.rentatix.sandtaxi.driver.retrofit.DriverAPIInterface;
import com.rentatix.sandtaxi.driver.retrofit.DriverApiClient;
import com.rentatix.sandtaxi.driver.tractorbeans.TractorLoginRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TractorLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's sign-in with mobile number and MPIN; keeps the signed-in driver in
 * GlobalDeclarations (loginDetails, mobileno).
 */
public class ValidateMpin extends AppCompatActivity {

    EditText et_mobile;
    MPinView et_mpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids read below must exist in the owner layout.
        setContentView(R.layout.activity_owner_login);
        // Hides the owner layout's register link; this screen offers no way to it.
        findViewById(R.id.register).setVisibility(View.GONE);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_mpin = (MPinView) findViewById(R.id.et_mpin);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the owner check passes for both fields.
                if (Owner_Login.validCredentials(et_mobile, et_mpin)) {
                    TractorLoginRequest request = new TractorLoginRequest();
                    // The mobile number goes as typed, untrimmed, while getMpin trims the MPIN.
                    request.setMobileNo(et_mobile.getText().toString());
                    request.setMpin(et_mpin.getMpin());
                    callLogin(request);
                }
            }
        });
        findViewById(R.id.forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ValidateMpin.this, ChangePassword_driver.class));
            }
        });
    }

    private void callLogin(final TractorLoginRequest request) {
        // The dialog is hidden at the start of both callbacks, so every outcome of the call
        // dismisses it.
        final ProgressDialog progressDialog = Progressing.showProgressDialog(new ProgressDialog(this), this);
        DriverApiClient.getClient().create(DriverAPIInterface.class).loginDetails(request).enqueue(new Callback<TractorLoginResponse>() {
            @Override
            public void onResponse(Call<TractorLoginResponse> call, Response<TractorLoginResponse> response) {
                Progressing.hideProgressDialog(progressDialog);
                TractorLoginResponse login = response.body();
                // Retrofit gives a null body for non-2xx HTTP answers; those show the
                // server-not-responding message.
                if (login == null) {
                    Toast.makeText(ValidateMpin.this, getResources().getString(R.string.Servernotresponding), Toast.LENGTH_LONG).show();
                } else if (login.getStatus() == 200) {
                    GlobalDeclarations.loginDetails = login.getData();
                    // Stores the number from the request as sent, not a value taken from the
                    // answer.
                    GlobalDeclarations.mobileno = request.getMobileNo();
                    Intent intent = new Intent(ValidateMpin.this, DriverLandingActivity.class);
                    // NEW_TASK with CLEAR_TASK drops this screen and all beneath it, so Back from
                    // the landing screen leaves the app.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other status shows the server's own message.
                    Toast.makeText(ValidateMpin.this, login.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TractorLoginResponse> call, Throwable t) {
                // Network errors and bodies that fail to parse end here with a generic message.
                Progressing.hideProgressDialog(progressDialog);
                Toast.makeText(ValidateMpin.this, getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        });
    }
}
