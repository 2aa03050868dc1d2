package com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners;

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;

import java.util.List;

/**
 * Results of a document capture: the document image, its field images and the machine-readable zone.
 */
public interface DocumentCaptureListener extends GenericDocumentCaptureListener {
    void onCaptureImageDocument(DocumentImage image);

    /**
     * fieldIdent names the document field that this image shows.
     */
    void onCaptureFieldImageDocument(DocumentImage image, String fieldIdent);

    /**
     * Gives both the lines as read and the fields parsed from them; the record may lack fields.
     */
    void onMRZDocumentRead(List<IMRZLine> mrzLines, IMrzRecord mrzRecord);
}
