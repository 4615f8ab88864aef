/*
 * Holds the root URL that ApiClient's Retrofit resolves every endpoint against.
 */
package com.rentatix.sandtaxi.Owner.Retrofit;

public class STConstant {
    public static final String BaseURL = "https://vehicle-portal.example/rest/";
}
