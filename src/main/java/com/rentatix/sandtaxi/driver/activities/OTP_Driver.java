/*
 * Reuses the owner's OTP screen and replaces the click handler of its validate button, so that a
 * matching code opens the driver's MPIN change screen instead.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Activity.OTPActivity_Owner;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.view.OtpView;

/**
 * The driver's OTP screen of the forgot-MPIN flow: the owner's OTP screen (the "OTP_owner" extra,
 * the countdown), leading on to ChangePinDriver with the "mobile_driver" extra.
 */
public class OTP_Driver extends OTPActivity_Owner {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass builds the screen first; the listener set below replaces any listener it
        // put on buttonValidateOTP.
        super.onCreate(savedInstanceState);
        final OtpView editTextOTP = (OtpView) findViewById(R.id.editTextOTP);
        findViewById(R.id.buttonValidateOTP).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the typed code as a string with the "OTP_owner" extra; when that extra
                // is missing, equals(null) is false and the failure toast shows.
                if (editTextOTP.getOTP().equals(getIntent().getStringExtra("OTP_owner"))) {
                    Intent intent = new Intent(OTP_Driver.this, ChangePinDriver.class);
                    // Forwards the mobile number under the same key it arrived with.
                    intent.putExtra("mobile_driver", getIntent().getStringExtra("mobile_driver"));
                    startActivity(intent);
                    // Finishing here takes this screen off the back stack, so Back from the change
                    // screen skips the code entry.
                    finish();
                    Toast.makeText(OTP_Driver.this, getResources().getString(R.string.successfully), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(OTP_Driver.this, getResources().getString(R.string.Failure), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
