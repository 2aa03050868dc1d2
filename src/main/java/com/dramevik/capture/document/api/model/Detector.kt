package com.dramevik.capture.document.api.model

/**
 * Looks for the document's security features on the captured pages.
 */
interface Detector {
    /**
     * True when they were found on a page, false when not, null when they were not looked for.
     */
    fun esfFoundOnAnyPage(): Boolean?
}
