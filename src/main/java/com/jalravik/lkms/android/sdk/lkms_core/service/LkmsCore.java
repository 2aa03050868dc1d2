/*
 * Performs the synchronous license work behind the service: it creates a license through a
 * RestEngine module and stores it in MorphoLkmsStoreDB, reads it back, loads it into
 * DeviceEnvironment, validates a feature against it, and clears the store. Every create path
 * funnels through executeLicenseModule, which replaces whatever was stored with the new license;
 * getLicense and init then work on the first entry of the stored list. init fails with
 * LkmsNoLicenseAvailableException when the store is empty. An UnsatisfiedLinkError from
 * DeviceEnvironment is turned into LkmsUnsatisfiedLinkException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.service;

import android.content.Context;
import android.os.Bundle;

import com.jalravik.lkms.android.sdk.deviceenvironment.DeviceEnvironment;
import com.jalravik.lkms.android.sdk.lkms_core.content_provider.MorphoLkmsStoreDB;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.ExceptionFactory;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsInvalidLicenseException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsUnsatisfiedLinkException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.ErrorCode;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;
import com.jalravik.lkms.android.sdk.lkms_core.network.RestEngine;
import com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations.LogicRequest;

import java.util.List;
import java.util.NoSuchElementException;


public class LkmsCore {
    /**
     * DeviceEnvironment is initialised with a one-byte array before the store is cleared. An
     * UnsatisfiedLinkError from either step is reported as LkmsUnsatisfiedLinkException, and if
     * init throws, clearLicenses does not run.
     */
    public static void cleanLicense(Context context) throws LkmsUnsatisfiedLinkException {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        }
        try {
            new DeviceEnvironment(context).init(new byte[1]);
            MorphoLkmsStoreDB.getInstance(context).clearLicenses(context.getContentResolver());
        } catch (UnsatisfiedLinkError e) {
            throw new LkmsUnsatisfiedLinkException(e.getMessage());
        }
    }

    /**
     * In this activation-data variant, networkSettings is not checked and is handed to RestEngine
     * as given. The request is sent as CREATE_LICENSE, with the URL and the raw bytes in the
     * bundle.
     */
    public static ILkmsLicense createLicense(Context context, INetworkSettings networkSettings, String lkmsServerUrl, byte[] activationData) {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        } else if (lkmsServerUrl == null) {
            throw new IllegalArgumentException("lkmsServerUrl may not be null");
        } else if (activationData == null) {
            throw new IllegalArgumentException("activationData may not be null");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_URL", lkmsServerUrl);
            bundle.putByteArray("PARAM_ACTIVATION_DATA", activationData);
            return executeLicenseModule(context, networkSettings, bundle, LogicRequest.CREATE_LICENSE);
        }
    }

    public static ILkmsLicense createLicense(Context context, INetworkSettings networkSettings, String lkmsServerUrl, String profileId, String apiKey) {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        } else if (lkmsServerUrl == null) {
            throw new IllegalArgumentException("lkmsServerUrl may not be null");
        } else if (profileId == null || profileId.trim().length() <= 0) {
            throw new IllegalArgumentException("profileid may not be null and must be not be empty");
        } else if (apiKey == null || apiKey.trim().length() <= 0) {
            throw new IllegalArgumentException("apiKey may not be null and must be not be empty");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_URL", lkmsServerUrl);
            bundle.putString("PARAM_PROFILE_ID", profileId);
            bundle.putString("PARAM_APIKEY", apiKey);
            return executeLicenseModule(context, networkSettings, bundle, LogicRequest.CREATE_LICENSE_WITH_APIKEY);
        }
    }

    /**
     * Runs the same checks as the profileId/apiKey overload, but apiKey is checked first, so when
     * both are blank the apiKey error is thrown. The request goes out as CREATE_LICENSE_V3.
     */
    public static ILkmsLicense createLicenseV3(Context context, INetworkSettings networkSettings, String lkmsServerUrl, String apiKey, String profileId) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        } else if (lkmsServerUrl == null) {
            throw new IllegalArgumentException("lkmsServerUrl may not be null");
        } else if (apiKey == null || apiKey.trim().length() <= 0) {
            throw new IllegalArgumentException("apiKey must not be null or empty");
        } else if (profileId == null || profileId.trim().length() <= 0) {
            throw new IllegalArgumentException("profileId must not be null or empty");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_URL", lkmsServerUrl);
            bundle.putString("PARAM_APIKEY", apiKey);
            bundle.putString("PARAM_PROFILE_ID", profileId);
            return executeLicenseModule(context, networkSettings, bundle, LogicRequest.CREATE_LICENSE_V3);
        }
    }

    /**
     * Runs the module chosen by logicRequest with the bundle, then replaces the stored licenses
     * with the result. Execution comes first, so if it throws, the store keeps its previous
     * license. After success the new license is added to the just-cleared store, which is what
     * getLicense and init later read as entry 0.
     */
    private static ILkmsLicense executeLicenseModule(Context context, INetworkSettings networkSettings, Bundle bundle, LogicRequest logicRequest) {
        RestEngine instance = RestEngine.getInstance(context);
        // The settings are set on the engine before the module is fetched, so the module runs with
        // the settings passed to this call.
        instance.setNetworkSettings(networkSettings);
        ILkmsLicense license = (ILkmsLicense) instance.getModule(logicRequest).execute(context, bundle);
        MorphoLkmsStoreDB.getInstance(context).clearLicenses(context.getContentResolver());
        MorphoLkmsStoreDB.getInstance(context).addLicense(context.getContentResolver(), license);
        return license;
    }

    /**
     * Returns the first license listed by the store, and an empty list becomes
     * LkmsNoLicenseAvailableException. Every failure, including the null-context check, passes
     * through rethrow unchanged.
     */
    public static ILkmsLicense getLicense(Context context) {
        try {
            if (context == null) {
                throw new IllegalArgumentException("context may not be null");
            }
            List<ILkmsLicense> licenses = MorphoLkmsStoreDB.getInstance(context).listLicenses(context.getContentResolver());
            if (licenses.isEmpty()) {
                throw new LkmsNoLicenseAvailableException("No License available");
            }
            return licenses.get(0);
        } catch (Throwable throwable) {
            // rethrow always throws by itself; the throw keyword here only tells the compiler that
            // this path cannot complete normally.
            throw rethrow(throwable);
        }
    }

    /**
     * Loads the first stored license's data into a freshly reset DeviceEnvironment. If init
     * returns false, the data was refused, and that becomes LkmsInvalidLicenseException.
     */
    public static void init(Context context) {
        try {
            if (context == null) {
                throw new IllegalArgumentException("context may not be null");
            }
            List<ILkmsLicense> licenses = MorphoLkmsStoreDB.getInstance(context).listLicenses(context.getContentResolver());
            if (licenses.isEmpty()) {
                throw new LkmsNoLicenseAvailableException("No License available");
            }
            try {
                ILkmsLicense license = licenses.get(0);
                DeviceEnvironment.reset(context);
                if (!new DeviceEnvironment(context).init(license.getData())) {
                    throw new LkmsInvalidLicenseException("Invalid License");
                }
            } catch (UnsatisfiedLinkError e) {
                throw new LkmsUnsatisfiedLinkException(e.getMessage());
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks up the license by id, has DeviceEnvironment check featureName against its data, and
     * maps the integer result. A result of 0 returns true; any other code throws the exception
     * that ErrorCode maps it to, so false is never returned.
     */
    public static Boolean validateLicense(Context context, String licenseId, String featureName) throws LkmsException {
        ILkmsLicense license;
        try {
            license = MorphoLkmsStoreDB.getInstance(context).getLicense(context.getContentResolver(), licenseId);
        } catch (NoSuchElementException e) {
            // A store miss for licenseId is reported with that id in the message.
            throw new LkmsNoLicenseAvailableException("License with id " + licenseId + " not found");
        }
        try {
            DeviceEnvironment.reset(context);
            Integer result = new DeviceEnvironment(context).validateLicense(license.getData(), featureName);
            if (result.intValue() != 0) {
                ErrorCode forStatus = ErrorCode.forStatus(result.intValue());
                // If a code such as 42 maps to UNKNOWN_ERROR, the raw value is kept in the message
                // as "native code: 42". Known codes get the factory's default message.
                if (forStatus.equals(ErrorCode.UNKNOWN_ERROR)) {
                    throw ExceptionFactory.createExceptionFromErrorCode(ErrorCode.UNKNOWN_ERROR, "native code: " + result);
                }
                throw ExceptionFactory.createExceptionFromErrorCode(ErrorCode.forStatus(result.intValue()));
            }
            return Boolean.valueOf(true);
        } catch (UnsatisfiedLinkError e2) {
            throw new LkmsUnsatisfiedLinkException(e2.getMessage());
        }
    }

    // Rethrows any throwable, including checked license exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
