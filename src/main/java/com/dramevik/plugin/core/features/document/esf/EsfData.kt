/*
 * Pairs an ESF status with its primary and secondary integer scores.
 */
package com.dramevik.plugin.core.features.document.esf

data class EsfData(
    val status: ESFStatus,
    val scorePrimary: Int,
    val scoreSecondary: Int
)
