package com.dramevik.capture.document.api

import com.dramevik.capture.document.api.model.TrackingData

/**
 * Told where the document is in the preview.
 */
interface TrackingListener {
    /**
     * position gives the four corner points; region tells which document region they belong to.
     */
    fun onTracking(trackingData: TrackingData)
}
