package com.dramevik.capture.document.wrapper.adjudication

import com.dramevik.capture.document.api.model.DocumentImage
import com.dramevik.capture.document.api.model.FailureType

/**
 * Collects the outcome of the remote capture flow for the app's listeners.
 */
internal interface ResultAggregator {
    /**
     * The number of images setImages must get before the captured document is handed on.
     */
    fun setRequiredImagesCount(count: Int)

    fun setImages(images: List<DocumentImage>)

    fun onSessionFinished()

    /**
     * The message may be null; the type and code carry the failure.
     */
    fun storeError(type: FailureType, code: Int, message: String?)

    fun restart()
}
