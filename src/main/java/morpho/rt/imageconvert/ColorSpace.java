package morpho.rt.imageconvert;

/**
 * ColorSpace Enumeration that list availables colorspaces for image.
 */
public enum ColorSpace {
    /**
     * 8bit/Pixel Grayscale Y colorspace
     */
    Y8(0),
    /**
     * 16bit/Pixel little endian Grayscale Y colorspace
     */
    Y16LE(1),
    /**
     * 24bit/Pixel BGR colorspace
     */
    BGR24(2),
    /**
     * 24bit/Pixel RGB colorspace
     */
    RGB24(3),
    /**
     * 32bit/Pixel RGBA colorspace
     */
    RGBA32(4),
    /**
     * 12bit/Pixel NV12 colorspace
     */
    NV12(5),
    /**
     * 12bit/Pixel NV21 colorspace
     */
    NV21(6),
    /**
     * 24bit/Pixel YUV444P colorspace
     */
    YUV444(7),
    /**
     * 32bit/Pixel AYUV444P colorspace
     */
    AYUV444(8),
    /**
     * 16bit/Pixel A8Y8 colorspace
     */
    A8Y8(9);

    // Member Variables
    private final int mInternalOrdinal;

    // Constructor(s)
    private ColorSpace(int pInternalOrdinal) {
        // MorphoImageConvert passes these numbers, not ordinal(), to native code. Reordering the
        // constants is harmless, but changing the numbers is not.
        mInternalOrdinal = pInternalOrdinal;
    }

    // Methods
    public static ColorSpace fromInternalOrdinal(int pInternalOrdinal) {
        // Returns null when no constant matches. Image and ImageInfos can therefore end up holding
        // a null colorspace.
        for (ColorSpace lColorSpace : ColorSpace.values()) {
            if (lColorSpace.getInternalOrdinal() == pInternalOrdinal) {
                return lColorSpace;
            }
        }

        return null;
    }

    public int getInternalOrdinal() {
        return mInternalOrdinal;
    }
}
