/*
 * Checks the AuthApi login call over a MockWebServer. Retrofit, with the Gson converter and the
 * RxJava2 adapter, is pointed at the server, and one JSON reply is queued. The test then inspects
 * both the request the server recorded and the reply Retrofit mapped.
 */
package api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orange.data.datasource.remote.dto.AuthDto;
import com.orange.data.datasource.remote.request.AuthRequest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthApiTest {
    @Test
    public void loginSendsTheRequestFieldsAndMapsTheReply() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(
                    "{\"status\":\"OK\",\"detail\":{\"authToken\":\"tok-1\",\"validationType\":\"EMAIL\"}}"));
            server.start();
            AuthApi api = new Retrofit.Builder()
                    .baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AuthApi.class);

            AuthDto.LoginResponse reply =
                    api.login(new AuthRequest.LoginRequest("ann@example.org", "Secret#1")).blockingFirst();

            // takeRequest returns the recorded requests in arrival order; here there is only the
            // login.
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("/travelersAPI/customer/authenticate", request.getPath());
            JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            assertEquals("ann@example.org", body.get("email").getAsString());
            assertEquals("Secret#1", body.get("pwd").getAsString());
            // Exactly two fields: the body must carry email and pwd and nothing else, so any extra
            // field serialized from the request class fails here.
            assertEquals(2, body.size());
            assertEquals("OK", reply.getStatus());
            // The nested detail fields reach the response object through the names used in the
            // queued JSON.
            assertEquals("tok-1", reply.getDetail().getAuthToken());
            assertEquals("EMAIL", reply.getDetail().getValidationType());
        }
    }
}
