/*
 * Adapts Animator lifecycle events to plain callbacks, each of which does nothing unless supplied.
 * The constructor is private, so instances come only from Factory.create, where callers name just
 * the events they need.
 */
package com.dramevik.smartsdk.sample.commons.tutorial.animation

import android.animation.Animator

/**
 * Animator.AnimatorListener that adds an optional callback upon certain Animator events.
 */
class AnimatorListener private constructor(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,

    private val onCancel: () -> Unit,
    private val onRepeat: () -> Unit
) : Animator.AnimatorListener {
    /**
     * Each override forwards straight to its callback and ignores the animation argument.
     */
    override fun onAnimationCancel(animation: Animator) = onCancel()
    override fun onAnimationEnd(animation: Animator) = onEnd()
    override fun onAnimationRepeat(animation: Animator) = onRepeat()
    override fun onAnimationStart(animation: Animator) = onStart()

    companion object Factory {
        // Omitted callbacks become empty lambdas, so no override needs a null check.
        fun create(
            onStart: () -> Unit = {},
            onEnd: () -> Unit = {},

            onCancel: () -> Unit = {},
            onRepeat: () -> Unit = {}
        ): com.dramevik.smartsdk.sample.commons.tutorial.animation.AnimatorListener =
            com.dramevik.smartsdk.sample.commons.tutorial.animation.AnimatorListener(
                onStart,
                onEnd,

                onCancel,
                onRepeat
            )
    }
}
