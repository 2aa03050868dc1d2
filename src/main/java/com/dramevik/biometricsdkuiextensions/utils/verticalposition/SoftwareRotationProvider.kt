/*
 * Converts rotation-vector sensor events into orientation angles in degrees and delivers them
 * through a conflated channel. register creates the channel and attaches the listener. Each event
 * is then converted on a Default-dispatcher coroutine and offered with trySend, so a slow consumer
 * sees only the newest reading. unregister detaches the listener and cancels the channel. The
 * State flag requires register and unregister to alternate and throws otherwise.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dramevik.biometricsdkuiextensions.utils.verticalposition.SoftwareRotationProviderKt.radiansToDegrees
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SoftwareRotationProvider(private val sensorManager: SensorManager) {
    private val defaultScope = CoroutineScope(Dispatchers.Default)
    private val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    /**
     * This channel is created anew on every register, and the listener is attached only after it
     * exists.
     */
    private lateinit var rotationChannel: Channel<Movement.Rotation>
    private var channelInitialize = State.UNINITIALIZED

    companion object {
        private const val ROTATION_MATRIX_SIZE = 16
        private const val DIMENSIONS_COUNT = 3
    }

    enum class State {
        INITIALIZE, UNINITIALIZED
    }

    private fun onSensorChanged(event: SensorEvent) {
        processRotationVector(event.values)
    }

    private val sensorListener: SensorEventListener = SensorEventCallbacks(NoOpAccuracyChanged.INSTANCE, ::onSensorChanged)

    /**
     * The conversion runs off the sensor callback thread, with one coroutine per reading.
     */
    internal fun processRotationVector(rotationVector: FloatArray) {
        defaultScope.launch {
            val rotation = convertToRotationOrientation(rotationVector)
            sendRotation(rotation)
        }
    }

    /**
     * On a conflated channel this replaces any unread value; once the channel is closed the send
     * fails and the result is ignored.
     */
    private fun sendRotation(rotation: Movement.Rotation) = rotationChannel.trySend(rotation)

    internal fun convertToRotationOrientation(rotationVector: FloatArray): Movement.Rotation {
        val rotationMatrix = FloatArray(ROTATION_MATRIX_SIZE)
        // The 16-element array makes the call fill a 4x4 matrix, which the remap below also uses.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
        val orientations = remapToOrientations(rotationMatrix)

        return orientations.toRotationInDegrees()
    }

    private fun remapToOrientations(rotationMatrix: FloatArray): FloatArray {
        val remappedR = FloatArray(ROTATION_MATRIX_SIZE)
        // Mapping device X to world X and device Z to world Y measures angles for a device held
        // upright instead of lying flat.
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR)
        val orientations = FloatArray(DIMENSIONS_COUNT)
        // This fills azimuth, pitch and roll in radians at indices 0, 1 and 2.
        SensorManager.getOrientation(
            remappedR,
            orientations
        )
        return orientations
    }


    /**
     * x, y and z take azimuth, pitch and roll in that order, each passed through radiansToDegrees.
     */
    private fun FloatArray.toRotationInDegrees() = Movement.Rotation(
        x = radiansToDegrees(this[0]),
        y = radiansToDegrees(this[1]),
        z = radiansToDegrees(this[2])
    )

    fun register(): Channel<Movement.Rotation> {
        if (channelInitialize == State.INITIALIZE) {
            throw Exception("rotationChannel was created, you can not register 2 times")
        }
        // CONFLATED keeps only the latest rotation, so readings never queue up.
        rotationChannel = Channel(Channel.CONFLATED)
        sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL)
        channelInitialize = State.INITIALIZE
        return rotationChannel
    }

    fun unregister() {
        if (channelInitialize == State.UNINITIALIZED) {
            throw Exception("rotationChannel was not created")
        }
        sensorManager.unregisterListener(sensorListener)
        // Cancelling drops any unread reading, so consumers stop instead of draining it.
        rotationChannel.cancel()
        rotationChannel.close()
        channelInitialize = State.UNINITIALIZED
    }

}
