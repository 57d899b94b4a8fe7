/*
 * A stand-in for the school's web server, for runs and tests: the school lookup the app's
 * GlobalService calls (R.string.globalUrl, http://localhost:8080/) and the school's own endpoints
 * (school images, logins, help desk, and each module's endpoints in its *Endpoints class), served
 * on localhost by the JDK's HTTP server from a data store seeded from stubs/server/data/*.json (JSON, plain text,
 * or an HTML page for a WebView).
 * The lookup gives every branch this server's own address as its base URL, so the app's later
 * calls come back here.
 *
 * Standalone: java -cp <classes>:<gson.jar> com.belbevo.stubserver.StubServer [port] (default 8080),
 * run from the repository root (or set -Dstubserver.data=<dir>).
 * In-process (tests): StubServer.start(port) ... StubServer.stop().
 */
package com.belbevo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public static final int DEFAULT_PORT = 8080;

    private static final Gson GSON = new Gson();

    private static HttpServer server;
    private static Store store;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub school server on http://localhost:" + port + "/");
    }

    /** Starts the server on the port (0 picks a free one) with the seed data; returns the port. */
    public static int start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public static synchronized int start(int port, Path dataDir) throws IOException {
        stop();
        store = Store.load(dataDir);
        Endpoints endpoints = new Endpoints(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, endpoints));
        server.start();
        return server.getAddress().getPort();
    }

    /** The running server's data store (what the school holds now: a test reads the code an SMS would carry, say). */
    public static Store store() {
        return store;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange, Endpoints endpoints) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JsonElement answer = endpoints.answer(path, params(exchange), baseUrl);
            int code = 200;
            if (answer == null) {
                code = 404;
                JsonObject notFound = new JsonObject();
                notFound.addProperty("status", "Not found: " + path);
                answer = notFound;
            }
            boolean text = answer.isJsonPrimitive();
            byte[] body = (text ? answer.getAsString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            String type = !text ? "application/json" : answer.getAsString().startsWith("<!DOCTYPE html>") ? "text/html" : "text/plain";
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The query parameters and, for a form post, the form fields (a multipart form's file parts by their file names). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                parse(body.toString(StandardCharsets.UTF_8), params);
            }
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                if (boundary.find()) {
                    parseParts(body.toString(StandardCharsets.ISO_8859_1), boundary.group(1), params);
                }
            }
        }
        return params;
    }

    /** Each part of a multipart body: a text part gives its value, a file part its file name (the bytes are not kept). */
    private static void parseParts(String body, String boundary, Map<String, String> params) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            String headers = headersEnd < 0 ? "" : part.substring(0, headersEnd);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            params.put(name.group(1), fileName.find() ? fileName.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
