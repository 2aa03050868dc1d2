package com.dramevik.smartsdk.sample.commons.tutorial.animation

import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

/**
 * Sets up the LottieAnimationView by adding an AnimatorListener and setting an animation.
 */
private fun setupAnimation(view: LottieAnimationView, @RawRes animationResId: Int, onAnimationEnd: () -> Unit) {
    view.setAnimation(animationResId)
    // A reused view would otherwise also run end callbacks from earlier animations.
    view.removeAllAnimatorListeners()
    view.addAnimatorListener(
        AnimatorListener.create(
            onEnd = onAnimationEnd
        )
    )
}

/**
 * Start the animation and add a listener for animation completion.
 */
fun LottieAnimationView.startAnimation(@RawRes animationResId: Int, onAnimationEnd: () -> Unit) {
    // The listener is attached before playback starts, so the end event cannot be missed.
    setupAnimation(this, animationResId, onAnimationEnd)
    playAnimation()
}
