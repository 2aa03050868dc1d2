/*
 * Reads movement types from each rotation strategy the detector starts and reports changes to the
 * detector. Each received type is compared with `detector.movementType`, which holds the previous
 * one, before being stored there. Strategies are read one after another, so a later strategy's
 * stream is only read once the earlier one is closed.
 */
package com.dramevik.smartsdk.sensors.tools.movement.device

import com.dramevik.capturesdk.MovementDetector
import com.dramevik.smartsdk.sensors.data.MovementType
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Initializes detection of device relative movement.
 */
internal class DeviceMovementDetectorStartClosure(
    private val detector: MovementDetector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        detector.startRotationStrategy().forEach { rotationStrategy ->
            rotationStrategy.getMovementFlow().consumeEach { movementType ->

                val hasMoved = when {

                    // NOT_MOVING -> NOT MOVING - doesn't trigger.
                    movementType == MovementType.NOT_MOVING &&
                    movementType == detector.movementType -> false

                    else -> true
                }
                // The new type is stored only after the comparison, so the next sample is compared
                // with this one.
                detector.movementType = movementType

                if (hasMoved) {
                    when (movementType) {
                        MovementType.ROTATION ->
                            detector.onMovement(BioCaptureInfo.DEVICE_MOVEMENT_ROTATION)
                        MovementType.NOT_MOVING ->
                            detector.onMovement(BioCaptureInfo.DEVICE_MOVEMENT_ENDED)
                    }
                }
            }
        }
    }
}
