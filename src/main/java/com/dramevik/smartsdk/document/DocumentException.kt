/*
 * Pairs a DocumentCaptureError with a message and is Serializable, though it does not extend
 * Throwable.
 */
package com.dramevik.smartsdk.document

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError
import java.io.Serializable

data class DocumentException(val error: DocumentCaptureError, val message: String) : Serializable
