/*
 * Constants naming document region kinds, UNKNOWN among them.
 */
package com.dramevik.capture.document.api.model;

public enum DocumentRegion {
    MRZ,
    BARCODE,
    OCR,
    DOCUMENT,
    UNKNOWN
}
