/*
 * Runs a capture handler's preview start as a suspend call and returns the subclass's capture
 * object once the listener reports either started or error. Errors are reported to the subclass's
 * onFailure callback instead of being thrown: start errors come through the status listener, and
 * stop errors go through runHandlerWithExceptionsHandledInCallback.
 */
package com.dramevik.smartsdk.wrapper.preview

import android.util.Log
import com.dramevik.smartsdk.capture.PreviewStatusListener
import com.dramevik.smartsdk.wrapper.capture.CaptureFailure
import com.dramevik.smartsdk.wrapper.ExceptionToCallbackKt.runHandlerWithExceptionsHandledInCallback
import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class ExceptionHandlingPreview<T> : Preview<T> {
    val TAG = this::class.java.simpleName

    abstract val onFailure: (CaptureFailure) -> Unit

    abstract val captureHandler: ICaptureHandler

    abstract val capture: T

    override suspend fun start(): T {
        suspendCoroutine<Unit> { continuation ->
            captureHandler.startPreview(object : PreviewStatusListener {
                override fun onStarted() {
                    continuation.resume(Unit)
                }

                override fun onError(exception: MSCException) {
                    Log.e(TAG, "CaptureHandler exception, ${exception.javaClass} ${exception.message}")
                    onFailure(CaptureFailure(CaptureError.UNKNOWN, "${exception.javaClass.simpleName} $exception"))
                    // Resuming on error keeps start() from staying suspended; the caller still
                    // receives capture, so only onFailure tells it that the preview did not start.
                    continuation.resume(Unit)
                }
            })
        }
        return capture
    }

    override fun stop() {
        runHandlerWithExceptionsHandledInCallback(onFailure) { captureHandler.stopPreview() }
    }
}
