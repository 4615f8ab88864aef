package com.rentatix.sandtaxi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentatix.sandtaxi.backend.Backend;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The tests' way to the back-end stand-in: starts it (or uses the one running) and makes its
 * admin calls over HTTPS, so they reach it from any sandbox.
 */
public final class Server {

    static {
        // Retrofit answers on Android's main thread only when it sees Android's VM; under
        // Robolectric it would call the app's callbacks on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Server() {
    }

    /** Starts the stand-in and puts its store back to the seed data. */
    public static void fresh() throws Exception {
        Backend.start();
        admin("reset", new JsonObject());
    }

    public static JsonObject admin(String name, JsonObject body) throws Exception {
        Request request = new Request.Builder().url("https://portal.example/admin/" + name)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // Closing the response releases the connection. The body must be a JSON object, or
        // getAsJsonObject throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
