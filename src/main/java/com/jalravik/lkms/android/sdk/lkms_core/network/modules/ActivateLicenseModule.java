/*
 * Sends the activation token for one license to the server as a JSON PUT and returns the parsed
 * reply. The license id goes into the URL and also into the body, together with the base64 token
 * and a JSON string of device details. A 2xx code yields an ActivationLicenseResponse under
 * PARAM_ACTIVATION_LICENSE_RESPONSE. Any other code is passed to onNetworkFailure, and the stored
 * response stays null.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsRequestValidationFailureException;
import com.jalravik.lkms.android.sdk.lkms_core.network.responses.ActivationLicenseResponse;
import com.jalravik.lkms.android.sdk.lkms_core.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateLicenseModule extends GenericNetworkModule {

    private final static String TAG = ActivateLicenseModule.class.getSimpleName();

    public ActivateLicenseModule() {
        super(NetworkRequest.ACTIVATE_LICENSE);
    }


    @Override
    public Bundle execute(Context context, Bundle param) throws LkmsNetworkException {
        Bundle result = new Bundle();

        try {

            String licenseId = param.getString("PARAM_LICENSE_ID");
            byte[] activationLicenseRequest = param.getByteArray("PARAM_ACTIVATION_LICENSE_REQUEST");

            if (licenseId == null) {
                throw new IllegalArgumentException("licenseId can't be null");
            }

            // The endpoint version defaults to "1" when the caller supplies none, as in the
            // two-step license request, which never sets it.
            String lkmsVersion = param.getString("PARAM_LKMS_ENDPOINT_VERSION", "1");

            // The license id is passed to getBaseURL along with the version path.
            String url = getBaseURL(param.getString("PARAM_URL"), getPath(lkmsVersion), licenseId);

            JSONObject jsonRequestObject = new JSONObject();
            jsonRequestObject.put("id", licenseId);
            jsonRequestObject.put("data", StringUtils.encodeToBase64(activationLicenseRequest));
            jsonRequestObject.put("os", "Android");
            JSONObject terminalInformation = new JSONObject();
            terminalInformation.put("version_os", android.os.Build.VERSION.SDK_INT);
            terminalInformation.put("brand", Build.BRAND);
            terminalInformation.put("model", Build.MODEL);
            terminalInformation.put("ROM", Build.DISPLAY);
            // terminalInformation is embedded as a string rather than a nested object, so the
            // server receives it as escaped JSON text.
            jsonRequestObject.put("terminalInformation", terminalInformation.toString());

            Log.d(TAG, "NETWORK_RELATED" + networkRequest.name() + " request: " + jsonRequestObject.toString());

            executePutJson(context, getHttpClient(), TAG, url, jsonRequestObject);

            ActivationLicenseResponse activationLicenseResponse = null;
            // Integer division by 100 gives the status class: 201 gives 2 and is accepted, while
            // 404 gives 4 and goes to onNetworkFailure.
            if (getNetworkResponseCode() / 100 == 2) {
                activationLicenseResponse = new ActivationLicenseResponse((JSONObject) getNetworkResponse());
            } else {
                onNetworkFailure(getNetworkResponseCode(), getThrowable(), (JSONObject) getNetworkResponse());
            }

            result.putParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE", activationLicenseResponse);

            Log.d(TAG, "NETWORK_RELATED" + networkRequest.name() + " RESPONSE: " + ((JSONObject) getNetworkResponse()).toString());

        } catch (JSONException e) {
            // A JSON error while building the request or parsing the reply is reported as a
            // validation failure.
            throw new LkmsRequestValidationFailureException("Unable to parse server response", e);
        }

        return result;
    }

}
