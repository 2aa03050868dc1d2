/*
 * Turns rotation readings into a stream of DevicePosition values that is passed to a callback.
 * start registers with the rotation provider through strategies(), then launches one coroutine
 * that drains each strategy's channel in turn. stop unregisters the provider, which ends that
 * rotation stream. The isStarted flag keeps start and stop paired, so repeated calls never reach
 * the provider's register or unregister exceptions.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class DeviceVerticalTiltDetector(private val rotationProvider: SoftwareRotationProvider) {

    private val defaultScope = CoroutineScope(Dispatchers.Default)
    private var isStarted = false

    companion object {
        private const val TICK_DELAY = 500L
    }

    private fun strategies(): List<PositionStrategy> {
        // register() runs on every call, so this must happen only once per start; a second call
        // without unregister throws.
        return listOf(TiltStrategy(rotationProvider.register(), TICK_DELAY))
    }

    fun start(onVerticalPosition: (DevicePosition) -> Unit) {
        if (!isStarted) {
            isStarted = true
            val positionStrategies = strategies()
            // The callback runs on a Default-dispatcher thread, not on the thread that called
            // start.
            defaultScope.launch {
                positionStrategies.forEach { strategy ->
                    strategy.position().consumeEach { position ->
                        onVerticalPosition(position)
                    }
                }
            }
        }
    }

    fun stop() {
        if (isStarted) {
            isStarted = false
            // Unregistering cancels the rotation channel, which ends the strategy loop and the
            // launched coroutine.
            rotationProvider.unregister()
        }
    }
}
