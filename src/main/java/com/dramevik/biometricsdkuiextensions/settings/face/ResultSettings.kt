/*
 * Immutable result configuration pairing success and failure image Ints with solid colors, plus a
 * millisecond duration.
 */
package com.dramevik.biometricsdkuiextensions.settings.face

data class ResultSettings(
    val successImageResourceId: Int,
    val successImageSolidColor: Int,
    val failureImageResourceId: Int,
    val failureImageSolidColor: Int,
    val resultDurationInMillis: Long
) {

    /**
     * Defaults are "#RRGGBB" Strings, unlike the Int color fields above.
     */
    companion object {
        // Default values
        internal val SUCCESS_IMAGE_DEFAULT_SOLID_COLOR = "#00cc00"
        internal val FAILURE_IMAGE_DEFAULT_SOLID_COLOR = "#761919"
    }
}
