/*
 * Base for request modules that run one blocking OkHttp call and keep its outcome in instance
 * fields. The execute helpers set networkResponseCode and networkResponse, and on I/O failure also
 * throwable; a subclass reads them back through the getters right after the call. On a JSON or I/O
 * failure the response holder is swapped for the shared blankJSONResponse, so a later cast of the
 * payload to JSONObject still works. onNetworkFailure turns a failed call into an exception,
 * either from a server error body's code through ErrorCode and ExceptionFactory or from the kind
 * of transport exception. getHttpClient builds a fresh client from networkSettings each time it is
 * called.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

import android.content.Context;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.ExceptionFactory;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsRequestValidationFailureException;
import com.jalravik.lkms.android.sdk.lkms_core.network.ErrorCode;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;
import com.jalravik.lkms.android.sdk.lkms_core.network.NameValuePair;
import com.jalravik.lkms.android.sdk.lkms_core.network.NetworkSettings;
import com.jalravik.lkms.android.sdk.lkms_core.utils.URLUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import lombok.SneakyThrows;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenericNetworkModule implements IGenericNetworkModule {

    private static final String TAG = GenericNetworkModule.class.getSimpleName();

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_ACCEPT = "Accept";

    public static final String KEY_JSON_ARRAY_RESPONSE = "response";
    /**
     * Used by subclasses when the request gives no endpoint version; getPath turns it into
     * "v1/licenses".
     */
    public static final String DEFAULT_LKMS_ENDPOINT_VERSION = "1";

    /**
     * The request type this module serves; canExecuteNetworkRequest rejects any other value.
     */
    public NetworkRequest networkRequest;
    /**
     * Static instance shared by all modules and assigned to networkResponse whenever a call fails,
     * so callers casting the payload to JSONObject get an empty object instead of null.
     */
    public static final NetworkResponse<JSONObject> blankJSONResponse = new NetworkResponse<JSONObject>();

    static {
        blankJSONResponse.setNetworkResponse(new JSONObject());
    }

    /**
     * Result holder of the last execute call; its payload type depends on the helper used, either
     * JSONObject or ByteArrayInputStream.
     */
    public NetworkResponse networkResponse = new NetworkResponse<Object>();
    /**
     * HTTP status of the last response; it is 0 until a response has been received, and 0 fails
     * InitLicenseModule's 2xx check.
     */
    public int networkResponseCode = 0;
    /**
     * Set only on the IOException paths; JSON parse failures leave it untouched.
     */
    public Throwable throwable;

    public INetworkSettings networkSettings;

    public GenericNetworkModule(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
        this.networkSettings = new NetworkSettings();
        this.networkResponse = new NetworkResponse<Object>();
    }

    /**
     * Joins the pairs as name=value with & between them, URL-encoding only the value as UTF-8; for
     * example (q, "a b") and (n, "2") give "q=a+b&n=2". An empty list gives an empty string. Names
     * and values are cast to String, so any other type raises ClassCastException.
     */
    private String getEncodedParams(List<NameValuePair> params) {
        StringBuilder response = new StringBuilder();

        for (NameValuePair paramPair : params) {
            String paramName = (String) paramPair.getName();
            String paramValue = (String) paramPair.getValue();
            String encodedValue = null;

            try {
                encodedValue = URLEncoder.encode(paramValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The separator goes before every pair except the first, so the result has no leading
            // or trailing &.
            if (response.length() > 0) {
                response.append("&");
            }
            response.append(paramName + "=" + encodedValue);

        }

        return response.toString();
    }

    /**
     * Builds a GET on url plus the encoded params, optionally inserting "?" between them, runs it
     * synchronously on the calling thread and records the status code before returning the open
     * response. Callers passing false must put the separator in url themselves, since the params
     * are appended directly.
     */
    private Response getResponse(OkHttpClient client, String url, List<NameValuePair> params, Headers headers, Boolean appendInterrogativ) throws IOException {
        String newUrl = (appendInterrogativ)? url + "?": url;

        StringBuilder urlBuilder = new StringBuilder(newUrl);
        urlBuilder.append(getEncodedParams(params));

        Request request = new Request.Builder()
                .url(urlBuilder.toString())
                .headers(headers)
                .get()
                .build();
        Response clientResponse = client.newCall(request).execute();
        // Stored before any body parsing, so the status is kept even if the body later fails to
        // parse.
        setNetworkResponseCode(clientResponse.code());

        return clientResponse;
    }

    /**
     * Fetches with a "?"-joined query and stores the body by content type: a JSONObject for
     * application/json, or a ByteArrayInputStream of the whole body for application/octet-stream.
     * Any other type, including a missing one, is raised as an IOException and caught below, so
     * throwable is set and the blank JSON response is stored.
     */
    public void executeGetBytes(Context context, OkHttpClient client, String tag, String url, List<NameValuePair> params, Headers headers) {
        try {
            Response clientResponse = getResponse(client, url, params, headers, true);
            ResponseBody responseBody = clientResponse.body();
            MediaType type  = clientResponse.body().contentType();
            String contentType = "";
            // The type is lowercased so the prefix checks ignore case; for example
            // "Application/JSON; charset=utf-8" is matched as JSON.
            if(type != null) {
                contentType = type.toString().toLowerCase();
            }

            if(contentType.startsWith("application/json")) {
                JSONObject responseJSON = new JSONObject(responseBody.string());
                networkResponse.setNetworkResponse(responseJSON);
            } else if(contentType.startsWith("application/octet-stream")) {
                ByteArrayInputStream responseBytes = new ByteArrayInputStream(responseBody.bytes());
                networkResponse.setNetworkResponse(responseBytes);
            } else {
                throw new IOException("executeGetBytes response not recognised");
            }
        } catch (JSONException e) {
            // A body that is not a JSON object leaves the status code set but throwable unchanged.
            setNetworkResponse(blankJSONResponse);
        } catch (IOException e) {
            setThrowable(e);
            setNetworkResponse(blankJSONResponse);
        }
    }

    /**
     * Same flow as executeGetBytes, but the body is always parsed as a JSON object and no "?" is
     * inserted before the params.
     */
    public void executeGetJson(Context context, OkHttpClient client, String tag, String url, List<NameValuePair> params, Headers headers) {
        try {
            Response clientResponse = getResponse(client, url, params, headers, false);
            JSONObject responseJSON = new JSONObject(clientResponse.body().string());
            networkResponse.setNetworkResponse(responseJSON);
        } catch (JSONException e) {
            setNetworkResponse(blankJSONResponse);
        } catch (IOException e) {
            setThrowable(e);
            setNetworkResponse(blankJSONResponse);
        }
    }

    /**
     * Sends json as a UTF-8 JSON body with POST, stores the status, then parses the reply as a
     * JSON object; unlike the GET helpers it sends no extra headers.
     */
    public void executePostJson(Context context, OkHttpClient client, String tag, String url, JSONObject json) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json.toString());
            Request request = new Request.Builder().url(url).post(body).build();

            Response clientResponse = client.newCall(request).execute();
            setNetworkResponseCode(clientResponse.code());

            JSONObject responseJSON = new JSONObject(clientResponse.body().string());

            networkResponse.setNetworkResponse(responseJSON);
            setNetworkResponse(networkResponse);
        } catch (JSONException e) {
            setNetworkResponse(blankJSONResponse);
        } catch (IOException e) {
            setThrowable(e);
            setNetworkResponse(blankJSONResponse);
        }
    }

    /**
     * PUT counterpart of executePostJson, with the same failure handling.
     */
    public void executePutJson(Context context, OkHttpClient client, String tag, String url, JSONObject json) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json.toString());
            Request request = new Request.Builder().url(url).put(body).build();

            Response clientResponse = client.newCall(request).execute();
            setNetworkResponseCode(clientResponse.code());

            JSONObject responseJSON = new JSONObject(clientResponse.body().string());
            networkResponse.setNetworkResponse(responseJSON);
        } catch (JSONException e) {
            setNetworkResponse(blankJSONResponse);
        } catch (IOException e) {
            setThrowable(e);
            setNetworkResponse(blankJSONResponse);
        }
    }

    /**
     * Concatenates endpoint, path and queryString, passing the first two through
     * URLUtils.appendSlash; a null queryString adds nothing.
     */
    public String getBaseURL(String lkmsEhdEndpoint, String path, String queryString) {
        lkmsEhdEndpoint = URLUtils.appendSlash(lkmsEhdEndpoint);
        path = URLUtils.appendSlash(path);
        StringBuilder endpoint = new StringBuilder(lkmsEhdEndpoint).append(path);
        if (queryString != null) endpoint.append(queryString);
        return endpoint.toString();
    }

    /**
     * Never returns normally: a non-empty server error body is turned into its matching exception,
     * otherwise the throwable is wrapped according to its type. responseCode is not consulted.
     */
    public void onNetworkFailure(int responseCode, Throwable throwable, JSONObject errorResponseJson) throws LkmsNetworkException {
        // An empty object, such as the blank response, has no names, so it falls through to the
        // throwable checks.
        if (errorResponseJson != null && errorResponseJson.names() != null && errorResponseJson.names().length() > 0) {
            parseServerErrorResponse(errorResponseJson);
        } else if (throwable instanceof UnknownHostException) {
            throw new LkmsNetworkException("UnknownHostException", throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            throw new LkmsNetworkException("SocketTimeoutException", throwable);
        } else if (throwable instanceof ConnectTimeoutException) {
            throw new LkmsNetworkException("ConnectTimeoutException", throwable);
        }
        // Reached for any other throwable, including null, for example when a non-2xx reply had
        // the body {}.
        throw new LkmsNetworkException("Unable to get data from remote server", throwable);
    }

    /**
     * Reads the string "code" and looks it up as an ErrorCode constant name. A missing key, or a
     * name matching no constant (valueOf is case-sensitive), leaves UNKNOWN_ERROR, because the
     * lookup's exception is swallowed.
     */
    public LkmsException parseErrorJsonErrorResponse(JSONObject errorResponse) {
        ErrorCode errorCode = ErrorCode.UNKNOWN_ERROR;
        try {
            if (errorResponse != null && errorResponse.has("code"))
                errorCode = ErrorCode.valueOf(errorResponse.getString("code"));
        } catch (Exception e) {
            // Nothing to do
        }

        return ExceptionFactory.createExceptionFromErrorCode(errorCode);
    }

    // Always throws the exception matching the server's error code
    @SneakyThrows
    public void parseServerErrorResponse(JSONObject errorResponseJson) throws LkmsRequestValidationFailureException {
        // If the factory returns null, the throw itself raises NullPointerException, which is
        // reported as a validation failure; SneakyThrows lets the checked exception escape without
        // being declared.
        try {
            throw parseErrorJsonErrorResponse(errorResponseJson);
        } catch (NullPointerException e) {
            throw new LkmsRequestValidationFailureException("Unable to parse server response", e);
        }
    }

    /**
     * Text that is not a JSON object becomes a validation failure; valid JSON is passed to the
     * JSONObject overload, which always throws.
     */
    public void parseServerErrorResponse(String errorResponse) throws LkmsRequestValidationFailureException {
        try {
            parseServerErrorResponse(new JSONObject(errorResponse));
        } catch (JSONException | NullPointerException e) {
            throw new LkmsRequestValidationFailureException("Unable to parse server response", e);
        }
    }

    /**
     * The single timeoutInSeconds value is applied to the connect, write and read timeouts alike.
     */
    public OkHttpClient getHttpClient() {
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        okHttpClientBuilder.connectTimeout(networkSettings.getTimeoutInSeconds(), TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(networkSettings.getTimeoutInSeconds(), TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(networkSettings.getTimeoutInSeconds(), TimeUnit.SECONDS);
        // OkHttp's sslSocketFactory needs the trust manager together with the factory, so custom
        // SSL is set up only when both are present; otherwise the defaults apply.
        if (networkSettings.getSSLSocketFactory() != null && networkSettings.getX509TrustManager() != null) {
            okHttpClientBuilder.sslSocketFactory(networkSettings.getSSLSocketFactory(), networkSettings.getX509TrustManager());
        }
        if (networkSettings.getHostNameVerifier() != null) {
            okHttpClientBuilder.hostnameVerifier(networkSettings.getHostNameVerifier());
        }

        return okHttpClientBuilder.build();
    }

    @Override
    public void canExecuteNetworkRequest(NetworkRequest networkRequest) {
        // Enum constants are singletons, so an identity comparison is enough to check the request
        // type.
        if (this.networkRequest != networkRequest) throw new IllegalArgumentException("Can't handle this network request");
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }

    @Override
    public void setNetworkSettings(INetworkSettings networkSettings) {
        this.networkSettings = networkSettings;
        // A null argument falls back to default settings, so getHttpClient can always read them.
        if (this.networkSettings == null) {
            this.networkSettings = new NetworkSettings();
        }
    }

    public void setNetworkResponse(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Returns the payload, not the holder; callers cast it to the type stored by the helper they
     * used.
     */
    public Object getNetworkResponse() {
        return (Object) networkResponse.getNetworkResponse();
    }

    public void setNetworkResponseCode(int networkResponseCode) {
        this.networkResponseCode = networkResponseCode;
    }

    public int getNetworkResponseCode() {
        return this.networkResponseCode;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Gives, for example, "v1/licenses" for version "1", as a relative path that getBaseURL
     * appends to the endpoint.
     */
    public String getPath(String lkmsEhdEndpointVersion) {

        return "v" + lkmsEhdEndpointVersion + "/licenses";
    }

}
