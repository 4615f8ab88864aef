/*
 * Shows a start screen without an action bar, whose single button opens ValidateMpin.
 */
package com.rentatix.sandtaxi.driver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.rentatix.sandtaxi.R;

public class GenerateMpin extends AppCompatActivity {

    AppCompatButton buttonGenerateMPIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.driver_activity_generate_mpin);
        // Needs a theme that provides a support action bar; otherwise getSupportActionBar()
        // returns null and this call throws.
        getSupportActionBar().hide();

        buttonGenerateMPIN = findViewById(R.id.buttonGenerateMPIN);
        buttonGenerateMPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This screen is not finished, so back from ValidateMpin returns here.
                Intent intent = new Intent(GenerateMpin.this, ValidateMpin.class);
                startActivity(intent);
            }
        });

    }
}
