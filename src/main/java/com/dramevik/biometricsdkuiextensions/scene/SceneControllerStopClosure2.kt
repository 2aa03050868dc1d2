/*
 * Reads and writes a controller's lateinit captureHandler; get throws until start has assigned it.
 */
package com.dramevik.biometricsdkuiextensions.scene

import com.jalravik.mph_bio_sdk.android.sdk.msc.IBioCaptureHandler

internal class SceneControllerStopClosure2(private val controller: SceneController) {
    fun get(): IBioCaptureHandler = controller.captureHandler
    fun set(value: IBioCaptureHandler) {
        controller.captureHandler = value
    }
}
