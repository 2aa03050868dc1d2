package com.dramevik.smartsdk.document.listener;

import core.UnitValue;

import collections.ListOps;
import collections.CaptureParameters;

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

import functions.ResultCallback;

import checks.NullChecks;

public final class BarcodeCaptureProcessListener implements BarcodeListener, DocumentCaptureListener {
    private String capture;
    private List<DocumentException> errors;
    private final ResultCallback<CaptureResult, UnitValue> onBarcodeCaptureFinished;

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
    }

    @Override
    public void onMRZDocumentRead(List<IMRZLine> mrzlines, IMrzRecord mrzRecords) {
    }

    @Override
    public void onCaptureImageDocument(DocumentImage captureImage) {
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
            String capture = this.capture;
            if (capture == null) {
                NullChecks.throwUninitializedPropertyAccessException("capture");
                throw null;
            }
            this.onBarcodeCaptureFinished.invoke(new BarcodeCaptureSuccess(capture));
        }

    }

    private void onError() {
        this.onBarcodeCaptureFinished.invoke(new CaptureErrors(this.errors));
    }

    public BarcodeCaptureProcessListener(ResultCallback<? super CaptureResult, UnitValue> onBarcodeCaptureFinished) {
        super();
        this.onBarcodeCaptureFinished = (ResultCallback<CaptureResult, UnitValue>) onBarcodeCaptureFinished;
        this.errors = CaptureParameters.EMPTY_LIST;
    }
}
