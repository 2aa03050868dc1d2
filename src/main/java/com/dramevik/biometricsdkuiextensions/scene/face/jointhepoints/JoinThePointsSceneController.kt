/*
 * Drives the join-the-points face challenge scene by turning SDK callbacks about the pointer, the
 * target points and stability into calls on a JoinThePointsSceneDrawer. A pointer update draws the
 * starting point once, then moves the pointer either directly or through the interpolator, whose
 * output comes back in onInterpolatedPositionReceived. A target update draws and sizes that target
 * and tracks the current one. It also marks the active target as captured once it was connected
 * and a later target arrives. A stability update records that connection at 100 and marks the last
 * target captured, since no later target follows it. stop and destroy clear the per-capture flags
 * and counters.
 */
package com.dramevik.biometricsdkuiextensions.scene.face.jointhepoints

import com.dramevik.biometricsdkuiextensions.model.common.Point
import com.dramevik.biometricsdkuiextensions.model.common.Position
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.scene.face.FaceCaptureSceneController
import com.dramevik.biometricsdkuiextensions.scene.listeners.JTPCallbackListener
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.JoinThePointsCaptureSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.JoinThePointsSceneSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint
import kotlin.math.abs

class JoinThePointsSceneController(sceneView: SceneView, settings: JoinThePointsCaptureSettings) : FaceCaptureSceneController(sceneView, settings), JTPCallbackListener {

    /**
     * Holds the last target the SDK reported as current, used by pointer updates for hit testing;
     * it is null until such a target arrives and again after cleanup.
     */
    private var currentTarget: Cr2dTargetPoint? = null
    /**
     * Each of these flags lets its one-time drawing step run once per capture, and cleanController
     * clears both.
     */
    private var startingPointSet = false
    private var startingPointSizeSet = false

    private val jtpSettings = captureSettings as JoinThePointsCaptureSettings
    /**
     * Reads sceneDrawer on every access, so it follows the drawer that prepareDrawer swaps in.
     */
    private val pointsDrawer
        get() = sceneDrawer as JoinThePointsDrawer

    private val captureInformation = LocalCaptureInformation()

    init {
        // Starts with a unit scale, and prepareDrawer later replaces this drawer with one built
        // for the given scale.
        sceneDrawer = JoinThePointsSceneDrawer(Scale2D(DEFAULT_SCALE, DEFAULT_SCALE), sceneView, settings.sceneSettings as JoinThePointsSceneSettings)
    }

    /**
     * Shifts SDK target numbers up by one for the drawer, so SDK number 0 becomes drawer target 1;
     * activeTarget holds these shifted numbers.
     */
    private fun properTargetNumber(index: Int): Int {
        return index + 1
    }

    private fun placeStartingPointAndEnablePointerIfUnset(point: Point) {
        if (!startingPointSet) {
            (sceneDrawer as JoinThePointsSceneDrawer).drawStartingPointAt(point)
            pointsDrawer.pointerVisible()
            startingPointSet = true
        }
    }

    private fun resizeStartingPointIfUnset() {
        if (!startingPointSizeSet) {
            (sceneDrawer as JoinThePointsSceneDrawer).setStartingPointSizeAndShow()
            startingPointSizeSet = true
        }
    }

    /**
     * Redraws only when the number changes, so repeated callbacks for the same current target do
     * not redraw it as ready to capture.
     */
    private fun setNewCurrentTargetIfChanged(targetNumber: Int) {
        if (activeTarget != targetNumber) {
            activeTarget = targetNumber
            pointsDrawer.drawTargetReadyToCapture(activeTarget)
        }
    }

    private fun markTarget(point: Cr2dTargetPoint) {
        // targetIndex counts displayed target updates, so once it exceeds targetsCount - 1 every
        // target has been sent at least once; with 3 targets, the fourth such update sees index 3
        // > 2. A non-current target after that point while the active one is connected joins and
        // captures the active target, and clearing the flag stops this from repeating.
        val isAllTargetsAnimated = captureInformation.targetIndex > captureInformation.targetsCount - 1
        val isNextTarget = !point.isCurrent
        val isTargetConnected = captureInformation.isActiveTargetConnected
        if (isNextTarget && isAllTargetsAnimated && isTargetConnected) {
            updateTargetNodesAfterJoin()
            pointsDrawer.drawTargetCaptured(activeTarget)
            captureInformation.isActiveTargetConnected = false
        }
    }

