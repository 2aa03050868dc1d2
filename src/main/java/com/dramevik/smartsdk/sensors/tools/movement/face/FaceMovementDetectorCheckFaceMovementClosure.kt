package com.dramevik.smartsdk.sensors.tools.movement.face

import com.dramevik.capturesdk.FaceMovementDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FaceMovementDetectorCheckFaceMovementClosure(
    private val detector: FaceMovementDetector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (detector.isRunning) {
            detector.scope.launch {
                if (detector.shouldNotify()) {
                    detector.lastNotificationTime = System.currentTimeMillis()
                    detector.listener.onFaceMovement()
                }
            }.join()
            delay(500)
        }
    }
}
