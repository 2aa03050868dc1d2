/*
 * Classifies a stream of angle samples as ROTATION or NOT_MOVING. Each sample is checked against
 * the previous sample at 10 degrees per axis, and against an anchor sample at 25 degrees. The
 * anchor moves only when rotation is detected. After each verdict the producer waits `delayMillis`
 * before reading again. The output is conflated, so a slow reader sees only the latest verdict.
 */
package com.dramevik.smartsdk.sensors.tools.movement.device

import com.dramevik.capturesdk.MotionSample
import com.dramevik.capturesdk.MovementFlowProvider
import com.dramevik.smartsdk.sensors.data.MovementType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlin.math.abs

internal class RotationStrategy(
    private val rotationChannel: Channel<MotionSample.Angles>,
    private val delayMillis: Long
) : MovementFlowProvider {

    override fun getMovementFlow(): ReceiveChannel<MovementType> {

        return CoroutineScope(Dispatchers.Default).produce<MovementType>(capacity = Channel.CONFLATED) {

            // Stops the producer only when the input is closed for both send and receive, which
            // closes the output at once.
            if (!isRotationChannelAvailable()) {
                return@produce
            }

            var firstEvent = rotationChannel.receive()
            // The first sample seeds both the anchor and the previous sample.
            var secondEvent = firstEvent
            var thirdEvent: MotionSample.Angles

            for (event in rotationChannel) {

                thirdEvent = event

                if (event.hasRotated(
                        secondEvent = secondEvent,
                        firstEvent = firstEvent
                    )
                ) {
                    send(MovementType.ROTATION)
                    // Slow drift therefore adds up. Example: pitch samples 0, 6, 12, 18, 24, 30
                    // each differ by 6, but 30 is 30 from anchor 0, so that sample reports
                    // ROTATION and becomes the new anchor.
                    firstEvent = thirdEvent
                } else {
                    send(MovementType.NOT_MOVING)
                }

                delay(delayMillis)
                secondEvent = thirdEvent
            }
        }
    }

    /**
     * True while the channel is open on either side.
     */
    private fun isRotationChannelAvailable() = !rotationChannel.isClosedForSend || !rotationChannel.isClosedForReceive

    private fun MotionSample.Angles.hasRotated(secondEvent: MotionSample.Angles, firstEvent: MotionSample.Angles) =
        secondEvent.exceedsThreshold(thirdEvent = this, rotationMeasureThreshold) ||
                firstEvent.exceedsThreshold(thirdEvent = this, rotationAccelerationThreshold)

    /**
     * Holds per-axis absolute differences, and any one axis at or above the limit counts.
     */
    private data class Threshold(private val x: Float, private val y: Float, private val z: Float) {

        fun exceedsThreshold(threshold: Float) = when {

            x >= threshold -> true
            y >= threshold -> true
            z >= threshold -> true

            else -> false
        }
    }

    /**
     * Compares this older sample against `thirdEvent`, with yaw wrapping around.
     */
    private fun MotionSample.Angles.exceedsThreshold(thirdEvent: MotionSample.Angles, threshold: Float) =
        with(Threshold(
            x = abs(thirdEvent.pitch - pitch),
            y = yawDifference(thirdEvent.yaw, yaw),
            z = abs(thirdEvent.roll - roll))) {

            exceedsThreshold(threshold)
        }

    private fun yawDifference(a: Float, b: Float): Float {
        // Handles wraparound: 350 and 10 give 340, reported as 20.
        val diff = abs(a - b) % 360f
        return if (diff > 180f) 360f - diff else diff
    }

    private companion object {

        private const val rotationMeasureThreshold = 10f
        private const val rotationAccelerationThreshold = 25f
    }
}