    override fun destroy() {
        super.destroy()
        cleanController()
    }

    /**
     * Resets the per-capture state so the next capture starts with no starting point, no current
     * target and a fresh target count.
     */
    private fun cleanController() {
        captureInformation.reset()
        currentTarget = null
        startingPointSet = false
        startingPointSizeSet = false
    }

    override fun prepareDrawer(scale: Scale2D) {
        sceneDrawer = JoinThePointsSceneDrawer(scale, sceneView, captureSettings.sceneSettings as JoinThePointsSceneSettings)
        // With interpolation on, smoothed pointer positions arrive through
        // onInterpolatedPositionReceived instead of being drawn inside update.
        if (jtpSettings.useInterpolation) {
            interpolator.output(this::onInterpolatedPositionReceived)
        }
    }

    override fun prepareScene() {
        sceneView.prepareScene(jtpSettings.sceneSettings, jtpSettings.targetCount)
    }

    override fun captureSuccess(onDisplayFinish: () -> Unit) = whenChallengeIsRunning {
        super.captureSuccess(onDisplayFinish)
        pointsDrawer.animateSuccess(onDisplayFinish)
    }

    override fun captureFailure(onDisplayFinish: () -> Unit) = whenChallengeIsRunning {
        super.captureFailure(onDisplayFinish)
        pointsDrawer.animateCaptureFailure(activeTarget, onDisplayFinish)
    }

    /**
     * The running-challenge branch plays the timeout animation, which receives onDisplayFinish.
     * The not-prepared branch plays nothing, so it invokes onDisplayFinish directly before the
     * base handling.
     */
    override fun captureTimeout(onDisplayFinish: () -> Unit) {
        whenChallengeIsRunning {
            pointsDrawer.animateTimeoutFailure(activeTarget, onDisplayFinish)
            super.captureTimeout(onDisplayFinish)
        }

        whenSceneNotPrepared {
            onDisplayFinish.invoke()
            super.captureTimeout(onDisplayFinish)
        }
    }

    override fun stop() {
        // The interpolator is stopped only under the same setting that started it in
        // onPreviewStarted.
        if (jtpSettings.useInterpolation) {
            interpolator.stop()
        }
        super.stop()
        cleanController()
    }

    override suspend fun onPreviewStarted() {
        if (jtpSettings.useInterpolation) {
            interpolator.start()
        }
        super.onPreviewStarted()
    }

    override fun update(currentPoint: Cr2dCurrentPoint) = whenChallengeIsRunning {
        if (currentPoint.shouldDisplay()) {
            sceneView.hideFeedback()
            val targetPoint = currentTarget

            val point = Point(currentPoint.x, currentPoint.y)

            // The first displayable pointer position fixes where the starting point is drawn and
            // makes the pointer visible.
            placeStartingPointAndEnablePointerIfUnset(point)

            if (jtpSettings.useInterpolation) {
                interpolator.input(Position(point.x.toFloat(), point.y.toFloat()))
            } else {
                pointsDrawer.drawPointerAt(point)
                // The direct path updates the dotted line here; the interpolated path does the
                // same in onInterpolatedPositionReceived.
                updateDottedLineNodeAfterFirstTargetJoined()
            }

            // Hit testing uses the raw SDK position even when the pointer is drawn from
            // interpolated positions.
            if (targetPoint != null) {
                animateTargetIfPointed(Point(currentPoint.x, currentPoint.y), targetPoint)
            }
        }
    }

