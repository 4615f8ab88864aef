/*
 * Checks a one-time code typed by the owner against the code passed in the launching intent, and
 * on a match opens the password change screen with the owner's mobile number. A countdown label
 * runs while the screen is open and hides itself when time runs out.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.view.OtpView;

public class OTPActivity_Owner extends AppCompatActivity {
    OtpView editTextOTP;
    Button buttonResend;
    AppCompatButton buttonValidateOTP;
    TextView tv_title;
    String originalOTP,mobileno;
    CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        Bundle bundle = getIntent().getExtras();
        editTextOTP = findViewById(R.id.editTextOTP);
        buttonValidateOTP = findViewById(R.id.buttonValidateOTP);
        tv_title = findViewById(R.id.tv_title);
        // Both values come from intent extras, so the caller must supply them under these keys; if
        // the intent carries no extras, bundle is null at this point.
        originalOTP = bundle.getString("OTP_owner");
        mobileno=bundle.getString("Mobileno_owner");
        reverseTimer(29, tv_title);
        buttonValidateOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A plain string comparison; any mismatch, including an empty entry, shows the
                // failure toast and keeps this screen open.
                if (editTextOTP.getOTP().equals(originalOTP)) {

                    Intent m = new Intent(OTPActivity_Owner.this, ChangePassword_owner.class);
                    m.putExtra("Mobileno_owner",mobileno);
                    startActivity(m);
                    finish();
                    Toast.makeText(OTPActivity_Owner.this,  "" + getResources().getString(R.string.successfully) , Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(OTPActivity_Owner.this, "" + getResources().getString(R.string.Failure), Toast.LENGTH_LONG).show();

                }
            }
        });
    }
    /**
     * The duration is Seconds plus one second, so reverseTimer(29, ...) runs 30000 ms with one
     * tick each second, and the reference is kept so onDestroy can cancel it. For example, 29500
     * ms left gives 29 seconds, 0 hours and 0 minutes, shown as 00:29; hours are computed but
     * never shown.
     */
    public void reverseTimer(int Seconds, final TextView tv) {

        tv.setVisibility(View.VISIBLE);


        timer = new CountDownTimer(Seconds * 1000 + 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / (60 * 60);
                int tempMint = (seconds - (hours * 60 * 60));
                int minutes = tempMint / 60;
                seconds = tempMint - (minutes * 60);
                tv.setText(getResources().getString(R.string.Pleasewaittext) + String.format("%02d", minutes)
                        + ":" + String.format("%02d", seconds));


            }

            public void onFinish() {

                tv.setVisibility(View.GONE);

            }

        }.start();


    }

    /** The countdown stops with the screen. */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
