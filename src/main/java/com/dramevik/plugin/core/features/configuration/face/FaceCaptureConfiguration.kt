/*
 * Holds face capture settings; artefacts stay enabled unless explicitly disabled.
 */
package com.dramevik.plugin.core.features.configuration.face

data class FaceCaptureConfiguration(
    val artefactsEnabled: Boolean = true
)
