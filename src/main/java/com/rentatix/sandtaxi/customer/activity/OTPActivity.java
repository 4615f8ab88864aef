/*
 * Checks a one-time code typed by the user against the code passed in through the intent. On a
 * match it opens GenerateMPinActivity with the mobile number and closes itself. The expected code
 * arrives as the OTP extra, so the check is made on the device with no network call. A countdown
 * in the title view shows a short wait and then hides the view. The timer field links the
 * countdown to onDestroy.
 */
package com.rentatix.sandtaxi.customer.activity;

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

public class OTPActivity extends AppCompatActivity {
 AppCompatButton buttonValidateOTP;
 Button buttonResend;
 OtpView editTextOTP;
 String originalOTP;
 String mobileno;
 TextView tv_title;
 CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        // Extras must be present: a null bundle throws at the getString calls below.
        Bundle b = getIntent().getExtras();

        editTextOTP = (OtpView) findViewById(R.id.editTextOTP);
        buttonValidateOTP = (AppCompatButton) findViewById(R.id.buttonValidateOTP);
        tv_title = (TextView) findViewById(R.id.tv_title);

        originalOTP = b.getString("OTP");
        mobileno = b.getString("Mobileno");
        // Starts the countdown at 29; reverseTimer adds one second, so the display starts near
        // 00:30.
        reverseTimer(29, tv_title);

        buttonValidateOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exact string comparison. A null originalOTP never matches and falls through to
                // the failure toast.
                if (editTextOTP.getOTP().equals(originalOTP)){
                    Intent i = new Intent(OTPActivity.this, GenerateMPinActivity.class);
                    i.putExtra("Mobileno",mobileno);
                    startActivity(i);
                    finish();
                    Toast.makeText(OTPActivity.this, ""+getResources().getString(R.string.successfully), Toast.LENGTH_LONG).show();
                } else{
                    Toast.makeText(OTPActivity.this, ""+getResources().getString(R.string.Failure), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public void reverseTimer(int Seconds, final TextView tv) {

        tv.setVisibility(View.VISIBLE);
        // Total length is Seconds plus one second, with one tick per second; for 29 that is 30000
        // ms.
        timer = new CountDownTimer(Seconds * 1000 + 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time. Example: 95000 ms gives 95 s, which is 0 hours, 1
                // minute and 35 seconds, shown as 01:35. Hours are left out of the text.
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                seconds = seconds - (hours * 60 * 60);
                int minutes = seconds / 60;
                seconds = seconds - (minutes * 60);

                tv.setText("Please wait : " + String.format("%02d", minutes) + ":"
                        + String.format("%02d", seconds));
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
