package com.dramevik.smartsdk.wrapper

import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler
import com.jalravik.mph_bio_sdk.android.sdk.msc.async.MscAsyncCallbacks
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError
import kotlin.coroutines.Continuation

/**
 * A MSCAsyncCallbacks -> Continuation mapper
 *
 * Converts a callbacks based method into a coroutine suspendable method,
 * by calling resumeWith on the given capture continuation.
 */
internal class MSCCallbackToContinuation<A : ICaptureHandler, B : A>(
    private val continuation: Continuation<B>
) : MscAsyncCallbacks<A> {

    override fun onPreExecute() {
        // Nothing to do
    }

    override fun onError(e: BioCaptureHandlerError?) {
        // A null error becomes UNKNOWN, so a failure always carries a BioSDKHandlerException.
        continuation.resumeWith(Result.failure(BioSDKHandlerException(e ?: BioCaptureHandlerError.UNKNOWN)))
    }

    override fun onSuccess(ch: A) {
        // This cast is unchecked because of erasure. The caller must ask for the B the SDK really
        // delivers, or the mismatch fails later where the value is used.
        continuation.resumeWith(Result.success(ch as B))
    }

}
