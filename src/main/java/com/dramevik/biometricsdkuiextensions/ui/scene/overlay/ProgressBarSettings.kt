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
    /**
     * These defaults are "#RRGGBB" strings, while the fields hold Int colours, so they need
     * parsing first.
     */
    companion object {
        @get:JvmName("getDEFAULT_COLOR_PROGRESS_FILL\$ui_extensions_release")
        internal val DEFAULT_COLOR_PROGRESS_FILL = "#FFA000"
        @get:JvmName("getDEFAULT_COLOR_PROGRESS_BACKGROUND\$ui_extensions_release")
        internal val DEFAULT_COLOR_PROGRESS_BACKGROUND = "#FFFFFF"
    }
}
