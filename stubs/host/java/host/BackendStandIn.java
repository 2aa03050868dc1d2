package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (the travelersAPI server behind https://esim.example/): a small
 * HTTP server on 127.0.0.1 that keeps what it is told in memory. It serves
 * - POST devices: registers the device (a new registration of a device replaces its token) and
 *   answers its access token and the server's URLs, all pointing at this server;
 * - GET contents/errors: the text of every error code the stand-ins refuse with (stubs/host/catalogue/errors.json),
 *   in the request's language (Accept-Language: English or Spanish);
 * and answers 401 to a call whose Bearer token it did not hand out (or has replaced).
 */
public final class BackendStandIn {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** The app version the store publishes (last_version); by default the version the device runs. */
    public volatile String publishedVersion;
    /** device_id → the registration's fields and its current token. */
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** token → device_id. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final KycEndpoints kyc = new KycEndpoints();

    public BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base the app's settings point at, without the trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        kyc.stop();
    }

    /** The registration a device last sent (POST devices: its fields as the app sent them), or null. */
    public JsonObject device(String deviceId) {
        return devices.get(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("/devices")) {
            registerDevice(exchange);
        } else if (PaymentEndpoints.of(this).handle(exchange, authorised(exchange))) { // purchases, answered there
        } else if (!authorised(exchange)) {
            reply(exchange, 401, error("UNAUTHORIZED", "The access token is not valid"));
        } else if (PlanEndpoints.handle(exchange)) { // answered: the plan catalogue
        } else if (method.equals("GET") && path.equals("/contents/errors")) {
            reply(exchange, 200, errorTexts(exchange.getRequestHeaders().getFirst("Accept-Language")));
        } else if (kyc.handle(exchange, method, path)) {
            return;
        } else if (AccountEndpoints.of(this).handle(exchange, method, path)) {
        } else if (EsimEndpoints.of(this).handle(exchange, method, path)) {
        } else {
            reply(exchange, 404, error("NOT_FOUND", "This service does not exist"));
        }
    }

    private void registerDevice(HttpExchange exchange) throws IOException {
        JsonObject device = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String deviceId = device.get("device_id").getAsString();
        JsonObject previous = devices.get(deviceId);
        if (previous != null) {
            tokens.remove(previous.get("token").getAsString());
        }
        String token = UUID.randomUUID().toString();
        device.addProperty("token", token);
        devices.put(deviceId, device);
        tokens.put(token, deviceId);
        String base = baseUrl();
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", 3600);
        answer.addProperty("gw_url", base + "/");
        answer.addProperty("mercanet_term_url", base + "/mercanet/term");
        answer.addProperty("forgot_password_url", base + "/password/reset");
        answer.addProperty("contact_us_email", "support@esim.example");
        answer.addProperty("dramevik_url", kyc.licenceServerUrl());
        answer.addProperty("dramevik_licence_profile_id", "profile-" + device.get("bundle_id").getAsString());
        answer.addProperty("dramevik_licence_key", "key-" + deviceId);
        answer.addProperty("need_update", false);
        answer.addProperty("last_version", publishedVersion != null ? publishedVersion : device.get("version").getAsString());
        reply(exchange, 200, answer);
    }

    /**
     * The text of each error code the stand-ins refuse with, from stubs/host/catalogue/errors.json, in the
     * language asked (its first tag; English when the file has no text in it).
     */
    private static List<Map<String, String>> errorTexts(String acceptLanguage) {
        String language = acceptLanguage == null ? "en" : acceptLanguage.split("[,;-]")[0].trim().toLowerCase(Locale.ROOT);
        List<Map<String, String>> texts = new ArrayList<>();
        for (Map.Entry<String, JsonElement> code : PlanEndpoints.file("errors.json").entrySet()) {
            JsonObject text = code.getValue().getAsJsonObject();
            texts.add(Map.of("error", code.getKey(), "erro_message", (text.has(language) ? text.get(language) : text.get("en")).getAsString()));
        }
        return texts;
    }

    private boolean authorised(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && tokens.containsKey(header.substring("Bearer ".length()));
    }

    static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errCode", code);
        error.addProperty("error_user_msg", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "KO");
        answer.add("detail", GSON.toJsonTree(List.of(error)));
        return answer;
    }

    /** The backend's JSON answer; the endpoint classes answer through it too. */
    static void reply(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