    private fun animateTargetIfPointed(point: Point, target: Cr2dTargetPoint) {
        val newPoint = Point(target.x, target.y)

        if (targetPointed(point, newPoint, target.radius)) {
            pointsDrawer.drawTargetPointing(properTargetNumber(target.number))
            pointsDrawer.drawPointerCollisionWithActiveTarget()
        } else {
            pointsDrawer.drawPointerNoCollisionWithActiveTarget()
            pointsDrawer.drawTargetNoMorePointed(properTargetNumber(target.number))
        }
    }

    /**
     * Uses a square hit area rather than a circle. With radius 20, a pointer offset by (15, 15)
     * from the centre counts as pointing, even though its distance is about 21.
     */
    private fun targetPointed(point: Point, newPoint: Point, radius: Int): Boolean {
        val withinTargetX = abs(point.x - newPoint.x) <= radius
        val withinTargetY = abs(point.y - newPoint.y) <= radius
        return withinTargetX && withinTargetY
    }

    override fun update(targetPoint: Cr2dTargetPoint) = whenChallengeIsRunning {
        if (targetPoint.shouldDisplay()) {
            // The starting point gets its size and is shown when the first displayable target
            // arrives.
            resizeStartingPointIfUnset()

            val number = properTargetNumber(targetPoint.number)
            pointsDrawer.setTargetSize(number, targetPoint.radius)
            pointsDrawer.drawTargetAt(Point(targetPoint.x, targetPoint.y), number)

            if (targetPoint.isCurrent) {
                currentTarget = targetPoint
                setNewCurrentTargetIfChanged(number)
            }

            markTarget(targetPoint)

            // Counts every displayed target update, not distinct targets, so repeated updates for
            // the same target also advance it.
            captureInformation.targetIndex += 1
        }
    }

    override fun update(targetsNumber: Int, stability: Int) {
        // targetsCount is taken from the first stability update outside the running check, and it
        // is kept until reset.
        if (captureInformation.targetsCount == 0) {
            captureInformation.targetsCount = targetsNumber
        }

        whenChallengeIsRunning {
            // An activeTarget of -1 is skipped. Stability 100 marks the active target as
            // connected, and markTarget then captures it when a later target arrives.
            if (activeTarget != -1) {
                if (stability == 100) {
                    captureInformation.isActiveTargetConnected = true
                }
                pointsDrawer.drawStability(stability, activeTarget)
                setLastTargetAsCaptured(targetsNumber, stability)
            }
        }
    }

    /**
     * The last target has no later target to trigger markTarget, so it is captured here instead.
     * With 3 targets, SDK target 2 is active target 3, which equals targetsNumber 3 at stability
     * 100.
     */
    private fun setLastTargetAsCaptured(targetNumber: Int, stability: Int) {
        if (activeTarget == targetNumber && stability == 100) {
            updateTargetNodesAfterJoin()
            pointsDrawer.drawTargetCaptured(activeTarget)
        }
    }

    private fun onInterpolatedPositionReceived(position: Position) = whenChallengeIsRunning {
        pointsDrawer.drawPointerAt(position)
        updateDottedLineNodeAfterFirstTargetJoined()
    }

    private fun updateDottedLineNodeAfterFirstTargetJoined() {
        // Nothing is updated while activeTarget is 0 or -1; otherwise updatePointerNode receives
        // activeTarget - 1.
        if (activeTarget > 0) {
            (sceneDrawer as JoinThePointsSceneDrawer).updatePointerNode(activeTarget - 1)
        }
    }

    private fun updateTargetNodesAfterJoin() {
        (sceneDrawer as JoinThePointsSceneDrawer).updateTargetNodes(activeTarget)
    }

    /**
     * Holds mutable per-capture counters shared by the target and stability updates, and
     * cleanController resets them.
     */
    data class LocalCaptureInformation(
        var isActiveTargetConnected: Boolean = false,
        var targetIndex: Int = 0,
        var targetsCount: Int = 0
    ) {
        fun reset() {
            isActiveTargetConnected = false
            targetsCount = 0
            targetIndex = 0
        }
    }

    companion object {
        private const val DEFAULT_SCALE = 1.0f
    }
}
