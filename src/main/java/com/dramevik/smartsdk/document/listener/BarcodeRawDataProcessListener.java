/*
 * Turns raw-barcode callbacks into a single CaptureResult, which is delivered to the function
 * passed to the constructor. The barcode buffer and any errors are kept between callbacks.
 * onDocumentCaptureFailure reports errors at once, while onCaptureFinish reports either the errors
 * or a BarcodeRawDataCaptureSuccess wrapping the buffer. The image and MRZ callbacks do nothing.
 */
package com.dramevik.smartsdk.document.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;



import com.dramevik.smartsdk.document.BarcodeRawDataCaptureSuccess;
import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.DocumentException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeRawDataListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;

import java.util.List;

import morpho.urt.msc.models.RTBuffer;



public final class BarcodeRawDataProcessListener implements BarcodeRawDataListener, DocumentCaptureListener {

    /**
     * Set only when onBarcodeRead receives a non-null buffer; a later non-null buffer replaces an
     * earlier one.
     */
    private RTBuffer capture;
    /**
     * Starts empty and is replaced by a new list on each append through CollectionsKt.plus.
     */
    private List<DocumentException> errors;
    private final Function1<CaptureResult, Unit> onBarcodeRawDataCaptureFinished;

    @Override
    public void onBarcodeRead(RTBuffer captreBarcodeBuffer) {
        if (captreBarcodeBuffer != null) {
            this.capture = captreBarcodeBuffer;
        } else {
            List<DocumentException> previousErrors = this.errors;
            DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN,
                    "Capture barcode Failure");
            // A null buffer becomes an UNKNOWN error, which is held until onCaptureFinish or the
            // next failure callback reports it.
            this.errors = CollectionsKt.plus(previousErrors , error);
        }
    }

    @Override
    public void onCaptureFieldImageDocument(DocumentImage captureImage, String fieldIdent) {
    }

    @Override
    public void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord) {
    }

    @Override
    public void onCaptureImageDocument(DocumentImage captureImage) {
    }

    @Override
    public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
        // Reported immediately; because the list is never cleared, a following onCaptureFinish
        // delivers these errors again.
        this.errors = CollectionsKt.plus(this.errors, new DocumentException(captureError, "Capture Failure"));
        this.onError();
    }

    @Override
    public void onCaptureFinish() {
        // Any error recorded earlier, including one from a null buffer, takes precedence over a
        // buffer that was stored.
        if (!this.errors.isEmpty()) {
            this.onError();
        } else {
            RTBuffer capture = this.capture;
            // With no errors and no buffer ever received, this throws
            // UninitializedPropertyAccessException instead of producing a result.
            if (capture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("capture");
                throw null;
            }

            this.onBarcodeRawDataCaptureFinished.invoke(new BarcodeRawDataCaptureSuccess(capture));
        }
    }

    private void onError() {

        this.onBarcodeRawDataCaptureFinished.invoke(new CaptureErrors(this.errors));
    }

    public BarcodeRawDataProcessListener(Function1<? super CaptureResult, Unit> onBarcodeRawDataCaptureFinished) {
        super();
        // The unchecked cast only widens the stored consumer type so that it takes any
        // CaptureResult.
        this.onBarcodeRawDataCaptureFinished = (Function1<CaptureResult, Unit>) onBarcodeRawDataCaptureFinished;
        this.errors = CollectionsKt.emptyList();
    }
}
