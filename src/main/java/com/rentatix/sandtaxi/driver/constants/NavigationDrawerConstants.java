/*
 * Fixed strings for the driver's navigation drawer, the share action and site links.
 */
package com.rentatix.sandtaxi.driver.constants;

public class NavigationDrawerConstants {

    /**
     * Tags are display text, and several hold the same value ("Profile" twice, "Details" twice),
     * so matching on the text cannot tell those screens apart.
     */
    public static final String TAG_HOME = "Home";
    public static final String TAG_GALLERY = "Profile";
    public static final String TAG_PROFILE = "Profile";
    public static final String TAG_VIDEOS = "Documents";
    public static final String TAG_SETTINGS = "Details";
    public static final String TAG_DETAILS = "Details";
    public static final String TAG_PWD = "Bank Details";

    public static final String PROFILE = "Profile";
    public static final String Certificates = "Certificates";
    public static final String VIEW_ORDER = "View Orders";
    public static final String PROFILE_URL = "https://site.example/core/uploads/2018/03/unnamed-1.png";

    public static final String SHARE_TEXT_TYPE = "text/plain";
    public static final String SHARE_TITLE = "Example Org";
    public static final String SHARE_MESSAGE = "Example Org: https"
            + "://site.example/";

    public static final String SHARE_VIA = "Share Via";
    public static final String SITE_URL = "https://site.example/";
    /**
     * This is not final and holds the text "false" rather than a boolean, so it must be compared
     * as a string.
     */
    public static String Booking_flag ="false";
}
