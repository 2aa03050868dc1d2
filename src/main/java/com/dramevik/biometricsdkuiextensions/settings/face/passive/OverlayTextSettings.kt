package com.dramevik.biometricsdkuiextensions.settings.face.passive

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * @property text specifies the textResId of the countdown value label shown next to the device preview view
 * @property textSize specifies the textSize of the countdown value label
 * @property textColor specifies the textColor of the countdown value label
 * */
data class OverlayTextSettings(
    @StringRes val text: Int,
    val textSize: Int,
    @ColorInt val textColor: Int
)
