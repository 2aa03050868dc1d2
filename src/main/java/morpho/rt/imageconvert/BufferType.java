/*
 * Maps each buffer storage kind to a fixed int code. fromInternalOrdinal scans all constants and
 * returns null for a code that none of them has, such as 2.
 */
package morpho.rt.imageconvert;

public enum BufferType {
    UNKNOWN(-1),            // Unknown buffer type
    BYTE_ARRAY(0),          // byte[] buffer type
    NIO_BYTE_BUFFER(1);     // NIO ByteBuffer type

    // Member Variables
    private final int mInternalOrdinal;

    // Constructor(s)
    private BufferType(int pInternalOrdinal) {
        mInternalOrdinal = pInternalOrdinal;
    }

    // Methods
    public static BufferType fromInternalOrdinal(int pInternalOrdinal) {
        for (BufferType lBufferType : BufferType.values()) {
            if (lBufferType.getInternalOrdinal() == pInternalOrdinal) {
                return lBufferType;
            }
        }

        return null;
    }

    public int getInternalOrdinal() {
        return mInternalOrdinal;
    }
}
