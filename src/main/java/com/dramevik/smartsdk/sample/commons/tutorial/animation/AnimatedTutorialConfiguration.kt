/*
 * Pairs an instruction string resource with a Lottie raw animation and a cooldown.
 */
package com.dramevik.smartsdk.sample.commons.tutorial.animation

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class AnimatedTutorialConfiguration(
    @StringRes val instructionResId: Int,
    @RawRes val lottieAnimationResId: Int,
    val cooldown: Long
)
