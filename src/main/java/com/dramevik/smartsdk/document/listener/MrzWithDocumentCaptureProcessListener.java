/*
 * Gathers the pieces of one document capture as the capture engine reports them, then passes a
 * single result to the callback given at construction. The image, field images, zone lines, zone
 * record and errors live in fields, and each callback replaces the value it concerns.
 * onCaptureFinish reads these fields and builds either a CaptureErrors or an
 * MrzWithDocumentCaptureSuccess. It resets the gathered state before invoking the callback, so the
 * listener can take the next capture.
 */
package com.dramevik.smartsdk.document.listener;

import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.DocumentException;
import com.dramevik.smartsdk.document.MrzWithDocumentCaptureSuccess;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collects a document capture that reads the machine-readable zone with the document image: when the
 * capture finishes, hands on the image, its field images and the zone, or the errors met.
 */
public final class MrzWithDocumentCaptureProcessListener implements DocumentCaptureListener {
    /**
     * Each field image is keyed by the image itself. An image equal to one already present keeps
     * only the later identifier, since Kotlin's map plus replaces the value of an existing key.
     */
    private Map<DocumentImage, String> captureFieldImageDocuments;
    private DocumentImage captureImage;
    private List<IMRZLine> mrzLines;
    private IMrzRecord mrzRecord;
    private List<DocumentException> errors;
    private final Function1<CaptureResult, Unit> onCaptureFinished;

    /**
     * The callback accepts any supertype of CaptureResult. The cast narrows its declared type so
     * it can be stored, and it is only ever invoked with a CaptureResult.
     */
    @SuppressWarnings("unchecked")
    public MrzWithDocumentCaptureProcessListener(Function1<? super CaptureResult, Unit> onCaptureFinished) {
        this.onCaptureFinished = (Function1<CaptureResult, Unit>) onCaptureFinished;
        // Collections start empty, not null, so onCaptureFinish can iterate and test them without
        // null checks.
        this.captureFieldImageDocuments = MapsKt.emptyMap();
        this.mrzLines = CollectionsKt.emptyList();
        this.errors = CollectionsKt.emptyList();
    }

    @Override
    public void onCaptureImageDocument(DocumentImage image) {
        // A null image adds an error but leaves any image from an earlier call in place.
        if (image != null) {
            this.captureImage = image;
        } else {
            addError(DocumentCaptureError.UNKNOWN, "Capture Image Document Failure");
        }
    }

    @Override
    public void onCaptureFieldImageDocument(DocumentImage image, String fieldIdent) {
        // Both the image and its identifier must be present; if either is missing, the call counts
        // as a failure.
        if (image != null && fieldIdent != null) {
            this.captureFieldImageDocuments = MapsKt.plus(this.captureFieldImageDocuments, new Pair<>(image, fieldIdent));
        } else {
            addError(DocumentCaptureError.UNKNOWN, "Capture Field Image Failure");
        }
    }

    @Override
    public void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord) {
        // A null list keeps what was there before, which is the empty list at the start. The
        // record is always taken, so a null record here is reported as a read failure at finish.
        if (mrzLines != null) {
            this.mrzLines = mrzLines;
        }
        this.mrzRecord = mrzRecord;
    }

    @Override
    public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
        addError(captureError, "Capture Failure");
    }

    @Override
    public void onCaptureFinish() {
        // Missing parts are checked only when no failure has come in yet, so a reported failure is
        // not joined by follow-on errors. For example, a capture failure with no image gives one
        // error, not two.
        if (this.errors.isEmpty()) {
            if (this.captureImage == null) {
                addError(DocumentCaptureError.UNKNOWN, "Capture Image Document Failure");
            }
            if (this.mrzRecord == null) {
                addError(DocumentCaptureError.INVALID_MRZ, "MRZ Read Failure");
            }
        }
        if (!this.errors.isEmpty()) {
            // The failure takes the current list object; clear then assigns a new empty list
            // rather than emptying this one, so the result keeps every error.
            CaptureErrors failure = new CaptureErrors(this.errors);
            clear();
            this.onCaptureFinished.invoke(failure);
            return;
        }
        // Lines are joined with a newline between them and none at the end. Lines A and B give
        // A\nB, and no lines give an empty string, which still succeeds because only the record is
        // required.
        StringBuilder mrzMessage = new StringBuilder();
        for (IMRZLine line : this.mrzLines) {
            if (mrzMessage.length() > 0) {
                mrzMessage.append('\n');
            }
            mrzMessage.append(line.getText());
        }
        MrzWithDocumentCaptureSuccess success = new MrzWithDocumentCaptureSuccess(this.captureImage, this.captureFieldImageDocuments,
                mrzMessage.toString(), this.mrzRecord);
        clear();
        this.onCaptureFinished.invoke(success);
    }

    /** The capture is handed on: the next one starts with nothing of it. */
    private void clear() {
        this.captureFieldImageDocuments = MapsKt.emptyMap();
        this.captureImage = null;
        this.mrzLines = CollectionsKt.emptyList();
        this.mrzRecord = null;
        this.errors = CollectionsKt.emptyList();
    }

    /**
     * Builds a new list with the error appended rather than changing the old one, so errors keep
     * their arrival order.
     */
    private void addError(DocumentCaptureError error, String message) {
        this.errors = CollectionsKt.plus(this.errors, new DocumentException(error, message));
    }
}
