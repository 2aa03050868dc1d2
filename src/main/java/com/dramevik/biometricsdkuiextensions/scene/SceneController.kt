/*
 * Runs a biometric capture scene through a small state machine held in state, going from UNREADY
 * to STARTED_NOT_PREPARED to RUNNING, with PAUSED and FINISHED on the side. The non-suspending
 * start launches on a main-thread scope and waits until the capture handler reports that the
 * preview has started, then runs the subclass hooks and the drawer's onStart. The prepareScene
 * that takes a Rect then scales the scene to the preview, and the subclass builds the drawer. The
 * capture callbacks end the challenge, stop pauses it, and reset and destroy return to UNREADY and
 * clear the drawer.
 */
package com.dramevik.biometricsdkuiextensions.scene

import com.dramevik.biometricsdkuiextensions.model.common.ChallengeState
import com.dramevik.biometricsdkuiextensions.model.common.ChallengeState.FINISHED
import com.dramevik.biometricsdkuiextensions.model.common.ChallengeState.PAUSED
import com.dramevik.biometricsdkuiextensions.model.common.ChallengeState.RUNNING
import com.dramevik.biometricsdkuiextensions.model.common.ChallengeState.STARTED_NOT_PREPARED
import com.dramevik.biometricsdkuiextensions.model.common.ChallengeState.UNREADY
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.model.common.positioninterpolator.Interpolator
import com.dramevik.biometricsdkuiextensions.model.common.positioninterpolator.PositionInterpolator
import com.dramevik.biometricsdkuiextensions.scene.listeners.CaptureCallbackListener
import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings
import com.dramevik.biometricsdkuiextensions.settings.TappingController
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene
import com.dramevik.smartsdk.capture.PreviewStatusListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.IBioCaptureHandler
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.Rect
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class SceneController(
    val sceneView: Scene,
    val captureSettings: CaptureSettings
) : CaptureCallbackListener {

    /**
     * This must be assigned before start reaches sceneDrawer.onStart, for example in
     * beforePreviewStarted or onPreviewStarted, or the lateinit read throws.
     */
    lateinit var sceneDrawer: Drawer
    val interpolator: Interpolator = makeInterpolator()
    /**
     * Holds -1 until a subclass sets a target, and restoreDefaultValues sets it back to -1 on
     * every stop, reset and destroy.
     */
    var activeTarget = NO_ACTIVE_TARGET_YET
    /**
     * The controller gets the show and hide callbacks here and is driven by the scene's no-tapping
     * listener, which setNoTappingFeedback installs.
     */
    private val tappingController: TappingController = TappingController(
        ::showNoTappingFeedback,
        ::hideNoTappingFeedback
    )
    private var state = UNREADY
    /**
     * Because destroy cancels this scope, a later call to start with a callback launches a job
     * that is cancelled before its body runs.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    lateinit var captureHandler: IBioCaptureHandler
    private var startJob: Job? = null

    init {
        sceneView.applySettings(captureSettings.sceneSettings)
    }

    private fun clearDrawerAndRestoreValues() {
        // The drawer is only destroyed once the scene got past STARTED_NOT_PREPARED. Since stop
        // switches to PAUSED before calling this, stop always reaches destroy.
        if (state != UNREADY && state != STARTED_NOT_PREPARED) {
            sceneDrawer.destroy()
        }
        restoreDefaultValues()
    }

    private fun hideNoTappingFeedback() {
        sceneView.hideNoTappingFeedback()
    }

    private fun makeInterpolator(): Interpolator {
        return PositionInterpolator()
    }

    private fun restoreDefaultValues() {
        activeTarget = NO_ACTIVE_TARGET_YET
    }

    private fun setNoTappingFeedback(tappingFeedback: TappingFeedback) {
        if (tappingFeedback.enabled) {
            // When the feedback is disabled, no listener is installed.
            sceneView.setNoTappingListener { tappingController.run() }
        }
    }

    private fun showNoTappingFeedback() {
        sceneView.showNoTappingFeedback()
    }

    private fun switchToFinishedState() {
        switchToState(FINISHED)
    }

    private fun switchToNotPreparedState() {
        switchToState(UNREADY)
    }

    private fun switchToPausedState() {
        switchToState(PAUSED)
    }

    private fun switchToRunningState() {
        switchToState(RUNNING)
    }

    private fun switchToStartedNotPreparedState() {
        switchToState(STARTED_NOT_PREPARED)
    }

    private fun switchToState(newState: ChallengeState) {
        state = newState
    }

    /**
     * Each axis is scaled on its own, so aspect ratio is not kept. For example, a 1080x1920 scene
     * over a 720x1280 preview gives 1.5 and 1.5, while a 1080x1920 scene over a 720x720 preview
     * gives 1.5 and about 2.67.
     */
    open fun calculateScale(width: Int, height: Int): Scale2D {
        val (sceneWidth, sceneHeight) = getSceneViewSize()
        val widthRatio = sceneWidth.toFloat() / width
        val heightRatio = sceneHeight.toFloat() / height

        return Scale2D(
            widthRatio,
            heightRatio
        )
    }

    /**
     * onDisplayFinish is not invoked here, and the only effect is the FINISHED state, which blocks
     * a later prepareScene.
     */
    override fun captureFailure(onDisplayFinish: () -> Unit) {
        switchToFinishedState()
    }

    override fun captureSuccess(onDisplayFinish: () -> Unit) {
        switchToFinishedState()
    }

    override fun captureTimeout(onDisplayFinish: () -> Unit) {
        switchToFinishedState()
    }

    /**
     * The scope is cancelled first so that a pending start cannot resume after release. The drawer
     * is cleared while state still shows whether it was set up.
     */
    open fun destroy() {
        uiScope.cancel()
        clearDrawerAndRestoreValues()
        switchToNotPreparedState()
        sceneView.release()
    }

    fun getSceneViewSize(): Pair<Int, Int> {
        return sceneView.getSceneSize()
    }

    /**
     * A preview with zero width or height leaves the state unchanged, so a later call with real
     * dimensions can still prepare the scene.
     */
    fun prepareScene(previewRect: Rect) {
        whenSceneNotPrepared {
            if (isPreviewInitialized(previewRect.width, previewRect.height)) {
                val scale = calculateScale(previewRect.width, previewRect.height)
                prepareDrawer(scale)
                prepareScene()
                switchToRunningState()
            }
        }
    }

    open fun reset() {
        clearDrawerAndRestoreValues()
        switchToNotPreparedState()
        sceneView.reset()
    }

    /**
     * Steps run in order, and an MSCException from startPreview ends the method before the drawer,
     * the tapping feedback or the state are touched.
     */
    suspend fun start(handler: IBioCaptureHandler) {
        captureHandler = handler

        beforePreviewStarted()
        startPreview(handler)
        onPreviewStarted()
        sceneDrawer.onStart()
        setNoTappingFeedback(captureSettings.sceneSettings.tappingFeedback)
        switchToStartedNotPreparedState()
    }

    /**
     * suspendCoroutine is not cancellable, so this only returns or throws once the handler calls
     * onStarted or onError.
     */
    suspend fun startPreview(handler: IBioCaptureHandler) {
        suspendCoroutine<Unit> { startContinuation ->
            handler.startPreview(
                object : PreviewStatusListener {
                    override fun onStarted() {
                        startContinuation.resume(Unit)
                    }

                    override fun onError(exception: MSCException) {
                        startContinuation.resumeWithException(exception)
                    }
                }
            )
        }
    }

    open fun stop() {
        startJob?.cancel()
        startJob = null
        // This guards stop being called before any start has assigned the handler.
        if (this::captureHandler.isInitialized) {
            captureHandler.stopPreview()
        }
        switchToPausedState()
        clearDrawerAndRestoreValues()
        sceneView.stop()
    }

    fun whenChallengeIsRunning(action: () -> Unit) {
        if (state == RUNNING) action()
    }

    fun whenSceneNotPrepared(action: () -> Unit) {
        if (state == UNREADY || state == STARTED_NOT_PREPARED) action()
    }

    /**
     * This check is the same as whenChallengeIsRunning, since both require RUNNING.
     */
    fun whenScenePrepared(action: () -> Unit) {
        if (state == RUNNING) action()
    }

    open suspend fun beforePreviewStarted() {}

    abstract fun prepareDrawer(scale: Scale2D)

    open fun prepareScene() {
        sceneView.prepareScene(captureSettings.sceneSettings)
    }

    fun start(captureHandler: IBioCaptureHandler, onSceneStarted: () -> Unit) {
        startJob = uiScope.launch {
            start(captureHandler)
            // If stop cancelled startJob while start was in progress, onSceneStarted is skipped.
            if (isActive) {
                onSceneStarted()
            }
        }
    }

    open suspend fun onPreviewStarted() {}

    private fun isPreviewInitialized(width: Int, height: Int): Boolean {
        return width != 0 && height != 0
    }

    companion object {
        const val MAX_STABILITY = 100
        const val NO_ACTIVE_TARGET_YET = -1
    }
}
