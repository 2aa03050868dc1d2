/*
 * Downloads raw activation data for a profile with a GET that carries the API key as a header and
 * the profile id as a parameter. The result starts as a copy of the input Bundle, so the URL,
 * profile id and key reach the next step. On a 2xx byte-stream reply the bytes are added as
 * PARAM_ACTIVATION_DATA. A 2xx JSON reply is only logged and leaves that key absent, and other
 * codes go to onNetworkFailure.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.network.NameValuePair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONObject;


public class ActivationDataWithApiKeyModule extends GenericNetworkModule {

    private final static String TAG = ActivationDataWithApiKeyModule.class.getSimpleName();

    public ActivationDataWithApiKeyModule() {
        super(NetworkRequest.ACTIVATION_DATA_WITH_APIKEY);
    }

    @Override
    public Bundle execute(Context context, Bundle bundle) throws LkmsNetworkException {
        // Copying the input keeps PARAM_URL for the license request that follows.
        Bundle result = new Bundle(bundle);
        try {

            String lkmsVersion = bundle.getString("PARAM_LKMS_ENDPOINT_VERSION", "1");

            // No id segment is passed, and for version 1 getPath gives "v1/activationData".
            String url = getBaseURL(bundle.getString("PARAM_URL"), getPath(lkmsVersion), null);

            String profileId = (String) bundle.get("PARAM_PROFILE_ID");
            String apiKey = (String) bundle.get("PARAM_APIKEY");

            List<NameValuePair> parameters = new ArrayList<>();
            Map<String, String> headerMap = new HashMap<String, String>();
            // The Accept header admits both a binary body and a JSON body, matching the two
            // branches below.
            headerMap.put("Accept", "application/octet-stream, application/json; charset=utf-8");
            headerMap.put("Content-type", "application/json; charset=utf-8");
            headerMap.put("apikey", apiKey);

            NameValuePair nameValuePair = new NameValuePair("profileId", profileId);
            parameters.add(nameValuePair);

            Log.d(TAG, "NETWORK_RELATED " + networkRequest.name() + " activation Data request for profile : " + profileId.toString());

            executeGetBytes(context, getHttpClient(), TAG, url, parameters, Headers.of(headerMap));

            if (getNetworkResponseCode() / 100 == 2) {
                if (getNetworkResponse() instanceof ByteArrayInputStream) {
                    ByteArrayInputStream inputStream = (ByteArrayInputStream) getNetworkResponse();
                    // available() on a ByteArrayInputStream is the count of unread bytes, so the
                    // array is sized to the whole body before read fills it.
                    byte[] byteArray = new byte[inputStream.available()];
                    Log.d(TAG, "NETWORK_RELATED " + networkRequest.name() + " RESPONSE: " + "byteArray length " + byteArray.length);
                    inputStream.read(byteArray);
                    result.putAll(bundle);
                    result.putByteArray("PARAM_ACTIVATION_DATA", byteArray);
                } else if (getNetworkResponse() instanceof JSONObject) {
                    Log.d(TAG, "" + ((JSONObject) getNetworkResponse()).toString());
                }

            } else {
                // A non-JSON error body is replaced by an empty object, so onNetworkFailure always
                // receives a JSONObject.
                JSONObject response = (getNetworkResponse() instanceof JSONObject) ? (JSONObject) getNetworkResponse() : new JSONObject();
                onNetworkFailure(getNetworkResponseCode(), getThrowable(), response);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // I/O failures while reading the body become an LkmsNetworkException with the cause
            // attached.
            throw new LkmsNetworkException("Unable to get data from remote server", e);
        }
        return result;
    }

    @Override
    public String getPath(String lkmsVersion) {
        // The version string is used as given, so "2" gives "v2/activationData".
        return "v" + lkmsVersion + "/activationData";
    }
}
