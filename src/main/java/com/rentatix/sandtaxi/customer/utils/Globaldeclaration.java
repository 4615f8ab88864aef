package com.rentatix.sandtaxi.customer.utils;

import android.app.Activity;

import com.rentatix.sandtaxi.customer.models.response.ViewOrderssublistresponse;

import java.util.List;

/**
 * Values shared between the screens.
 */
public class Globaldeclaration {

    public static String Pro_Mobile;
    public static String GRIVENCE_FLAG;
    public static String Mobile_no;
    public static String Bookingid;
    public static String districtid_griv;
    public static String sandreachid_griv;
    public static List<ViewOrderssublistresponse> subDataList;
    public static boolean subdataflag = false;
    public static String payencryptdata;
    public static String payurl;
    public static String payJSPurl;
    public static String basevalue;

    /**
     * A 10-digit Indian mobile number, starting with 6, 7, 8 or 9.
     */
    public static boolean validatemobilenum(String mobile) {
        // matches() needs the whole string to fit. "9876543210" passes, while "+919876543210" and
        // nine-digit numbers fail. Null gives false.
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    /**
     * Switches between English and Telugu and shows the screen again in the new language.
     */
    public static void languageChange(Activity activity) {
        // Any stored language other than "te" switches to Telugu.
        String language = LocaleHelper.getLanguage(activity).equalsIgnoreCase("te") ? "en" : "te";
        LocaleHelper.setLocale(activity, language);
        // recreate() builds the screen again, so its text is loaded in the new language.
        activity.recreate();
    }
}
