/*
 * Outcome of a reported capture or flow: either success or failure.
 */
package com.dramevik.capture.document.analytics.event

enum class Result {
    SUCCESS,
    FAILURE
}
