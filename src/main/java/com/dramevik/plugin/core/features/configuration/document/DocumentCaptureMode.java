/*
 * Maps each capture option one-to-one onto the DocumentMode constant of the same name and hands it
 * out through provideCaptureMode, so code holding a DocumentCaptureModeConfiguration gets a mode
 * without depending on this enum.
 */
package com.dramevik.plugin.core.features.configuration.document;

public enum DocumentCaptureMode implements DocumentCaptureModeConfiguration {
    READ_MRZ(DocumentMode.READ_MRZ),
    READ_MRZ_DOCUMENT_IMAGE_MEDIUM(DocumentMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM),
    CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID(DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID),
    CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1(DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1),
    CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID(DocumentMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID),
    QR_CODE(DocumentMode.QR_CODE),
    QR_CODE_PDF_417(DocumentMode.QR_CODE_PDF_417),
    CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1(DocumentMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1);

    /**
     * Fixed per constant at construction, so QR_CODE_PDF_417 always yields
     * DocumentMode.QR_CODE_PDF_417.
     */
    private final DocumentMode mode;

    DocumentCaptureMode(DocumentMode mode) {
        this.mode = mode;
    }

    @Override
    public DocumentMode provideCaptureMode() {
        return mode;
    }
}
