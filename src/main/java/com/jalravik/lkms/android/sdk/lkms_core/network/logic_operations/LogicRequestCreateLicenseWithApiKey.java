/*
 * Adds a first step to the two-step license flow: fetching activation data with an API key. The
 * ACTIVATION_DATA_WITH_APIKEY module returns a copy of the caller's Bundle plus
 * PARAM_ACTIVATION_DATA, and the inherited execute consumes it, so PARAM_URL passes through
 * unchanged.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations;

import android.content.Context;
import android.os.Bundle;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsServiceException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.NetworkEngine;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.NetworkRequest;

import lombok.SneakyThrows;

public class LogicRequestCreateLicenseWithApiKey extends LogicRequestCreateLicense {

    public LogicRequestCreateLicenseWithApiKey() {
        super(LogicRequest.CREATE_LICENSE_WITH_APIKEY);
    }

    @Override
    @SneakyThrows
    public ILkmsLicense execute(Context context, Bundle param) {
        try {
            // Both keys are checked before any network call, and a missing one ends as an
            // LkmsServiceException.
            if (param.get("PARAM_PROFILE_ID") == null) {
                throw new IllegalArgumentException("You must add the key: PARAM_PROFILE_ID");
            }
            if (param.get("PARAM_APIKEY") == null) {
                throw new IllegalArgumentException("You must add the key: PARAM_APIKEY");
            }

            cancelPreviousNetworkRequest(context);

            Bundle activationData = NetworkEngine.getInstance(context)
                    .getModule(NetworkRequest.ACTIVATION_DATA_WITH_APIKEY)
                    .execute(context, param);

            // If the module returned no PARAM_ACTIVATION_DATA, the parent throws
            // IllegalArgumentException before its own try, and this catch converts it.
            return super.execute(context, activationData);
        } catch (IllegalArgumentException e) {
            throw new LkmsServiceException("Unable to retrieve a valid license");
        }
    }

}
