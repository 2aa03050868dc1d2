/*
 * Pairs an SDK capture error with an optional message, empty by default.
 */
package com.dramevik.smartsdk.wrapper.capture

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

data class CaptureFailure(
    val captureError: CaptureError,
    val message: String = ""
)
