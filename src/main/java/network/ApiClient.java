package network;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The calls to the payment gateway (Sips in-app), outside the backend's client: a JSON body posted
 * to the URL the gateway named (the card order to the transaction's redirectionUrl, the 3-D Secure
 * validation to the URL the card order answered).
 */
public final class ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client is shared by every call. Connecting, reading and writing may each take up to 120
     * seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    private ApiClient() {
    }

    /**
     * execute() blocks until the answer arrives, and Android forbids network calls on the main
     * thread. The caller must close the Response.
     */
    public static Response post(String url, JSONObject body, Context context) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        return CLIENT.newCall(request).execute();
    }

    /**
     * The 3-D Secure validation is sent exactly like any other post.
     */
    public static Response validateAuthentication(String url, JSONObject body, Context context) throws IOException {
        return post(url, body, context);
    }
}
