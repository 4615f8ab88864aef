/*
 * Supplies one shared Retrofit instance that resolves endpoints against STConstant.BaseURL, parses
 * JSON with Gson, and sends every request with basic-auth credentials added by
 * BasicAuthInterceptor.
 */
package com.rentatix.sandtaxi.Owner.Retrofit;

import com.rentatix.sandtaxi.customer.retrofit.BasicAuthInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(
                        new BasicAuthInterceptor("MobileApp", "MobileApp")

                )
                .build();

        // Only the first call builds the Retrofit instance, and later calls return it unchanged,
        // so the client passed here is the one used for the rest of the process.
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(STConstant.BaseURL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

        }
        return retrofit;
    }
}
