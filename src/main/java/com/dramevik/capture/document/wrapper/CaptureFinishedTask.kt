package com.dramevik.capture.document.wrapper

import kotlinx.coroutines.CoroutineScope

/**
 * Turns the frames recorded during the capture into its video, once the capture is over.
 */
internal class CaptureFinishedTask(private val aggregator: CallbackAggregator) : suspend (CoroutineScope) -> Unit {
    /**
     * As a suspend (CoroutineScope) -> Unit, an instance can be passed straight to a coroutine
     * builder such as launch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        aggregator.startGeneratingVideo()
    }
}
