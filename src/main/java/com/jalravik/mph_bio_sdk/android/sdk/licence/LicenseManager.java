/*
 * Implements the licence manager mostly by delegating to the capture document LicenseManager
 * singleton, and adds logging-configuration updates, analytics setup and a licence-renewal
 * analytics event. retrieveLicense records the current licence status in licenseState. The
 * activation-data createLicense later reads that state to decide whether to report a renewal.
 * migrateToLkmsV3 retrieves the stored licence and scans its data for an X509 record; when none is
 * found, it removes the licence and creates a new one. getInstance lazily creates a shared
 * instance.
 */
package com.jalravik.mph_bio_sdk.android.sdk.licence;

import android.content.Context;
import android.os.AsyncTask;

import com.dramevik.capture.document.analytics.AnalyticsSettings;
import com.dramevik.capture.document.analytics.event.Provider;
import com.dramevik.capturesdk.AnalyticsEvent;
import com.dramevik.capturesdk.AnalyticsReporter2;
import com.dramevik.capturesdk.LicenseExpiryCalculator;
import com.dramevik.capturesdk.LoggingSetup;
import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.LicenseExpirationStatus;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.event.LicenseValidation;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.LicenseStatus;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.ILicenseManager;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncCallbacks;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncTask;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;
import com.jalravik.lkms.android.sdk.lkms_core.service.LkmsCore;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseManager implements ILicenseManager {

    public static final String TAG = "LicenseManager";

    /**
     * Null until retrieveLicense succeeds on this object; every later retrieval replaces it with a
     * calculator built from the retrieved licence's status.
     */
    @Nullable
    public LicenseExpiryCalculator licenseState;

    @NotNull
    public static final LicenseLock lock = new LicenseLock();

    @Nullable
    public static ILicenseManager instance;

    /**
     * The shared licence manager, made on first use.
     */
    public static ILicenseManager getInstance() {
        // Created on the first call; later calls return the same object unless the public instance
        // field is reassigned.
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    @Override
    public void activate(@NotNull Context context) {
        com.dramevik.capture.document.api.LicenseManager.INSTANCE.activate(context);
        LoggingSetup.updateConfiguration(context);
    }

    @Override
    public void createLicense(@NotNull Context context,
                              @NotNull INetworkSettings networkSettings,
                              @NotNull String apiKey,
                              @NotNull String profileId,
                              @NotNull BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbacks) {
        // The caller's callbacks are wrapped only so that the logging configuration is updated
        // after a successful creation; the update runs after the caller's onSuccess returns, and
        // not at all on error.
        com.dramevik.capture.document.api.LicenseManager.INSTANCE.createLicense(context, networkSettings, apiKey, profileId, new BioSdkLicenceAsyncCallbacks<ILkmsLicense>() {
            @Override
            public void onPreExecute() {
                callbacks.onPreExecute();
            }

            @Override
            public void onError(@NotNull LkmsException exception) {
                callbacks.onError(exception);

            }

            @Override
            public void onSuccess(@NotNull ILkmsLicense license) {
                callbacks.onSuccess(license);
                LoggingSetup.updateConfiguration(context);
            }
        });
    }

    @Override
    public void createLicense(@NotNull Context context,
                              @NotNull INetworkSettings networkSettings,
                              @NotNull String lkmsServerUrl,
                              @NotNull String apiKey,
                              @NotNull String profileId,
                              @NotNull BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbacks) {
        // Same wrapping as the overload above, with the licence server URL also passed through to
        // the delegate.
        com.dramevik.capture.document.api.LicenseManager.INSTANCE.createLicense(context, networkSettings, lkmsServerUrl, apiKey, profileId, new BioSdkLicenceAsyncCallbacks<ILkmsLicense>() {
            @Override
            public void onPreExecute() {
                callbacks.onPreExecute();
            }

            @Override
            public void onError(@NotNull LkmsException exception) {
                callbacks.onError(exception);

            }

            @Override
            public void onSuccess(@NotNull ILkmsLicense license) {
                callbacks.onSuccess(license);
                LoggingSetup.updateConfiguration(context);
            }
        });
    }

    @Override
    public void createLicense(@NotNull Context context,
                              @NotNull String lkmsServerUrl,
                              @NotNull INetworkSettings networkSettings,
                              @NotNull byte[] activationData,
                              @NotNull BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbacks) {
        // Unlike the other overloads, this one builds the licence itself through LkmsCore in its
        // own task, started on the shared AsyncTask thread pool, and does not update the logging
        // configuration.
        new BioSdkLicenceAsyncTask<ILkmsLicense>(callbacks) {
            @Override
            public ILkmsLicense serviceCall() {
                ILkmsLicense license = LkmsCore.createLicense(context, networkSettings, lkmsServerUrl, activationData);
                // Analytics are initialized with the new licence's profile id before any event
                // below is reported.
                AnalyticsSettings.INSTANCE.initializeAnalytics(context, Provider.MSC, license.getProfileId());
                LicenseExpiryCalculator calculator = licenseState;
                if (calculator != null) {
                    LicenseExpirationStatus licenseExpirationStatus = LicenseExpirationStatus.RENEWED;
                    // A renewal event is reported only when the calculator's status is INVALID; if
                    // retrieveLicense has not run on this object, licenseState is null and nothing
                    // is reported. The status sent is always RENEWED.
                    if (calculator.status == LicenseStatus.INVALID) {

                        Date date = calculator.findEarliestExpiry(license);
                        Locale defaultLocale = Locale.getDefault();
                        // The earliest expiry of the new licence is formatted with millisecond
                        // precision and a numeric time-zone offset, using the default locale.
                        String format = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", defaultLocale)).format(date);
                        LicenseValidation licenseValidation = new LicenseValidation(license.getId(), format, licenseExpirationStatus);
                        AnalyticsEvent event = new AnalyticsEvent(EventType.LICENSE_VALIDATION, licenseValidation);
                        // The event is logged only while LoggingManager.enabled is set; otherwise
                        // it is built and dropped.
                        if (LoggingManager.enabled) {
                            Objects.toString(event.eventType);
                            Objects.toString(event.data);
                            AnalyticsReporter2 reporter = LoggingManager.logger;
                            reporter.log(event.eventType.getEventName(), event.data);
                        }
                    }
                }
                return license;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void destroy(Context context) {
        com.dramevik.capture.document.api.LicenseManager.INSTANCE.destroy(context);
    }

    @Override
    @Nullable
    public Date getExpirationDate(Context context) {
        return com.dramevik.capture.document.api.LicenseManager.INSTANCE.getExpirationDate(context);
    }

    @Override
    public void removeLicense(Context context) {
        com.dramevik.capture.document.api.LicenseManager.INSTANCE.removeLicense(context);
    }

    @Override
    public void migrateToLkmsV3(@NotNull Context context,
                                @NotNull INetworkSettings networkSettings,
                                @NotNull String lkmsServerUrl,
                                @NotNull String apiKey,
                                @NotNull String profileId,
                                @NotNull BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbacks) {

        // This call sits outside the try block: when no licence is stored, the exception from
        // retrieveLicense escapes this method directly and never reaches callbacks.onError. The
        // call also refreshes licenseState.
        ILkmsLicense retrievedLicense = retrieveLicense(context);
        // Starts true, so an empty data array or any failure during the scan leads to the licence
        // being replaced.
        boolean isLegacyLicense = true;

        try {

            byte[] DATA = retrievedLicense.getData();

            // Walks the licence data record by record, looking for a record whose type name,
            // decoded as UTF-8, equals X509; finding one marks the licence as current and ends the
            // scan.
            for (int i = 0; i < DATA.length; ) {
                ByteBuffer buffTLVLen = ByteBuffer.wrap(DATA, i, 2);
                int TLVLen = buffTLVLen.getInt();
                i += 2;


                ByteBuffer buffTypeLen = ByteBuffer.wrap(DATA, i, 1);
                short typeLen = (short) buffTypeLen.get();
                i += 1;

                byte[] subtypeBytes = Arrays.copyOfRange(DATA, i, i + typeLen);
                String subType = new String(subtypeBytes, Charsets.UTF_8);

                if (subType.equals("X509")) {
                    isLegacyLicense = false;
                    break;
                }
                // TLVLen excludes its two length bytes; three header bytes were already consumed above
                i += TLVLen - 1;
            }
        } catch (Exception e) {
            // Any exception from the scan is swallowed, which leaves isLegacyLicense true.
            e.getMessage();
        }

        if (isLegacyLicense) {
            // The stored licence is removed before the new one is requested, so if creation then
            // fails, no stored licence remains.
            removeLicense(context);
            // Goes through the URL overload, which also updates the logging configuration on
            // success; the caller's callbacks are forwarded unchanged.
            createLicense(context, networkSettings, lkmsServerUrl, apiKey, profileId, new BioSdkLicenceAsyncCallbacks<ILkmsLicense>() {
                @Override
                public void onPreExecute() {
                    callbacks.onPreExecute();
                }

                @Override
                public void onSuccess(@NotNull ILkmsLicense result) {
                    callbacks.onSuccess(result);
                }

                @Override
                public void onError(@NotNull LkmsException e) {
                    callbacks.onError(e);
                }
            });
        } else {
            // An X509 record means no migration is needed: the existing licence is reported
            // synchronously on the calling thread, and onPreExecute is never called on this path.
            callbacks.onSuccess(retrievedLicense);
        }

    }

    @Override
    public ILkmsLicense retrieveLicense(@NotNull Context context) {
        ILkmsLicense license = com.dramevik.capture.document.api.LicenseManager.INSTANCE.retrieveLicense(context);
        if (license == null) {
            // The checked LkmsNoLicenseAvailableException goes through sneakyThrow because this
            // method declares no checked exception.
            throw sneakyThrow(new LkmsNoLicenseAvailableException("License not created"));
        } else {
            LicenseStatus status = license.getStatus();
            // Each successful retrieval overwrites licenseState and initializes analytics again
            // with the licence's profile id.
            this.licenseState = new LicenseExpiryCalculator(status);
            AnalyticsSettings.INSTANCE.initializeAnalytics(context, Provider.MSC, license.getProfileId());
            return license;
        }
    }

    // Rethrows the given exception unchanged, bypassing checked-exception declarations
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates with its own type
        // and stack trace.
        throw (T) thrown;
    }

    public static final class LicenseLock {
    }
}
