package com.ralbebex.common.network;

import com.ralbebex.common.util.Preferences;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Test back-end on 127.0.0.1: answers the paths given to reply() with their JSON and every other
 * path with 404. While open, the app is pointed at it through the DEBUG_* preferences that the
 * Debug screen's server dialogs write (the push socket at a closed local port).
 */
public final class LocalBackEnd implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> pushLines = new LinkedBlockingQueue<>();
    private final List<Socket> pushSockets = new CopyOnWriteArrayList<>();
    private ServerSocket push;

    public LocalBackEnd() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        Preferences.putString("DEBUG_SERVER_IP", "127.0.0.1");
        Preferences.putInt("DEBUG_HTTP_PORT", server.getAddress().getPort());
        Preferences.putString("DEBUG_URL_PATH", "/service/");
        pushToClosedPort();
        ApiClient.reset();
    }

    /** Points the push socket at a local port nothing listens on: its connects fail at once. */
    public static void pushToClosedPort() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Preferences.putInt("DEBUG_PUSH_PORT", closed.getLocalPort());
        }
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "127.0.0.1");
    }

    /** path below the API root, e.g. "phone/underdevice/allDeviceStatus" */
    public LocalBackEnd reply(String path, String json) {
        replies.put("/service/" + path, json);
        return this;
    }

    /** a file outside the API root, e.g. "/app/remote.xml" (the update file under hostUrl) */
    public LocalBackEnd replyFile(String fullPath, String body) {
        replies.put(fullPath, body);
        return this;
    }

    /**
     * Opens a push socket on 127.0.0.1 and points the app at it (DEBUG_PUSH_*). Every line the
     * app sends is kept for nextPushLine; a follow request ("AfreshFollowEvent ...") is answered
     * with loginReply, e.g. "LoginSuccess" or "LoginFailure message=...".
     */
    public LocalBackEnd push(String loginReply) throws IOException {
        ServerSocket server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        push = server;
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "127.0.0.1");
        Preferences.putInt("DEBUG_PUSH_PORT", server.getLocalPort());
        ApiClient.reset();
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    pushSockets.add(socket);
                    Thread reader = new Thread(() -> {
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                                socket.getInputStream(), StandardCharsets.UTF_8))) {
                            OutputStream out = socket.getOutputStream();
                            for (String line; (line = in.readLine()) != null; ) {
                                pushLines.add(line);
                                if (line.startsWith("AfreshFollowEvent")) {
                                    out.write((loginReply + "\n").getBytes(StandardCharsets.UTF_8));
                                    out.flush();
                                }
                            }
                        } catch (IOException closed) {
                            // the socket was closed
                        }
                    });
                    reader.setDaemon(true);
                    reader.start();
                }
            } catch (IOException closed) {
                // the server was closed
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    /** Closes the app's open push connections, as a lost network does; the push server keeps listening. */
    public void dropPushConnections() throws IOException {
        for (Socket socket : pushSockets) socket.close();
        pushSockets.clear();
    }

    /** Waits up to 10 s for the next line the app sent on the push socket that starts with prefix. */
    public String nextPushLine(String prefix) throws InterruptedException {
        for (String line; (line = pushLines.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (line.startsWith(prefix)) return line;
        }
        return null;
    }

    /**
     * Waits up to 10 s, running the main looper meanwhile, for the next request whose path below
     * the API root starts with pathPrefix (earlier ones are dropped) and returns it as
     * "path?query body" (query decoded, body if any), or null.
     */
    public String nextRequest(String pathPrefix) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            for (String r; (r = requests.poll(20, TimeUnit.MILLISECONDS)) != null; ) {
                if (r.startsWith(pathPrefix)) return r;
            }
        }
        return null;
    }

    /** json packed as the back-end packs its large lists ("data" as a string): gzip, then Base64 */
    public static String gzipBase64(String json) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        byte[] sent = readAll(exchange.getRequestBody());
        requests.add(exchange.getRequestURI().getPath().replaceFirst("^/service/", "")
                + (query == null ? "" : "?" + query)
                + (sent.length == 0 ? "" : " " + new String(sent, StandardCharsets.UTF_8)));
        String json = replies.get(exchange.getRequestURI().getPath());
        byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
        if (push != null) {
            // The push prefs keep pointing at the closed local port, so a late reconnect of the
            // app's client is refused here instead of going to the default host.
            try {
                push.close();
                for (Socket socket : pushSockets) socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        Preferences.putString("DEBUG_SERVER_IP", "");
        Preferences.putInt("DEBUG_HTTP_PORT", -1);
        Preferences.putString("DEBUG_URL_PATH", "");
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "");
        Preferences.putInt("DEBUG_PUSH_PORT", -1);
        ApiClient.reset();
    }
}
