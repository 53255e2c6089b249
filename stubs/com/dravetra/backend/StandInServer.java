// Stand-in for the shop's backend API (not to be had): a small HTTP server on 127.0.0.1 in the same JVM
// (JDK's com.sun.net.httpserver), one free port per Retrofit base URL of core/di/module/HttpModule ("old":
// Apis, form posts answered in BaseBean; "new": Apis_Java and the other Apis_* interfaces, JSON posts
// answered in BaseBean_New; "community": Apis_Community). The paths stay as the Apis* files write them;
// start() points the app at the ports through the system properties that HttpModule reads. This file
// holds the core: routing, JSON helpers, the in-memory store, the request log, start/stop and the
// catalogue data file (catalogue.json beside this file). Each part of the app registers its paths in a
// file of its own (StartEndpoints, ...).
package com.dravetra.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The three base URLs of HttpModule, each with the system property that replaces it. */
    public enum Service {
        OLD("dravetra.api.old.url"),
        NEW("dravetra.api.new.url"),
        COMMUNITY("dravetra.api.community.url");

        public final String property;

        Service(String property) {
            this.property = property;
        }
    }

    /** Answers one request with the JSON to send back. */
    public interface Answer {
        JsonElement answer(Request request);
    }

    /** Answers one request with a file's bytes (a download), or null when there is no such file. */
    public interface FileAnswer {
        byte[] answer(Request request);
    }

    /** Replaces the task SDK's (production) base URL. */
    private static final String TASK_PROPERTY = "tasksdk.production.baseUrl";
    /** MainActivity's campaign lookup (CampaignTrackTask), answered by StartEndpoints at CAMPAIGN_PATH. */
    private static final String CAMPAIGN_PROPERTY = "dravetra.campaign.url";
    static final String CAMPAIGN_PATH = "pagead/conversion/app/deeplink";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Where the catalogue lies when it is not on the class path: the source tree, from the project root. */
    private static final String CATALOGUE_FILE = "stubs/com/dravetra/backend/catalogue.json";

    /** Image paths in the catalogue are written "{img}name.png"; they are served by GET /img/name.png. */
    private static final String IMAGE_MARK = "{img}";

    /** A 1x1 grey PNG, the answer to every image path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYOXMmAAOaAcwPZWQaAAAAAElFTkSuQmCC");

    private final Map<String, Answer> routes = new ConcurrentHashMap<>();
    private final Map<String, Map.Entry<String, FileAnswer>> files = new ConcurrentHashMap<>();
    private final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<Service, HttpServer> servers = new EnumMap<>(Service.class);
    private final Store store = new Store();
    private ExecutorService executor;
    private JsonObject catalogue;

    private StandInServer() {
    }

    /**
     * Starts the three services on free ports of 127.0.0.1 with every part's paths registered, and
     * sets dravetra.api.old.url, dravetra.api.new.url and dravetra.api.community.url to them (and
     * tasksdk.production.baseUrl to the new one's /task-service). Call it
     * before the app's Dagger component first builds its Retrofit instances.
     */
    public static StandInServer start() {
        StandInServer server = new StandInServer();
        try {
            server.executor = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stand-in-backend");
                thread.setDaemon(true);
                return thread;
            });
            for (Service service : Service.values()) {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", exchange -> server.handle(service, exchange));
                http.setExecutor(server.executor);
                server.servers.put(service, http);
            }
            server.catalogue = JsonParser.parseString(readCatalogue()
                    .replace(IMAGE_MARK, server.baseUrl(Service.NEW) + "img/")).getAsJsonObject();
        } catch (IOException e) {
            server.stop();
            throw new IllegalStateException("stand-in backend could not start", e);
        }
        StartEndpoints.register(server);
        AccountEndpoints.register(server);
        CheckoutEndpoints.register(server);
        StartBrowseEndpoints.register(server);
        ProductEndpoints.register(server);
        CommunityEndpoints.register(server);
        OrderEndpoints.register(server);
        RewardEndpoints.register(server);
        SupportEndpoints.register(server);
        TaskEndpoints.register(server);
        for (Service service : Service.values()) {
            server.servers.get(service).start();
            System.setProperty(service.property, server.baseUrl(service));
        }
        // The task SDK's service (TaskEndpoints) is answered under /task-service of the new API.
        System.setProperty(TASK_PROPERTY, server.baseUrl(Service.NEW) + "task-service");
        System.setProperty(CAMPAIGN_PROPERTY, server.baseUrl(Service.NEW) + CAMPAIGN_PATH);
        return server;
    }

    /** Stops the services and clears the properties that still point at them. */
    public void stop() {
        if (servers.containsKey(Service.NEW) && (baseUrl(Service.NEW) + "task-service").equals(System.getProperty(TASK_PROPERTY))) {
            System.clearProperty(TASK_PROPERTY);
        }
        if (servers.containsKey(Service.NEW) && (baseUrl(Service.NEW) + CAMPAIGN_PATH).equals(System.getProperty(CAMPAIGN_PROPERTY))) {
            System.clearProperty(CAMPAIGN_PROPERTY);
        }
        for (Map.Entry<Service, HttpServer> entry : servers.entrySet()) {
            if (baseUrl(entry.getKey()).equals(System.getProperty(entry.getKey().property))) {
                System.clearProperty(entry.getKey().property);
            }
            entry.getValue().stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** The base URL of a service, e.g. http://127.0.0.1:40123/ */
    public String baseUrl(Service service) {
        return "http://127.0.0.1:" + servers.get(service).getAddress().getPort() + "/";
    }

    /**
     * Registers the answer to METHOD path on a service (path as in the Apis* file, with or without its leading
     * slash); a {name} segment, as Retrofit's @Path writes it, stands for any one segment.
     */
    public void on(Service service, String method, String path, Answer answer) {
        routes.put(key(service, method, path, null), answer);
    }

    /** Registers a download: METHOD path on a service answers a file of that content type (404 when there is none). */
    public void onFile(Service service, String method, String path, String type, FileAnswer answer) {
        files.put(key(service, method, path, null), new AbstractMap.SimpleEntry<>(type, answer));
    }

    /** Registers the answer to a form post of the old API, which names its operation in the field "action". */
    public void onAction(String path, String action, Answer answer) {
        routes.put(key(Service.OLD, "POST", path, action), answer);
    }

    public JsonObject catalogue() {
        return catalogue;
    }

    /** The catalogue's product with this id, or null. */
    public JsonObject product(String id) {
        for (JsonElement product : catalogue.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue's category with this id at any level of the tree, or null. */
    public JsonObject category(String id) {
        return findCategory(catalogue.getAsJsonArray("categories"), id);
    }

    private static JsonObject findCategory(JsonArray categories, String id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsString().equals(id)) {
                return category;
            }
            if (category.has("children")) {
                JsonObject found = findCategory(category.getAsJsonArray("children"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Store store() {
        return store;
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last request received on a path of a service, or null. */
    public Request lastRequest(Service service, String path) {
        String wanted = path.startsWith("/") ? path : "/" + path;
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) {
                Request request = log.get(i);
                if (request.service == service && request.path.equals(wanted)) {
                    return request;
                }
            }
        }
        return null;
    }

    // ---- JSON helpers ----

    /** A BaseBean_New answer (new and community services): success, retCode "000000", the data, the server time. */
    public static JsonObject ok(JsonElement data) {
        JsonObject bean = new JsonObject();
        bean.addProperty("success", true);
        bean.addProperty("retCode", "000000");
        bean.addProperty("retInfo", "");
        bean.add("data", data == null ? JsonNull.INSTANCE : data);
        bean.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
        return bean;
    }

    /** A failed BaseBean_New answer. */
    public static JsonObject fail(String retCode, String retInfo) {
        JsonObject bean = ok(null);
        bean.addProperty("success", false);
        bean.addProperty("retCode", retCode);
        bean.addProperty("retInfo", retInfo);
        return bean;
    }

    /** A BaseBean answer (old service): success, code 200, the data. */
    public static JsonObject okOld(JsonElement data) {
        JsonObject bean = new JsonObject();
        bean.addProperty("success", true);
        bean.addProperty("code", 200);
        bean.addProperty("message", "");
        bean.add("data", data == null ? JsonNull.INSTANCE : data);
        return bean;
    }

    /** A failed BaseBean answer. */
    public static JsonObject failOld(int code, String message) {
        JsonObject bean = okOld(null);
        bean.addProperty("success", false);
        bean.addProperty("code", code);
        bean.addProperty("message", message);
        return bean;
    }

    /** A JSON string, or null for null. */
    public static JsonElement string(String value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    /** A copy of a JSON value, so that an answer never hands out the catalogue's own objects. */
    public static JsonElement copy(JsonElement element) {
        return element == null ? JsonNull.INSTANCE : element.deepCopy();
    }

    // ---- serving ----

    private static String key(Service service, String method, String path, String action) {
        return service + " " + method + " " + (path.startsWith("/") ? path : "/" + path)
                + (action == null ? "" : "#" + action);
    }

    private void handle(Service service, HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Request request = Request.read(service, exchange);
            log.add(request);
            Map.Entry<String, FileAnswer> download = files.get(key(service, request.method, request.path, null));
            byte[] bytes = download == null ? null : download.getValue().answer(request);
            if ("GET".equals(request.method) && request.path.startsWith("/img/")) {
                type = "image/png";
                out = PNG;
            } else if (download != null) {
                type = bytes == null ? type : download.getKey();
                status = bytes == null ? 404 : status;
                out = bytes == null ? GSON.toJson(fail("404", "no such file")).getBytes(StandardCharsets.UTF_8) : bytes;
            } else {
                Answer answer = request.action() == null ? null
                        : routes.get(key(service, request.method, request.path, request.action()));
                if (answer == null) {
                    answer = routes.get(key(service, request.method, request.path, null));
                }
                if (answer == null) {
                    answer = withPathSegment(key(service, request.method, request.path, null));
                }
                JsonElement body;
                if (answer == null) {
                    status = 404;
                    body = service == Service.OLD ? failOld(404, "no stand-in answer") : fail("404", "no stand-in answer");
                    System.err.println("StandInServer: no answer for " + key(service, request.method, request.path, request.action()));
                } else {
                    body = answer.answer(request);
                }
                out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** The answer of a path registered with a {name} segment where the request has the key's last segment. */
    private Answer withPathSegment(String key) {
        int slash = key.lastIndexOf('/');
        for (Map.Entry<String, Answer> route : routes.entrySet()) {
            if (route.getKey().startsWith(key.substring(0, slash + 1) + "{") && route.getKey().endsWith("}")
                    && route.getKey().indexOf('/', slash + 1) < 0) {
                return route.getValue();
            }
        }
        return null;
    }

    private static String readCatalogue() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("catalogue.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File(CATALOGUE_FILE).toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** One request as received: its parameters from the query, a form body or a JSON object body. */
    public static final class Request {
        public final Service service;
        public final String method;
        public final String path;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final Map<String, String> query;
        public final Map<String, String> form;
        /** The body when it is a JSON object, else an empty object. */
        public final JsonObject json;
        public final String body;

        private Request(Service service, String method, String path, Map<String, String> headers,
                        Map<String, String> query, Map<String, String> form, JsonObject json, String body) {
            this.service = service;
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.form = form;
            this.json = json;
            this.body = body;
        }

        static Request read(Service service, HttpExchange exchange) throws IOException {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().isEmpty() ? "" : header.getValue().get(0));
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(readAll(in), StandardCharsets.UTF_8);
            }
            String contentType = headers.getOrDefault("content-type", "");
            Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? decode(body) : new LinkedHashMap<>();
            JsonObject json = new JsonObject();
            if (body.trim().startsWith("{")) {
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON after all: the raw body stays in body
                }
            }
            return new Request(service, exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers,
                    decode(exchange.getRequestURI().getRawQuery()), form, json, body);
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> values = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) {
                return values;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return values;
        }

        /** A parameter from the JSON body, the form or the query, in that order; null when absent. */
        public String param(String name) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        /** The old API's operation name (form field "action"), or null. */
        public String action() {
            String action = form.get("action");
            return action == null || action.isEmpty() ? null : action;
        }

        /** The user's token: the "token" header, else the access_token, token or accessToken parameter; "" when none. */
        public String token() {
            for (String value : new String[]{headers.get("token"), param("access_token"), param("token"), param("accessToken")}) {
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
            return "";
        }

        @Override
        public String toString() {
            return service + " " + method + " " + path + (action() == null ? "" : "#" + action()) + " " + body;
        }
    }

    /**
     * What the app has sent, kept while the server runs: users (each a JSON object with at least "id"
     * and "token"), and per owner (a user id, or a device or cart id for a visitor) lists such as
     * "bag", "wishlist", "addresses", "orders", "messages" and objects such as "profile".
     */
    public static final class Store {
        private final List<JsonObject> users = new ArrayList<>();
        private final Map<String, JsonArray> lists = new HashMap<>();
        private final Map<String, JsonObject> objects = new HashMap<>();
        private long nextId = 1000;

        /** A new id, unique within this server. */
        public synchronized String newId() {
            return String.valueOf(nextId++);
        }

        /** Keeps a user; gives it an id and a token when it has none. */
        public synchronized JsonObject addUser(JsonObject user) {
            if (!user.has("id")) {
                user.addProperty("id", newId());
            }
            if (!user.has("token")) {
                user.addProperty("token", "token-" + user.get("id").getAsString());
            }
            users.add(user);
            return user;
        }

        /** The user whose field name has the value, or null. */
        public synchronized JsonObject findUser(String name, String value) {
            for (JsonObject user : users) {
                JsonElement field = user.get(name);
                if (value != null && field != null && field.isJsonPrimitive() && value.equals(field.getAsString())) {
                    return user;
                }
            }
            return null;
        }

        /** The list of a kind kept for an owner (live: changes to it are kept). */
        public synchronized JsonArray list(String kind, String owner) {
            return lists.computeIfAbsent(kind + " " + owner, k -> new JsonArray());
        }

        /** The object of a kind kept for an owner (live: changes to it are kept). */
        public synchronized JsonObject object(String kind, String owner) {
            return objects.computeIfAbsent(kind + " " + owner, k -> new JsonObject());
        }
    }
}
