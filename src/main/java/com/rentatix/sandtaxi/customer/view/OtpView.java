package com.rentatix.sandtaxi.customer.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Entry for the one-time password sent to the mobile number: digits only, six at most.
 */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input beyond six characters is dropped, and pasted text is cut too.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    public String getOTP() {
        // Gives "" when nothing is typed.
        return getText().toString().trim();
    }
}
