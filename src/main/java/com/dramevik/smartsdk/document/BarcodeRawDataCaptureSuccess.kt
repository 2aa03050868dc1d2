/*
 * Capture result case holding barcode content as an RTBuffer rather than a string.
 */
package com.dramevik.smartsdk.document

import morpho.urt.msc.models.RTBuffer

data class BarcodeRawDataCaptureSuccess(val capture: RTBuffer) : CaptureResult()
