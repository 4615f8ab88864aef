/*
 * Supplies one lazily created, shared Retrofit instance for the driver API, configured with the
 * base URL from GlobalDeclarations and a Gson converter.
 */
package com.rentatix.sandtaxi.driver.retrofit;

import com.rentatix.sandtaxi.customer.retrofit.BasicAuthInterceptor;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DriverApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {

        // Timeouts are 20 s to connect, 20 s to write and 30 s to read, and every request passes
        // through BasicAuthInterceptor.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BasicAuthInterceptor("MobileApp", "MobileApp"))
                .build();
        // Only the first call builds the Retrofit; later calls return the cached one, so its
        // client and base URL are fixed from then on.
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(GlobalDeclarations.BASEURL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();

        }
        return retrofit;
    }

}
