/*
 * Capture result case pairing a document image with barcode content as text.
 */
package com.dramevik.smartsdk.document

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage

data class BarcodeWithDocumentCaptureSuccess(val captureImage: DocumentImage, val capture: String) : CaptureResult()
