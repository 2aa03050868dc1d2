package host;

import static host.BackendStandIn.reply;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend's KYC endpoints (part of the travelersAPI stand-in, {@link BackendStandIn}), with the
 * servers the backend sends the app on to: the identity-proofing server ({@link IdentityProofingStandIn})
 * and the biometric licence server ({@link LicenceServerStandIn}, which refuses every licence).
 * - POST travelersAPI/customer/kyc/consents: the customer's consent for an order opens an identity at the
 *   identity-proofing server (one per user token and order) and answers where and with which apiKey;
 * - POST travelersAPI/customer/kyc/status[?mrz=true]: the status the identity-proofing server computes
 *   from what was uploaded for that identity, with the document's data when mrz is true.
 * A request without the user's token or the order gets a 400.
 */
public final class KycEndpoints {
    private static final Gson GSON = new Gson();

    private final IdentityProofingStandIn identityProofing;
    private final LicenceServerStandIn licenceServer;
    /** user token + order → the identity opened for them. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();

    public KycEndpoints() throws IOException {
        try {
            identityProofing = new IdentityProofingStandIn();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        licenceServer = new LicenceServerStandIn();
    }

    public IdentityProofingStandIn identityProofing() {
        return identityProofing;
    }

    /** The licence server's address, as the device registration hands it out (dramevik_url). */
    public String licenceServerUrl() {
        return licenceServer.baseUrl();
    }

    public void stop() {
        identityProofing.stop();
        licenceServer.stop();
    }

    /** Answers the request if it is one of these endpoints; false otherwise. */
    public boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        boolean consents = path.equals("/travelersAPI/customer/kyc/consents");
        if (!method.equals("POST") || !(consents || path.equals("/travelersAPI/customer/kyc/status"))) {
            return false;
        }
        JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String token = text(request, "authToken"), order = text(request, "orderId");
        if (token == null || order == null) {
            reply(exchange, 400, answer("KO", null));
            return true;
        }
        String key = token + '\n' + order;
        if (consents) {
            JsonObject identity = identityProofing.openIdentity();
            identities.put(key, identity.get("identityId").getAsString());
            reply(exchange, 200, answer("OK", identity));
        } else {
            JsonObject status = identityProofing.kycStatus(identities.get(key));
            String query = exchange.getRequestURI().getQuery();
            if (query == null || !query.contains("mrz=true")) {
                status.remove("IdDocumentData");
            }
            reply(exchange, 200, answer("OK", status));
        }
        return true;
    }

    private static String text(JsonObject request, String name) {
        return request == null || !request.has(name) || request.get(name).isJsonNull()
                || request.get(name).getAsString().isEmpty() ? null : request.get(name).getAsString();
    }

    private static JsonObject answer(String status, JsonObject detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("detail", detail);
        return answer;
    }
}
