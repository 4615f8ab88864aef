/*
 * Lets the customer in only when the typed MPIN hashes to the stored hash. onCreate picks the
 * stored hash once. The button handler then sets one of two errors on the MPinView: one for an
 * empty entry and another for a wrong one. On a match it starts LandingActivity in a fresh task
 * and finishes this screen, so Back cannot come back here.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.view.MPinView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The customer's sign-in: the typed MPIN's SHA-256 hash must equal the one kept at sign-up, the
 * "Mpin" extra or else the saved "Mpin" preference.
 */
public class ValidateMPinActivity extends AppCompatActivity {

    MPinView editTextMPIN;
    String mpinHash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_mpin);
        // The intent extra takes precedence, and the preference is read only when the extra is
        // absent, so a caller can pass a hash without touching MyPrefs.
        mpinHash = getIntent().getStringExtra("Mpin");
        if (mpinHash == null) {
            mpinHash = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Mpin", "");
        }
        editTextMPIN = (MPinView) findViewById(R.id.editTextMPIN);
        AppCompatButton buttonValidateMPIN = (AppCompatButton) findViewById(R.id.buttonValidateMPIN);
        buttonValidateMPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test comes before hashing so that a blank entry gets its own
                // prompt instead of the invalid-MPIN message.
                if (editTextMPIN.getMpin().isEmpty()) {
                    editTextMPIN.setError(getResources().getString(R.string.PleaseenterMpin));
                } else if (!sha256(editTextMPIN.getMpin()).equalsIgnoreCase(mpinHash)) {
                    // The comparison ignores case, so a stored hash written in upper-case hex
                    // still matches the lower-case hex that sha256 returns.
                    editTextMPIN.setError(getResources().getString(R.string.Pleaseentervalidmpin));
                } else {
                    Intent intent = new Intent(ValidateMPinActivity.this, LandingActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity already in the task, so
                    // LandingActivity becomes the root.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Hashes the UTF-8 bytes of the text into a 32-byte SHA-256 digest and writes each byte as two
     * lower-case hex digits, giving 64 characters. For example, the byte -1 formats as "ff" and
     * the byte 10 as "0a".
     */
    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked NoSuchAlgorithmException is rethrown unchecked, so callers of sha256
            // need no try block.
            throw new IllegalStateException(e);
        }
    }
}
