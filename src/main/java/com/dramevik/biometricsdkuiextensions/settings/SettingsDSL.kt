/*
 * Builds each settings value by creating a fresh builder, applying the caller's lambda to it as
 * receiver and calling build, so anything the lambda leaves alone keeps the builder's default. For
 * example gradient { colorStart = Color.BLACK } yields a Gradient from black to white.
 */
package com.dramevik.biometricsdkuiextensions.settings

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder
import com.dramevik.biometricsdkuiextensions.utils.FeedbackMapperKt

/**
 * DSL helper functions for the settings shared by the scenes.
 */
fun gradient(fill: GradientBuilder.() -> Unit): Gradient = GradientBuilder().apply(fill).build()

fun scaleSettings(fill: ScaleSettingsBuilder.() -> Unit): Scale2D = ScaleSettingsBuilder().apply(fill).build()

fun tappingFeedback(fill: TappingFeedbackBuilder.() -> Unit): TappingFeedback =
    TappingFeedbackBuilder().apply(fill).build()

/**
 * The four feedback builders differ only in the default mapping they start from, one for each
 * capture kind: passive, passive video, slam and jtp.
 */
fun passiveFeedbackSettings(fill: FeedbackSettingsBuilder.() -> Unit): FeedbackSettings =
    FeedbackSettingsBuilder(FeedbackMapperKt.getDefaultPassiveFeedbackMapping()).apply(fill).build()

fun passiveVideoFeedbackSettings(fill: FeedbackSettingsBuilder.() -> Unit): FeedbackSettings =
    FeedbackSettingsBuilder(FeedbackMapperKt.getDefaultPassiveVideoFeedbackMapping()).apply(fill).build()

fun slamFeedbackSettings(fill: FeedbackSettingsBuilder.() -> Unit): FeedbackSettings =
    FeedbackSettingsBuilder(FeedbackMapperKt.getDefaultSlamFeedbackMapping()).apply(fill).build()

fun jtpFeedbackSettings(fill: FeedbackSettingsBuilder.() -> Unit): FeedbackSettings =
    FeedbackSettingsBuilder(FeedbackMapperKt.getDefaultJtpFeedbackMapping()).apply(fill).build()
