/*
 * Button that sets its typeface from the CustomFontTextView XML attributes when it is inflated
 * with an AttributeSet. Each constructor that takes attributes calls the superclass first and then
 * applyCustomFont. That method reads a font name and a style code and passes them to
 * selectTypeface, which looks up an asset file through FontCache. Only the Open Sans family name
 * is mapped to files, and the style code picks one of five weights.
 */
package com.rentatix.sandtaxi.Owner.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.utils.FontCache;

@SuppressLint("AppCompatCustomView")
public class CustomFontButtonView extends Button
{
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    /**
     * Style codes compared with the textStyle attribute in selectTypeface; a layout value of 3,
     * for example, selects OpenSans-Light.ttf.
     */
    public static final int REGULAR = 0;
    public static final int SEMIBOLD = 1;
    public static final int MEDIUM = 2;
    public static final int LIGHT = 3;
    public static final int BOLD = 4;

    public CustomFontButtonView(Context context,AttributeSet attrs)
    {
        super(context,attrs);
        applyCustomFont(context,attrs);
    }

    public CustomFontButtonView(Context context,AttributeSet attrs,int defStyle)
    {
        super(context,attrs,defStyle);
        applyCustomFont(context,attrs);
    }

    @SuppressLint("NewApi")
    public CustomFontButtonView(Context context,AttributeSet attrs,int defStyle,int defStyleRes)
    {
        super(context,attrs,defStyle,defStyleRes);
        applyCustomFont(context,attrs);
    }

    /**
     * A button built in code has no attributes to read, so applyCustomFont is not called and the
     * Button's default typeface stays.
     */
    public CustomFontButtonView(Context context) {
        super(context);
    }


    /**
     * This reads the shared CustomFontTextView styleable: fontName is the font name and textStyle
     * is the style code. An empty or missing name falls back to the Open Sans name resource, and a
     * missing style defaults to 0 (REGULAR).
     */
    private void applyCustomFont(Context context,AttributeSet attrs)
    {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs,R.styleable.CustomFontTextView);

        String fontName = attributeArray.getString(R.styleable.CustomFontTextView_fontName);

        int textStyle = attributeArray.getInteger(R.styleable.CustomFontTextView_textStyle,0);


        Typeface customFont;
        if(TextUtils.isEmpty(fontName))
        {
            fontName = context.getString(R.string.font_name_source_opensans);
        }
        customFont = selectTypeface(context,fontName,textStyle);

        setTypeface(customFont);
        // Recycling returns the TypedArray to the system pool, so it comes after both reads; the
        // array must not be used once recycled.
        attributeArray.recycle();

    }

    private Typeface selectTypeface(Context context,String fontName,int textStyle)
    {
        // The name is matched against the same string resource used as the fallback, so an unset
        // fontName always reaches the switch. Any other name skips the switch and returns null.
        if(fontName.contentEquals(context.getString(R.string.font_name_source_opensans)))
        {
            switch (textStyle)
            {
                case REGULAR:
                    return FontCache.getTypeface("OpenSans-Regular.ttf",context);
                case SEMIBOLD:
                    return FontCache.getTypeface("OpenSans-Semibold.ttf",context);
                case MEDIUM:
                    return FontCache.getTypeface("OpenSans-Medium.ttf",context);
                case LIGHT:
                    return FontCache.getTypeface("OpenSans-Light.ttf",context);
                case BOLD:
                    return FontCache.getTypeface("OpenSans-Bold.ttf",context);
                // Codes outside 0 to 4, such as 7, fall back to the regular weight.
                default:
                    return FontCache.getTypeface("OpenSans-Regular.ttf",context);
            }
        }

        return null;
    }

}
