/*
 * Which face of a document an image shows, or UNKNOWN.
 */
package com.dramevik.capture.document.api.model;

public enum DocumentSide {
    FRONT,
    BACK,
    UNKNOWN
}
