/*
 * Obtains a license in two server round trips built around a SecureSession. The caller's
 * activation data is parsed into a key provider, which wraps an init request sent through the
 * INIT_LICENSE network module. The first 32 bytes of that response then seed the provider before
 * an activation token tied to the device and package ids goes to ACTIVATE_LICENSE. The returned
 * data is unwrapped into the clear license and combined with the server's id and status. The same
 * lc and rpkp instances carry state across every step, so the calls must run in this order.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations;

import app.secure.SecureSession;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import random.SecureRandomProvider;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsServiceException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.LkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.NetworkEngine;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.NetworkRequest;
import com.jalravik.lkms.android.sdk.lkms_core.network.responses.ActivationLicenseResponse;
import com.jalravik.lkms.android.sdk.lkms_core.network.responses.InitLicenseResponse;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

import keys.RsaPublicKeyProvider;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import lombok.SneakyThrows;

public class LogicRequestCreateLicense extends AbstractLogicRequest<ILkmsLicense> {

    public LogicRequestCreateLicense() {
        super(LogicRequest.CREATE_LICENSE);
    }

    public LogicRequestCreateLicense(LogicRequest logicRequest) {
        super(logicRequest);
    }

    @Override
    @SneakyThrows
    public ILkmsLicense execute(Context context, Bundle param) {

        // PARAM_ACTIVATION_DATA is required, and this throw happens before the try, so it reaches
        // the caller as a plain IllegalArgumentException; PARAM_URL is read later but not checked.
        if (!param.containsKey("PARAM_ACTIVATION_DATA")) {
            throw new IllegalArgumentException("You must add the key: PARAM_ACTIVATION_DATA");
        }

        cancelPreviousNetworkRequest(context);

        ILkmsLicense lkmsLicense = null;

        byte[] activationData = param.getByteArray("PARAM_ACTIVATION_DATA");

        try {
            // A key mapped to null passes containsKey, so the array itself is checked; this throw
            // is caught below and becomes an LkmsServiceException.
            if (activationData == null) {
                throw new IllegalArgumentException("activationData is invalid");
            }


            SecureRandomProvider srp = new SecureRandomProvider();

            SecureSession lc = new SecureSession(srp);

            // The key provider produced here is reused for the envelope, the activation token and
            // the final unwrap, and init changes it in between.
            RsaPublicKeyProvider rpkp = lc.parseSpData(activationData);

            byte[] initReq = lc.buildEnvelope(rpkp);


            Bundle bundleParameters = new Bundle();
            bundleParameters.putString("PARAM_URL", param.getString("PARAM_URL"));
            bundleParameters.putByteArray("PARAM_INIT_LICENSE_REQUEST", initReq);

            InitLicenseResponse initLicenseResponse = null;

            NetworkEngine networkEngine = NetworkEngine.getInstance(context);

            // The module's result Bundle must carry the init response under
            // PARAM_INIT_LICENSE_RESPONSE; a missing id or data fails the check below.
            Bundle resultBundle = networkEngine.getModule(NetworkRequest.INIT_LICENSE).execute(context, bundleParameters);

            initLicenseResponse = resultBundle.getParcelable("PARAM_INIT_LICENSE_RESPONSE");
            if ((initLicenseResponse == null) || (initLicenseResponse.getData() == null)
                    || (initLicenseResponse.getId() == null)) {
                throw new IllegalArgumentException("initLicenseResponse is invalid");
            }

            String deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String applicationId = context.getApplicationContext().getApplicationInfo().packageName;
            // Only bytes 0 to 31 of the init response data are passed. copyOfRange pads with zeros
            // when the data is shorter, so 20 bytes of data give those 20 bytes followed by 12
            // zero bytes.
            rpkp.init(null, null, Arrays.copyOfRange(initLicenseResponse.getData(), 0, 32), null);

            // deviceId comes from ANDROID_ID and applicationId from the package name, both encoded
            // with the platform default charset.
            byte[] activationRequest = lc.createActivationToken(rpkp,
                    deviceId.getBytes(),
                    applicationId.getBytes()
            );


            Bundle bundleActivationParameters = new Bundle();
            bundleActivationParameters.putString("PARAM_URL", param.getString("PARAM_URL"));
            // The license id from the init response tells the activate module which license to
            // activate and is placed in its URL and body.
            bundleActivationParameters.putString("PARAM_LICENSE_ID", initLicenseResponse.getId());
            bundleActivationParameters.putByteArray("PARAM_ACTIVATION_LICENSE_REQUEST", activationRequest);

            ActivationLicenseResponse activationLicenseResponse = networkEngine.getModule(NetworkRequest.ACTIVATE_LICENSE).execute(context, bundleActivationParameters).getParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE");

            if ((activationLicenseResponse == null)
                    || (activationLicenseResponse.getData() == null)
                    || (activationLicenseResponse.getId() == null)) {
                throw new IllegalArgumentException("activationLicenseResponse is invalid");
            } else {

                byte[] clearLicense = lc.unwrapMessage(rpkp, activationLicenseResponse.getData());
                // The license string is read from the provider after unwrapMessage, not from
                // clearLicense, which is stored separately in the license object.
                String license = new String((byte[]) rpkp.license);
                lkmsLicense = new LkmsLicense(activationLicenseResponse.getId(), license, activationLicenseResponse.getStatus(), clearLicense);
            }

        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Security and argument failures collapse into one LkmsServiceException without the
            // cause attached, while an LkmsException is rethrown unchanged.
            throw new LkmsServiceException("Unable to retrieve a valid license");
        } catch (LkmsException e) {
            throw e;
        }

        return lkmsLicense;
    }

}
