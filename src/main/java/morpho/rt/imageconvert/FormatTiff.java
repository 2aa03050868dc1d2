package morpho.rt.imageconvert;

public enum FormatTiff {
    NONE(0),    // No format
    ZLIB(1),    // ZLib format
    FAX_G4(2),  // Fax G4 format
    LZW (3);    // LZW format
    
    private final int mInternalOrdinal;
    /**
     * RAWToTIFF passes this number to native code as the encoding type.
     */
    private FormatTiff(int pInternalOrdinal){
        mInternalOrdinal = pInternalOrdinal;
    }
    public int getInternalOrdinal(){
        return mInternalOrdinal;
    }
}
