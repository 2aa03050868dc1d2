package com.dramevik.biometricsdkuiextensions.scene.face.passivevideo

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.scene.face.FaceCaptureSceneController
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.PassiveVideoCaptureSettings
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.PassiveVideoSceneSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOval
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView
import java.util.concurrent.TimeUnit

internal class PassiveVideoCaptureSceneController(
    sceneView: SceneView,
    captureSettings: PassiveVideoCaptureSettings,
) : FaceCaptureSceneController(sceneView, captureSettings) {
    /**
     * The cast throws ClassCastException unless these settings carry PassiveVideoSceneSettings.
     */
    private val sceneSettings = captureSettings.sceneSettings as PassiveVideoSceneSettings

    private val CENTER_FACE = "Center your face in camera view"
    private val DELAY_TIME_BEFORE_START = TimeUnit.SECONDS.toMillis(1)

    init {
        // Starts with a unit scale until prepareDrawer supplies the real one.
        sceneDrawer =
            PassiveVideoSceneDrawer(
                Scale2D(1f, 1f),
                sceneView,
                captureSettings.sceneSettings as PassiveVideoSceneSettings,
            )
    }

    /**
     * Request process of showing capture failure image
     * @param onDisplayFinish run after successful image display
     */
    override fun captureFailure(onDisplayFinish: () -> Unit) {
        // No static result image is shown here. onDisplayFinish only goes to the base handling.
        super.captureFailure(onDisplayFinish)
        sceneView.hideOverlay()
    }

    /**
     * Request process of showing capture success image
     * @param onDisplayFinish run after successful image display
     */
    override fun captureSuccess(onDisplayFinish: () -> Unit) {
        super.captureSuccess(onDisplayFinish)
        sceneView.hideOverlay()
    }

    /**
     * Request process of showing capture timeout image
     * @param onDisplayFinish run after successful image display
     */
    override fun captureTimeout(onDisplayFinish: () -> Unit) {
        super.captureTimeout(onDisplayFinish)
        sceneView.hideOverlay()
    }

    fun hidePreparingView() {
        sceneView.hidePreparationView()
    }

    /**
     * Handles vertical tilt and starts feedback dispatcher
     */
    override suspend fun onPreviewStarted() {
        handleVerticalTilt()
        startFeedbackDispatcher()
    }

    /**
     * This requires the current drawer to be a PassiveVideoDrawer, or the cast throws. The same
     * holds for reset and updateProgress.
     */
    fun ovalOverlayUpdate(faceHoleOval: FaceOval) {
        (sceneDrawer as PassiveVideoDrawer).updateOvalOverlay(faceHoleOval)
    }

    /**
     * Provide specific drawer for camera UI preview
     * @param scale represents scaling parameters for drawing in 2D
     */
    override fun prepareDrawer(scale: Scale2D) {
        // Each call replaces the drawer with a new one built for the given scale.
        sceneDrawer =
            PassiveVideoSceneDrawer(scale, sceneView, captureSettings.sceneSettings as PassiveVideoSceneSettings)
    }

    override fun reset() {
        super.reset()
        (sceneDrawer as PassiveVideoDrawer).reset()
    }

    fun showPreparingView() {
        sceneView.showPreparationView()
    }

    fun updateProgress(progress: Float) {
        (sceneDrawer as PassiveVideoDrawer).updateOverlayProgressBar(progress)
    }
}
