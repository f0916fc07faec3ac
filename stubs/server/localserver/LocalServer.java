// Stand-in for the app's backend server: a small local HTTP server (the JDK's com.sun.net.httpserver)
// that answers the endpoints of the app's Retrofit interfaces from data.json beside this file.
// The API base URLs in src/main/res/values/api.xml point at it (http://localhost:8089/).
package localserver;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Buffer;

/**
 * Starts, stops and serves the local backend. HTTP only: the answers come from {@link Backend}; the
 * app's WebView links get simple pages under /web/&lt;name&gt;.
 *
 * Start it on its own with {@code java -cp <classes and class path> localserver.LocalServer [port]}
 * (default port 8089), or in-process with {@link #start(int)} and {@link #stop()}.
 */
public final class LocalServer {

    public static final int DEFAULT_PORT = 8089;

    private static HttpServer server;
    private static ExecutorService executor;
    private static Backend backend;

    private LocalServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Local backend on http://localhost:" + port + "/ (data: " + dataFile() + ")");
    }

    /** Starts the server on [port] with the data file found by {@link #dataFile()}. */
    public static void start(int port) throws IOException {
        start(port, dataFile());
    }

    /** Starts the server on [port] with a fresh state read from [data]; a running server is stopped first. */
    public static synchronized void start(int port, Path data) throws IOException {
        stop();
        backend = new Backend(readJson(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)));
        // Another run on this machine may hold the port: wait for it (up to 3 minutes).
        for (long end = System.currentTimeMillis() + 180_000; server == null; ) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try { Thread.sleep(200); } catch (InterruptedException i) { throw new IOException(i); }
            }
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", LocalServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        holdVideos(false);
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The port the running server listens on, or -1 when it is stopped. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /**
     * The operator's app-config settings of the running server (until the next start): the lowest
     * app version it still serves and the maintenance status ("1" = under maintenance); null keeps
     * the data file's value.
     */
    public static synchronized void setAppConfig(String requiredVersion, String maintenanceStatus) {
        backend.setAppConfig(requiredVersion, maintenanceStatus);
    }

    /**
     * The data file: the system property localserver.data, else stubs/server/localserver/data.json
     * under the working directory or one of its parents.
     */
    public static Path dataFile() {
        String property = System.getProperty("localserver.data");
        if (property != null) return Paths.get(property);
        Path relative = Paths.get("stubs", "server", "localserver", "data.json");
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(relative))) return dir.resolve(relative);
        }
        return relative;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            // Retrofit resolves the interfaces' "/v1.x/..." paths against the host, dropping the
            // base URL's /appli/ or /news/ folder; a client that keeps the folder is served too.
            if (path.startsWith("/appli/") || path.startsWith("/news/")) path = path.substring(path.indexOf('/', 1));
            if (path.startsWith("/videos/") && path.endsWith(".mp4")) {
                video(exchange, path.substring(8, path.length() - 4));
                return;
            }
            if (path.startsWith("/web/") && path.length() > 5) {
                webPage(exchange, path.substring(5), query);
                return;
            }
            Object answer;
            int status = 200;
            try {
                answer = backend.route(method, path, query);
            } catch (Backend.HttpError e) {
                status = e.status;
                answer = Backend.error(e.status, e.getMessage());
            }
            send(exchange, status, "application/json; charset=utf-8", writeJson(answer));
        } catch (RuntimeException e) {
            Map<String, Object> error = Backend.error(500, String.valueOf(e));
            send(exchange, 500, "application/json; charset=utf-8", writeJson(error));
        }
    }

    private static final List<String> videoRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final java.util.Set<String> releasedVideos = new java.util.HashSet<>();
    private static boolean holdVideos;

    /**
     * The video host's pace: with hold set, each video request waits until {@link #releaseVideo}
     * names it (as a slow host would keep the app waiting); the requests seen so far start afresh.
     */
    public static void holdVideos(boolean hold) {
        synchronized (releasedVideos) {
            holdVideos = hold;
            releasedVideos.clear();
            videoRequests.clear();
            releasedVideos.notifyAll();
        }
    }

    public static void releaseVideo(String id) {
        synchronized (releasedVideos) {
            releasedVideos.add(id);
            releasedVideos.notifyAll();
        }
    }

    /** The ids of the videos requested since the last {@link #holdVideos}, in order. */
    public static List<String> videoRequests() {
        return new java.util.ArrayList<>(videoRequests);
    }

    private static void video(HttpExchange exchange, String id) throws IOException {
        videoRequests.add(id);
        synchronized (releasedVideos) {
            while (holdVideos && !releasedVideos.contains(id)) {
                try { releasedVideos.wait(); } catch (InterruptedException e) { return; }
            }
        }
        byte[] bytes;
        try {
            bytes = backend.video(id);
        } catch (Backend.HttpError e) {
            send(exchange, e.status, "application/json; charset=utf-8", writeJson(Backend.error(e.status, e.getMessage())));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A page titled with its name, so the app's WebViews load something. Any page given
     * ?nkauth=&lt;session&gt; sets the session cookie the app reads after a login; a login page
     * links the two sessions of the data file.
     */
    private static void webPage(HttpExchange exchange, String name, Map<String, String> query) throws IOException {
        String title = html(name);
        StringBuilder body = new StringBuilder("<h1>").append(title).append("</h1>");
        String session = query.get("nkauth");
        if (session != null && !session.isEmpty()) {
            exchange.getResponseHeaders().add("Set-Cookie", "nkauth=" + session + "; Path=/");
            body.append("<p>Signed in as ").append(html(session)).append("</p>");
            // A signed-in login page hands back to the app, which then reloads it and reads the cookie.
            if (name.contains("login") || name.startsWith("link_start")) body.append("<p><a href=\"ndapp://continueboot\">Continue</a></p>");
        } else if (name.contains("login") || name.startsWith("link_start")) {
            for (String user : backend.sessions()) {
                body.append("<p><a href=\"/web/").append(title).append("?nkauth=").append(html(user)).append("\">")
                        .append(html(user)).append("</a></p>");
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page);
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads JSON into maps, lists, strings, booleans and numbers; whole numbers become Long. */
    static Object readJson(String json) throws IOException {
        return wholeNumbers(JsonReader.of(new Buffer().writeUtf8(json)).readJsonValue());
    }

    static String writeJson(Object value) {
        Buffer buffer = new Buffer();
        try (JsonWriter writer = JsonWriter.of(buffer)) {
            writer.setSerializeNulls(true);
            writer.jsonValue(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return buffer.readUtf8();
    }

    @SuppressWarnings("unchecked")
    private static Object wholeNumbers(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> wholeNumbers(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(LocalServer::wholeNumbers);
        return value;
    }
}
