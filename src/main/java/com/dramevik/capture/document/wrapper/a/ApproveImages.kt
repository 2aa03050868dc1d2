/*
 * Runs the upload sequence for a capture session. It uploads the front and back images when their
 * URLs are set, and stores each retried upload as the capture or upload job. It then starts the
 * video recorder and hands its result to sendVideoOrError. Finally it waits for the uploads and
 * marks the session successful.
 */
package com.dramevik.capture.document.wrapper.a

import com.dramevik.capture.document.wrapper.adjudication.AdjudicationHandler
import kotlinx.coroutines.CoroutineScope

internal class ApproveImages(private val handler: AdjudicationHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frontUrl = handler.settings?.urls?.front
        val backUrl = handler.settings?.urls?.back

        handler.analyticsState.uploadStarted()

        // A missing settings object or URL skips that side's upload without raising an error.
        if (frontUrl != null) {
            val job = handler.withRetry(3) {
                handler.sessionService.uploadVideo(frontUrl, handler.resourceHandler.frontImage())
            }
            handler.captureJob = job
        }

        if (backUrl != null) {
            val job = handler.withRetry(3) {
                handler.sessionService.uploadVideo(backUrl, handler.resourceHandler.backImage())
            }
            handler.uploadJob = job
        }

        handler.sendVideoOrError(handler.videoRecorder.start())
        handler.waitForUpload()
        handler.analyticsState.uploadFinished()

        handler.finishSessionWithSuccess()
    }
}
