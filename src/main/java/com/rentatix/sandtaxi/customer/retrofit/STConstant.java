/*
 * Holds fixed URLs; BaseURL must keep its trailing slash, since Retrofit's builder rejects a base
 * URL without one.
 */
package com.rentatix.sandtaxi.customer.retrofit;

public class STConstant {

    static final public String BaseURL="https://portal.example/rest/";

    public static final String tcURL = "https://terms.example/mgov-terms-conditions/?depot_name=Example Agency&capital=Example City";

    public static final String help = "https://portal.example/contactUs";
}
