/*
 * Collects a full document image and per-field images from capture callbacks. On onCaptureFinish
 * it sends the constructor's callback either a DocumentCaptureSuccess or a CaptureErrors. Unlike
 * the barcode listeners, onDocumentCaptureFailure only records the error, so results are delivered
 * only from onCaptureFinish. A capture with no field images counts as a failure, and MRZ callbacks
 * are ignored.
 */
package com.dramevik.smartsdk.document.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.Pair;



import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.DocumentCaptureSuccess;
import com.dramevik.smartsdk.document.DocumentException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;

import java.util.List;
import java.util.Map;



public final class DocumentCaptureProcessListener implements DocumentCaptureListener {
  /**
   * Maps each field image to its field identifier; it starts empty and is replaced by a new map on
   * each addition.
   */
  private Map<DocumentImage, String> captureFieldImageDocuments;
  private DocumentImage captureImage;
  private List<DocumentException> errors;
  private final Function1<CaptureResult, Unit> onDocumentCaptureFinished;

  /**
   * Adds an UNKNOWN error when no field image was stored, even if the full image is present; each
   * onCaptureFinish call runs this check again.
   */
  private void anyDocumentFieldsCaptured() {
    if (this.captureFieldImageDocuments.isEmpty()) {
      List<DocumentException> previousErrors = this.errors;
      DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN, "Capture Failure");
      this.errors = CollectionsKt.plus(previousErrors , error);
    }

  }

  private boolean anyErrorOccurred() {
    // Applying XOR with true negates isEmpty, so this is true when at least one error has been
    // recorded.
    return this.errors.isEmpty() ^ true;
  }

  @Override
  public void onCaptureFieldImageDocument(DocumentImage captureImage, String fieldIdent) {
    // If either argument is null, nothing is stored and the call counts as an error.
    if (captureImage != null && fieldIdent != null) {
      // MapsKt.plus replaces the value when the same image key arrives again, so the map holds one
      // identifier per image object.
      this.captureFieldImageDocuments = MapsKt.plus(this.captureFieldImageDocuments , new Pair<>(captureImage, fieldIdent));
    } else {
      List<DocumentException> previousErrors = this.errors;
      DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN, "Capture Field Image Failure");
      this.errors = CollectionsKt.plus(previousErrors , error);
    }
  }

  @Override
  public void onCaptureFinish() {
    // Must run before the error check so that a capture with no fields is reported as
    // CaptureErrors instead of success.
    this.anyDocumentFieldsCaptured();
    if (this.anyErrorOccurred()) {
      Function1<CaptureResult, Unit> callback = this.onDocumentCaptureFinished;
      CaptureResult result = new CaptureErrors(this.errors);
      callback.invoke(result);
      return;
    }

    DocumentImage captureImage = this.captureImage;
    // With no errors but no non-null image ever received, this throws instead of delivering a
    // result.
    if ((captureImage == null)) {
      Intrinsics.throwUninitializedPropertyAccessException("captureImage");
      throw null;
    }

    this.onDocumentCaptureFinished.invoke(new DocumentCaptureSuccess(captureImage, this.captureFieldImageDocuments));
  }

  @Override
  public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
    // Only recorded; the failure reaches the callback when onCaptureFinish runs.
    this.errors = CollectionsKt.plus(this.errors, new DocumentException(captureError, "Capture Failure"));
  }

  @Override
  public void onCaptureImageDocument(DocumentImage image) {
    if (image != null) {
      this.captureImage = image;
    } else {
      List<DocumentException> previousErrors = this.errors;
      DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN, "Capture Image Document Failure");
      this.errors = CollectionsKt.plus(previousErrors , error);
    }
  }

  public DocumentCaptureProcessListener(Function1<? super CaptureResult, Unit> onDocumentCaptureFinished) {
    super();
    this.onDocumentCaptureFinished = (Function1<CaptureResult, Unit>) onDocumentCaptureFinished;
    // Both collections start empty so that the isEmpty checks never meet null.
    this.captureFieldImageDocuments = MapsKt.emptyMap();
    this.errors = CollectionsKt.emptyList();
  }

  @Override
  public void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord) {
  }
}
