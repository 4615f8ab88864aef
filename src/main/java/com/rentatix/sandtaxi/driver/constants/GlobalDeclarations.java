/*
 * Static fields shared by the driver screens: the logged-in driver, the order being viewed, the
 * driver's mobile number and some fixed strings.
 */
package com.rentatix.sandtaxi.driver.constants;

import com.rentatix.sandtaxi.driver.tractorbeans.DetailsData;
import com.rentatix.sandtaxi.driver.tractorbeans.TractorLoginData;

public class GlobalDeclarations {

    public static TractorLoginData loginDetails;
   public static DetailsData detailsData;
    public static String SHARED_PREF = "APP_PREF";
    public static String BASEURL="https://service.example/rest/";
    /**
     * Boxed, so it is null until something assigns it.
     */
    public static Boolean confirmFlag;
    public static String mobileno;
    public static String orderTrackingId="";
    public static String loginFlag ="LOGIN_FLAG";
    public static String Confirm;



}
