package com.ralbebex.common.network;

import com.ralbebex.common.util.Preferences;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test back-end on 127.0.0.1: answers the paths given to reply() with their JSON and every other
 * path with 404. While open, the app is pointed at it through the DEBUG_* preferences that the
 * Debug screen's server dialogs write.
 */
public final class LocalBackEnd implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    public LocalBackEnd() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        Preferences.putString("DEBUG_SERVER_IP", "127.0.0.1");
        Preferences.putInt("DEBUG_HTTP_PORT", server.getAddress().getPort());
        Preferences.putString("DEBUG_URL_PATH", "/service/");
        ApiClient.reset();
    }

    /** path below the API root, e.g. "phone/underdevice/allDeviceStatus" */
    public LocalBackEnd reply(String path, String json) {
        replies.put("/service/" + path, json);
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String json = replies.get(exchange.getRequestURI().getPath());
        byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        Preferences.putString("DEBUG_SERVER_IP", "");
        Preferences.putInt("DEBUG_HTTP_PORT", -1);
        Preferences.putString("DEBUG_URL_PATH", "");
        ApiClient.reset();
    }
}
