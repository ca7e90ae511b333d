/*
 * Stand-in for the app's backend, which cannot be had here: a small working server on this machine (the JDK's
 * HttpServer and Gson), with its state in memory. The app reaches it through its own host rule (HostManager's
 * SP_KEY_DYNAMIC_HOST_CONFIG holding "http://127.0.0.1:PORT").
 *
 * Requests arrive as the app's ApiSixInterceptor sends them: with the XDiamond stand-in handing bytes on unchanged,
 * a GET carries its parameters as the url-safe Base64 of "k=v&k=v" in "tok", a POST its JSON body as url-safe
 * Base64. Answers are plain JSON in the app's envelope ({"code":0,"msg":"","result":...}); no en-v or res-gz header.
 *
 * Each part of the app keeps its endpoints and their state in a file of its own beside this one, registered in
 * PARTS below.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallenia.obteto.common.net.HttpStateCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class BackendServer {

    /** One endpoint: answers the result of the envelope, or throws {@link Refused}. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** An answer with a non-zero code, as the server refuses a request. */
    public static final class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parts' endpoint files; each adds its routes to the server. */
    private static final List<Consumer<BackendServer>> PARTS = new ArrayList<>(List.of(
            LiveEndpoints::register,
            AccountEndpoints::register,
            MoneyEndpoints::register,
            ProfileEndpoints::register,
            PostEndpoints::register,
            SupportEndpoints::register,
            MapEndpoints::register,
            EditorEndpoints::register,
            ChatEndpoints::register,
            CallEndpoints::register,
            PresentEndpoints::register,
            ChatUiEndpoints::register,
            RestEndpoints::register
    ));

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    /** Signed-in sessions: the cookie the app sends back, to its user id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Adds an endpoint for a path ("api/proxy/..."; leading slash optional). */
    public void on(String path, Endpoint endpoint) {
        routes.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        for (Consumer<BackendServer> part : PARTS) part.accept(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The host, with its scheme, that the app's host rule names. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            Call call = new Call(exchange, this);
            Endpoint endpoint = routes.get(call.path);
            if (endpoint == null) {
                status = 404;
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no such path: " + call.path);
            } else {
                Object result = endpoint.handle(call);
                // live, chat presence auth: an endpoint that answers in the app's protocol classes hands back the encoded bytes.
                if (result instanceof byte[] raw) {
                    exchange.getResponseHeaders().add("Content-Type", "application/x-protobuf");
                    exchange.sendResponseHeaders(200, raw.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(raw);
                    }
                    return;
                }
                answer.addProperty("code", HttpStateCode.SUCCESS_OK);
                answer.addProperty("status", "");
                answer.addProperty("msg", "");
                answer.add("result", GSON.toJsonTree(result));
            }
        } catch (Refused refused) {
            answer.addProperty("code", refused.code);
            answer.addProperty("msg", refused.getMessage());
            answer.addProperty("reason", refused.getMessage());
        } catch (Exception e) {
            status = 500;
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        // The run's log shows each request and the code it was answered with.
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + " -> " + answer.get("code") + (answer.has("msg") && !answer.get("msg").getAsString().isEmpty() ? " " + answer.get("msg").getAsString() : ""));
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its path, its parameters (clear and from "tok"), its JSON body and its headers. */
    public static final class Call {
        public final String path;
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final JsonObject body;
        public final byte[] rawBody;
        private final HttpExchange exchange;
        private final BackendServer backend;

        Call(HttpExchange exchange, BackendServer backend) throws IOException {
            this.exchange = exchange;
            this.backend = backend;
            this.path = exchange.getRequestURI().getPath();
            this.method = exchange.getRequestMethod();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) parsePairs(query, true);
            String tok = params.remove("tok");
            if (tok != null) parsePairs(new String(urlBase64(tok), StandardCharsets.UTF_8), false);
            rawBody = exchange.getRequestBody().readAllBytes();
            JsonObject json = new JsonObject();
            if (rawBody.length > 0 && "application/json".equals(contentType())) {
                String text = new String(rawBody, StandardCharsets.UTF_8).trim();
                if (!text.startsWith("{") && header("en-v") != null) {
                    text = new String(urlBase64(text), StandardCharsets.UTF_8);
                }
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) json = parsed.getAsJsonObject();
            }
            this.body = json;
        }

        private void parsePairs(String pairs, boolean encoded) {
            for (String pair : pairs.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                if (encoded) {
                    key = URLDecoder.decode(key, StandardCharsets.UTF_8);
                    value = URLDecoder.decode(value, StandardCharsets.UTF_8);
                }
                params.put(key, value);
            }
        }

        private static byte[] urlBase64(String text) {
            return Base64.getUrlDecoder().decode(text.trim().replace('+', '-').replace('/', '_').replace("=", ""));
        }

        private String contentType() {
            String type = header("Content-Type");
            return type == null ? "" : type.split(";")[0].trim();
        }

        /** The caller's IP address ("127.0.0.1"). */
        public String address() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** editor: a header of the answer (the object store's Etag). */
        public void answerHeader(String name, String value) {
            exchange.getResponseHeaders().add(name, value);
        }

        /** A parameter of the query or the body, or null. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** The signed-in user's id, from the session cookie; refused when there is none. */
        public String userId() {
            String cookie = header("Cookie");
            String user = cookie == null ? null : backend.sessions.get(cookie);
            if (user == null) throw new Refused(401, "not signed in");
            // account: a banned account's calls are refused with the app's ban code, but for its appeal.
            if (AccountEndpoints.refusesBanned(user, path)) throw new Refused(HttpStateCode.DISABLED, "account banned");
            return user;
        }
    }

    /** Runs the server on the port given (8090 when none) until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in on " + backend.baseUrl());
    }
}
