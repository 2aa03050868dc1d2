/*
 * Answers both endpoints from one JSON file, read on first use from the working directory and kept
 * for the life of the process. A name missing in lng falls back to English. Any media other than
 * digital, or a country without plans, gets an OK answer with an empty detail.
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the backend's offer catalogue (the travelersAPI simProfiles service), served by
 * {@link BackendStandIn}: POST travelersAPI/simProfiles/countries answers the countries plans are
 * sold for, named in the request's language (lng); POST travelersAPI/simProfiles/search answers the
 * plans of the request's country (geozone), of its type when one is given ("all" inclusive or
 * "data" only) and of its media. Both read the catalogue file stubs/host/catalogue/plans.json.
 */
public final class PlanEndpoints {
    private static final Gson GSON = new Gson();
    private static JsonObject catalogue;

    private PlanEndpoints() {
    }

    /** Answers the exchange when it is one of these endpoints; false otherwise. */
    public static boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equals("POST")
                || !(path.equals("/travelersAPI/simProfiles/countries") || path.equals("/travelersAPI/simProfiles/search"))) {
            return false;
        }
        JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        reply(exchange, path.endsWith("/countries") ? countries(text(request, "lng")) : search(request));
        return true;
    }

    private static JsonObject countries(String language) {
        JsonArray detail = new JsonArray();
        for (JsonElement element : catalogue().getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject();
            JsonObject names = country.getAsJsonObject("name");
            JsonObject answer = new JsonObject();
            answer.addProperty("code", country.get("code").getAsString());
            answer.addProperty("name", (names.has(language) ? names.get(language) : names.get("en")).getAsString());
            detail.add(answer);
        }
        return answer(detail);
    }

    private static JsonObject search(JsonObject request) {
        String geozone = text(request, "geozone");
        String type = text(request, "type");
        String media = text(request, "media");
        JsonArray detail = new JsonArray();
        for (JsonElement element : catalogue().getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            boolean matches = plan.get("geozone").getAsString().equals(geozone)
                    && (type == null || type.isEmpty() || plan.get("type").getAsString().equals(type))
                    && (media == null || media.equals("digital"));
            if (matches) {
                JsonObject answer = plan.deepCopy();
                answer.remove("geozone");
                answer.addProperty("media", "digital");
                answer.addProperty("description", plan.get("name").getAsString() + ", valid " + plan.get("validity").getAsString());
                detail.add(answer);
            }
        }
        return answer(detail);
    }

    private static JsonObject answer(JsonArray detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("detail", detail);
        return answer;
    }

    private static String text(JsonObject request, String name) {
        return request == null || !request.has(name) || request.get(name).isJsonNull() ? null : request.get(name).getAsString();
    }

    static synchronized JsonObject catalogue() {
        if (catalogue == null) {
            catalogue = file("plans.json");
        }
        return catalogue;
    }

    /** A JSON file of the stand-ins' data folder, stubs/host/catalogue. */
    static JsonObject file(String name) {
        Path file = Paths.get(System.getProperty("user.dir"), "stubs", "host", "catalogue", name);
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void reply(HttpExchange exchange, JsonObject body) throws IOException {
        BackendStandIn.reply(exchange, 200, body);
    }
}
