package com.dramevik.biometricsdkuiextensions.ui.scene.overlay

/**
 * A class used for setting a custom settings to the [FaceOverlay]
 *
 * @param backgroundColor the background color of the overlay
 * @param backgroundAlpha the alpha of the background [0.0f - 1.0f]
 * @param progressBar the [ProgressBarSettings] containing the settings for the [ProgressBar]
 * @param scanningFeedback text displayed in the [FaceOverlay]
 */
data class FaceOverlaySettings (
    val backgroundColor: Int,
    val backgroundAlpha: Float,
    val progressBar: ProgressBarSettings,
    val scanningFeedback: String
) {
    /**
     * The default colours are "#RRGGBB" strings, but backgroundColor is an Int, so they must be
     * parsed first. DEFAULT_ALPHA stays within 0.0–1.0.
     */
    companion object {
        @get:JvmName("getDEFAULT_COLOR_BACKGROUND\$ui_extensions_release")
        internal val DEFAULT_COLOR_BACKGROUND = "#153370"
        @get:JvmName("getDEFAULT_ALPHA\$ui_extensions_release")
        internal val DEFAULT_ALPHA = 0.8f
        @get:JvmName("getDEFAULT_SCANNING_FEEDBACK\$ui_extensions_release")
        internal val DEFAULT_SCANNING_FEEDBACK = "Scanning... Stay within the oval"
    }
}
