package com.dramevik.smartsdk.document.listener;

import core.UnitValue;

import collections.ListOps;
import collections.CaptureParameters;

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

import functions.ResultCallback;

import checks.NullChecks;

public final class BarcodeRawDataProcessListener implements BarcodeRawDataListener, DocumentCaptureListener {

    private RTBuffer capture;
    private List<DocumentException> errors;
    private final ResultCallback<CaptureResult, UnitValue> onBarcodeRawDataCaptureFinished;

    @Override
    public void onBarcodeRead(RTBuffer captreBarcodeBuffer) {
        if (captreBarcodeBuffer != null) {
            this.capture = captreBarcodeBuffer;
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
    public void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord) {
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
            RTBuffer capture = this.capture;
            if (capture == null) {
                NullChecks.throwUninitializedPropertyAccessException("capture");
                throw null;
            }

            this.onBarcodeRawDataCaptureFinished.invoke(new BarcodeRawDataCaptureSuccess(capture));
        }
    }

    private void onError() {

        this.onBarcodeRawDataCaptureFinished.invoke(new CaptureErrors(this.errors));
    }

    public BarcodeRawDataProcessListener(ResultCallback<? super CaptureResult, UnitValue> onBarcodeRawDataCaptureFinished) {
        super();
        this.onBarcodeRawDataCaptureFinished = (ResultCallback<CaptureResult, UnitValue>) onBarcodeRawDataCaptureFinished;
        this.errors = CaptureParameters.EMPTY_LIST;
    }
}
