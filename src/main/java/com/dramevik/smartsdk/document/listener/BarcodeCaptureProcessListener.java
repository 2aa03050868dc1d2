/*
 * Turns barcode-reading callbacks into a single CaptureResult, which is delivered to the function
 * passed to the constructor. The barcode text and any errors are kept between callbacks.
 * onDocumentCaptureFailure reports errors at once, while onCaptureFinish reports either the errors
 * collected so far or a BarcodeCaptureSuccess holding the text. The image and MRZ callbacks are
 * ignored.
 */
package com.dramevik.smartsdk.document.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;



import com.dramevik.smartsdk.document.BarcodeCaptureSuccess;
import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.DocumentException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;

import java.util.List;



public final class BarcodeCaptureProcessListener implements BarcodeListener, DocumentCaptureListener {
    /**
     * Set only when onBarcodeRead receives a non-null list; otherwise it stays null.
     */
    private String capture;
    /**
     * Starts empty from the constructor and is replaced on each append, because CollectionsKt.plus
     * returns a new list rather than changing the old one.
     */
    private List<DocumentException> errors;
    private final Function1<CaptureResult, Unit> onBarcodeCaptureFinished;

    @Override
    public void onBarcodeRead(List<String> captureBarcode) {
        if (captureBarcode != null) {
            // Joins every line with a newline, with no prefix, suffix or limit (-1): ["A","B"]
            // becomes "A\nB", and an empty list gives "".
            this.capture = CollectionsKt.joinToString(captureBarcode, "\n", "", "", -1, "...", null);
        } else {
            List<DocumentException> previousErrors = this.errors;
            DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN,
                    "Capture barcode Failure");
            // A null list is only recorded here; it is not reported until onCaptureFinish.
            this.errors = CollectionsKt.plus(previousErrors , error);
        }

    }

    @Override
    public void onCaptureFieldImageDocument(DocumentImage captureImage, String fieldIdent) {
    }

    @Override
    public void onMRZDocumentRead(List<IMRZLine> mrzlines, IMrzRecord mrzRecords) {
    }

    @Override
    public void onCaptureImageDocument(DocumentImage captureImage) {
    }

    @Override
    public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
        // Errors are never cleared, so a later onCaptureFinish sees this list as non-empty and
        // reports it again.
        this.errors = CollectionsKt.plus(this.errors, new DocumentException(captureError, "Capture Failure"));
        this.onError();
    }

    @Override
    public void onCaptureFinish() {
        // With no errors but no barcode read, the capture check below throws
        // UninitializedPropertyAccessException instead of producing a result.
        if (!this.errors.isEmpty()) {
            this.onError();
        } else {
            String capture = this.capture;
            if (capture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("capture");
                throw null;
            }
            this.onBarcodeCaptureFinished.invoke(new BarcodeCaptureSuccess(capture));
        }

    }

    private void onError() {
        this.onBarcodeCaptureFinished.invoke(new CaptureErrors(this.errors));
    }

    public BarcodeCaptureProcessListener(Function1<? super CaptureResult, Unit> onBarcodeCaptureFinished) {
        super();
        // The unchecked cast only widens the stored consumer type; it accepts any CaptureResult
        // subtype.
        this.onBarcodeCaptureFinished = (Function1<CaptureResult, Unit>) onBarcodeCaptureFinished;
        this.errors = CollectionsKt.emptyList();
    }
}
