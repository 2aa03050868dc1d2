/*
 * Polls the detector every 500 ms while it runs, and when ThrottledEventSink.isIntervalElapsed
 * reports true, stamps the current time and notifies the delegate.
 */
package com.dramevik.smartsdk.sensors.tools.movement.face

import com.dramevik.capturesdk.ThrottledEventSink
import com.dramevik.capturesdk.ThrottledEventSink as FaceMovementDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FaceMovementDetectorCheckFaceMovementClosure(
    private val detector: FaceMovementDetector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (detector.running) {
            // join waits for each check to finish, so checks never overlap.
            detector.scope.launch {
                if (ThrottledEventSink.isIntervalElapsed(detector)) {
                    detector.lastMovementTime = System.currentTimeMillis()
                    detector.delegate.onEvent()
                }
            }.join()
            delay(500)
        }
    }
}
