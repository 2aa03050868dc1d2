/*
 * Each function creates a fresh builder, runs the caller's block on it as receiver through apply,
 * and returns the result of build. A block therefore changes only the properties it assigns, and
 * an empty block gives every default.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

import com.dramevik.biometricsdkuiextensions.settings.face.JoinThePointsResultSettingsBuilder
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings

/**
 * DSL helper functions for the join-the-points settings.
 */
fun sceneSettings(fill: JoinThePointsSceneSettingsBuilder.() -> Unit): JoinThePointsSceneSettings =
    JoinThePointsSceneSettingsBuilder().apply(fill).build()

fun targetSettings(fill: TargetSettingsBuilder.() -> Unit): TargetSettings = TargetSettingsBuilder().apply(fill).build()

fun pointerSettings(fill: PointerSettingsBuilder.() -> Unit): PointerSettings = PointerSettingsBuilder().apply(fill).build()

fun pulseAnimationSettings(fill: PulseAnimationSettingsBuilder.() -> Unit): PulseAnimationSettings =
    PulseAnimationSettingsBuilder().apply(fill).build()

/**
 * Fills the join-the-points subclass but returns plain ResultSettings, because that subclass adds
 * no properties of its own.
 */
fun resultSettings(fill: JoinThePointsResultSettingsBuilder.() -> Unit): ResultSettings =
    JoinThePointsResultSettingsBuilder().apply(fill).build()
