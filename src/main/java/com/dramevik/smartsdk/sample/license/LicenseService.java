/*
 * Declares a suspending step that prepares a licence and a plain call that deletes the stored one.
 */
package com.dramevik.smartsdk.sample.license;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LicenseService {
    /**
     * Prepares licences.
     */
    Object prepareLicence(Continuation<? super Unit> continuation);

    /**
     * Removes existing licence
     */
    void resetLicence();
}
