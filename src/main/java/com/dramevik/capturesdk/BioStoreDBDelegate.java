/*
 * Static holder of one shared instance and the coroutine async engine singleton, on which the
 * store's operations run.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.CoroutinesAsyncEngine;

/**
 * Where the biometric store's asynchronous operations run.
 */
public final class BioStoreDBDelegate {
    public static final BioStoreDBDelegate DEFAULT = new BioStoreDBDelegate();
    public static final CoroutinesAsyncEngine executor = CoroutinesAsyncEngine.INSTANCE;

    private BioStoreDBDelegate() {
    }
}
