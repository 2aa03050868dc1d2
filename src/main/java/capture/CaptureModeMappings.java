package capture;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;

/**
 * The branch of the document capture's listeners for each capture mode (indexed by the mode's
 * ordinal; app.kyc.DocumentCaptureViewModel): 3 for the mode that reads a barcode together with the
 * document image, where the document's listener also takes the barcode; 0 (a listener of its own
 * for the barcode) for the others.
 */
public final class CaptureModeMappings {
    /**
     * Modes not set below keep Java's default of 0.
     */
    public static final int[] captureModeBranches = new int[DocumentCaptureMode.values().length];

    static {
        // The index comes from the ordinal, so the table follows the enum's order when the class
        // loads.
        captureModeBranches[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1.ordinal()] = 3;
    }

    private CaptureModeMappings() {
    }
}
