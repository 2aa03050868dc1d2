package com.dramevik.biometricsdkuiextensions.scene.listeners

/**
 * The scene capture listener.
 */
internal interface CaptureCallbackListener {
    /**
     * Capture process timeout.
     *
     * @param onDisplayFinish - function params invoke, when the feedback on the screen (for example, picture with
     * capture sequence) is ended.
     */
    fun captureTimeout(onDisplayFinish: () -> Unit = {})
    /**
     * Capture process finished with failure.
     *
     * @param onDisplayFinish - function params invoke, when the feedback on the screen (for example, picture with
     * capture sequence) is ended.
     */
    fun captureFailure(onDisplayFinish: () -> Unit = {})
    /**
     * Capture process finished success.
     *
     * @param onDisplayFinish - function params invoke, when the feedback on the screen (for example, picture with
     * capture sequence) is ended.
     */
    fun captureSuccess(onDisplayFinish: () -> Unit = {})
}
