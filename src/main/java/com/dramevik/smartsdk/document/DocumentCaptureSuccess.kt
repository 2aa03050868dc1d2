/*
 * Capture result case with a document image and a map from field images to strings.
 */
package com.dramevik.smartsdk.document

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage

data class DocumentCaptureSuccess(
    val captureImage: DocumentImage,
    val captureFieldImageDocuments: Map<DocumentImage, String>
) : CaptureResult()
