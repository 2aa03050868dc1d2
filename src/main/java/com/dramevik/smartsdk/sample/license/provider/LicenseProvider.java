/*
 * Declares a suspending fetch whose outcome, either a licence or a failure, is delivered as a
 * Kotlin Result.
 */
package com.dramevik.smartsdk.sample.license.provider;

import kotlin.Result;

import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;

import kotlin.coroutines.Continuation;

public interface LicenseProvider {
    /**
     * Fetches an LKMS licence.
     */
    Object fetchLicence(Continuation<? super Result<? extends ILkmsLicense>> continuation);
}
