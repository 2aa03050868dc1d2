/*
 * Declares how the engine side feeds the remote capture flow: it is given the aggregator and the
 * capture manager, then reports images, timeouts and errors, and it exposes approveImages, restart
 * and cancel to decide the outcome of an attempt.
 */
package com.dramevik.capture.document.wrapper.adjudication

import com.dramevik.capture.document.wrapper.CaptureManager
import com.dramevik.capture.document.wrapper.model.ProcessingException
import com.dramevik.capture.document.wrapper.msc.DocumentImage2

/**
 * What the capture engine tells the remote capture flow.
 */
internal interface AdjudicationCallback {
    fun setAggregator(aggregator: ResultAggregator)

    fun onCaptureManagerAttached(captureManager: CaptureManager)

    fun onImageCaptured(image: DocumentImage2)

    fun onTimeout()

    fun handleError(exception: ProcessingException)

    fun approveImages()

    fun restart()

    fun cancel()
}
