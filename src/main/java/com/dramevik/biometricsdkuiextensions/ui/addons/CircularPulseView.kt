/*
 * Draws concentric circles that grow from a starting radius and fade to transparent, either once
 * or in an endless loop. Settings supply the wave count, alpha range and color, and
 * passNeutralRadiusWithMargin derives the start and end radii and sizes the view to the outer
 * circle. singlePulse and startPulsing both rebuild the circle children and a fresh AnimatorSet
 * with staggered starts, while stopPulsing ends the set and removes the circles. Radii must be
 * passed before pulsing, because no circles are added while the starting radius is zero.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dramevik.biometricsdkuiextensions.R
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PulseAnimationSettings

internal class CircularPulseView : FrameLayout, PulseView {

    companion object {
        private const val MIN_RADIUS_SCALE = 0.8f
        private const val MAX_RADIUS_SCALE = 0.92f
        private const val ANIMATION_DURATION_MS = 1000L
        /**
         * Marks that no color resource was set, so the drawable keeps its own color.
         */
        private const val COLOR_NONE = -1
    }

    /**
     * Replaced on each pulse; its started and running flags keep a pulse from being started twice.
     */
    private var animatorSet = AnimatorSet()

    private var startingRadius: Float = 0f
    private var endingRadius: Float = 0f
    private var waves: Int = 0
    private var maxAlpha: Float = 0f
    private var minAlpha: Float = 0f
    private var deltaAlpha: Float = 0f
    private var color: Int = COLOR_NONE

    internal constructor(context: Context) : super(context)

    internal constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    internal constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun applySettings(settings: PulseAnimationSettings) {
        setWaves(settings)
        minAlpha = settings.minAlpha
        maxAlpha = settings.maxAlpha
        color = settings.color
    }

    override fun passNeutralRadiusWithMargin(neutralRadius: Float, margin: Float) =
        calculateRadiusesAndResize(neutralRadius, margin)

    private fun setWaves(settings: PulseAnimationSettings) {
        waves = settings.waves
        // Spreads alphas evenly from min to max across the waves; e.g. min 0.2, max 0.8 and 4
        // waves give a step of 0.2 and alphas 0.2, 0.4, 0.6, 0.8. Needs at least two waves for a
        // finite step.
        deltaAlpha = (settings.maxAlpha - settings.minAlpha) / (waves - 1)
    }

    override fun singlePulse() {
        // Calls made while a pulse is still under way do nothing.
        if (!animatorSet.isStarted && !animatorSet.isRunning) {
            reset()
            addPulsingViews()
            applyColor()
            prepareAnimation()
            animatorSet.start()
        }
    }

    /**
     * Example: neutral radius 100 and margin 20 give a start of 80 and an end of 110.4, so the
     * view becomes 220 pixels square.
     */
    private fun calculateRadiusesAndResize(neutralRadius: Float, margin: Float) {
        startingRadius = neutralRadius * MIN_RADIUS_SCALE
        endingRadius = (neutralRadius + margin) * MAX_RADIUS_SCALE
        resize()
    }

    override fun startPulsing() {
        if (!animatorSet.isStarted && !animatorSet.isRunning) {
            reset()
            addPulsingViews()
            applyColor()
            prepareAnimations()
            animatorSet.start()
        }
    }

    override fun stopPulsing() {
        // Both flags must hold; the animators are ended first, then the circles are removed so the
        // next start rebuilds them.
        if (animatorSet.isStarted && animatorSet.isRunning) {
            animatorSet.end()
            animatorSet.cancel()
            reset()
        }
    }

    private fun reset() {
        removeAllViews()
    }

    /**
     * A zero starting radius means no radii were passed yet, so no circles are built.
     */
    private fun shouldAddPulsingViews() = childCount == 0 && startingRadius != 0f

    private fun addPulsingViews() {
        if (shouldAddPulsingViews()) {
            val size = (startingRadius * 2f).toInt()
            for (i in 0 until waves) {
                val alpha = minAlpha + i * deltaAlpha
                val circle: View = View(context)
                val background: GradientDrawable = resources.getDrawable(R.drawable.pulse_circle) as GradientDrawable
                // Every circle starts at the starting diameter; its growth comes only from
                // scaling.
                background.setSize(size, size)
                circle.background = background
                circle.layoutParams = paramsForSize(size)
                circle.alpha = alpha
                addView(circle)
            }
        }
    }

    private fun paramsForSize(size: Int) = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        width = size
        height = size
        gravity = Gravity.CENTER
    }

    private fun resize() {
        // Changes the existing layout params in place, so the view must already have them.
        if (endingRadius != 0f) {
            val size: Int = (endingRadius * 2f).toInt()
            layoutParams.height = size
            layoutParams.width = size
        }
    }

    private fun applyColor() {
        if (color != COLOR_NONE) {
            forEachWave { it: View ->
                val shape: GradientDrawable = it.background as GradientDrawable
                // The color field is used as a color resource id, not as a color value.
                shape.setColor(resources.getColor(color))
            }
        }
    }

    private fun forEachWave(operation: (View) -> Unit) {
        for (i in 0 until childCount) {
            operation(getChildAt(i))
        }
    }

    private fun forEachWaveWithIndex(operation: (View, Int) -> Unit) {
        for (i in 0 until childCount) {
            operation(getChildAt(i), i)
        }
    }

    private fun prepareAnimation() = preparePulsingAnimation(isInfinite = false)

    private fun prepareAnimations() = preparePulsingAnimation(isInfinite = true)

    private fun preparePulsingAnimation(isInfinite: Boolean) {
        val animatorList = mutableListOf<Animator>()
        // Target scales step from one up to the end-to-start radius ratio; with radii 80 and 110.4
        // and 4 waves the step is 0.095, giving targets 1.095 up to 1.38, so the last circle fills
        // the view.
        val deltaScale = (endingRadius / startingRadius - 1f) / waves

        // With one value given, each animator starts from the circle's current alpha and fades it
        // to zero.
        val alphaAnimation = PropertyValuesHolder.ofFloat("alpha", 0f)

        forEachWaveWithIndex { view: View, i: Int ->
            val offset = deltaScale * i + (1f + deltaScale)

            val scaleXAnimation = PropertyValuesHolder.ofFloat("scaleX", offset)
            val scaleYAnimation = PropertyValuesHolder.ofFloat("scaleY", offset)

            var animator = ObjectAnimator.ofPropertyValuesHolder(view, alphaAnimation, scaleXAnimation, scaleYAnimation)

            // Integer division staggers the starts across one duration; 4 waves start at 0, 250,
            // 500 and 750 ms.
            val delay = (ANIMATION_DURATION_MS / waves * i).toLong()
            animator = if (isInfinite) {
                animator.setupInfiniteCircleAnimation(delay)
            } else {
                animator.setupSingleCircleAnimation(delay)
            }

            animatorList.add(animator)
        }

        // A new set is made each time, so the checks in the start and stop methods look at this
        // one.
        animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorList)
    }

    private fun ObjectAnimator.setupInfiniteCircleAnimation(delay: Long): ObjectAnimator = apply {
        // The start delay applies only before the first run, so the stagger between circles
        // carries into every repeat.
        repeatMode = ObjectAnimator.RESTART
        repeatCount = ObjectAnimator.INFINITE
        duration = ANIMATION_DURATION_MS
        startDelay = delay
    }

    private fun ObjectAnimator.setupSingleCircleAnimation(delay: Long): ObjectAnimator = apply {
        duration = ANIMATION_DURATION_MS
        startDelay = delay
    }
}
