/*
 * Pairs a failure type with a numeric code; RemoteCaptureState attaches it only to failure events.
 */
package com.dramevik.capture.document.analytics.event

import com.dramevik.capture.document.api.model.FailureType

data class Error(val type: FailureType, val code: Int)
