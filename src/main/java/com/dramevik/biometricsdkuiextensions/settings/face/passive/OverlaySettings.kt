package com.dramevik.biometricsdkuiextensions.settings.face.passive

import androidx.annotation.DrawableRes

/**
 * Configuration settings for the overlay shown on the top of the device preview
 *
 * @property showOverlay sets whether the overlay should be displayed
 * @property imageRes reference to the overlay image
 * @property marginVertical specifies the vertical margin of the overlay
 * @property marginHorizontal specifies the horizontal margin of the overlay
 * @property textSettings text settings for countdown label text view
 */
data class OverlaySettings(
    val showOverlay: Boolean,
    @DrawableRes val imageRes: Int,
    val marginVertical: Int,
    val marginHorizontal: Int,
    val textSettings: OverlayTextSettings
)
