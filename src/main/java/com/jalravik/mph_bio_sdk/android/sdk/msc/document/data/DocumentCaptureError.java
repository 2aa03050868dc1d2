/*
 * Reasons a document capture fails; the capture listener uses UNKNOWN and INVALID_MRZ for its own
 * checks.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

/**
 * Why a document capture failed.
 */
public enum DocumentCaptureError {
    UNKNOWN,
    INVALID_MRZ,
    WRONG_MRZ_CHECKSUM,
    BAD_CAPTURE_BARCODE,
    BAD_CAPTURE_DOCUMENT,
    BAD_CAPTURE_DOCUMENT_IMAGE,
    CAPTURE_TIMEOUT
}
