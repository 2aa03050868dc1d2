package com.dramevik.smartsdk.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dramevik.capturesdk.MotionSample
import com.dramevik.capturesdk.toDegrees
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Software based listener that provides a stream of rotation measures.
 *
 * @param sensorManager [SensorManager] used in rotation vector data management
 */
class SoftwareRotationProvider(private val sensorManager: SensorManager) {

    private val scope = CoroutineScope(Dispatchers.Default)
    private val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    private val sensorListener: SensorEventListener = SensorEventCallbacks { sensorEvent: SensorEvent ->

        scope.launch {
            val rotationMatrix = FloatArray(16).also {
                SensorManager.getRotationMatrixFromVector(it, sensorEvent.values)
            }

            val remappedRotationMatrix = FloatArray(16).also {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_X,
                    SensorManager.AXIS_Z,
                    it
                )
            }

            val orientation = FloatArray(3).also {
                SensorManager.getOrientation(remappedRotationMatrix, it)
            }

            rotationChannel.offer(
                MotionSample.Angles(
                    pitch = orientation[0].toDegrees(),
                    yaw = orientation[1].toDegrees(),
                    roll = orientation[2].toDegrees()
                )
            )
        }
    }

    private var state = State.UNINITIALIZED
    internal lateinit var rotationChannel : Channel<MotionSample.Angles>

    internal enum class State {
        INITIALIZE,
        UNINITIALIZED
    }
}
