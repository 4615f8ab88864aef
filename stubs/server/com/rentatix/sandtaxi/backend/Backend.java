/*
 * Stand-in for the app's REST back end (the three hosts the code names: portal.example,
 * vehicle-portal.example, service.example), run by the tests and the start command. See the
 * README, "Stand-ins". HTTPS on 127.0.0.1:443 with the throwaway key the build makes; one store
 * serves all three hosts, a path meaning the same on each. /rest/<path> are the app's calls,
 * /admin/<name> the calls that no screen of the app makes (a test's or a run's).
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** One call: the JSON body sent (empty for a GET) to the answer, which Gson writes. */
    interface Endpoint {
        Object answer(JsonObject body);
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Endpoint> REST = new HashMap<>();
    private static final Map<String, Endpoint> ADMIN = new HashMap<>();
    private static HttpsServer server;

    static void rest(String path, Endpoint endpoint) {
        REST.put(path, endpoint);
    }

    static void admin(String name, Endpoint endpoint) {
        ADMIN.put(name, endpoint);
    }

    /**
     * Starts the stand-in unless one already listens on 127.0.0.1:443 (from another sandbox or
     * process), which is then used.
     */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Store store = new Store();
        store.register();
        new Customers(store).register();
        new Orders(store).register();
        new Owners(store).register();
        new Vehicles(store).register();
        new Drivers(store).register();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("tls.keystore", "target/tls/server.jks"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException running) {
            return;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/rest/", exchange -> handle(exchange, REST, "/rest/"));
        https.createContext("/admin/", exchange -> handle(exchange, ADMIN, "/admin/"));
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
        server = https;
    }

    /** The JSON body, or a form's fields as one; an empty object for a GET or no body. */
    private static JsonObject read(HttpExchange exchange) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String text = new String(bytes, StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return body;
        }
        try {
            JsonElement parsed = new JsonParser().parse(text);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
        } catch (RuntimeException notJson) {
            return body;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void handle(HttpExchange exchange, Map<String, Endpoint> endpoints, String prefix) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        Endpoint endpoint = endpoints.get(path);
        int slash = path.lastIndexOf('/');
        if (endpoint == null && slash > 0) {
            // a file under a folder the store serves, such as passbook/<id>.png
            endpoint = endpoints.get(path.substring(0, slash + 1));
        }
        int code = 200;
        byte[] answer;
        try {
            if (endpoint == null) {
                code = 404;
                answer = ("{\"status\":404,\"message\":\"No such call: " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject body = read(exchange);
                body.addProperty("path", path);
                Object result;
                synchronized (Backend.class) {
                    result = endpoint.answer(body);
                }
                if (result instanceof byte[]) {
                    answer = (byte[]) result;
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                } else if (result instanceof String) {
                    answer = ((String) result).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                } else {
                    answer = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = GSON.toJson(Answers.status(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
