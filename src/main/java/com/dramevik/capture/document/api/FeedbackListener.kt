package com.dramevik.capture.document.api

import com.dramevik.capture.document.api.model.CaptureFeedback

/**
 * Told what the user should change for the document to be captured.
 */
interface FeedbackListener {
    /**
     * Receives the public CaptureFeedback model, not the engine's own codes.
     */
    fun onFeedback(feedback: CaptureFeedback)
}
