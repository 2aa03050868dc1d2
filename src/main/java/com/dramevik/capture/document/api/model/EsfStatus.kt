package com.dramevik.capture.document.api.model

/**
 * Whether the document's security features were found.
 */
enum class EsfStatus {
    /**
     * These three states match Detector.esfFoundOnAnyPage: found, not found, or not looked for.
     */
    FOUND,
    NOT_FOUND,
    UNCHECKED
}
