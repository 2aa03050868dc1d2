/*
 * Turns finger tracking results into finger rectangles drawn on a capture scene. Each tracking
 * update first prepares the scene from the first point's preview rectangle. Once the scene is
 * ready, each finger rectangle is rotated into the scene's coordinate frame and passed, with its
 * orientation, to the finger drawer. When the scene scale changes, a new drawer is built, and the
 * drawing code reads this shared drawer through a cast.
 */
package com.dramevik.biometricsdkuiextensions.scene.fingercapture

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.scene.SceneController
import com.dramevik.biometricsdkuiextensions.settings.finger.FingerCaptureSettings
import com.dramevik.biometricsdkuiextensions.settings.finger.FingerSceneSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FingerTracking

internal class FingerCaptureSceneController(
    sceneView: Scene,
    captureSettings: FingerCaptureSettings
) : SceneController(sceneView, captureSettings), FingerCaptureController {

    init {
        sceneDrawer = FingerCaptureSceneDrawer(
            Scale2D(DEFAULT_SCALE, DEFAULT_SCALE), // initial scale, replaced in prepareDrawer
            sceneView,
            captureSettings.sceneSettings as FingerSceneSettings
        )
    }

    /**
     * An empty list skips scene preparation but is still handed to the deferred drawing step.
     */
    override fun onTracking(trackingPoints: List<FingerTracking>) {
        if (trackingPoints.isNotEmpty()) {
            prepareScene(trackingPoints[0].previewRect)
        }

        whenScenePrepared {
            drawFingerRect(trackingPoints)
        }
    }

    private fun drawFingerRect(
        trackingPoints: List<FingerTracking>
    ) {
        // Each finger rectangle is mapped against its own preview rectangle, so points from
        // differently sized previews are each rotated correctly.
        val scaledFingerRect = trackingPoints.map { tracking ->
            rotateRect(tracking.rect.toAndroidRect(), tracking.previewRect.toAndroidRect()) to tracking.orientationRect
        }.toList()

        rectDrawer.drawFingerRect(scaledFingerRect)
    }

    /**
     * Rotating 90 degrees sends (x, y) to (-y, x), and shifting by the preview height gives (h -
     * y, x). For example, rect 10,20 to 40,60 in a preview of height 480 becomes 420,10 to 460,40.
     */
    private fun rotateRect(rect: Rect, previewRect: Rect): RectF {
        val result = RectF(rect)
        val matrix = Matrix().apply {
            setRotate(ROTATE_PREVIEW_FINGER)
            postTranslate(previewRect.height().toFloat(), TRANSLATE_AFTER_ROATE_DY)
        }
        matrix.mapRect(result)
        return result
    }

    private fun com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.Rect.toAndroidRect(): Rect =
        Rect(x, y, x + width, y + height)

    /**
     * The callback runs as soon as the base handling returns, and this class adds no display delay
     * of its own.
     */
    override fun captureTimeout(onDisplayFinish: () -> Unit) {
        super.captureTimeout(onDisplayFinish)
        onDisplayFinish()
    }

    override fun captureFailure(onDisplayFinish: () -> Unit) {
        super.captureFailure(onDisplayFinish)
        onDisplayFinish()
    }

    override fun captureSuccess(onDisplayFinish: () -> Unit) {
        super.captureSuccess(onDisplayFinish)
        onDisplayFinish()
    }

    // The preview is rotated by 90 degrees, so width and height are swapped here
    override fun calculateScale(width: Int, height: Int): Scale2D = Scale2D(
        x = getSceneViewSize().first.toInt() / (captureSettings.sceneSettings.previewScale.x * height),
        y = getSceneViewSize().second.toInt() / (captureSettings.sceneSettings.previewScale.y * width)
    )

    /**
     * This replaces the drawer made in init, so rectDrawer must be read again after a rescale.
     */
    override fun prepareDrawer(scale: Scale2D) {
        sceneDrawer = FingerCaptureSceneDrawer(
            scale,
            sceneView,
            captureSettings.sceneSettings as FingerSceneSettings
        )
    }

    /**
     * The cast holds only while every assignment to sceneDrawer is a FingerCaptureSceneDrawer.
     */
    private val rectDrawer: FingerCaptureDrawer
        get() = sceneDrawer as FingerCaptureDrawer

    companion object {
        private const val DEFAULT_SCALE = 1f
        private const val ROTATE_PREVIEW_FINGER = 90f
        private const val TRANSLATE_AFTER_ROATE_DY = 0f
    }
}
