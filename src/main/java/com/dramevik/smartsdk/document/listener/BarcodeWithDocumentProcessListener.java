package com.dramevik.smartsdk.document.listener;

import android.util.Log;

import core.UnitValue;

import collections.ListOps;
import collections.CaptureParameters;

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

import functions.ResultCallback;

import checks.NullChecks;

public final class BarcodeWithDocumentProcessListener implements BarcodeListener, DocumentCaptureListener {

    private String capture;

    /** {@code true} once a barcode has been captured */
    private boolean barcodeCaptured;

    /** store captured document to use when a barcode is found  */
    private DocumentImage captureImage;
    private List<DocumentException> errors;
    private final ResultCallback<CaptureResult, UnitValue> onBarcodeWithDocumentCaptureFinished;

    private void onCaptureFinishWhenNoErrors() {
        if (this.barcodeCaptured) {
            // barcode already captured, return the stored document image and the barcode
            DocumentImage captureImage = this.captureImage;
            if (captureImage == null) {
                NullChecks.throwUninitializedPropertyAccessException("captureImage");
                throw null;
            }
            String capture = this.capture;
            if (capture == null) {
                NullChecks.throwUninitializedPropertyAccessException("capture");
                throw null;
            }
            this.onBarcodeWithDocumentCaptureFinished.invoke(new BarcodeWithDocumentCaptureSuccess(captureImage, capture));
        } else {
            // fail when no barcode was read, otherwise wait for the document capture
            String capture = this.capture;
            if ((capture == null)) {
                NullChecks.throwUninitializedPropertyAccessException("capture");
                throw null;
            }

            if (capture.length() == 0) {
                List<DocumentException> previousErrors = this.errors;
                DocumentException error = new DocumentException(DocumentCaptureError.BAD_CAPTURE_BARCODE,
                        "Barcode has not been captured.");
                this.errors = ListOps.plus(previousErrors , error);

                this.onError();
            } else {
                this.barcodeCaptured = true;
            }

        }
    }

    @Override
    public void onBarcodeRead(List<String> captureBarcode) {
        if (captureBarcode != null) {
            this.capture = ListOps.joinToString$default(captureBarcode,
                    "\n",
                    null,
                    null,
                    0,
                    null,
                    null,
                    62);
        } else {
            List<DocumentException> previousErrors = this.errors;
            DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN,
                    "Capture barcode Failure");
            this.errors = ListOps.plus(previousErrors , error);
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
            this.captureImage = docImage;
        } else {
            List<DocumentException> previousErrors = this.errors;
            DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN,
                    "Capture Image Document Failure");
            this.errors = ListOps.plus(previousErrors , error);
        }

    }

    @Override
    public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
        this.errors = ListOps.plus(this.errors, new DocumentException(captureError, "Capture Failure"));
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
        this.onBarcodeWithDocumentCaptureFinished.invoke(new CaptureErrors(this.errors));
    }

    public BarcodeWithDocumentProcessListener(ResultCallback<? super CaptureResult, UnitValue> onBarcodeWithDocumentCaptureFinished) {
        super();
        this.onBarcodeWithDocumentCaptureFinished = (ResultCallback<CaptureResult, UnitValue>) onBarcodeWithDocumentCaptureFinished;
        this.errors = CaptureParameters.EMPTY_LIST;
    }
}
