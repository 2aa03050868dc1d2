/*
 * Capture result case that combines the fields of DocumentCaptureSuccess and MrzCaptureSuccess: a
 * document image, its field-image map, MRZ text and an IMrzRecord.
 */
package com.dramevik.smartsdk.document

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage

data class MrzWithDocumentCaptureSuccess(
    val captureImage: DocumentImage,
    val captureFieldImageDocuments: Map<DocumentImage, String>,
    val mrzMessage: String,
    val mrzRecord: IMrzRecord
) : CaptureResult()
