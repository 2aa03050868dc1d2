/*
 * A document capture listener that receives a read barcode as an RTBuffer.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners;

import morpho.urt.msc.models.RTBuffer;

public interface BarcodeRawDataListener extends GenericDocumentCaptureListener {
    void onBarcodeRead(RTBuffer barcode);
}
