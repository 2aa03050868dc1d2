/*
 * Capture result case that reports failure as a list of DocumentException values.
 */
package com.dramevik.smartsdk.document

data class CaptureErrors(val errors: List<DocumentException>) : CaptureResult()
