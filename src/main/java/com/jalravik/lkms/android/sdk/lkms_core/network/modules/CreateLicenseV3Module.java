/*
 * Requests a license directly with one POST of the profile, package and device ids, with the API
 * key sent in a header. Its own executePostJson stores the status code and the body parsed as JSON
 * in the inherited response state, and execute then reads that state. A 2xx code gives an
 * ActivationLicenseResponse under PARAM_ACTIVATION_LICENSE_RESPONSE, and anything else goes to
 * onNetworkFailure. Error bodies become exceptions through parseErrorJsonErrorResponse, using
 * their message and code fields.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.ExceptionFactory;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsRequestValidationFailureException;
import com.jalravik.lkms.android.sdk.lkms_core.network.ErrorCode;
import com.jalravik.lkms.android.sdk.lkms_core.network.responses.ActivationLicenseResponse;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateLicenseV3Module extends GenericNetworkModule {

    private final static String TAG = CreateLicenseV3Module.class.getSimpleName();
    /**
     * Set once by the constructor; execute ignores its Bundle argument and uses these fields
     * instead.
     */
    private final String serverUrl;
    private final String apiKey;
    private final String profileId;

    public CreateLicenseV3Module(String serverUrl, String apiKey, String profileId) {
        super(NetworkRequest.CREATE_LICENSE_V3);

        this.serverUrl = serverUrl;
        this.apiKey = apiKey;
        this.profileId = profileId;

    }

    @Override
    public Bundle execute(Context context, Bundle bundle) throws LkmsNetworkException {
        try {

            Bundle result = new Bundle();

            // The argument-free getPath always targets "v3/licenses", whatever endpoint version
            // key a caller may set.
            String url = getBaseURL(serverUrl, getPath(), null);

            String applicationId = context.getApplicationContext().getApplicationInfo().packageName;
            String deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            JSONObject jsonRequestObject = new JSONObject();
            jsonRequestObject.put("profileId", profileId);
            jsonRequestObject.put("appId", applicationId);
            jsonRequestObject.put("deviceId", deviceId);

            Log.d(TAG, "NETWORK_RELATED " + networkRequest.name() + " request: " + jsonRequestObject.toString());
            Log.d(TAG, "NETWORK_RELATED url " + url);

            Headers.Builder headerBuilder = new Headers.Builder();
            // The header is added as one "name: value" line, which OkHttp's Headers.Builder splits
            // at the colon.
            headerBuilder.add("apiKey: " + apiKey);
            executePostJson(context, getHttpClient(), TAG, url, jsonRequestObject, headerBuilder.build());

            ActivationLicenseResponse activationLicenseResponse = null;
            if (getNetworkResponseCode() / 100 == 2) {
                activationLicenseResponse = new ActivationLicenseResponse((JSONObject) getNetworkResponse());
            } else {
                onNetworkFailure(getNetworkResponseCode(), getThrowable(), (JSONObject) getNetworkResponse());
            }

            result.putParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE", activationLicenseResponse);

            Log.d(TAG, "NETWORK_RELATED " + networkRequest.name() + " RESPONSE: " + getNetworkResponse().toString());

            return result;
        } catch (JSONException e) {
            throw new LkmsRequestValidationFailureException("Unable to parse server response", e);
        }
    }


    /**
     * A blocking call whose results are stored as side effects rather than returned, so callers
     * read getNetworkResponseCode and getNetworkResponse afterwards.
     */
    public void executePostJson(Context context, OkHttpClient httpClient, String className, String url, JSONObject jsonObject, Headers headers) {
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .headers(headers)
                    .build();

            Response response = httpClient.newCall(request).execute();
            Log.d(TAG, "NETWORK_RELATED response: " + response);
            // The code is recorded before the body is parsed, so it survives a body that is not
            // JSON.
            setNetworkResponseCode(response.code());
            // The whole body is read for every status, so error bodies can be parsed into
            // exceptions too.
            String responseBodyString = response.body().string();
            if (!response.isSuccessful()) {
                Log.d(TAG, "NETWORK_RELATED response body: " + responseBodyString);
            }
            // The parsed JSON is placed into the inherited networkResponse holder, which is then
            // stored as the current response.
            networkResponse.setNetworkResponse(new JSONObject(responseBodyString));
            setNetworkResponse(networkResponse);
        } catch (JSONException ex) {
            // A non-JSON body keeps the recorded code but stores blankJSONResponse, so a 2xx reply
            // with such a body is parsed from that blank response.
            setNetworkResponse(blankJSONResponse);
        } catch (IOException e) {
            // The exception is kept so that getThrowable can hand it to onNetworkFailure.
            setThrowable(e);
            setNetworkResponse(blankJSONResponse);
        }
    }



    @Override
    public LkmsException parseErrorJsonErrorResponse(JSONObject response) {

        // The fields are read independently: a reply with only a message keeps UNKNOWN_ERROR, and
        // one with only a code keeps "Unknown reason".
        final String defaultMessage = "Unknown reason";
        String desc = defaultMessage;
        ErrorCode ec = ErrorCode.UNKNOWN_ERROR;
        try {
            if (response.has("message")) {
                desc = response.getString("message");
            }
            if (response.has("code")) {
                // An unrecognised code string makes valueOf throw, and the catch keeps what was
                // already set, for example a message that was read paired with UNKNOWN_ERROR.
                ec = ErrorCode.valueOf(response.getString("code"));
            }
        } catch (Exception ignore) {
        }
        return ExceptionFactory.createExceptionFromErrorCode(ec, desc);

    }

    /**
     * Fixed to version 3, as an overload separate from getPath(String).
     */
    public String getPath() {
        return "v3" + "/" + "licenses";
    }


}
