package com.dramevik.capture.document.api

import com.dramevik.capture.document.api.model.MrzRecord

/**
 * Told the machine readable zone that was read, raw and parsed.
 */
interface MRZListener {
    /**
     * mrz is the raw zone text, and record holds the same data split into fields.
     */
    fun onMRZRead(mrz: String, record: MrzRecord)
}
