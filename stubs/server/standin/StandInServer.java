package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back ends, not the real service: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver and Gson) that the LOCAL server entry points the app at. It
 * answers from data.json beside it, filtered by the user, store and parameters of each request,
 * and keeps in memory what the app saves until stop(). Tests and tries only; see the README.
 *
 * Each *Routes class registers one small handler per route with get/post; a handler returns the
 * object to send as JSON (or a Reply) and throws Refusal for an error, which goes out in the
 * shape the app reads: {"content": null, "responseCode": "...", "responseMessage": "..."}.
 */
public final class StandInServer {

    /** System property that moves the port, for trying; the app itself always calls port 80. */
    public static final String PORT_PROPERTY = "standin.port";
    /** Lifetime of an issued token, in seconds. */
    static final int TOKEN_SECONDS = 86400;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Which credential a route checks. */
    enum Access { OPEN, TOKEN, API_KEY }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error answer with its HTTP status. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Thrown by a handler for a request that the next route of the same path serves instead. */
    static final class Pass extends RuntimeException {
    }

    /** A raw answer, for what is not JSON. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its path values, query, body and, on TOKEN routes, the user's data record. */
    static final class Call {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        final String body;
        /** The body as sent, for what is not text (a multipart upload). */
        byte[] bytes;
        final HttpExchange exchange;
        JsonObject user;

        Call(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.body = body;
            this.query = decodePairs(exchange.getRequestURI().getRawQuery());
        }

        String path(String name) {
            return path.get(name);
        }

        /** A query value with surrounding quotes dropped (some paths quote theirs); null if absent. */
        String query(String name) {
            String value = query.get(name);
            return value == null ? null : value.replace("\"", "");
        }

