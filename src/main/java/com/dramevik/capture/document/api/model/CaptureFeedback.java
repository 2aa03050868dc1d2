/*
 * Constants for capture feedback kinds, ending with OK as the last declared value.
 */
package com.dramevik.capture.document.api.model;

public enum CaptureFeedback {
    DOCUMENT_TOO_CLOSE,
    DOCUMENT_TOO_FAR,
    BAD_CAMERA_ANGLE,
    GLARE,
    FLIP_DOCUMENT,
    LOW_LIGHT,
    BLUR,
    OK
}
