package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its
 * data in memory. It answers the app's client interfaces in the envelope WDResponse reads
 * ({"success", "errors": [{code, message}], "data"}), each model object carrying the "type" that
 * WDModelFactory maps, and answers 401 to a request without a valid token. Each area of the app
 * registers its routes from a class of its own beside this one.
 */
public class StubServer {

    public interface Route {
        JsonObject handle(Call call) throws IOException;
    }

    /** One request, with the signed-in user when its token is valid. */
    public static class Call {
        public String method;
        public String path;
        public Matcher match;
        public Map<String, String> query = new LinkedHashMap<>();
        public byte[] body;
        public JsonObject user;
        /** Set by a route that answers a web page instead of the envelope. */
        public String html;
        /** Set by a route that answers a stored file instead of the envelope. */
        public byte[] raw;

        public JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        public long pathId(int group) {
            return Long.parseLong(match.group(group));
        }
    }

    /** Ends a request with an error status and one error in the envelope. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static class Entry {
        String method;
        Pattern pattern;
        boolean open;
        Route route;
    }

    public final Gson gson = new Gson();
    /** The newest version code the server knows; the splash screen compares it with the app's. */
    public int versionCode = 1;
    public final Map<Long, JsonObject> users = new LinkedHashMap<>();
    /** Referral relations, referrals and appointments by id. */
    public final Map<Long, JsonObject> referralRelations = new LinkedHashMap<>();
    public final Map<Long, JsonObject> referrals = new LinkedHashMap<>();
    public final Map<Long, JsonObject> appointments = new LinkedHashMap<>();
    /** Token string to user id. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    /** Push installation id to the id of the user it is subscribed for. */
    public final Map<String, Long> pushInstallations = new LinkedHashMap<>();
    public final Map<Long, JsonObject> couponPacks = new LinkedHashMap<>();
    /** Uploaded files by the url they are served back under. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<Long, JsonObject> hospitals = new LinkedHashMap<>();
    /** USER_HOSPITAL_RELATION objects: userId, hospitalId, role ("ADMIN" or "DOCTOR"), verified. */
    public final List<JsonObject> relations = new ArrayList<>();
    /** TIME_SESSION objects: userId, hospitalId, day, from, to. */
    public final List<JsonObject> timeSessions = new ArrayList<>();
    /** The URL the server answers on, once started. */
    public String endpoint;
    /** Every request handled, as "METHOD path", for tests. */
    public final List<String> requests = new ArrayList<>();

    private final AtomicLong ids = new AtomicLong(1000);
    private final List<Entry> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer() {
        UserRoutes.register(this);
        ReferralRoutes.register(this);
        ReceivingRoutes.register(this);
        PushRoutes.register(this);
        PromotionRoutes.register(this);
        ProfileRoutes.register(this);
        ClinicRoutes.register(this);
    }

    /** Open routes answer without a token. */
    public void route(String method, String path, boolean open, Route route) {
        Entry entry = new Entry();
        entry.method = method;
        entry.pattern = Pattern.compile(path);
        entry.open = open;
        entry.route = route;
        routes.add(entry);
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    public JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("type", "USER");
        user.addProperty("id", nextId());
        user.addProperty("verified", false);
        user.add("hospitals", new JsonArray());
        users.put(user.get("id").getAsLong(), user);
        return user;
    }

    /** A new token for the user, as the USER_TOKEN object the sign-ins answer. */
    public JsonObject newToken(JsonObject user) {
        String value = UUID.randomUUID().toString();
        tokens.put(value, user.get("id").getAsLong());
        JsonObject token = new JsonObject();
        token.addProperty("type", "USER_TOKEN");
        token.addProperty("id", nextId());
        token.addProperty("userId", user.get("id").getAsLong());
        token.addProperty("token", value);
        return token;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the endpoint URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        endpoint = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return endpoint;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            call.query = pairs(rawQuery);
        }
        call.body = readAll(exchange.getRequestBody());
        String token = exchange.getRequestHeaders().getFirst("Token");
        synchronized (this) {
            requests.add(call.method + " " + call.path);
            if (token != null && tokens.containsKey(token)) {
                call.user = users.get(tokens.get(token));
            }
        }

        int status = 200;
        JsonObject envelope = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonObject data = new JsonObject();
        try {
            Entry entry = find(call);
            if (entry == null) {
                throw new Fail(404, "Not found");
            }
            if (!entry.open && call.user == null) {
                throw new Fail(401, "Unauthorized");
            }
            synchronized (this) {
                data = entry.route.handle(call);
            }
        } catch (Fail fail) {
            status = fail.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", String.valueOf(fail.status));
            error.addProperty("message", fail.getMessage());
            errors.add(error);
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", "400");
            error.addProperty("message", String.valueOf(e));
            errors.add(error);
        }
        envelope.addProperty("success", status == 200);
        envelope.add("errors", errors);
        envelope.add("data", data);

        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (call.html != null && status == 200) {
            out = call.html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        if (call.raw != null && status == 200) {
            out = call.raw;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private Entry find(Call call) {
        for (Entry entry : routes) {
            Matcher matcher = entry.pattern.matcher(call.path);
            if (entry.method.equals(call.method) && matcher.matches()) {
                call.match = matcher;
                return entry;
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The name=value pairs of a query or form; a repeated name keeps its values joined with commas. */
    static Map<String, String> pairs(String raw) throws IOException {
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            pairs.merge(URLDecoder.decode(kv[0], "UTF-8"),
                    kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "", (a, b) -> a + "," + b);
        }
        return pairs;
    }

    /** Copies each field of the request's JSON onto the object. */
    public static void merge(JsonObject target, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            target.add(field.getKey(), field.getValue());
        }
    }

    public static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }
}
