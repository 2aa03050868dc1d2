package com.jalravik.mph_bio_sdk.android.sdk.configfile.model;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;

/**
 * Document capture mode of the configuration file, mapped to a {@link DocumentMode}
 */
public enum FileDocumentCaptureMode {
    /**
     * Mode mrz
     */
    MRZ(DocumentMode.READ_MRZ),
    /**
     * Mode mrz with image
     */
    MRZ_WITH_DOCUMENT_IMAGE(DocumentMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM),
    /**
     * Mode qr code
     */
    QR_CODE(DocumentMode.QR_CODE),
    /**
     * Mode pdf 417
     */
    PDF417(DocumentMode.QR_CODE_PDF_417),
    /**
     * Mode document
     */
    DOCUMENT(DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID),
    /**
     * Mode document id1
     */
    DOCUMENT_ID1(DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1),
    /**
     * Mode document id1 with pdf 417
     */
    DOCUMENT_ID1_WITH_PDF417(DocumentMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1),
    /**
     * Mode document mrz
     */
    DOCUMENT_WITH_MRZ(DocumentMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID)
    ;

    /**
     * Set once per constant. Each file mode resolves to exactly one DocumentMode, and no two
     * constants share one, so the mapping can also be read backwards.
     */
    private final DocumentMode documentCaptureMode;
    FileDocumentCaptureMode(DocumentMode documentCaptureMode) {
        this.documentCaptureMode = documentCaptureMode;
    }

    /**
     * Never null, since every constant passes a DocumentMode constant.
     */
    public final DocumentMode getDocumentCaptureMode() {
        return documentCaptureMode;
    }
}
