/*
 * Calls a capture-starting block repeatedly until it returns IdleState or the retry budget runs
 * out. The settings are refetched after each CompletedState result.
 */
package com.dramevik.capture.document.wrapper.a

import com.dramevik.capture.document.wrapper.adjudication.AdjudicationHandler
import com.dramevik.capture.document.wrapper.model.CaptureState2 as CaptureState
import com.dramevik.capture.document.wrapper.model.CompletedState
import com.dramevik.capture.document.wrapper.model.IdleState
import kotlinx.coroutines.CoroutineScope

internal class WithRetry(
    private val handler: AdjudicationHandler,
    private val retryCount: Int,
    private val startCaptureBlock: suspend () -> CaptureState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A negative count means the block never runs.
        if (retryCount < 0) {
            return
        }

        var currentRetry = 0

        // Runs the block at most retryCount + 1 times, stopping as soon as it reports IdleState
        do {
            val captureState = startCaptureBlock()

            if (captureState is IdleState) {
                break
            }

            // Any other state neither stops the loop nor refetches settings.
            if (captureState is CompletedState) {
                handler.fetchSettings(true)
            }

        } while (currentRetry++ < retryCount)
    }
}
