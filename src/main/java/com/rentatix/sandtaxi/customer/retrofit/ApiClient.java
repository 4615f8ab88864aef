/*
 * Lazily builds one Retrofit instance for STConstant.BaseURL with a Gson converter and an OkHttp
 * client that sets timeouts and adds a BasicAuthInterceptor; getClient returns that same instance
 * on every later call.
 */
package com.rentatix.sandtaxi.customer.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;

    public ApiClient() {

    }

    public static Retrofit getClient() {
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BasicAuthInterceptor("YOUR_USERNAME", "YOUR_PASSWORD"))
                .build();
        // Only the first call builds the instance, so the timeouts and interceptor it was built
        // with apply to every later call.
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(STConstant.BaseURL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();


        }
        return retrofit;
    }

}
