/*
 * Uploads the recorded video frames to the configured video URL as a retried job. That job is
 * stored as the handler's final job.
 */
package com.dramevik.capture.document.wrapper.a

import com.dramevik.capture.document.wrapper.adjudication.AdjudicationHandler
import kotlinx.coroutines.CoroutineScope

internal class SendVideoOrError(private val handler: AdjudicationHandler) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Returns null rather than Unit when the settings, URLs or video URL are missing, meaning
        // nothing was queued.
        val urls = handler.settings?.urls ?: return null
        val url = urls.video ?: return null

        val job = handler.withRetry(3) {
            val bitmaps = handler.resourceHandler.video()
            handler.analyticsState.storeVideoSize(bitmaps.size)
            handler.sessionService.uploadMedia(url, bitmaps)
        }

        handler.finalJob = job
        return Unit
    }
}
