package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for every HTTP backend the app calls (CMS, match data, auth, profile, predictor, video,
 * tickets, notification tags, analytics). The app's shared client (network.NetworkConfig, with the
 * JVM property stub.server set) sends each call to /{original host}/{original path}; this server
 * routes on that host segment, the method and the path, and answers from a {@link Store} loaded from
 * a data folder and changed by what it is sent.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: host segment, method, path below the host, query, headers, body. */
    public static final class Req {
        public final String host, method, path, body;
        public final Map<String, String> query, form = new LinkedHashMap<>(), params = new LinkedHashMap<>();
        final Map<String, List<String>> headers;

        Req(String host, String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.host = host; this.method = method; this.path = path; this.query = query; this.headers = headers; this.body = body;
            String type = header("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) form.putAll(parseQuery(body));
        }
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }
        public String p(String name) { return params.get(name); }
        public String q(String name) { return query.get(name); }
        public JsonObject json() {
            JsonElement e = body == null || body.isBlank() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        /** The bearer token without its "Bearer " prefix, or null. */
        public String bearer() {
            String a = header("Authorization");
            return a == null ? null : a.replaceFirst("(?i)^bearer\\s+", "").trim();
        }
    }

    /** An answer: status code and a JSON (or raw) body. */
    public static final class Reply {
        final int status; final byte[] body; final String type;
        Reply(int status, String body, String type) { this(status, body.getBytes(StandardCharsets.UTF_8), type); }
        Reply(int status, byte[] body, String type) { this.status = status; this.body = body; this.type = type; }
        public static Reply ok(Object json) { return new Reply(200, GSON.toJson(json), "application/json"); }
        public static Reply status(int code, Object json) { return new Reply(code, GSON.toJson(json), "application/json"); }
        public static Reply empty(int code) { return new Reply(code, "", "application/json"); }
        public static Reply raw(String body, String type) { return new Reply(200, body, type); }
        /** The error shape the app's auth and profile clients parse: {"error":{"code":..},"message":..}. */
        public static Reply error(int code, String errorCode, String message) {
            JsonObject o = new JsonObject(), e = new JsonObject();
            e.addProperty("code", errorCode); o.add("error", e); o.addProperty("message", message); o.addProperty("status", "error");
            return status(code, o);
        }
    }

    public interface Handler { Reply handle(Req r) throws Exception; }

    private record Route(Pattern host, String method, Pattern path, List<String> names, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private HttpServer server;

    public StubServer(File dataDir) throws IOException {
        store = new Store(dataDir);
        CmsHandlers.register(this);
        RugbyHandlers.register(this);
        AuthHandlers.register(this);
        ProfileHandlers.register(this);
        PredictorHandlers.register(this);
        VideoHandlers.register(this);
        TicketHandlers.register(this);
        TagsAnalyticsHandlers.register(this);
        VideoHandlers.registerLiveStatus(this);
    }

    /**
     * Adds a route. host is a regex on the host segment; path a pattern below it where {name}
     * matches one segment and a trailing "/" is optional.
     */
    void route(String host, String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append(m.group(2).isEmpty() ? "([^/]+?)" : "(.+?)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last).replaceAll("/$", "")));
        routes.add(new Route(Pattern.compile(host), method, Pattern.compile(re + "/?"), names, handler));
    }

    Reply dispatch(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(r.method) || !route.host.matcher(r.host).matches()) continue;
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) r.params.put(route.names.get(i), m.group(i + 1));
            synchronized (store) { return route.handler.handle(r); }
        }
        return Reply.error(404, "not_found", "No stub route for " + r.method + " " + r.host + "/" + r.path);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] parts = raw.replaceFirst("^/", "").split("/", 2);
            String path = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = dispatch(new Req(parts[0], ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), body));
        } catch (Exception e) {
            reply = Reply.error(500, "stub_error", String.valueOf(e));
        }
        byte[] bytes = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean noBody = bytes.length == 0 || reply.status == 204;
        ex.sendResponseHeaders(reply.status, noBody ? -1 : bytes.length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        ex.close();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port); returns the server. */
    public static StubServer start(File dataDir, int port) throws IOException {
        StubServer s = new StubServer(dataDir);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    /** The bound port. */
    public int port() { return server.getAddress().getPort(); }

    /** The value for the stub.server property: http://127.0.0.1:port. */
    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { if (server != null) server.stop(0); }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer <data folder> [port]");
            System.exit(2);
        }
        StubServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("stub server on " + s.url() + " (run the app with -Dstub.server=" + s.url() + ")");
    }
}
