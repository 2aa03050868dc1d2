package com.dramevik.biometricsdkuiextensions.settings

/**
 * Device vertical tilt feedback settings. Defines feedback design when the device is hold
 * at an incorrect vertical tilt.
 *
 * <p>Feedback settings hierarchy consists of the following elements:
 * <ul>
 *  <li>background: {@link DeviceVerticalTiltFeedback#colorBackground}</li>
 *  <li>text: {@link DeviceVerticalTiltFeedback#textResId} with color
 *  {@link DeviceVerticalTiltFeedback#colorText}</li>
 *  <li>image: {@link DeviceVerticalTiltFeedback#colorImage}</li>
 * </ul>
 */
data class DeviceVerticalTiltFeedback(
    /**
     * determines whether vertical tilt feedback is enabled or disabled
     */
    val enabled: Boolean,
    /**
     * feedback background color  as a resource id
     */
    val colorBackground: Int,
    /**
     * color of feedback image.
     */
    val colorImage: Int,
    /**
     * color of feedback text.
     */
    val colorText: Int,
    /**
     * feedback text as a resource id.
     */
    val textResId: Int,
)
