/*
 * Suspends until the engine reports whether the camera preview started. It applies the given
 * parameters in list order, registers a callback that checks the preview state, then triggers an
 * engine event, all within a timeout.
 */
package com.dramevik.smartsdk.capture.msc

import com.dramevik.capturesdk.CallbackEntry
import com.dramevik.capturesdk.CameraPreviewUnavailableException
import com.dramevik.capturesdk.CaptureParameters as EngineParameterSetter
import com.dramevik.capturesdk.IntKeyValue
import com.dramevik.capturesdk.MscEngineParameterSetter
import com.dramevik.capturesdk.ResultHolder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal class MscCameraPreview(private val engine: EngineParameterSetter) {

    /**
     * Covers applying the parameters and the wait for the callback; on expiry, start throws
     * TimeoutCancellationException.
     */
    private val timeoutMillis = 3000L

    suspend fun start(parameters: List<EngineParameterSetter.CaptureParameter>) {
        withTimeout(timeoutMillis) {
            // Requires the engine to be an MscEngineParameterSetter, otherwise the cast below
            // throws ClassCastException.
            suspendCancellableCoroutine<Unit> { continuation ->

                val setter = (engine as MscEngineParameterSetter)
                parameters.forEach { parameter ->
                    setter.setParameter(parameter)
                }

                // Engine callback code 262403; the preview state is read when it fires
                val callback = CallbackEntry(
                    262403,
                ) {
                    // Engine parameter 196610 holds the preview state, 0 means success
                    val previewState: IntKeyValue = setter.getParameter<IntKeyValue>(196610)
                    // Any nonzero state, not one specific code, fails the call with
                    // CameraPreviewUnavailableException.
                    if (previewState.value == 0) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(
                            CameraPreviewUnavailableException(),
                        )
                    }
                }

                // Registered before the event is triggered, so the callback exists when the engine
                // responds.
                engine.registerCallback(callback)

                // On cancellation, cancel() here also cancels the enclosing withTimeout scope.
                continuation.invokeOnCancellation { cancel() }

                // Engine event 328451
                engine.triggerEvent(ResultHolder(328451))
            }
        }
    }
}
