/*
 * A scene element that inflates a target layout, stays hidden until sized and then shown, and
 * marks its state by swapping background images and tints. passSettings sets the not-selected look
 * and prepares the pulse view and the Lottie progress animation. The target then moves through
 * spawn, starting point, active, stability progress (0–100) and captured, or shows success or
 * failure once passResultSettings has been called. The flags spawned, pointed and resized turn
 * repeated spawn, pointing and sizing calls into no-ops. Pointing enlarges the view by animating
 * its scale, and the same call again does nothing.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.target

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.dramevik.biometricsdkuiextensions.R
import com.dramevik.biometricsdkuiextensions.model.common.Position
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TargetSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TargetSettingsBuilder
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TextSettings
import com.dramevik.biometricsdkuiextensions.ui.addons.CircularPulseView
import com.dramevik.biometricsdkuiextensions.ui.addons.progress.CircleProgressView
import com.dramevik.biometricsdkuiextensions.ui.scene.SceneElement
import kotlin.math.max

internal class Target : SceneElement, TargetView {

    /**
     * Default settings stay in place until passSettings replaces them; the constructors never
     * apply them, so the not-selected look and the progress animation appear only after
     * passSettings.
     */
    private var settings: TargetSettings = TargetSettingsBuilder().build()
    /**
     * Stays null until passResultSettings is called; while null, captureSuccessIcon and
     * captureFailureIcon change nothing.
     */
    private var resultSettings: ResultSettings? = null
    private val progressAnimationResId = R.raw.progress_animation

    /**
     * spawned lets the spawn animation run once, and pointed records the current scale state so
     * repeated pointed or notPointed calls do not restart the animation.
     */
    private var spawned = false
    private var pointed = false
    /**
     * Set by either size-and-show method, so only the first sizing call on a target takes effect.
     */
    private var resized = false

    constructor(context: Context) : super(context) {
        // Each constructor inflates the same layout into this view and hides it; it becomes
        // visible only through setSizeAndShow or setStartingPointSizeAndShow.
        FrameLayout.inflate(context, R.layout.target_layout, this)
        hide()
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        FrameLayout.inflate(context, R.layout.target_layout, this)
        hide()
    }

    constructor(context: Context, attributes: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributes,
        defaultStyle
    ) {
        FrameLayout.inflate(context, R.layout.target_layout, this)
        hide()
    }


    override fun view(): View = acquireView()
    override fun setTextColor(color: Int): TargetView {
        findViewById<TextView>(R.id.txtNumber).setTextColor(color)
        return this
    }

    override fun updatePosition(position: Position): TargetView {
        changePosition(position)
        return this
    }

    override fun position() = Position(this.x, this.y)

    /**
     * Half of the laid-out width. Scale animations change scaleX and not width, so a pointed
     * target reports the same radius.
     */
    override fun radius() = this.width / 2F

    /**
     * delay is a position multiplier rather than milliseconds: a delay of 3 starts the pop-in
     * after 3 × 200 = 600 ms.
     */
    override fun spawn(delay: Int): TargetView {
        if (!spawned) {
            spawned = true
            playSpawnScale(delay)
        }
        return this
    }

    override fun setAppearance(imageId: Int, solidColor: Int) {
        findViewById<View>(R.id.backgroundImage).setBackgroundResource(imageId)
        findViewById<View>(R.id.backgroundImageSolidColor).background.setTint(solidColor)
    }

    override fun passSettings(settings: TargetSettings): TargetView {
        this.settings = settings
        return applySettings()
    }

    override fun passResultSettings(resultSettings: ResultSettings): TargetView {
        this.resultSettings = resultSettings
        return this
    }

    override fun bindNumber(number: Int): TargetView {
        // The number is written only when textSettings is ALL or NUMBERS_ONLY; otherwise the
        // existing text stays.
        if (shouldBindText(TextSettings.NUMBERS_ONLY)) {
            findViewById<TextView>(R.id.txtNumber).text = number.toString()
        }
        return this
    }

    override fun bindText(text: String): TargetView {
        // A label also switches the font to sans serif at 15 sp, and only under ALL or
        // LABELS_ONLY.
        if (shouldBindText(TextSettings.LABELS_ONLY)) {
            findViewById<TextView>(R.id.txtNumber).run {
                typeface = Typeface.SANS_SERIF
                setTextSize(TypedValue.COMPLEX_UNIT_SP, REGULAR_TEXT_FONT_SIZE)
                this.text = text
            }
        }
        return this
    }

    /**
     * Scale is reset first, then the number and both progress views are hidden and the failure
     * image is applied. The pulse is stopped only if waves is above zero, and the current-target
     * mark is removed.
     */
    override fun captureFailureIcon(): TargetView {
        if (resultSettings != null) {
            notPointed()
            findViewById<TextView>(R.id.txtNumber).visibility = View.GONE
            findViewById<CircleProgressView>(R.id.progressStability).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).visibility = View.GONE
            val imageId = resultSettings!!.failureImageResourceId
            setAppearance(imageId, resultSettings!!.failureImageSolidColor)
            whenPulseAnimationConfigured { findViewById<CircularPulseView>(R.id.pulseView).stopPulsing() }
            stopCurrentMark()
        }
        return this
    }

    /**
     * Unlike failure, this keeps the number, the scale and the pulse as they are, and only hides
     * the progress views and swaps in the success image.
     */
    override fun captureSuccessIcon(): TargetView {
        if (resultSettings != null) {
            findViewById<CircleProgressView>(R.id.progressStability).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).visibility = View.GONE
            val imageId = resultSettings!!.successImageResourceId
            setAppearance(imageId, resultSettings!!.successImageSolidColor)
        }
        return this
    }

    override fun pointed(): TargetView {
        if (!pointed) {
            pointed = true
            increaseScale()
        }
        return this
    }

    override fun notPointed(): TargetView {
        if (pointed) {
            pointed = false
            resetScale()
        }
        return this
    }

    override fun setActive(): TargetView {
        setAppearance(settings.selectedImageId, settings.selectedImageSolidColor)
        // Tints every layer under "Shape Layer 1" of the progress animation. getValue reads the
        // settings field each time Lottie asks, so the selected solid color in use at that moment
        // is applied.
        findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).addValueCallback(
            KeyPath("Shape Layer 1", "**"),
            LottieProperty.COLOR_FILTER,
            object : SimpleLottieValueCallback<ColorFilter> {
                override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
                    return PorterDuffColorFilter(settings.selectedImageSolidColor, PorterDuff.Mode.SRC_ATOP)
                }
            })
        whenPulseAnimationConfigured { findViewById<CircularPulseView>(R.id.pulseView).startPulsing() }
        startCurrentMark()
        return this
    }

    /**
     * The mark is stopped and the scale reset before dimming. Here the pulse stop depends on
     * markCurrentTarget, whereas captureFailureIcon ties it to the wave count.
     */
    override fun setCaptured(): TargetView {
        stopCurrentMark()
        findViewById<TextView>(R.id.txtNumber).visibility = View.GONE
        notPointed()
        setAppearance(settings.capturedImageId, settings.capturedImageSolidColor)
        whenShowMarkOnTarget {
            findViewById<CircularPulseView>(R.id.pulseView).stopPulsing()
        }
        // capturedOpacity dims both the background image and the number, leaving the solid color
        // layer untouched.
        findViewById<View>(R.id.backgroundImage).alpha = settings.capturedOpacity
        findViewById<TextView>(R.id.txtNumber).alpha = settings.capturedOpacity
        findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).visibility = View.INVISIBLE
        return this
    }

    override fun updateStability(stability: Int): TargetView {
        // stability feeds CircleProgressView as is, and Lottie as a fraction, so 75 becomes
        // progress 0.75.
        findViewById<CircleProgressView>(R.id.progressStability).setProgress(stability.toFloat())
        findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).progress = (stability.toFloat() / 100f)
        return this
    }

    override fun setStartingPoint(): TargetView {
        setAppearance(settings.startingPointImageId, settings.startingPointSolidColor)
        return this
    }

    /**
     * Example: size 80 gives margin 80 / 8 = 10 and targetSize 90. With scale 2, the scaled half
     * margin is 10 / 2 × 2 = 10, and the pulse view gets a neutral radius of 90 × 2 / 2 = 90.
     */
    override fun setSizeAndShow(size: Int, scale: Float): TargetView {
        if (!resized) {
            val targetMargin = calculateTargetMargin(size)
            val targetSize = size + targetMargin
            val targetMarginHalfAndScaled = targetMargin / 2F * scale

            this.setSize(targetSize, targetSize, scale)
            this.applyTargetBackgroundMargin(targetMarginHalfAndScaled.toInt())
            findViewById<CircularPulseView>(R.id.pulseView).passNeutralRadiusWithMargin(
                targetSize * scale / 2F, targetMarginHalfAndScaled
            )
            show()
            resized = true
        }
        return this
    }

    /**
     * Width and height come from startingPointSize and may differ. At scale 1, a 160×80 size gives
     * margins 20 and 10, a size of 180×90, and a background margin of max(10, 5) = 10. The pulse
     * and the progress animation stay invisible here.
     */
    override fun setStartingPointSizeAndShow(scale: Float): TargetView {
        if (!resized) {

            val targetMarginHorizontal = calculateTargetMargin(settings.startingPointSize.widthInPixels)
            val targetMarginVertical = calculateTargetMargin(settings.startingPointSize.heightInPixels)

            val targetSizeHorizontal = settings.startingPointSize.widthInPixels + targetMarginHorizontal
            val targetSizeVertical = settings.startingPointSize.heightInPixels + targetMarginVertical

            val targetMarginHorizontalAndScaled = targetMarginHorizontal / 2F * scale
            val targetMarginVerticalAndScaled = targetMarginVertical / 2F * scale

            setSize(targetSizeHorizontal, targetSizeVertical, scale)
            applyTargetBackgroundMargin(max(targetMarginHorizontalAndScaled, targetMarginVerticalAndScaled).toInt())
            findViewById<CircularPulseView>(R.id.pulseView).visibility = View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).visibility = View.INVISIBLE
            show()
            resized = true
        }
        return this
    }

    /**
     * Called by passSettings. It loads the progress animation and hides CircleProgressView, so the
     * Lottie animation is the visible progress indicator from then on.
     */
    private fun applySettings(): TargetView {
        setAppearance(settings.notSelectedImageId, settings.notSelectedSolidColor)
        findViewById<CircularPulseView>(R.id.pulseView).applySettings(settings.pulseAnimation)
        applyProgressAnimation(settings.progressColor)
        return this
    }

    /**
     * Integer division: sizes 80 to 87 all give 10, and anything below 8 gives no margin.
     */
    private fun calculateTargetMargin(size: Int) =
        size / MARGIN_DIVIDER_SIZE

    /**
     * The margin goes on the inner root view's layout params; the cast throws if the parent does
     * not supply MarginLayoutParams.
     */
    private fun applyTargetBackgroundMargin(margin: Int) {
        val layoutParams = findViewById<FrameLayout>(R.id.root).layoutParams
        layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
    }

    /**
     * Grows from zero scale to normal over 800 ms after delay × 200 ms, then fires one pulse when
     * the animation ends.
     */
    private fun playSpawnScale(delay: Int) {
        scaleX = 0F
        scaleY = 0F
        animate()
            .scaleX(SCALE_NORMAL)
            .scaleY(SCALE_NORMAL)
            .setDuration(SPAWN_SCALE_TIME)
            .setStartDelay(delay * SPAWN_DELAY)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    findViewById<CircularPulseView>(R.id.pulseView).singlePulse()
                }
            })
            .start()
    }

    /**
     * The start delay is reset because the view's animator keeps the delay set by the spawn
     * animation; without the reset, pointing would lag by the spawn delay.
     */
    private fun increaseScale() {
        animate()
            .scaleX(SCALE_POINTED)
            .scaleY(SCALE_POINTED)
            .setStartDelay(0)
            .setDuration(POINTING_DURATION)
            .start()
    }

    private fun resetScale() {
        animate()
            .scaleX(SCALE_NORMAL)
            .scaleY(SCALE_NORMAL)
            .setStartDelay(0)
            .setDuration(POINTING_DURATION)
            .start()
    }

    /**
     * Tints layers under "Shape Layer 3" with the progress color captured here; a later
     * passSettings loads the animation again and adds its own callback.
     */
    private fun applyProgressAnimation(progressColor: Int) {
        findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).setAnimation(progressAnimationResId)
        findViewById<LottieAnimationView>(R.id.progressStabilityAnimation).addValueCallback(
            KeyPath("Shape Layer 3", "**"),
            LottieProperty.COLOR_FILTER,
            object : SimpleLottieValueCallback<ColorFilter> {
                override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
                    return PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
                }
            })
        findViewById<CircleProgressView>(R.id.progressStability).visibility = View.GONE
    }

    /**
     * Runs the action only when the settings ask to mark the current target.
     */
    private fun whenShowMarkOnTarget(action: () -> Unit) {
        if (settings.markCurrentTarget) {
            action()
        }
    }

    /**
     * A pulse configuration with zero waves counts as disabled, so pulse start and stop calls are
     * skipped.
     */
    private fun whenPulseAnimationConfigured(action: () -> Unit) {
        if (settings.pulseAnimation.waves > 0) {
            action()
        }
    }

    /**
     * True for ALL or for an exact match with the requested mode, so NUMBERS_ONLY blocks labels
     * and LABELS_ONLY blocks numbers.
     */
    private fun shouldBindText(textSettings: TextSettings) =
        settings.textSettings == TextSettings.ALL || settings.textSettings == textSettings

    /**
     * Shows and plays the current-target animation, but only when markCurrentTarget is set.
     */
    private fun startCurrentMark() {
        whenShowMarkOnTarget {
            findViewById<LottieAnimationView>(R.id.currentTargetAnimation).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.currentTargetAnimation).playAnimation()
        }
    }

    /**
     * Cancels the current-target animation and removes it from layout, again only when
     * markCurrentTarget is set.
     */
    private fun stopCurrentMark() {
        whenShowMarkOnTarget {
            findViewById<LottieAnimationView>(R.id.currentTargetAnimation).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.currentTargetAnimation).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Durations and delays are in milliseconds, and scales are multipliers of the view's size;
         * the font size is in sp.
         */
        private const val SPAWN_SCALE_TIME = 800L
        private const val SPAWN_DELAY = 200L
        private const val SCALE_NORMAL = 1F
        private const val SCALE_POINTED = 1.3F
        private const val POINTING_DURATION = 500L
        private const val MARGIN_DIVIDER_SIZE = 8
        private const val REGULAR_TEXT_FONT_SIZE = 15.0F
    }
}
