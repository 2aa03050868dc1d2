package com.dramevik.capture.document.api

import com.dramevik.capture.document.api.model.Result

/**
 * Told how a capture ended: [com.dramevik.capture.document.api.model.Success] or
 * [com.dramevik.capture.document.api.model.Failure].
 */
interface CaptureStateListener {
    /**
     * Receives the api.model Result, not the analytics Result of the same name.
     */
    fun onCaptureFinish(result: Result)
}
