/*
 * Turns rotation-vector sensor events into pitch, yaw and roll angle samples and pushes them onto
 * a channel. For each event, the listener launches a coroutine on the default dispatcher. That
 * coroutine builds a rotation matrix, remaps its axes, reads the orientation angles and sends
 * them, converted with degrees. `rotationChannel` is lateinit, so it must be assigned before the
 * listener gets its first event.
 */
package com.dramevik.smartsdk.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dramevik.capturesdk.MotionSample
import com.dramevik.capturesdk.degrees
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Software based listener that provides a stream of rotation measures.
 *
 * @param sensorManager [SensorManager] used in rotation vector data management
 */
class SoftwareRotationProvider(@JvmField val sensorManager: SensorManager) {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * On the Android API this is null when the device has no rotation vector sensor.
     */
    @JvmField val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    @JvmField val sensorListener: SensorEventListener = SensorEventCallbacks(SensorEventCallbacks.NO_ACTION) { sensorEvent: SensorEvent ->

        scope.launch {
            // A 16-element array receives the 4x4 form of the rotation matrix.
            val rotationMatrix = FloatArray(16).also {
                SensorManager.getRotationMatrixFromVector(it, sensorEvent.values)
            }

            // Keeps the device X axis and uses the device Z axis as the new Y axis.
            val remappedRotationMatrix = FloatArray(16).also {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_X,
                    SensorManager.AXIS_Z,
                    it
                )
            }

            // Gets azimuth, pitch and roll in radians, in that order.
            val orientation = FloatArray(3).also {
                SensorManager.getOrientation(remappedRotationMatrix, it)
            }

            // `trySend` never suspends, so a sample is dropped without error if the channel cannot
            // accept it.
            rotationChannel.trySend(
                MotionSample.Angles(
                    orientation[0].degrees,
                    orientation[1].degrees,
                    orientation[2].degrees
                )
            )
        }
    }

    @JvmField var state = State.UNINITIALIZED
    internal lateinit var rotationChannel : Channel<MotionSample.Angles>

    enum class State {
        INITIALIZE,
        UNINITIALIZED
    }
}
