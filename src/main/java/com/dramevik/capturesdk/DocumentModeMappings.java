package com.dramevik.capturesdk;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;

/**
 * For each document mode (by ordinal), the branch of {@link MscOptionsFactory} that gives its engine
 * application, preset and sub-preset.
 */
public final class DocumentModeMappings {
    /**
     * These arrays are indexed by ordinal, so a new or reordered DocumentMode needs a map call
     * here; any mode left unmapped keeps 0 in every array.
     */
    public static final int[] APP = new int[DocumentMode.values().length];
    public static final int[] PRESET = new int[DocumentMode.values().length];
    public static final int[] SUB_PRESET = new int[DocumentMode.values().length];

    private DocumentModeMappings() {
    }

    /**
     * Branch numbers start at 1, so 0 marks a mode with no mapping.
     */
    private static void map(DocumentMode mode, int app, int preset, int subPreset) {
        APP[mode.ordinal()] = app;
        PRESET[mode.ordinal()] = preset;
        SUB_PRESET[mode.ordinal()] = subPreset;
    }

    static {
        // app: 1 MRZ, 2-6 document, 7-8 barcode; preset: 1-6 tracking, 7-8 code
        map(DocumentMode.READ_MRZ, 1, 1, 2);
        map(DocumentMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM, 2, 2, 1);
        map(DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID, 3, 3, 8);
        map(DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1, 4, 4, 5);
        map(DocumentMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1, 5, 5, 6);
        map(DocumentMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID, 6, 6, 7);
        map(DocumentMode.QR_CODE, 7, 7, 3);
        map(DocumentMode.QR_CODE_PDF_417, 8, 8, 4);
    }
}
