/*
 * Runs the license-initialisation request. It reads the base URL, an optional endpoint version and
 * the raw request bytes from the input Bundle, then posts the bytes Base64-encoded under "data" to
 * the URL built from the base URL and getPath(version). It returns the parsed InitLicenseResponse
 * in a Bundle. Any non-2xx result is turned into an exception by onNetworkFailure, so a response
 * is returned only on success.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsRequestValidationFailureException;
import com.jalravik.lkms.android.sdk.lkms_core.network.responses.InitLicenseResponse;
import com.jalravik.lkms.android.sdk.lkms_core.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class InitLicenseModule extends GenericNetworkModule {

	private static final String TAG = InitLicenseModule.class.getSimpleName();

	public InitLicenseModule() {
		super(NetworkRequest.INIT_LICENSE);
	}

	@Override
	public Bundle execute(Context context, Bundle input) throws LkmsNetworkException {
		Bundle response = new Bundle();
		try {
			// Falls back to version "1" when the key is absent.
			String version = input.getString("PARAM_LKMS_ENDPOINT_VERSION", DEFAULT_LKMS_ENDPOINT_VERSION);
			String lkmsBaseUrl = input.getString("PARAM_URL");

			String path = getPath(version);
			String requestUrl = getBaseURL(lkmsBaseUrl, path, null);

			// prepare request
			byte[] serviceRequestData = input.getByteArray("PARAM_INIT_LICENSE_REQUEST");

			JSONObject jsonData = new JSONObject();
			jsonData.put("data",StringUtils.encodeToBase64(serviceRequestData));

			// execute request
			final InitLicenseResponse initLicenseResponse;
			Log.d(TAG, "NETWORK_RELATED" + networkRequest.name() + " request: " + jsonData.toString());
			executePostJson(context, getHttpClient(), TAG, requestUrl, jsonData);

			int responseCode = getNetworkResponseCode();
			// Integer division keeps only the first digit, so 200 to 299 pass, while 404 gives 4
			// and 0 (no response) gives 0.
			if ((responseCode / 100 == 2)) {
				initLicenseResponse = new InitLicenseResponse((JSONObject) getNetworkResponse());
			} else {
				// onNetworkFailure always throws, so the code after this branch runs only on
				// success.
				onNetworkFailure(getNetworkResponseCode(),getThrowable(), (JSONObject) getNetworkResponse());
				initLicenseResponse = null;
			}

			// prepare response
			response.putParcelable("PARAM_INIT_LICENSE_RESPONSE", initLicenseResponse);
			Log.d(TAG, "NETWORK_RELATED" + networkRequest.name() + " RESPONSE: "
					+ ((JSONObject) getNetworkResponse()).toString());

		} catch (JSONException e) {
			// The POST helper catches its own parse errors, so this covers a JSONException raised
			// in this method, such as from put.
			throw new LkmsRequestValidationFailureException("Unable to parse server response", e);
		}
		return response;

	}
}
