package com.rentatix.sandtaxi.customer.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Entry for the 4-digit MPIN, hidden as it is typed.
 */
public class MPinView extends AppCompatEditText {

    public MPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The password variation hides the digits as they are typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Longer input is cut to four characters, and pasted text is cut too.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * The typed MPIN, "" when nothing is typed.
     */
    public String getMpin() {
        return getText().toString().trim();
    }
}
