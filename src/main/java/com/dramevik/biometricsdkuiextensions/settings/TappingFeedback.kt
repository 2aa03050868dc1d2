package com.dramevik.biometricsdkuiextensions.settings

/**
 * Tapping feedback settings. Defines the tapping feedback design.
 *
 * <p>Tapping settings hierarchy consists of the following elements:
 * <ul>
 *  <li>background: {@link TappingFeedback#colorBackground}</li>
 *  <li>main text: {@link TappingFeedback#textResId}
 *      with color {@link TappingFeedback#colorText}</li>
 *  <li>image: {@link TappingFeedback#colorImage}</li>
 *  <li>2nd text: {@link TappingFeedback#textH1ResId}
 *      with color {@link TappingFeedback#colorTextH1}</li>
 * </ul>
 */
data class TappingFeedback(
    /**
     * Determines whether tapping feedback is enabled or disabled.
     */
    val enabled: Boolean,
    /**
     * Feedback background color as a resource id.
     */
    val colorBackground: Int,
    /**
     * Color of feedback image.
     */
    val colorImage: Int,
    /**
     * Color of 2nd line of text on feedback.
     */
    val colorTextH1: Int,
    /**
     * Resource id of 2nd line of text on feedback.
     */
    val textH1ResId: Int,
    /**
     * Color of text on feedback.
     */
    val colorText: Int,
    /**
     * Resource id of text on feedback.
     */
    val textResId: Int,
)
