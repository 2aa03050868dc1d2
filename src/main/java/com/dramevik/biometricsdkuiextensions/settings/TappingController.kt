package com.dramevik.biometricsdkuiextensions.settings

import android.os.Handler
import android.os.Looper

/**
 * Shows the "no tapping" feedback when the user taps the scene, and hides it after a while.
 */
internal class TappingController(
    private val showFeedback: () -> Unit,
    private val hideFeedback: () -> Unit
) {
    /**
     * The handler is on the main looper, so hideFeedback runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { hideFeedback() }

    fun run() {
        // Removing the pending hide restarts the delay on each tap, so the feedback hides 2000 ms
        // after the last tap.
        handler.removeCallbacks(hide)
        showFeedback()
        handler.postDelayed(hide, FEEDBACK_TIME)
    }

    companion object {
        const val FEEDBACK_TIME = 2000L
    }
}
