package com.dramevik.biometricsdkuiextensions.settings.face.passive

/**
 * Configuration settings for the countdown timer displayed on the passive face scene
 *
 * @property countdownSeconds specifies the length of the countdown
 * @property countdownText specifies the text description of the countdown
 */
data class CountdownSettings (
    val countdownSeconds: Int,
    val countdownText: String
)
