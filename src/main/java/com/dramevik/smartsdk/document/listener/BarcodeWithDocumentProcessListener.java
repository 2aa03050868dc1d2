/*
 * Combines a barcode read with a captured document image into a BarcodeWithDocumentCaptureSuccess,
 * or reports the collected errors, through the constructor's callback. Barcode text, image and
 * errors are stored as their callbacks arrive, and errorsReported ensures the errors are delivered
 * at most once. With no errors, the first onCaptureFinish only checks the barcode and sets
 * barcodeCaptured; a later onCaptureFinish delivers the image and barcode together. The
 * field-image and MRZ callbacks only write log lines.
 */
package com.dramevik.smartsdk.document.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.util.Log;



import com.dramevik.smartsdk.document.BarcodeWithDocumentCaptureSuccess;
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



public final class BarcodeWithDocumentProcessListener implements BarcodeListener, DocumentCaptureListener {

    /**
     * Holds the joined barcode lines; it stays null until onBarcodeRead receives a non-null list.
     */
    private String capture;

    /** {@code true} once a barcode has been captured */
    private boolean barcodeCaptured;

    /** store captured document to use when a barcode is found  */
    private DocumentImage captureImage;
    private List<DocumentException> errors;
    /** {@code true} once the errors have been passed to the finish callback */
    private boolean errorsReported;
    private final Function1<CaptureResult, Unit> onBarcodeWithDocumentCaptureFinished;

    /**
     * Works in two phases. Example: with barcode "X" read and an image stored, the first finish
     * only sets barcodeCaptured, and the second invokes the success callback with both values.
     */
    private void onCaptureFinishWhenNoErrors() {
        if (this.barcodeCaptured) {
            // barcode already captured, return the stored document image and the barcode
            DocumentImage captureImage = this.captureImage;
            // If the second phase runs before any non-null image has arrived, this throws even
            // though the barcode is present.
            if (captureImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("captureImage");
                throw null;
            }
            String capture = this.capture;
            if (capture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("capture");
                throw null;
            }
            this.onBarcodeWithDocumentCaptureFinished.invoke(new BarcodeWithDocumentCaptureSuccess(captureImage, capture));
        } else {
            // fail when no barcode was read, otherwise wait for the document capture
            String capture = this.capture;
            // If onBarcodeRead never received a list before the first finish, this throws instead
            // of recording an error.
            if ((capture == null)) {
                Intrinsics.throwUninitializedPropertyAccessException("capture");
                throw null;
            }

            // An empty string comes from an empty barcode list; it counts as no barcode and is
            // reported through onError as BAD_CAPTURE_BARCODE.
            if (capture.length() == 0) {
                List<DocumentException> previousErrors = this.errors;
                DocumentException error = new DocumentException(DocumentCaptureError.BAD_CAPTURE_BARCODE,
                        "Barcode has not been captured.");
                this.errors = CollectionsKt.plus(previousErrors , error);

                this.onError();
            } else {
                this.barcodeCaptured = true;
            }

        }
    }

    @Override
    public void onBarcodeRead(List<String> captureBarcode) {
        if (captureBarcode != null) {
            // Same join as the plain barcode listener: lines are separated by "\n", so an empty
            // list gives "".
            this.capture = CollectionsKt.joinToString(captureBarcode, "\n", "", "", -1, "...", null);
        } else {
            List<DocumentException> previousErrors = this.errors;
            DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN,
                    "Capture barcode Failure");
            // Only recorded here; onCaptureFinish or a later failure callback reports it.
            this.errors = CollectionsKt.plus(previousErrors , error);
        }
    }

    @Override
    public void onCaptureFieldImageDocument(DocumentImage captureImage, String fieldIdent) {
        Log.i("Listener", "onCaptureFieldImageDocument");
    }

    @Override
    public void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord) {
        Log.i("Listener", "onMRZDocumentRead");
    }

    @Override
    public void onCaptureImageDocument(DocumentImage docImage) {
        if (docImage != null) {
            // The latest non-null image replaces any earlier one, and the second finish uses
            // whichever image is current.
            this.captureImage = docImage;
        } else {
            List<DocumentException> previousErrors = this.errors;
            DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN,
                    "Capture Image Document Failure");
            this.errors = CollectionsKt.plus(previousErrors , error);
        }

    }

    @Override
    public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
        // Reported immediately; because errorsReported is then set, a following onCaptureFinish
        // does not deliver the errors a second time.
        this.errors = CollectionsKt.plus(this.errors, new DocumentException(captureError, "Capture Failure"));
        this.onError();
    }

    @Override
    public void onCaptureFinish() {
        if (!this.errors.isEmpty()) {
            this.onError();
        } else {
            this.onCaptureFinishWhenNoErrors();
        }
    }

    private void onError() {
        // Guarantees the callback receives at most one CaptureErrors; errors added after that are
        // kept but never delivered.
        if (this.errorsReported) {
            return;
        }
        this.errorsReported = true;
        this.onBarcodeWithDocumentCaptureFinished.invoke(new CaptureErrors(this.errors));
    }

    public BarcodeWithDocumentProcessListener(Function1<? super CaptureResult, Unit> onBarcodeWithDocumentCaptureFinished) {
        super();
        this.onBarcodeWithDocumentCaptureFinished = (Function1<CaptureResult, Unit>) onBarcodeWithDocumentCaptureFinished;
        this.errors = CollectionsKt.emptyList();
    }
}
