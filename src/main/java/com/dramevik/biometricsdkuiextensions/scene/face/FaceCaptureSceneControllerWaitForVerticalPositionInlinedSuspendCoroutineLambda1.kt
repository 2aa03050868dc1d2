/*
 * Serves as the listener for a tilt detector during a suspended wait: it resumes the waiting
 * coroutine once the reported position is VERTICAL and then stops the detector. Any other position
 * is ignored, so the wait goes on.
 */
package com.dramevik.biometricsdkuiextensions.scene.face

import com.dramevik.biometricsdkuiextensions.utils.verticalposition.DevicePosition
import com.dramevik.biometricsdkuiextensions.utils.verticalposition.DeviceVerticalTiltDetector
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FaceCaptureSceneControllerWaitForVerticalPositionInlinedSuspendCoroutineLambda1(private val cont: Continuation<Unit>, private val detector: DeviceVerticalTiltDetector) : (DevicePosition) -> Unit {

    override fun invoke(position: DevicePosition) {
        if (position == DevicePosition.VERTICAL) {
            cont.resume(Unit)
            detector.stop()
        }
    }
}
