/*
 * Implements Scene as a ConstraintLayout that inflates a fixed scene layout and drives it by
 * looking up child views by id and changing their colors, texts, visibility, margins, sizes and
 * animations. Setup runs in two steps: prepareScene rescales the camera preview, sets the
 * background gradient and, for join-the-points settings, builds the start and numbered target
 * views; applySettings then styles the feedback panels according to which settings subtypes it
 * receives. The targets list and the previewRescaled flag are shared state: stop and release clear
 * the targets, while reset and release clear the flag. Only applySettings, hideFeedback and
 * showFeedback launch their work on the main dispatcher; every other method changes views directly
 * on the calling thread.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramevik.biometricsdkuiextensions.R
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.settings.DeviceVerticalTiltFeedback
import com.dramevik.biometricsdkuiextensions.settings.Gradient
import com.dramevik.biometricsdkuiextensions.settings.SceneSettings
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback
import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettings
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.JoinThePointsSceneSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PointerSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TargetSettings
import com.dramevik.biometricsdkuiextensions.settings.face.passive.OverlaySettings
import com.dramevik.biometricsdkuiextensions.settings.face.passive.OverlayTextSettings
import com.dramevik.biometricsdkuiextensions.settings.face.passive.PassiveSceneSettings
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.PassiveVideoSceneSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlay
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettings
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FeedbackScale
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.Pointer
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.PointerView
import com.dramevik.biometricsdkuiextensions.ui.scene.target.Target
import com.dramevik.biometricsdkuiextensions.ui.scene.target.TargetView
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreen
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import morpho.urt.msc.mscengine.MorphoSurfaceView
import java.util.ArrayList

class SceneView : ConstraintLayout, Scene {

    /**
     * Set after the preview has been scaled once. Scaling multiplies the current size, so without
     * this flag a second prepareScene would compound it: a 1000px width scaled by 1.2 gives 1200,
     * then 1440.
     */
    private var previewRescaled = false
    /**
     * Main-dispatcher scope, so the coroutine-launched view updates run on the UI thread whichever
     * thread calls them.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the starting point first, then the numbered targets in the order they were added. Each
     * entry's view is also a child of the drawing area, so removal must clear both together.
     * retrieveTargetViews hands out this list itself.
     */
    private var targets: MutableList<TargetView> = ArrayList()

    /**
     * Inflates the layout but reads no attributes, so the border images keep whatever visibility
     * the layout gives them.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.scene_layout, this)
    }

    /**
     * inflate must run before attachCustomAttributes, because setSceneBorders finds the border
     * images by id in the inflated layout.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.scene_layout, this)
        attachCustomAttributes(attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        inflate(context, R.layout.scene_layout, this)
        attachCustomAttributes(attributeSet, defStyleAttr)
    }

    private fun addStartingPoint(settings: TargetSettings) {
        val startingPoint = makeStartingPoint(settings)
        retrieveDrawingView().addView(startingPoint)
        targets.add(startingPoint)
    }

    /**
     * index is zero-based while the shown number is index + 1, so repeat(3) labels the targets 1,
     * 2 and 3. The returned Target is already attached to the drawing area and recorded in
     * targets.
     */
    private fun addTargetView(index: Int): Target {
        return Target(context).apply {
            bindNumber(index + 1)
        }.also {
            retrieveDrawingView().addView(it)
            targets.add(it)
        }
    }

    private fun applyFaceOverlaySettings(faceOverlaySettings: FaceOverlaySettings) {
        this.findViewById<FaceOverlay>(R.id.passiveVideoFaceOverlay)
            .applySettings(faceOverlaySettings)
    }

    /**
     * Styles the no-tapping panel's background, image tint, heading and body text from one
     * TappingFeedback.
     */
    private fun applyFeedbackNoTapping(tappingFeedback: TappingFeedback) {
        this.findViewById<ConstraintLayout>(R.id.tappingFeedbackBackground)
            .setBackgroundColor(tappingFeedback.colorBackground)
        this.findViewById<AppCompatImageView>(R.id.tappingFeedbackImage)
            .setColorFilter(tappingFeedback.colorImage)
        this.findViewById<TextView>(R.id.tappingFeedbackTextH1)
            .setTextColor(tappingFeedback.colorTextH1)
        this.findViewById<TextView>(R.id.tappingFeedbackTextH1).setText(tappingFeedback.textH1ResId)
        this.findViewById<TextView>(R.id.tappingFeedbackText)
            .setTextColor(tappingFeedback.colorText)
        this.findViewById<TextView>(R.id.tappingFeedbackText).setText(tappingFeedback.textResId)
    }

    /**
     * The alpha is set on the whole feedback layout, so it also fades the feedback text inside it,
     * not just the background color.
     */
    private fun applyFeedbackSettings(feedbackSettings: FeedbackSettings) {
        this.findViewById<LinearLayout>(R.id.feedbackBackground)
            .setBackgroundColor(feedbackSettings.feedbackBackground.colorBackground)
        this.findViewById<LinearLayout>(R.id.feedbackBackground).apply {
            alpha = feedbackSettings.feedbackBackground.alpha
        }
        this.findViewById<TextView>(R.id.feedbackText).setTextColor(feedbackSettings.colorText)
    }

    private fun applyFeedbackVerticalTilt(verticalTiltFeedback: DeviceVerticalTiltFeedback) {
        this.findViewById<ConstraintLayout>(R.id.deviceVerticalPositionFeedbackBackground)
            .setBackgroundColor(verticalTiltFeedback.colorBackground)
        this.findViewById<AppCompatImageView>(R.id.deviceVerticalPositionFeedbackImage)
            .setColorFilter(verticalTiltFeedback.colorImage)
        this.findViewById<TextView>(R.id.deviceVerticalPositionFeedbackText)
            .setTextColor(verticalTiltFeedback.colorText)
        this.findViewById<TextView>(R.id.deviceVerticalPositionFeedbackText)
            .setText(verticalTiltFeedback.textResId)
    }

    private fun applyOverlayImageSettings(overlaySettings: OverlaySettings) {
        findViewById<ImageView>(R.id.overlayImage).setImageResource(overlaySettings.imageRes)

        // getDimension resolves the dimension resource to pixels as a float, and toInt truncates
        // it.
        val marginHorizontal =
            resources.getDimension(overlaySettings.marginHorizontal).toInt() // margin in pixels
        val marginVertical =
            resources.getDimension(overlaySettings.marginVertical).toInt() // margin in pixels

        val frameLayout = findViewById<FrameLayout>(R.id.overlayLayout)
        // The layout params are cast to ConstraintLayout.LayoutParams, so this requires
        // overlayLayout to sit directly in a ConstraintLayout. The margins are changed in place on
        // that params object.
        val layoutParams = frameLayout.layoutParams as LayoutParams
        layoutParams.setMargins(
            marginHorizontal,
            marginVertical,
            marginHorizontal,
            marginVertical
        )
    }

    private fun applyOverlaySettings(overlaySettings: OverlaySettings) {
        applyOverlayImageSettings(overlaySettings)
        applyOverlayTextSettings(overlaySettings.textSettings)
    }

    private fun applyOverlayTextSettings(overlayTextSettings: OverlayTextSettings) {
        findViewById<TextView>(R.id.overlayText).setText(overlayTextSettings.text)
        // COMPLEX_UNIT_PX is used because getDimension has already converted the size to pixels. A
        // scaled unit here would scale it a second time.
        findViewById<TextView>(R.id.overlayText).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(overlayTextSettings.textSize)
        )
        findViewById<TextView>(R.id.overlayText).setTextColor(overlayTextSettings.textColor)
    }

    private fun applyPointerSettings(pointerSettings: PointerSettings) {
        retrievePointerView().applySettings(pointerSettings)
    }

    private fun applyPreparationSetting(preparationScreenSettings: PreparationScreenSettings) {
        findViewById<PreparationScreen>(R.id.preparationScreen).applySettings(preparationScreenSettings)
    }

    /**
     * Multiplies the surface's current measured size. For example, 1080x1920 with scale (1.0, 1.2)
     * becomes 1080x2304. Before the surface is laid out its width and height are 0, so the
     * products are 0 too. Reassigning layoutParams makes the view lay out again.
     */
    private fun applyPreviewScale(scale: Scale2D) {
        whenPreviewIsUnscaled {
            val previewSurface = findViewById<MorphoSurfaceView>(R.id.previewSurface)
            val width = (previewSurface.width * scale.x).toInt()
            val height = (previewSurface.height * scale.y).toInt()
            findViewById<MorphoSurfaceView>(R.id.previewSurface).apply {
                val params = layoutParams
                params.width = width
                params.height = height
                layoutParams = params
            }
            previewRescaled = true
        }
    }

    /**
     * A null attribute set skips everything. showBorders defaults to true, so the borders are
     * hidden only when the attribute is explicitly false. The typed array is recycled once it has
     * been read.
     */
    private fun attachCustomAttributes(attributeSet: AttributeSet?, defStyleAttr: Int) {
        attributeSet?.let {
            val params = context.obtainStyledAttributes(
                it,
                R.styleable.SceneView,
                defStyleAttr,
                0
            )
            setSceneBorders(params.getBoolean(R.styleable.SceneView_showBorders, true))
            params.recycle()
        }
    }

    /**
     * GONE also removes the views from layout, not just from drawing.
     */
    private fun hideViews(vararg views: View) = views.forEach { it.visibility = View.GONE }

    private fun lowerFeedbacks() {
        // The top padding is given in raw pixels, so how far the feedback moves down depends on
        // screen density.
        findViewById<View>(R.id.feedbackLayout).setPadding(0, 90, 0, 0)
    }

    /**
     * The starting point gets the target settings, the text color and a label from resources.
     * Unlike numbered targets, it receives no result settings.
     */
    private fun makeStartingPoint(settings: TargetSettings) =
        Target(context).apply {
            passSettings(settings)
            setTextColor(settings.textColor)
            val label = resources.getString(R.string.start_label)
            bindText(label)
        }

    /**
     * Applies the pointer settings before building the targets from the same settings object.
     */
    private fun prepareSceneForJTP(
        sceneSettings: JoinThePointsSceneSettings,
        targetCount: Int
    ) {
        val pointerSettings = sceneSettings.pointerSettings
        val targetSettings = sceneSettings.targetSettings
        val resultSettings = sceneSettings.resultSettings
        applyPointerSettings(pointerSettings)
        setTargetCount(targetCount, targetSettings, resultSettings)
    }

    /**
     * Removes each target's view from the drawing area, then empties the list. With an empty list
     * it does nothing.
     */
    private fun removeTargetViewsAndClearTargetList() = with(targets) {
        map(TargetView::view).forEach(retrieveDrawingView()::removeView)
        clear()
    }

    private fun setBackgroundGradient(gradient: Gradient) {
        // Replaces any existing background with a top-to-bottom gradient from the start value to
        // the end value.
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(gradient.resourceIdColorStart, gradient.resourceIdColorEnd)
        )
    }

    private fun setSceneBorders(visible: Boolean) {
        if (!visible) {
            hideViews(
                findViewById(R.id.imgBorderLB),
                findViewById(R.id.imgBorderLT),
                findViewById(R.id.imgBorderRB),
                findViewById(R.id.imgBorderRT)
            )
        }
    }

    /**
     * Runs action only while previewRescaled is false. action is the one that sets the flag.
     */
    private fun whenPreviewIsUnscaled(action: () -> Unit) {
        if (!previewRescaled) {
            action.invoke()
        }
    }

    /**
     * The subtype checks are separate ifs, not else branches, so an object matching several
     * subtypes gets every matching block. If it matches both PassiveVideoSceneSettings and
     * FaceSceneSettings, vertical tilt is applied twice and the later call wins.
     */
    override fun applySettings(settings: SceneSettings) {
        uiScope.launch {
            applyFeedbackNoTapping(settings.tappingFeedback)
            if (settings is PassiveSceneSettings) {
                applyOverlaySettings(settings.overlaySettings)
            }
            if (settings is PassiveVideoSceneSettings) {
                applyPreparationSetting(settings.preparationScreenSettings)
                applyFeedbackVerticalTilt(settings.verticalTiltFeedback)
                applyFaceOverlaySettings(settings.faceOverlaySettings)
                lowerFeedbacks()
            }
            if (settings is FaceSceneSettings) {
                applyFeedbackVerticalTilt(settings.verticalTiltFeedback)
                applyFeedbackSettings(settings.feedbackSettings)
            }
        }
    }

    override fun retrieveRootView(): View = this

    /**
     * Returns the drawing area's size rather than this view's size. Both values are 0 until that
     * area has been laid out.
     */
    override fun getSceneSize(): Pair<Int, Int> =
        with(retrieveDrawingView()) { Pair(width, height) }

    override fun hideCaptureDelay() {
        findViewById<LinearLayout>(R.id.captureDelayLayout).visibility = View.GONE
    }

    override fun hideDeviceVerticalTiltFeedback() {
        // INVISIBLE keeps the layout's space reserved, unlike the GONE used by the feedback and
        // overlay hides.
        findViewById<View>(R.id.deviceVerticalTiltFeedbackLayout).visibility = View.INVISIBLE
    }

    override fun hideFeedback() {
        uiScope.launch {
            findViewById<View>(R.id.feedbackLayout).visibility = View.GONE
        }
    }

    /**
     * Hides the no-tapping panel while keeping its space reserved, the counterpart of
     * showNoTappingFeedback.
     */
    override fun hideNoTappingFeedback() {
        findViewById<View>(R.id.noTappingFeedbackLayout).visibility = View.INVISIBLE
    }

    override fun hideOverlay() {
        findViewById<FrameLayout>(R.id.overlayLayout).visibility = View.GONE
    }

    override fun hidePreparationView() {
        findViewById<PreparationScreen>(R.id.preparationScreen).visibility = View.GONE
    }

    override fun hideResultIcon() {
        findViewById<ImageView>(R.id.feedbackResultIcon).visibility = View.GONE
    }

    /**
     * Order: preview scale, then background, then targets. targetCount is used only for
     * join-the-points settings. Each call with those settings adds a new set of targets without
     * removing earlier ones.
     */
    override fun prepareScene(settings: SceneSettings, targetCount: Int) {
        applyPreviewScale(settings.previewScale)
        setBackgroundGradient(settings.backgroundGradient)
        if (settings is JoinThePointsSceneSettings) {
            prepareSceneForJTP(settings, targetCount)
        }
    }

    /**
     * Destroys the preview surface, drops all targets and clears the flag, so a later prepareScene
     * scales the preview again.
     */
    override fun release() {
        findViewById<MorphoSurfaceView>(R.id.previewSurface).onDestroy()
        removeTargetViewsAndClearTargetList()
        previewRescaled = false
    }

    /**
     * Clears only the scaling flag. Targets and the preview surface are left as they are.
     */
    override fun reset() {
        previewRescaled = false
    }

    override fun resetOvalOverlay() {
        findViewById<FaceOverlay>(R.id.passiveVideoFaceOverlay).reset()
    }

    override fun resizeFaceOval(feedbackScale: FeedbackScale) {
        findViewById<FaceOverlay>(R.id.passiveVideoFaceOverlay).setFeedbackScale(feedbackScale)
    }

    override fun retrieveCoveringView(): View = findViewById<FrameLayout>(R.id.fadeInOutOverlay)

    override fun retrieveDrawingView(): DrawingArea = findViewById<DrawingArea>(R.id.challengeFrame)

    override fun retrievePointerView(): PointerView = findViewById<Pointer>(R.id.pointer)

    override fun retrieveTargetViews(): List<TargetView> = targets

    override fun setNoTappingListener(listener: () -> Unit) {
        // Replaces any touch listener previously set on this view.
        setOnTouchListener(SceneViewSetNoTappingListenerClosure(listener))
    }

    /**
     * Adds the starting point plus targetCount numbered targets, so the list grows by targetCount
     * + 1. A count of 0 adds only the starting point. Existing targets are kept.
     */
    override fun setTargetCount(
        targetCount: Int,
        targetSettings: TargetSettings,
        resultSettings: ResultSettings
    ) {
        addStartingPoint(targetSettings)
        repeat(targetCount) { index ->
            addTargetView(index).apply {
                passResultSettings(resultSettings)
                passSettings(targetSettings)
                setTextColor(targetSettings.textColor)
            }
        }

        // Moves the pointer to the top of its parent's child order after the targets have been
        // added.
        findViewById<Pointer>(R.id.pointer).bringToFront()
    }

    /**
     * formatElapsedTime takes seconds, so a duration of 75 gives 01:15, which is passed as the
     * format argument of textResId. Visibility is set only when the layout is not already visible.
     */
    override fun showCaptureDelay(duration: Long, textResId: Int) {
        if (findViewById<LinearLayout>(R.id.captureDelayLayout).visibility != View.VISIBLE) {
            findViewById<LinearLayout>(R.id.captureDelayLayout).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.captureDelayText).run {
            text = context.getString(textResId, DateUtils.formatElapsedTime(duration))
        }
    }

    override fun showDeviceVerticalTiltFeedback() {
        findViewById<View>(R.id.deviceVerticalTiltFeedbackLayout).visibility = View.VISIBLE
    }

    /**
     * A blank string hides the layout, but the text is still replaced, so a blank update leaves no
     * stale message behind.
     */
    override fun showFeedback(feedback: String) {
        uiScope.launch {
            findViewById<View>(R.id.feedbackLayout).visibility = if (feedback.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.feedbackText).text = feedback
        }
    }

    override fun showNoTappingFeedback() {
        findViewById<View>(R.id.noTappingFeedbackLayout).visibility = View.VISIBLE
    }

    override fun showOverlay() {
        findViewById<FrameLayout>(R.id.overlayLayout).visibility = View.VISIBLE
    }

    override fun showPassiveVideoLayout() {
        findViewById<RelativeLayout>(R.id.passiveVideoLayout).visibility = View.VISIBLE
    }

    override fun showPreparationView() {
        findViewById<PreparationScreen>(R.id.preparationScreen).visibility = View.VISIBLE
    }

    /**
     * Both icons fade from 0 to 1 alpha over 300 ms. onFinish is attached only to the foreground
     * icon's animation. The background icon is tinted with backgroundColor before it fades in.
     */
    override fun showResultIcon(iconRes: Int, backgroundColor: Int, onFinish: () -> Unit) {
        findViewById<ImageView>(R.id.feedbackResultBackgroundIcon).apply {
            visibility = View.VISIBLE
            background.setTint(backgroundColor)
        }

        // Shared by both fade animations so they start and end together.
        val duration = 300L

        findViewById<ImageView>(R.id.feedbackResultIcon).apply {
            visibility = View.VISIBLE
            setImageResource(iconRes)
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(duration)
                .withEndAction(SceneViewSamJavaLangRunnableClosure0(onFinish))
                .start()
        }

        findViewById<ImageView>(R.id.feedbackResultBackgroundIcon).apply {
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(duration)
                .start()
        }
    }

    /**
     * Removes the targets but leaves the preview surface and the scaling flag untouched, unlike
     * release.
     */
    override fun stop() {
        removeTargetViewsAndClearTargetList()
    }

    /**
     * Passes the new face hole rectangle straight to the passive-video face overlay.
     */
    override fun updateOvalOverlay(faceHoleOval: RectF) {
        findViewById<FaceOverlay>(R.id.passiveVideoFaceOverlay).setFaceHoleOval(faceHoleOval)
    }

    /**
     * Forwards the percentage unchanged to the overlay's progress.
     */
    override fun updateOverlayProgressBar(progressPercentage: Float) {
        findViewById<FaceOverlay>(R.id.passiveVideoFaceOverlay).setProgress(progressPercentage)
    }
}
