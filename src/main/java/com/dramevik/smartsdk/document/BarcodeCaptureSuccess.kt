/*
 * One capture result case, holding barcode content as a plain string.
 */
package com.dramevik.smartsdk.document

data class BarcodeCaptureSuccess(val capture: String) : CaptureResult()
