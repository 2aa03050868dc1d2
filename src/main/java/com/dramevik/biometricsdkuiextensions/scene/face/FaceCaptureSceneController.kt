/*
 * Runs the face capture scene. It builds the scene drawer, turns SDK capture info into on-screen
 * feedback through a dispatcher, and holds back preview work behind optional waiting steps.
 * beforePreviewStarted suspends through a capture-delay countdown. onPreviewStarted then suspends
 * on the vertical tilt detector before starting the feedback dispatcher. Success, failure and
 * timeout stop the dispatcher before handing over to the base class, and stop() cancels any
 * pending countdown.
 */
package com.dramevik.biometricsdkuiextensions.scene.face

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.scene.SceneController
import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings
import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FeedbackScaleKt.captureInfoToFeedbackScale
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView
import com.dramevik.biometricsdkuiextensions.utils.FeedbackDispatcher
import com.dramevik.biometricsdkuiextensions.utils.TimerCountDown
import com.dramevik.biometricsdkuiextensions.utils.verticalposition.DeviceVerticalTiltDetector
import com.dramevik.biometricsdkuiextensions.utils.verticalposition.SoftwareRotationProvider
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceTracking
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Scene controller responsible for drawing face capture scene.
 */
abstract class FaceCaptureSceneController(
    sceneView: SceneView,
    captureSettings: CaptureSettings
) : SceneController(sceneView, captureSettings), FaceCaptureController {

    companion object {
        /**
         * The same value is used for both axes, so the first drawer draws at unit scale until
         * prepareDrawer supplies a real scale.
         */
        private const val DEFAULT_SCALE = 1f
    }

    init {
        // This init block runs before the property initializers declared below it, so it may only
        // use sceneView and not sceneSettings.
        sceneDrawer = FaceCaptureSceneDrawer(Scale2D(DEFAULT_SCALE, DEFAULT_SCALE), sceneView)
    }

    /**
     * This is a hard cast: construction throws if the capture settings carry scene settings of any
     * other type.
     */
    private val sceneSettings = captureSettings.sceneSettings as FaceSceneSettings
    private val feedbackDispatcher = FeedbackDispatcher(
        onShowFeedback = sceneView::showFeedback,
        resizeFaceOval = sceneView::resizeFaceOval,
        onHideFeedback = sceneView::hideFeedback,
        timeOfShowingFeedback = sceneSettings.feedbackSettings.feedbackDisplayTimeInMillis
    )

    /**
     * DONT_MOVE and DEVICE_MOVEMENT_ENDED clear the pending feedback. Every other info is mapped
     * to text, and when the mapped text is blank nothing is queued.
     */
    val bioCaptureFeedbackListener = BioCaptureFeedbackListener { captureInfo, _ ->
        when (captureInfo) {
            BioCaptureInfo.FACE_INFO_DONT_MOVE,
            BioCaptureInfo.DEVICE_MOVEMENT_ENDED -> feedbackDispatcher.clearFeedback()
            else -> {
                val messageToDisplay = sceneSettings.feedbackSettings.feedbackMapping(captureInfo)
                if (messageToDisplay.isNotBlank()) {
                    feedbackDispatcher.addFeedback(
                        feedback = messageToDisplay,
                        scale = captureInfoToFeedbackScale(captureInfo)
                    )
                }
            }
        }
    }

    /**
     * This is null when the device has no rotation vector sensor, and handleVerticalTilt then
     * skips the tilt step entirely.
     */
    private val deviceVerticalTiltDetector: DeviceVerticalTiltDetector? = sceneView
        .context
        .let(::createDeviceVerticalTiltDetector)

    private fun createDeviceVerticalTiltDetector(context: Context): DeviceVerticalTiltDetector? {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The detector is built only when a default rotation vector sensor is present.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            return DeviceVerticalTiltDetector(SoftwareRotationProvider(sensorManager))
        }
        return null
    }

    /**
     * The countdown timer is kept here so that stop() can cancel it while it is still running.
     */
    private var delayTimer: TimerCountDown? = null

    override fun prepareDrawer(scale: Scale2D) {
        sceneDrawer = FaceCaptureSceneDrawer(scale, sceneView)
    }

    /**
     * Only the first tracking entry's preview rect shapes the scene, and an empty list leaves the
     * scene unchanged.
     */
    override fun onTracking(trackingPoints: List<FaceTracking>) {
        if (trackingPoints.isNotEmpty()) {
            prepareScene(trackingPoints[0].previewRect)
        }
    }

    /**
     * Because the tilt wait suspends, the feedback dispatcher starts only after that wait returns.
     */
    override suspend fun onPreviewStarted() {
        handleVerticalTilt()
        startFeedbackDispatcher()
    }

    override suspend fun beforePreviewStarted() {
        checkCaptureDelay()
    }

    suspend fun checkCaptureDelay() {
        // This is null when the capture handler is not an IFaceCaptureHandler, and in that case no
        // delay runs.
        val timeToUnlock = (captureHandler as? IFaceCaptureHandler)?.timeToUnlock()
        if (sceneSettings.captureDelaySettings.isEnabled) {
            // For example, a timeToUnlock of 3 runs a 3-second countdown, while 0 or a negative
            // value skips the countdown.
            if (timeToUnlock != null && timeToUnlock > 0) {
                startCaptureDelay(timeToUnlock)
            }
        }
    }

    suspend fun handleVerticalTilt() {
        // Both the setting and a present detector are needed; otherwise the method returns at once
        // without showing tilt feedback.
        if (sceneSettings.verticalTiltFeedback.enabled) {
            deviceVerticalTiltDetector?.let { deviceVerticalTiltDetector ->
                sceneView.showDeviceVerticalTiltFeedback()
                waitForVerticalPosition(deviceVerticalTiltDetector)
                sceneView.hideDeviceVerticalTiltFeedback()
            }
        }
    }

    suspend fun waitForVerticalPosition(detector: DeviceVerticalTiltDetector) {
        // The coroutine stays suspended until the callback object, which is given both the
        // continuation and the detector, resumes it.
        suspendCoroutine<Unit> { continuation ->
            detector.start(
                FaceCaptureSceneControllerWaitForVerticalPositionInlinedSuspendCoroutineLambda1(
                    continuation,
                    detector
                )
            )
        }
    }

    suspend fun startCaptureDelay(seconds: Long) {
        // The seconds are converted to milliseconds for the timer, so 3 becomes 3000. Each tick
        // shows the remaining seconds with the configured message. On finish, the overlay is
        // hidden and then the suspended caller resumes.
        suspendCoroutine<Unit> { continuation ->
            delayTimer = TimerCountDown(
                TimeUnit.SECONDS.toMillis(seconds),
                {
                    sceneView.hideCaptureDelay()
                    continuation.resume(Unit)
                },
                { secondsToDisplay: Long ->
                    sceneView.showCaptureDelay(
                        seconds = secondsToDisplay,
                        message = sceneSettings.captureDelaySettings.message
                    )
                }
            )
            delayTimer!!.start()
        }
    }

    fun startFeedbackDispatcher() {
        // When feedback is disabled, the feedback view is hidden instead, so it never shows during
        // capture.
        if (sceneSettings.feedbackSettings.showFeedback) {
            feedbackDispatcher.start()
        } else {
            sceneView.hideFeedback()
        }
    }

    private fun showResult(
        imageResourceId: Int,
        imageSolidColor: Int,
        onDisplayFinish: () -> Unit
    ) {
        // A duration of zero or less shows no icon and calls onDisplayFinish straight away.
        if (sceneSettings.resultSettings.resultDurationInMillis > 0) {
            sceneView.showResultIcon(
                imageResourceId,
                imageSolidColor
            ) {
                // The delay starts only once showResultIcon invokes its callback. The no-argument
                // Handler binds to the looper of the thread running that callback.
                Handler().postDelayed({
                    sceneView.hideResultIcon()
                    onDisplayFinish()
                }, sceneSettings.resultSettings.resultDurationInMillis)
            }
        } else {
            onDisplayFinish()
        }
    }

    /**
     * This shows the failure image and colour for the configured duration, then calls
     * onDisplayFinish.
     */
    fun showStaticImageFailure(onDisplayFinish: () -> Unit) {
        showResult(
            imageResourceId = sceneSettings.resultSettings.failureImageResourceId,
            imageSolidColor = sceneSettings.resultSettings.failureImageSolidColor,
            onDisplayFinish = onDisplayFinish
        )
    }

    /**
     * This shows the success image and colour for the configured duration, then calls
     * onDisplayFinish.
     */
    fun showStaticImageSuccess(onDisplayFinish: () -> Unit) {
        showResult(
            imageResourceId = sceneSettings.resultSettings.successImageResourceId,
            imageSolidColor = sceneSettings.resultSettings.successImageSolidColor,
            onDisplayFinish = onDisplayFinish
        )
    }

    override fun captureSuccess(onDisplayFinish: () -> Unit) {
        // Feedback dispatching stops before the base class handles the result, and the same order
        // is used for failure and timeout.
        feedbackDispatcher.stop()
        super.captureSuccess(onDisplayFinish)
    }

    override fun captureFailure(onDisplayFinish: () -> Unit) {
        feedbackDispatcher.stop()
        super.captureFailure(onDisplayFinish)
    }

    override fun captureTimeout(onDisplayFinish: () -> Unit) {
        feedbackDispatcher.stop()
        super.captureTimeout(onDisplayFinish)
    }

    override fun stop() {
        // This cancels the countdown if one was started; when no delay ran, delayTimer is null and
        // nothing is cancelled.
        delayTimer?.cancel()
        super.stop()
    }
}
