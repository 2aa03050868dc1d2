package morpho.rt.imageconvert;

/**
 * FlipType Enumeration that list modes for image flip.
 */
public enum FlipType {
	/** No Flip */
	LI_F_NONE(0),
	/** Vertical flip */
	LI_F_VERTICAL(1),
	/** Horizontal flip */
	LI_F_HORIZONTAL(2),
	/** Both directions flip */
	LI_F_BOTH(3);

    private final int mInternalOrdinal;

    /**
     * MorphoImageConvert.DoFlip passes only this number to native code. There is no reverse
     * lookup.
     */
    private FlipType(int pInternalOrdinal) {
        mInternalOrdinal = pInternalOrdinal;
    }

    public int getInternalOrdinal() {
        return mInternalOrdinal;
    }
}
