/*
 * A document capture listener that receives the barcodes read, as strings.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners;

import java.util.List;

public interface BarcodeListener extends GenericDocumentCaptureListener {
    void onBarcodeRead(List<String> barcodes);
}
