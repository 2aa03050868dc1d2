package com.dramevik.capture.document.api

import com.dramevik.capture.document.api.model.DocumentImage
import com.dramevik.capture.document.api.remote.CaptureFinalizer

/**
 * Given the images of a remote capture, to be approved, taken again or cancelled through the finalizer.
 */
interface RemoteListener {
    /**
     * Each call hands over its own captureFinalizer, through which these images are approved,
     * retaken or cancelled.
     */
    fun onDocumentCaptured(images: List<DocumentImage>, captureFinalizer: CaptureFinalizer)
}
