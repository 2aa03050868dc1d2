package com.dramevik.biometricsdkuiextensions.ui.animator

import android.view.View
import android.widget.FrameLayout
import com.dramevik.biometricsdkuiextensions.model.common.Position

/**
 * A class that manages all scene animations.
 *
 * @param coveringView the view used for fades
 * @param challengeView view containing the current challange
 */
abstract class Animator(private val coveringView: View, val challengeView: FrameLayout) {

    /**
     * Always returns (0, 0), whatever the size or position of the covering view.
     */
    fun calculateMiddleOfCoveringView(): Position {
        return Position(0f, 0f)
    }

    /**
     * Fades in the coveringView.
     *
     * @param animationEnd function that is executed when the animation ends
     */
    fun fadeInCoveringView(animationEnd: () -> Unit) {
        // Alpha is zeroed before the view becomes visible so it never shows at full opacity before
        // the fade starts.
        coveringView.alpha = 0f
        coveringView.visibility = View.VISIBLE
        coveringView.animate().apply {
            startDelay = FADE_DELAY_TIME
            duration = FADE_TIME
            alpha(1f)
            // animate() returns the same animator for a view each time, so this listener replaces
            // any earlier one on that view.
            setListener(OnAnimationEndListener {
                animationEnd()
            })
            start()
        }
    }

    /**
     * Fades out the coveringView.
     *
     * @param animationEnd function that is executed when the animation ends
     */
    fun fadeOutCoveringView(animationEnd: () -> Unit) {
        // Visibility and alpha are forced first so the fade always starts fully opaque; afterwards
        // the view stays VISIBLE at alpha 0.
        coveringView.visibility = View.VISIBLE
        coveringView.alpha = 1f
        coveringView.animate().apply {
            duration = FADE_TIME
            startDelay = FADE_DELAY_TIME
            alpha(0f)
            setListener(OnAnimationEndListener {
                animationEnd()
            })
            start()
        }
    }

    /**
     * Fades in the given view.
     *
     * @param view the view that will be faded in
     * @param animationEnd function that is executed when the animation ends
     */
    fun fadeIn(view: View, animationEnd: () -> Unit, delay: Long = 0) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().run {
            duration = FADE_TIME
            startDelay = delay
            alpha(1f)
            setListener(OnAnimationEndListener {
                animationEnd()
            })
            start()
        }
    }

    /**
     * Moves the view to a specific point.
     *
     * @param position the position to which the view shall be moved
     * @param duration time taken to move the view (in milliseconds)
     * @param animationEnd function that is executed when the animation ends
     */
    fun moveTo(position: Position, duration: Long, view: View, animationEnd: () -> Unit) {
        view.animate().apply {
            setDuration(duration)
            // Translation is an offset from the view's layout position, not an absolute screen
            // coordinate.
            translationX(position.x)
            translationY(position.y)
            setListener(OnAnimationEndListener {
                animationEnd()
            })
            start()
        }
    }

    /**
     * Scales the view.
     *
     * @param scale the percentage of the size the view that will be used: 0.5 sets the size to 50%
     * @param duration time taken to rescale the view (in milliseconds)
     * @param animationEnd function that is executed when the animation ends
     */
    fun scaleView(scale: Float, duration: Long, view: View, animationEnd: () -> Unit) {
        view.animate().apply {
            setDuration(duration)
            // Scales around the view's pivot, which is its centre unless changed: 0.5 on a 200px
            // view gives 100px.
            scaleX(scale)
            scaleY(scale)
            setListener(OnAnimationEndListener {
                animationEnd()
            })
            start()
        }
    }

    companion object {
        /**
         * Covering-view fades wait 500 ms and then run 1200 ms, so animationEnd runs about 1700 ms
         * after the call.
         */
        private const val FADE_TIME = 1200L
        private const val FADE_DELAY_TIME = 500L
    }
}
