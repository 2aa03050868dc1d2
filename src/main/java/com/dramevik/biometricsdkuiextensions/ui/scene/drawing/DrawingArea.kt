/*
 * Draws either a list of paths or a list of rotated rounded rectangles on top of this frame
 * layout, depending on which kind of drawing data it was last given. Callers hand over new data
 * through passDrawingData, which stores it and requests a redraw. onDraw then picks the matching
 * draw routine by the data's type. Only the most recent data is kept, so each call replaces the
 * previous drawing.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.drawing

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingData
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingNone
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingPath
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingRect
import com.dramevik.biometricsdkuiextensions.model.drawing.PathNode
import com.dramevik.biometricsdkuiextensions.model.drawing.RectNode

/**
 * Customized viewgroup that draws rectangles or paths which are contained in the [drawingData]
 */
open class DrawingArea : FrameLayout, Drawing {

    /**
     * Starts as DrawingNone, so nothing is drawn until passDrawingData is called.
     */
    private var drawingData: DrawingData = DrawingNone()

    constructor(context: Context) : super(context) {
        // A ViewGroup skips onDraw by default; without this flag none of the data would be drawn.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)
    }

    private fun drawPathData(canvas: Canvas, path: DrawingPath) {
        for (pathNode: PathNode in path.nodes) {
            canvas.drawPath(pathNode.path, pathNode.style)
        }
    }

    private fun drawRectData(canvas: Canvas, rect: DrawingRect) {
        for (rectNode: RectNode in rect.rects) {
            // The save and restore pair keeps each rectangle's rotation from carrying over to the
            // next one.
            canvas.save()

            // Rotates by the node's orientation in degrees around the rectangle's own center, so
            // the rectangle turns in place.
            canvas.rotate(rectNode.orientation.toFloat(), rectNode.rect.centerX(), rectNode.rect.centerY())
            canvas.drawRoundRect(
                rectNode.rect,
                rect.cornerRadiusSettings.rx,
                rect.cornerRadiusSettings.ry,
                rectNode.style
            )

            canvas.restore()
        }
    }

    private fun handleDrawingData(canvas: Canvas) {
        when (val data = drawingData) {
            is DrawingPath -> {
                drawPathData(canvas, data)
            }
            is DrawingRect -> {
                drawRectData(canvas, data)
            }
            is DrawingNone -> {
                // does not need to be handled
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // A null canvas skips drawing.
        canvas?.let { handleDrawingData(it) }
    }

    override fun passDrawingData(data: DrawingData) {
        drawingData = data
        // Schedules onDraw so the new data appears on screen.
        invalidate()
    }
}
