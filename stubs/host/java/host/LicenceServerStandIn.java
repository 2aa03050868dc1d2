package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the biometric SDK's licence server (LKMS, the backend's dramevik_url): an HTTP server
 * on 127.0.0.1 that refuses every request (licence creation v3, activation data, v1 licences) with
 * HTTP 403 and the server's error body, ACTIVATION_COUNT_EXCEEDED: no licence is left for the
 * profile. The licence client raises its LkmsActivationCountExceededException, and no licence is
 * ever stored or activated.
 */
public final class LicenceServerStandIn {
    private static final byte[] REFUSAL = ("{\"code\":\"ACTIVATION_COUNT_EXCEEDED\",\"message\":"
            + "\"The number of activation count exceeds the maximum activation count for this profile.\"}").getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read and ignored, so every client gets the same refusal; a real
            // licence server answers each request by what it asks for.
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, REFUSAL.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(REFUSAL);
            }
        });
        server.start();
    }

    /** The licence server's URL, as the licence client takes it (with the trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
