package com.dramevik.smartsdk.document.listener;

import core.ImagePair;
import core.UnitValue;

import collections.BasePlanBinding;
import collections.EmptyMapHolder;
import collections.ListOps;
import collections.CaptureParameters;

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

import functions.ResultCallback;

import checks.NullChecks;

public final class DocumentCaptureProcessListener implements DocumentCaptureListener {
  private Map<DocumentImage, String> captureFieldImageDocuments;
  private DocumentImage captureImage;
  private List<DocumentException> errors;
  private final ResultCallback<CaptureResult, UnitValue> onDocumentCaptureFinished;

  private void anyDocumentFieldsCaptured() {
    if (this.captureFieldImageDocuments.isEmpty()) {
      List<DocumentException> previousErrors = this.errors;
      DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN, "Capture Failure");
      this.errors = ListOps.plus(previousErrors , error);
    }

  }

  private boolean anyErrorOccurred() {
    return this.errors.isEmpty() ^ true;
  }

  @Override
  public void onCaptureFieldImageDocument(DocumentImage captureImage, String fieldIdent) {
    if (captureImage != null && fieldIdent != null) {
      this.captureFieldImageDocuments = BasePlanBinding.plus(this.captureFieldImageDocuments , new ImagePair<>(captureImage, fieldIdent));
    } else {
      List<DocumentException> previousErrors = this.errors;
      DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN, "Capture Field Image Failure");
      this.errors = ListOps.plus(previousErrors , error);
    }
  }

  @Override
  public void onCaptureFinish() {
    this.anyDocumentFieldsCaptured();
    if (this.anyErrorOccurred()) {
      ResultCallback<CaptureResult, UnitValue> callback = this.onDocumentCaptureFinished;
      CaptureResult result = new CaptureErrors(this.errors);
      callback.invoke(result);
      return;
    }

    DocumentImage captureImage = this.captureImage;
    if ((captureImage == null)) {
      NullChecks.throwUninitializedPropertyAccessException("captureImage");
      throw null;
    }

    this.onDocumentCaptureFinished.invoke(new DocumentCaptureSuccess(captureImage, this.captureFieldImageDocuments));
  }

  @Override
  public void onDocumentCaptureFailure(DocumentCaptureError captureError) {
    this.errors = ListOps.plus(this.errors, new DocumentException(captureError, "Capture Failure"));
  }

  @Override
  public void onCaptureImageDocument(DocumentImage image) {
    if (image != null) {
      this.captureImage = image;
    } else {
      List<DocumentException> previousErrors = this.errors;
      DocumentException error = new DocumentException(DocumentCaptureError.UNKNOWN, "Capture Image Document Failure");
      this.errors = ListOps.plus(previousErrors , error);
    }
  }

  public DocumentCaptureProcessListener(ResultCallback<? super CaptureResult, UnitValue> onDocumentCaptureFinished) {
    super();
    this.onDocumentCaptureFinished = (ResultCallback<CaptureResult, UnitValue>) onDocumentCaptureFinished;
    this.captureFieldImageDocuments = EmptyMapHolder.EMPTY;
    this.errors = CaptureParameters.EMPTY_LIST;
  }

  @Override
  public void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord) {
  }
}
