package com.dramevik.biometricsdkuiextensions.scene.face.passivecapture

import com.dramevik.biometricsdkuiextensions.scene.face.FaceCaptureSceneController
import com.dramevik.biometricsdkuiextensions.settings.face.passive.PassiveCaptureSettings
import com.dramevik.biometricsdkuiextensions.settings.face.passive.PassiveSceneSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView
import com.dramevik.biometricsdkuiextensions.utils.TimerCountDown
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class PassiveCaptureSceneController(
    sceneView: SceneView,
    captureSettings: PassiveCaptureSettings,
) : FaceCaptureSceneController(sceneView, captureSettings) {
    private var timer: TimerCountDown? = null
    /**
     * The cast throws ClassCastException unless these settings carry PassiveSceneSettings.
     */
    private val sceneSettings = captureSettings.sceneSettings as PassiveSceneSettings

    private val CENTER_FACE = "Center your face in camera view"
    private val DELAY_TIME_BEFORE_START = TimeUnit.SECONDS.toMillis(1)

    /**
     * Fired when Countdown timer just ticked
     * @param millisUntilFinished time left until countdown finish, shown after the countdown text
     */
    private fun onTikListener(millisUntilFinished: Long) {
        // The remaining time is appended as raw milliseconds; with countdown text "Starting in"
        // and 2500 ms left, this shows "Starting in 2500".
        sceneView.showFeedback("${sceneSettings.countdownSettings.countdownText} $millisUntilFinished")
    }

    /**
     * Shows or hides the overlay depending on overlay settings
     */
    private fun showOverlay() {
        if (sceneSettings.overlaySettings.showOverlay) {
            sceneView.showOverlay()
        } else {
            sceneView.hideOverlay()
        }
    }

    /**
     * Start countdown process
     */
    private fun startCountdownTimer(response: Continuation<Unit>) {
        // When the timer finishes, it resumes the coroutine suspended in startCountdown, which
        // lets onPreviewStarted go on.
        timer =
            TimerCountDown(
                TimeUnit.SECONDS.toMillis(sceneSettings.countdownSettings.countdownSeconds.toLong()),
                {
                    sceneView.hideFeedback()
                    response.resume(Unit)
                    sceneView.hideFeedback()
                },
                { onTikListener(it) },
            )
        // Feedback is hidden both before and after resuming.
        timer?.start()
    }

    /**
     * Request process of showing capture failure image
     * @param onDisplayFinish run after successful image display
     */
    override fun captureFailure(onDisplayFinish: () -> Unit) {
        super.captureFailure(onDisplayFinish)
        sceneView.hideOverlay()
        showStaticImageFailure(onDisplayFinish)
    }

    /**
     * Request process of showing capture success image
     * @param onDisplayFinish run after successful image display
     */
    override fun captureSuccess(onDisplayFinish: () -> Unit) {
        super.captureSuccess(onDisplayFinish)
        sceneView.hideOverlay()
        showStaticImageSuccess(onDisplayFinish)
    }

    /**
     * Request process of showing capture timeout image
     * @param onDisplayFinish run after successful image display
     */
    override fun captureTimeout(onDisplayFinish: () -> Unit) {
        super.captureTimeout(onDisplayFinish)
        sceneView.hideOverlay()
        // A timeout reuses the failure image.
        showStaticImageFailure(onDisplayFinish)
    }

    /**
     * Handles vertical tilt, shows the initial feedback and countdown,
     * then starts feedback dispatcher and overlay
     */
    override suspend fun onPreviewStarted() {
        handleVerticalTilt()

        // The centering prompt stays up for one second, and only when feedback is enabled.
        if (sceneSettings.feedbackSettings.showFeedback) {
            sceneView.showFeedback(CENTER_FACE)
            delay(DELAY_TIME_BEFORE_START)
            sceneView.hideFeedback()
        }

        // Suspends until the countdown ends, so the feedback dispatcher and overlay start only
        // after it.
        startCountdown()

        startFeedbackDispatcher()

        showOverlay()
    }

    /**
     * Start countdown process
     */
    suspend fun startCountdown() {
        // Zero or negative seconds skip the timer and return at once, without suspending.
        if (sceneSettings.countdownSettings.countdownSeconds > 0) {
            return suspendCoroutine { continuation ->
                startCountdownTimer(continuation)
            }
        }
        return
    }

    override fun stop() {
        // Timer is null when no countdown was started.
        timer?.cancel()
        super.stop()
    }
}
