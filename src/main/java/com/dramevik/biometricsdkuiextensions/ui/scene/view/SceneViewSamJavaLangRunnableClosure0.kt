package com.dramevik.biometricsdkuiextensions.ui.scene.view

/**
 * Adapts a Kotlin function to [Runnable].
 */
internal class SceneViewSamJavaLangRunnableClosure0(private val function: () -> Unit) : Runnable {
    /**
     * Each call runs the wrapped function once, on the calling thread.
     */
    override fun run() {
        function()
    }

}
