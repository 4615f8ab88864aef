/*
 * Stores the chosen language code under one key in the private "MyPrefs" preferences and pushes it
 * into both the JVM default locale and the app resources' configuration. getLanguage answers "en"
 * until setLocale has stored a code.
 */
package com.rentatix.sandtaxi.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen language ("en" or "te") in SharedPreferences and applies it to the resources.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString(SELECTED_LANGUAGE, "en");
    }

    public static void setLocale(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply() writes asynchronously, but the in-memory preferences change at once, so an
        // immediate getLanguage sees the new code.
        editor.apply();

        Locale locale = new Locale(language);
        // This affects resources looked up afterwards; a screen already shown keeps its text until
        // recreated, as Globaldeclaration.languageChange does.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
