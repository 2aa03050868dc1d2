package morpho.rt.imageconvert;

/** 
 * ImageFormatType Enumeration that list availables format for image.
 */
public enum ImageFormatType {
	/** Unknow file format */
	LI_IF_UNKNOW(-1),
	/** RAW Image format */
	LI_IF_RAW(0),
	/** BMP Image format */
	LI_IF_BMP(1),
	/** JPEG Image format */
	LI_IF_JPG(2),
	/** JPEG2000 Image format */
	LI_IF_JPG2000(3),
	/** JPEG2000 FP Image format */
	LI_IF_JPG2000_FP(4),
	/** PNG Image format */
	LI_IF_PNG(5),
	/** GIF Image format */
	LI_IF_GIF(6),
	/** TIFF Image format */
	LI_IF_TIFF(7),
	/** PNM Image format */
	LI_IF_PNM(8),
	/** WSQ Image format */
	LI_IF_WSQ(9),
	/** RAS Image format */
	LI_IF_RAS(10),
	/** PGX Image format */
	LI_IF_PGX(11);

    private final int mInternalOrdinal;

    /**
     * These numbers are the native codes. LI_IF_UNKNOW is -1 and LI_IF_RAW is 0.
     */
    private ImageFormatType(int pInternalOrdinal) {
        mInternalOrdinal = pInternalOrdinal;
    }

    /**
     * A code of -1 maps to LI_IF_UNKNOW. Any unmatched code maps to null.
     */
    public static ImageFormatType fromInternalOrdinal(int pInternalOrdinal) {
        for (ImageFormatType lImageFormatType : ImageFormatType.values()) {
            if (lImageFormatType.getInternalOrdinal() == pInternalOrdinal) {
                return lImageFormatType;
            }
        }

        return null;
    }

    public int getInternalOrdinal() {
        return mInternalOrdinal;
    }
}
