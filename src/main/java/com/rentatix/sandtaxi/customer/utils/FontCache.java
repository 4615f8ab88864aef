package com.rentatix.sandtaxi.customer.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font from assets/fonts once and keeps it; a font that can't be loaded gives null.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);
        if (typeface == null) {
            try {
                // For example, "a.ttf" loads assets/fonts/a.ttf.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontname);
            } catch (Exception e) {
                // Failures are not stored, so a font that can't be loaded is tried again on every
                // call.
                return null;
            }
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }
}
