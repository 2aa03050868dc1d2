package morpho.rt.imageconvert;

/**
 * RotationType Enumeration that list modes for automatic image rotation.
 */
public enum RotationType {
    /**
     * Generate automatic rotation condidering EXIF informations
     */
    LI_R_AUTO (0),
    /**
     * No automatic rotation
     */
    LI_R_NONE (1),
    /**
     * Rotate 90° to make a clockwise rotation
     */
    LI_R_CW_90 (2),
    /**
     * Rotate 180° to make a clockwise rotation
     */
    LI_R_CW_180 (3),
    /**
     * Rotate 270° to make a clockwise rotation
     */
    LI_R_CW_270 (4);

    // Member Variables
    private final int mInternalOrdinal;

    // Constructor(s)
    private RotationType(int pInternalOrdinal) {
        // Native code receives this number. The GetImageInfo overloads without a rotation argument
        // pass LI_R_NONE (1).
        mInternalOrdinal = pInternalOrdinal;
    }

    // Methods
    public int getInternalOrdinal() {
        return mInternalOrdinal;
    }
}
