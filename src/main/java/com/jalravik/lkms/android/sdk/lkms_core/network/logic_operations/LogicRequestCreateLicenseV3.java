/*
 * Creates a license with a single POST through CreateLicenseV3Module and does no local
 * cryptography. The caller's Bundle must hold PARAM_URL, PARAM_APIKEY and PARAM_PROFILE_ID. The
 * response id and data become the license, with the profile id in the license-string slot and the
 * status forced to ACTIVE.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations;

import android.content.Context;
import android.os.Bundle;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsServiceException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.LicenseStatus;
import com.jalravik.lkms.android.sdk.lkms_core.license.LkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.CreateLicenseV3Module;
import com.jalravik.lkms.android.sdk.lkms_core.network.responses.ActivationLicenseResponse;

import lombok.SneakyThrows;

public class LogicRequestCreateLicenseV3 extends AbstractLogicRequest<ILkmsLicense> {

    public LogicRequestCreateLicenseV3() {
        super(LogicRequest.CREATE_LICENSE_V3);
    }

    public LogicRequestCreateLicenseV3(LogicRequest logicRequest) {
        super(logicRequest);
    }

    @Override
    @SneakyThrows
    public ILkmsLicense execute(Context context, Bundle bundle) {
        ILkmsLicense lkmsLicense;
        try {

            // Uses get() rather than containsKey, so a key mapped to null is rejected too; each
            // missing key ends as an LkmsServiceException below.
            if (bundle.get("PARAM_URL") == null) {
                throw new IllegalArgumentException("You must add the key: PARAM_URL");
            }
            if (bundle.get("PARAM_APIKEY") == null) {
                throw new IllegalArgumentException("You must add the key: PARAM_APIKEY");
            }
            if (bundle.get("PARAM_PROFILE_ID") == null) {
                throw new IllegalArgumentException("You must add the key: PARAM_PROFILE_ID");
            }

            String url = bundle.getString("PARAM_URL");
            String profileId = bundle.getString("PARAM_PROFILE_ID");
            String apiKey = bundle.getString("PARAM_APIKEY");

            CreateLicenseV3Module createLicenseV3Module = new CreateLicenseV3Module(url, apiKey, profileId);

            // The module takes its inputs from its constructor, so no Bundle is passed.
            Bundle resultBundle = createLicenseV3Module.execute(context, null);

            ActivationLicenseResponse activationLicenseResponse =
                    resultBundle.getParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE");


            if ((activationLicenseResponse == null)
                    || (activationLicenseResponse.getData() == null)
                    || (activationLicenseResponse.getId() == null)) {
                throw new IllegalArgumentException("activationLicenseResponse is invalid");
            } else {

                // Unlike the two-step flow, the data is stored as the server sent it with no
                // unwrap, and the status is not taken from the response.
                lkmsLicense = new LkmsLicense(activationLicenseResponse.getId(), profileId,
                        LicenseStatus.ACTIVE, activationLicenseResponse.getData());
            }

        } catch (IllegalArgumentException e) {
            // Here the original exception is kept as the cause.
            throw new LkmsServiceException("Unable to retrieve a valid license", e);
        }

        return lkmsLicense;
    }
}
