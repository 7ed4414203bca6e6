/*
 * Stand-in for the app's backend "mall-api", which can't be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver and Gson) that holds its data in memory, seeded from stubs/backend/seed.json,
 * and does the work of each endpoint on that data. This file is the core: start/stop, routing, the
 * envelope {code, msg, data, success, timestamp}, the token, JSON helpers. Each area of endpoints lives
 * in its own file (ConfigApi, HomeApi, ProductApi, WishlistApi, UserApi, PointsApi, OrderApi, CouponApi,
 * MessageApi, AddressApi, InvoiceApi, ...) and registers its paths here.
 *
 * Run: java -cp <test-classes>:<gson-2.10.1.jar> mallapi.MallApiServer [port]   (or -Dmallapi.port=PORT,
 * default 18080; -Dmallapi.seed=PATH, default stubs/backend/seed.json from the project root).
 */
package mallapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MallApiServer {

    /** Answers one request: the returned value becomes the envelope's data. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A business error: HTTP 200 with this code and message, success false, data null. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Data with an explicit envelope success flag (updateApp reads success:false as "update available"). */
    public static final class Reply {
        final Object data;
        final boolean success;

        public Reply(Object data, boolean success) {
            this.data = data;
            this.success = success;
        }
    }

    /** An answer sent as it is, without the envelope (a RuoYi table, a stored file). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final int FAIL = 500;
    static final int TOKEN_INVALID = 100001;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** All data: the seed, and everything the endpoints add (users, tokens, sms codes, orders, ...). */
    final JsonObject db;
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private MallApiServer(HttpServer http, JsonObject db) {
        this.http = http;
        this.db = db;
    }

    public static MallApiServer start(int port) {
        return start(port, Path.of(System.getProperty("mallapi.seed", "stubs/backend/seed.json")));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with data read from the seed file. */
    public static MallApiServer start(int port, Path seed) {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            JsonObject db = JsonParser.parseReader(in).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            MallApiServer server = new MallApiServer(http, db);
            ConfigApi.register(server);
            HomeApi.register(server);
            ProductApi.register(server);
            WishlistApi.register(server);
            UserApi.register(server);
            PointsApi.register(server);
            OrderApi.register(server);
            CouponApi.register(server);
            MessageApi.register(server);
            MiscApi.register(server);
            CertificationApi.register(server);
            ChatApi.register(server);
            OrderConfirmApi.register(server);
            AddressApi.register(server);
            InvoiceApi.register(server);
            CreditApi.register(server);
            SettingsApi.register(server);
            ShortPlayApi.register(server);
            // No executor: one thread answers the requests one by one, so the data needs no locks.
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("mallapi.port", "18080"));
        MallApiServer server = start(port);
        System.out.println("[mall-api] stand-in listening on http://127.0.0.1:" + server.port() + "/mall-api/");
        Thread.currentThread().join();
    }

    /** Registers a path below /mall-api/; a path ending in "/" also takes the paths below it. */
    void route(String path, Handler handler) {
        routes.put("/mall-api/" + path, handler);
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        for (int cut = path.lastIndexOf('/'); handler == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
            handler = routes.get(path.substring(0, cut + 1));
        }
        return handler;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String msg = "操作成功";
        Object data = null;
        boolean success = true;
        String path = ex.getRequestURI().getPath();
        try {
            Req req = new Req(this, ex);
            Handler handler = find(path);
            if (handler == null) {
                throw new ApiError(404, "接口不存在：" + path);
            }
            Object result = handler.handle(req);
            if (result instanceof Raw raw) {
                System.out.println("[mall-api] " + ex.getRequestMethod() + " " + path + " -> 200 (" + raw.type + ")");
                send(ex, raw.type, raw.bytes);
                return;
            }
            if (result instanceof Reply reply) {
                data = reply.data;
                success = reply.success;
            } else {
                data = result;
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            success = false;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = FAIL;
            msg = "服务异常：" + e;
            success = false;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", GSON.toJsonTree(data));
        envelope.addProperty("success", success);
        envelope.addProperty("timestamp", System.currentTimeMillis());
        System.out.println("[mall-api] " + ex.getRequestMethod() + " " + path + " -> " + code + (code == 200 ? "" : " " + msg));
        send(ex, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: query, JSON body or form fields, raw bytes (multipart), and the token's user. */
    public static final class Req {
        final String method;
        final String path;
        final String contentType;
        final byte[] raw;
        final JsonObject body;
        final Map<String, String> query;
        final Map<String, String> form;
        final String token;
        private final MallApiServer server;

        Req(MallApiServer server, HttpExchange ex) throws IOException {
            this.server = server;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            raw = ex.getRequestBody().readAllBytes();
            query = decode(ex.getRequestURI().getRawQuery());
            String text = new String(raw, StandardCharsets.UTF_8);
            form = contentType.contains("x-www-form-urlencoded") ? decode(text) : new HashMap<>();
            JsonElement json = text.strip().startsWith("{") && !contentType.contains("multipart") ? JsonParser.parseString(text) : null;
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            String bearer = ex.getRequestHeaders().getFirst("Authorization");
            String header = ex.getRequestHeaders().getFirst("token");
            token = header != null && !header.isBlank() ? header
                    : bearer != null && bearer.startsWith("Bearer ") ? bearer.substring(7).trim() : null;
        }

        private static Map<String, String> decode(String text) {
            Map<String, String> map = new HashMap<>();
            if (text == null || text.isEmpty()) {
                return map;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return map;
        }

        /** A field of the JSON body, else of the form, else of the query; null when absent. */
        String str(String key) {
            String value = s(body, key);
            if (value == null) {
                value = form.get(key);
            }
            return value != null ? value : query.get(key);
        }

        String str(String key, String fallback) {
            String value = str(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int num(String key, int fallback) {
            String value = str(key);
            return value == null || value.isBlank() ? fallback : (int) Double.parseDouble(value);
        }

        JsonElement get(String key) {
            return body.get(key);
        }

        /** The user whose token came with the request, or null (no token, or one the server never issued). */
        JsonObject user() {
            String uid = token == null ? null : s(server.db.getAsJsonObject("tokens"), token);
            return uid == null ? null : server.user(uid);
        }

        /** The token's user; an endpoint that needs one answers 100001 without it. */
        JsonObject needUser() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    // ---------------------------------------------------------------- data helpers

    JsonObject user(String uid) {
        return first(arr(db, "users"), "uid", uid);
    }

    JsonObject product(String productId) {
        return first(arr(db, "products"), "productId", productId);
    }

    JsonObject category(String id) {
        return first(arr(db, "categories"), "id", id);
    }

    JsonObject shop(String shopId) {
        return first(arr(db, "shops"), "shopId", shopId);
    }

    JsonObject config() {
        return db.getAsJsonObject("config");
    }

    /** A new number, unique in this server's data. */
    long nextId() {
        long id = db.has("seq") ? db.get("seq").getAsLong() + 1 : 1000;
        db.addProperty("seq", id);
        return id;
    }

    /** An opaque random token (hex). */
    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    static JsonObject first(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The array under key, created empty when missing. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** The object under key, created empty when missing. */
    static JsonObject map(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        String value = s(o, key);
        return value == null || value.isBlank() ? 0 : Double.parseDouble(value);
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static boolean flag(JsonObject o, String key, boolean fallback) {
        String value = s(o, key);
        return value == null ? fallback : Boolean.parseBoolean(value);
    }

    /** A JSON object from key, value pairs (values through Gson; null stays null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            o.add((String) pairs[k], GSON.toJsonTree(pairs[k + 1]));
        }
        return o;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A MyBatis-Plus page {records, total, size, current, pages} of the list. */
    static JsonObject page(List<JsonObject> all, int pageNumber, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = Math.min(Math.max(pageNumber - 1, 0) * size, all.size());
        return obj("records", all.subList(from, Math.min(from + size, all.size())), "total", all.size(),
                "size", size, "current", pageNumber, "pages", (all.size() + size - 1) / size);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    static double round2(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }
}
