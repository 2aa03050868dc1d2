/*
 * Holds algorithm settings; template compression stays off unless explicitly enabled.
 */
package com.dramevik.plugin.core.features.configuration.face

data class AlgorithmsConfiguration(
    val templateCompressionEnabled: Boolean = false
)
