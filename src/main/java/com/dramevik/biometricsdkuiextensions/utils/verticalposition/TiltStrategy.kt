package com.dramevik.biometricsdkuiextensions.utils.verticalposition

import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

/**
 * Detects if a vertical movement is not vertically aligned.
 */
class TiltStrategy(
    private val rotationChannel: Channel<Movement.Rotation>,
    private val intervalDelay: Long
) : PositionStrategy {

    companion object {
        private const val THRESHOLD_MAX_TILT_ANGLE = 30f
        private const val VERTICAL_REFERENCE_VALUE = 0f
    }

    /**
     * Checks if the [rotation] is exceeded of equal to the max stablished threshold.
     */
    private fun thresholdExceededOrEqual(rotation: Movement.Rotation) =
        VERTICAL_REFERENCE_VALUE.minus(rotation.y).absoluteValue >= THRESHOLD_MAX_TILT_ANGLE

    /**
     * Checks if the [rotation] exceeded the max tilt angle to determine if the device is in [DevicePosition.VERTICAL_TILT] or [DevicePosition.VERTICAL]
     */
    private fun isMaxReferenceTiltAngleExceeded(rotation: Movement.Rotation) = rotation.let {
        thresholdExceededOrEqual(
            rotation
        )
    }

    /**
     * Checks if the [rotationChannel] is opened for receiving values.
     */
    private fun isRotationChannelOpen() = rotationChannel.isClosedForReceive.not() || rotationChannel.isEmpty.not()

    /**
     * Checks if the device is [DevicePosition.VERTICAL_TILT].
     */
    private fun isTiltExceeded(rotation: Movement.Rotation) = isMaxReferenceTiltAngleExceeded(rotation)

    /**
     * Creates a [ReceiveChannel] to receive the latest position of the rotation using [Movement.Rotation] from the oldest to the newest element.
     * If the channel is closed for receive, return the empty [ReceiveChannel].
     */
    override fun position() = CoroutineScope(Dispatchers.Default).produce(capacity = Channel.CONFLATED) {
        // Already closed: the produced channel closes without emitting anything.
        if (isRotationChannelOpen().not()) {
            return@produce
        }

        // Ends when the rotation channel is closed or cancelled, which also closes this producer.
        for (rotation in rotationChannel) {
            when (isTiltExceeded(rotation)) {
                true -> send(DevicePosition.VERTICAL_TILT)
                else -> send(DevicePosition.VERTICAL)
            }
            // Throttles output to one position per intervalDelay (500 ms from the detector);
            // rotations arriving meanwhile conflate to the newest.
            delay(intervalDelay)
        }
    }
}
