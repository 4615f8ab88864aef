/*
 * Checks rules that several screens share: mobile number validation, the stored language choice,
 * the Authorization header the API interceptor adds, and the select row that leads location lists.
 * Only the last test uses the test server.
 */
package com.rentatix.sandtaxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.customer.models.MandalMainBean;
import com.rentatix.sandtaxi.customer.models.request.mandalrequest;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.retrofit.BasicAuthInterceptor;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The shared rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void mobileNumberRule() {
        // Ten digits pass. An empty string, nine digits, a letter or a leading 1 fail.
        assertTrue(Globaldeclaration.validatemobilenum("9876543210"));
        assertFalse(Globaldeclaration.validatemobilenum(""));
        assertFalse(Globaldeclaration.validatemobilenum("987654321"));
        assertFalse(Globaldeclaration.validatemobilenum("98765432a0"));
        assertFalse(Globaldeclaration.validatemobilenum("1876543210"));
    }

    @Test
    public void languageIsEnglishUntilChosenThenKept() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing saved, the language is "en". setLocale both stores the choice and changes
        // the resources' configuration.
        assertEquals("en", LocaleHelper.getLanguage(context));
        LocaleHelper.setLocale(context, "te");
        assertEquals("te", LocaleHelper.getLanguage(context));
        assertEquals("te", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void basicAuthHeaderIsSent() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders().getFirst("Authorization"));
            // Status 204 with length -1 sends no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        local.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BasicAuthInterceptor("MobileApp", "MobileApp")).build();
            // The handler records the header before it answers, so the value is set by the time
            // execute returns.
            try (Response ignored = client.newCall(new Request.Builder().url("http://127.0.0.1:" + local.getAddress().getPort() + "/").build()).execute()) {
                // The header value is compared as a fixed string.
                assertEquals("Basic TW9iaWxlQXBwOk1vYmlsZUFwcA==", seen.get());
            }
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            local.stop(0);
        }
    }

    @Test
    public void sharedListsStartWithTheSelectRow() throws Exception {
        Server.fresh();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The district list answers with status 200, and its first row has id "0".
        DistrictMainList districts = api.District().execute().body();
        assertEquals(200, districts.getStatus());
        assertEquals("0", districts.getDataList().get(0).getId());
        mandalrequest request = new mandalrequest();
        // Position 1 is the first real district. Its mandal list also starts with id "0" and has
        // at least one row after it.
        request.setDistrictId(districts.getDataList().get(1).getId());
        MandalMainBean mandals = api.Mandal(request).execute().body();
        assertEquals("0", mandals.getDataList().get(0).getId());
        assertTrue(mandals.getDataList().size() > 1);
    }
}
