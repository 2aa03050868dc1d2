package com.dramevik.biometricsdkuiextensions.ui.scene.overlay

/**
 * Contains the settings of the progress bar
 *
 * @param progressFill the color of the progress bar
 * @param progressBackground background color of the progress bar
 */
data class ProgressBarSettings (
    val progressFill: Int,
    val progressBackground: Int
) {
    companion object {
        internal val DEFAULT_COLOR_PROGRESS_FILL = "#FFA000"
        internal val DEFAULT_COLOR_PROGRESS_BACKGROUND = "#FFFFFF"
    }
}