        int queryInt(String name, int otherwise) {
            String value = query(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        Map<String, String> form() {
            return decodePairs(body);
        }

        JsonElement json() {
            return JsonParser.parseString(body);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Access access;
        final Handler handler;

        Route(String method, String template, Access access, Handler handler) {
            this.method = method;
            this.access = access;
            this.handler = handler;
            StringBuilder regex = new StringBuilder("/");
            Matcher m = Pattern.compile("\\{(\\w+)}|[^{]+").matcher(template);
            while (m.find()) {
                if (m.group(1) != null) {
                    names.add(m.group(1));
                    regex.append("([^/]+)");
                } else {
                    regex.append(Pattern.quote(m.group()));
                }
            }
            // Paths differ in case between the app's interfaces (GallarenApi, GallarenAPI).
            this.pattern = Pattern.compile(regex + "/?", Pattern.CASE_INSENSITIVE);
        }
    }

    private static final List<Route> routes = new ArrayList<>();
    private static final Map<String, Session> tokens = new HashMap<>();
    private static HttpServer server;
    /** The data file, as loaded at start and changed since by what the app saved. */
    static JsonObject data;

    private static final class Session {
        final String login;
        final long expiresAt;

        Session(String login, long expiresAt) {
            this.login = login;
            this.expiresAt = expiresAt;
        }
    }

    private StandInServer() {
    }

    /** Starts on the port of the standin.port property, 80 by default; does nothing if running. */
    public static void start() throws IOException {
        start(Integer.getInteger(PORT_PROPERTY, 80));
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The one product catalogue, which the poster, tag, audit and label routes all read.
        load("tags.json");
        tokens.clear();
        routes.clear();
        SessionRoutes.register();
        LoginDataRoutes.register();
        DashboardRoutes.register();
        CommunicationRoutes.register();
        EslRoutes.register();
        // Before TagRoutes: the print routes pass on the tag requests of the paths they share.
        PosterRoutes.register();
        PrintRoutes.register();
        TagRoutes.register();
        AuditRoutes.register();
        FacingRoutes.register();
        PositivationRoutes.register();
        DemoteRoutes.register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::serve);
        server.start();
    }

    /** Stops the server; what the app saved is dropped, and the next start reads data.json again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Adds the top-level members of another data file beside this one (an area's routes keep their own data). */
    static void load(String resource) {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** For tests (which load Gson apart from the server): what the server holds under a key of its data, as JSON. */
    public static String held(String key) {
        return GSON.toJson(data.get(key));
    }

    /** For tests: puts JSON under a key of the data, as a change made elsewhere while the app runs. */
    public static void hold(String key, String json) {
        data.add(key, JsonParser.parseString(json));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 80);
        start(port);
        System.out.println("Stand-in server listening on http://localhost:" + port + "/");
    }

    static void get(String template, Access access, Handler handler) {
        routes.add(new Route("GET", template, access, handler));
    }

    static void post(String template, Access access, Handler handler) {
        routes.add(new Route("POST", template, access, handler));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Refusal refusal) {
            reply = error(refusal.status, refusal.getMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply dispatch(HttpExchange exchange) throws Exception {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String body = new String(bytes, StandardCharsets.UTF_8);
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) {
                continue;
            }
            Call call = new Call(exchange, body);
            call.bytes = bytes;
            for (int i = 0; i < route.names.size(); i++) {
                call.path.put(route.names.get(i), m.group(i + 1));
            }
            check(route.access, call);
            Object answer;
            try {
                answer = route.handler.handle(call);
            } catch (Pass pass) {
                continue;
            }
            return answer instanceof Reply ? (Reply) answer
                    : new Reply(200, "application/json; charset=utf-8", GSON.toJson(answer));
        }
        throw new Refusal(404, "Rota não encontrada: " + exchange.getRequestMethod() + " " + path);
    }

    private static void check(Access access, Call call) {
        if (access == Access.TOKEN) {
            String header = call.exchange.getRequestHeaders().getFirst("Authorization");
            Session session = header == null ? null : tokens.get(header.replaceFirst("(?i)^Bearer ", ""));
            if (session == null || session.expiresAt < System.currentTimeMillis()) {
                throw new Refusal(401, "Autorização negada para esta solicitação.");
            }
            call.user = user(session.login);
        } else if (access == Access.API_KEY) {
            String key = call.exchange.getRequestHeaders().getFirst("X-API-Key");
            if (key == null || !key.equals(data.getAsJsonObject("cliente").get("apiKey").getAsString())) {
                throw new Refusal(401, "Chave de API inválida.");
            }
        }
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.add("content", JsonNull.INSTANCE);
        body.addProperty("responseCode", String.valueOf(status));
        body.addProperty("responseMessage", message);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> pairs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    // ---- Shared helpers for the handlers ----

    /** The usual envelope of the app's replies. */
    static JsonObject content(JsonElement content) {
        JsonObject envelope = new JsonObject();
        envelope.add("content", content);
        envelope.addProperty("responseCode", "200");
        envelope.addProperty("responseMessage", "OK");
        return envelope;
    }

    static List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(key)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** A member by name, ignoring case (queries name fields as "Id" or "dataAlteracao"). */
    static JsonElement field(JsonObject item, String name) {
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return JsonNull.INSTANCE;
    }

    static String text(JsonObject item, String name) {
        JsonElement value = field(item, name);
        return value.isJsonNull() ? null : value.getAsString();
    }

    /** The first item whose field, as text, equals the value ignoring case; null if none. */
    static JsonObject find(Iterable<? extends JsonElement> items, String name, String value) {
        for (JsonElement item : items) {
            String text = text(item.getAsJsonObject(), name);
            if (text != null && text.equalsIgnoreCase(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The same in a list of the data file. */
    static JsonObject find(String list, String name, String value) {
        return find(data.getAsJsonArray(list), name, value);
    }

    static JsonObject user(String login) {
        for (JsonObject user : list("usuarios")) {
            if (user.get("login").getAsString().equalsIgnoreCase(login)) {
                return user;
            }
        }
        return null;
    }

    /** The user for a right password of an active user, else a refusal. */
    static JsonObject checkPassword(String login, String password) {
        JsonObject user = login == null ? null : user(login.trim());
        if (user == null || !user.get("senha").getAsString().equals(password) || !user.get("ativo").getAsBoolean()) {
            throw new Refusal(400, "Usuário ou senha inválidos.");
        }
        return user;
    }

    /** A new token for the user, valid for TOKEN_SECONDS; the login is kept as the last access. */
    static String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(user.get("login").getAsString(), System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        user.addProperty("dataUltimoAcesso", now());
        return token;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static boolean seesStore(JsonObject user, int storeId) {
        if (user.get("possuiTodasAsLojas").getAsBoolean()) {
            return true;
        }
        for (JsonElement id : user.getAsJsonArray("lojasIds")) {
            if (id.getAsInt() == storeId) {
                return true;
            }
        }
        return false;
    }

    /** The stores of the data file that the user may see. */
    static List<JsonObject> storesOf(JsonObject user) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : list("lojas")) {
            if (seesStore(user, store.get("id").getAsInt())) {
                stores.add(store);
            }
        }
        return stores;
    }

    /** A store id of the request that the user may see, else a refusal. */
    static int store(Call call, String id) {
        int storeId;
        try {
            storeId = Integer.parseInt(id);
        } catch (RuntimeException e) {
            throw new Refusal(400, "Loja inválida: " + id);
        }
        if (!seesStore(call.user, storeId)) {
            throw new Refusal(403, "Usuário sem acesso à loja " + storeId + ".");
        }
        return storeId;
    }

    /**
     * Sorts by the query's ordenadoPor and ordemCrescente and keeps the page that paginaAtual and
     * registrosPorPagina name (all of them when those are absent).
     */
    static List<JsonObject> sortAndPage(List<JsonObject> items, Call call) {
        return sortAndPage(items, call.query("ordenadoPor"), !"false".equalsIgnoreCase(call.query("ordemCrescente")),
                call.queryInt("paginaAtual", 1), call.queryInt("registrosPorPagina", items.size()));
    }

    /** The same, for filters that come in the request's body. */
    static List<JsonObject> sortAndPage(List<JsonObject> items, String orderBy, boolean ascending, int page, int size) {
        List<JsonObject> sorted = new ArrayList<>(items);
        if (orderBy != null && !orderBy.isEmpty()) {
            Comparator<JsonObject> order = (a, b) -> compare(field(a, orderBy), field(b, orderBy));
            sorted.sort(ascending ? order : order.reversed());
        }
        int from = Math.min(sorted.size(), (page - 1) * size);
        return sorted.subList(from, Math.min(sorted.size(), from + size));
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a.isJsonNull() || b.isJsonNull()) {
            return Boolean.compare(!a.isJsonNull(), !b.isJsonNull());
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareToIgnoreCase(b.getAsString());
    }
}
