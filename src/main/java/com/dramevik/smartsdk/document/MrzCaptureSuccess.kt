/*
 * Capture result case holding MRZ text together with an IMrzRecord.
 */
package com.dramevik.smartsdk.document

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord

data class MrzCaptureSuccess(
    val mrzMessage: String,
    val mrzRecord: IMrzRecord
) : CaptureResult()
