/*
 * Reads fontName and textStyle once, at construction. For Open Sans or no name, it sets a typeface
 * loaded through FontCache; any other font name keeps the view's default typeface.
 */
package com.rentatix.sandtaxi.customer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.utils.FontCache;

/**
 * A TextView in the font that the CustomFontTextView attributes name: fontName (Open Sans when
 * empty) and textStyle, the style code REGULAR..BOLD (0-4), as in CustomFontButtonView.
 */
public class CustomFontTextView extends AppCompatTextView {

    /**
     * Indexed by textStyle: 0 Regular, 1 Semibold, 2 Medium, 3 Light, 4 Bold. Keep this order in
     * step with the style codes.
     */
    private static final String[] OPEN_SANS = {"OpenSans-Regular.ttf", "OpenSans-Semibold.ttf",
            "OpenSans-Medium.ttf", "OpenSans-Light.ttf", "OpenSans-Bold.ttf"};

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fontName = attributeArray.getString(R.styleable.CustomFontTextView_fontName);
        int textStyle = attributeArray.getInteger(R.styleable.CustomFontTextView_textStyle, 0);
        // The values are copied out before recycle, because the TypedArray must not be read after
        // it is recycled.
        attributeArray.recycle();
        String openSans = context.getString(R.string.font_name_source_opensans);
        if (TextUtils.isEmpty(fontName) || fontName.contentEquals(openSans)) {
            // An out-of-range style falls back to index 0; for example, 7 or -1 gives
            // OpenSans-Regular.ttf.
            String file = textStyle >= 0 && textStyle < OPEN_SANS.length ? OPEN_SANS[textStyle] : OPEN_SANS[0];
            setTypeface(FontCache.getTypeface(file, context));
        }
    }
}
