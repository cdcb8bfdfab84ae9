/*
 * Stand-in for the platform's back-end. The real server commands street-light controllers and is
 * not rebuilt here: this one lets the app run against this machine. It serves the app's HTTP API
 * (ApiService's paths under /service/, and the update file /app/remote.xml) on 127.0.0.1 from an
 * in-memory Store that starts from data.json beside this class, and the line-based push socket:
 * the follow line with a session it gave out gets LoginSuccess, another LoginFailure; each write
 * that changes the store sends the change line that the app's MessageDispatcher parses to the
 * clients that follow that event. The README's start command runs it.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

public final class BackEnd implements AutoCloseable {

    /** One path's answer: the "data" of the app's HttpResult. Throws Failure for an error answer. */
    interface Route {
        Object answer(Call call);
    }

    /** An error answer: HttpResult's code (255: the session is not valid) and message. */
    static final class Failure extends RuntimeException {
        final int code;
        /** The answer's "data" beside the error (e.g. what failed), or null. */
        final Object data;

        Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Failure(int code, String message) {
            this(code, message, null);
        }

        Failure(String message) {
            this(1, message);
        }
    }

    /** The app's version (SplashActivity offers an update above it). */
    static final int APP_VERSION = 82;

    private static final Gson GSON = new Gson();

    final Store store;
    /** session id -> user name */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ServerSocket push;
    private final List<Follower> followers = new CopyOnWriteArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequestNanos = System.nanoTime();

    /** Starts from the data file beside this class, on free ports. */
    public BackEnd() throws IOException {
        store = new Store(BackEnd.class.getResourceAsStream("data.json"));
        new AccountRoutes(this);
        new ProjectRoutes(this);
        new DeviceRoutes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(daemon("backend-http")));
        http.start();
        push = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon("backend-push").newThread(this::acceptPush).start();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.getLocalPort();
    }

    /** True when no request is being answered and none came within the last millis. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.nanoTime() - lastRequestNanos > millis * 1_000_000L;
    }

    /** Sends line (e.g. an alert) to the signed-in clients that follow its event, as the platform pushes. */
    public void push(String line) {
        changed(line);
    }

    /** Closes every push connection, as the device losing its network drops them. */
    public void dropPush() throws IOException {
        for (Follower follower : followers) follower.socket.close();
    }

    /** Sends a change line to the signed-in clients that follow its event (the line's first word). */
    void changed(String line) {
        String event = line.split(" ", 2)[0];
        for (Follower follower : followers) {
            if (follower.events.contains(event)) follower.send(line);
        }
    }

    /** Registers the answer of a path below the API root, e.g. "phone/lampproject/loadOne". */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** json packed as the platform packs its large lists (a string in "data"): gzip, then Base64 */
    static String packed(Object data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** The app's ListBody: {"rows": [...], "total": n} */
    static JsonObject listBody(List<?> rows) {
        JsonObject body = new JsonObject();
        body.add("rows", GSON.toJsonTree(rows));
        body.addProperty("total", rows.size());
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        lastRequestNanos = System.nanoTime();
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] answer;
            String type = "application/json; charset=utf-8";
            if (path.equals("/app/remote.xml")) {
                answer = updateFile().getBytes(StandardCharsets.UTF_8);
                type = "text/xml; charset=utf-8";
            } else if (path.startsWith("/service/")) {
                answer = answer(path.substring("/service/".length()), exchange).getBytes(StandardCharsets.UTF_8);
            } else {
                answer = null;
            }
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (answer != null) out.write(answer);
            }
        } finally {
            lastRequestNanos = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private String answer(String path, HttpExchange exchange) throws IOException {
        JsonObject result = new JsonObject();
        Route route = routes.get(path);
        try {
            if (route == null) throw new Failure(404, "no such request: " + path);
            Call call = new Call(path, exchange.getRequestURI().getRawQuery(),
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8),
                    session(exchange.getRequestHeaders().getFirst("Cookie")));
            if (!path.startsWith("public/phoneLogin") && !path.startsWith("public/phoneRegister")
                    && (call.session == null || !sessions.containsKey(call.session))) {
                throw new Failure(255, "session invalid");
            }
            call.user = call.session == null ? null : sessions.get(call.session);
            Object data;
            synchronized (store) {
                data = route.answer(call);
            }
            result.addProperty("code", 0);
            result.addProperty("message", "success");
            result.add("data", GSON.toJsonTree(data));
        } catch (Failure failure) {
            result.addProperty("code", failure.code);
            result.addProperty("message", failure.getMessage());
            if (failure.data != null) result.add("data", GSON.toJsonTree(failure.data));
        }
        return GSON.toJson(result);
    }

    /** The update file under hostUrl: the app's own version, so no update is offered. */
    private String updateFile() {
        // Simple XML takes no empty value for a required element (updateinfo, url)
        return "<update><version>" + APP_VERSION + "</version><name>app</name><updateinfo>" + store.setting("updateinfo")
                + "</updateinfo><url>http://127.0.0.1:" + httpPort() + "/app/app.apk</url><size>0</size><modules>" + store.setting("modules") + "</modules>"
                + "<updatetime>" + store.setting("updatetime") + "</updatetime></update>";
    }

    private static String session(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("JSESSIONID") && !pair[1].isEmpty()) return pair[1];
        }
        return null;
    }

    private void acceptPush() {
        try {
            while (true) {
                Socket socket = push.accept();
                Follower follower = new Follower(socket);
                followers.add(follower);
                daemon("backend-push-client").newThread(follower).start();
            }
        } catch (IOException closed) {
            // the stand-in was closed
        }
    }

    /** One push connection: reads the app's lines and keeps the events it follows once signed in. */
    private final class Follower implements Runnable {
        final Socket socket;
        final Writer out;
        volatile Set<String> events = Collections.emptySet();

        Follower(Socket socket) throws IOException {
            this.socket = socket;
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        synchronized void send(String line) {
            try {
                out.write(line + "\n");
                out.flush();
            } catch (IOException closed) {
                followers.remove(this);
            }
        }

        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("AfreshFollowEvent ")) {
                        Map<String, String> words = words(line);
                        if (sessions.containsKey(String.valueOf(words.get("sessionId")))) {
                            String list = words.get("event");
                            events = list == null ? Collections.emptySet() : new HashSet<>(Arrays.asList(list.split(",")));
                            send("LoginSuccess");
                        } else {
                            events = Collections.emptySet();
                            send("LoginFailure message=session invalid");
                        }
                    } else if (line.equals("UnfollowAllEvent")) {
                        events = Collections.emptySet();
                    }
                    // "-" is the heartbeat: no answer
                }
            } catch (IOException closed) {
                // the app closed the connection
            } finally {
                followers.remove(this);
            }
        }
    }

    /** "Key a=1 b=2" -> {a=1, b=2} */
    private static Map<String, String> words(String line) {
        Map<String, String> words = new LinkedHashMap<>();
        for (String word : line.split(" ")) {
            String[] pair = word.split("=", 2);
            if (pair.length == 2) words.put(pair[0], pair[1]);
        }
        return words;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Override
    public void close() throws IOException {
        http.stop(0);
        push.close();
        for (Follower follower : followers) follower.socket.close();
    }

    /** One request: its query (decoded), body and the user of its session. */
    static final class Call {
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String body;
        final String session;
        String user;

        Call(String path, String rawQuery, String body, String session) throws IOException {
            this.path = path;
            this.body = body;
            this.session = session;
            if (rawQuery == null) return;
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), k -> new ArrayList<>())
                        .add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
            }
        }

        /** The first value of a query parameter, or null. */
        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** A query parameter the request must carry. */
        String need(String name) {
            String value = param(name);
            if (value == null) throw new Failure("missing parameter " + name);
            return value;
        }

        /** Every value of a repeated query parameter. */
        List<String> params(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        JsonElement body() {
            if (body == null || body.isEmpty()) throw new Failure("missing body");
            return JsonParser.parseString(body);
        }
    }
}
