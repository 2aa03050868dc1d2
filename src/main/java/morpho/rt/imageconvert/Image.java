package morpho.rt.imageconvert;

/** 
 * MorphoImageConvert Image that contain image and his parameters.
 */
public class Image {
    /**
     * This stays null until setBuffer is called, unless the byte[] constructor set it. getBuffer
     * returns null meanwhile.
     */
    private Buffer mBuffer = null;
    private ColorSpace mColorSpace;
    private int mWidth;
    private int mHeight;
    private float mResolutionDPI;
    private int mStride;

    /**
     * Constructor Create a new image with specified width, height and
     * colorspace.
     * <p>
     * <i>Note: An image created with this constructor has no data buffer
     * associated and need to have one to be considered valid, see
     * {@link #setBuffer(byte[])} or {@link #Image(byte[], int, int, int, int, float)}.
     * </i>
     * <p>
     * <b>stride</b> is initialized to a default value :
     * <ul>
     * <li>Y8 : <b>stride</b> = <b>width</b>
     * <li>RGB24 : <b>stride</b> = 3*<b>with</b>
     * <li>RGBA32 : <b>stride</b> = 4*<b>with</b>
     * </ul>
     * If you want a real costumize <b>stride</b> used {@link #Image(ColorSpace, int, int, float, int)}.
     *
     * @param pColorSpace     Colorspace of this image
     * @param pWidth          Width of this image
     * @param pHeight         Height of this image
     * @param pResolutionDPI  Resolution of the image
     * 
     */
    public Image(ColorSpace pColorSpace, int pWidth, int pHeight, float pResolutionDPI) {
        mColorSpace = pColorSpace;
        mWidth = pWidth;
        mHeight = pHeight;
        mResolutionDPI = pResolutionDPI;
        // For example, RGB24 with width 640 gives a stride of 1920.
        mStride = getDefaultStride(pColorSpace, pWidth);
    }

    /**
     * Constructor Create a new image with specified width, height,
     * colorspace and image data.
     *
     * @param pBuffer         RGB/Y Buffer
     * @param pWidth          Width of this image
     * @param pHeight         Height of this image
     * @param pStride         Stride of the image (distance in number of bytes
     *                        between two lines)
     * @param pColorSpace     Internal ordinal of the colorspace of this image
     * @param pResolutionDPI  Resolution of the image (can be set to 0 to ignore
     *                        this parameter)
     *
     */
    public Image(byte[] pBuffer, int pWidth, int pHeight, int pStride, int pColorSpace,
            float pResolutionDPI) {
        // The array is wrapped, not copied. A null array gives a Buffer of size 0, not a null
        // mBuffer.
        mBuffer = new Buffer(pBuffer);
        mWidth = pWidth;
        mHeight = pHeight;
        mStride = pStride;
        // An unknown code leaves the colorspace null.
        mColorSpace = ColorSpace.fromInternalOrdinal(pColorSpace);
        mResolutionDPI = pResolutionDPI;
    }
    
    /**
     * Constructor Create a new image with specified width, height and
     * colorspace.
     *
     * @param pColorSpace     Colorspace of this image
     * @param pWidth          Width of this image
     * @param pHeight         Height of this image
     */
    public Image(ColorSpace pColorSpace, int pWidth, int pHeight) {
        mColorSpace = pColorSpace;
        mWidth = pWidth;
        mHeight = pHeight;
        mResolutionDPI = 0.0f;
        mStride = getDefaultStride(pColorSpace, pWidth);
    }
    
    public Image(ColorSpace pColorSpace, int pWidth, int pHeight, float pResolutionDPI, int pStride) {
        this(pColorSpace, pWidth, pHeight, pResolutionDPI);
        // A custom stride must be at least the default. For example, RGBA32 with width 100 needs a
        // stride of at least 400.
        if (pStride >= mStride) {
            mStride = pStride;
        } else {
            // rethrow lets the checked BadParametersException leave a constructor that declares no
            // throws clause.
            throw rethrow(new BadParametersException("Invalid input stride value (too small w.r.t. input colorspace) : " +
                    String.valueOf(pStride) + "<" + String.valueOf(mStride)));
        }
    }
    
    /**
     * Helper routine that return default stride to be used for a given
     * colorspace and witdth
     * 
     * @param pColorSpace
     * @param pWidth
     * @return
     */
    private int getDefaultStride(ColorSpace pColorSpace, int pWidth) {
        // Only Y8, RGB24, BGR24 and RGBA32 have their own case. All others, such as Y16LE or NV12,
        // get the width. A null colorspace makes this switch throw NullPointerException.
        switch (pColorSpace) {
        case Y8:
            return pWidth;
        case RGB24:
        case BGR24:
            return pWidth * 3;
        case RGBA32:
            return pWidth * 4;
        default:
            return pWidth;
        }
    }

    /**
     * Copy data to image buffer. This method can't change size of image.
     * 
     * @param pBuffer Buffer to copy.
     * @throws Exception
     */
    public void copyBuffer(byte[] pBuffer) throws Exception {
        // Check invariant
        if (mBuffer == null) {
            throw new Exception(ExceptionFactory.LI_NO_ERROR, "Image has currently no buffer set");
        }

        // Check buffer size
        if (pBuffer.length != mBuffer.size()) {
            // The length must equal the current buffer size exactly. setBuffer, by contrast,
            // accepts longer arrays.
            throw new BadParametersException(new StringBuilder("Buffer to copy has a wrong size w.r.t the properties of the Image (")
            .append(pBuffer.length)
            .append(" < ")
            .append(mStride)
            .append("x")
            .append(mHeight)
            .append(")")
            .toString()
                    );
        }

        // An array-backed buffer is overwritten in place. A ByteBuffer is written from position 0.
        mBuffer.setBuffer(pBuffer);
    }

    /**
     * Return a reference to the image buffer as byte array
     * 
     * @return image buffer reference, or null if image has no associated buffer.
     */
    public byte[] getBuffer() {
        // Check invariant
        if (mBuffer == null) {
            return null;
        }

        // A ByteBuffer-backed image returns a copy. An array-backed image returns the stored array
        // itself.
        return mBuffer.data();
    }

    /**
     * Return ColorSpace of this image.
     *
     * @return ColorSpace of this image.
     */
    public ColorSpace getColorSpace() {
        return mColorSpace;
    }

    /**
     * Return height of this image.
     *
     * @return Height of this image.
     */
    public int getHeight() {
        return mHeight;
    }

    public float getResolutionDPI() {
        return mResolutionDPI;
    }

    /**
     * Return stride of this image. (distance on bytes between two lines).
     *
     * @return Stride of this image.
     */
    public int getStride() {
        return mStride;
    }

    /**
     * Return width of this image.
     *
     * @return Width of this image.
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * Set image buffer. User has to set precisely GOOD data for GOOD
     * stride / colorspace and width/height in the byte[] buffer.
     *
     * @param pBuffer Buffer to set.
     */
    public void setBuffer(byte[] pBuffer) {
        // Check size of pBuffer
        if (pBuffer.length < mStride * mHeight) {
            // The minimum size is stride*height. For example, stride 1920 and height 480 need
            // 921600 bytes. Longer arrays pass.
            throw rethrow(new BadParametersException(new StringBuilder("byte[] set too small w.r.t the properties of the Image (")
            .append(pBuffer.length)
            .append(" < ")
            .append(mStride)
            .append("x")
            .append(mHeight)
            .append(")")
            .toString()
                    ));
        }

        // The new Buffer wraps pBuffer without copying it.
        mBuffer = new Buffer(pBuffer);
    }

    /**
     * Dump image properties to text
     * 
     * @return String representation of the current Image instance
     */
    @Override
    public String toString() {
        return new StringBuilder("Image@")
        .append(Integer.toHexString(hashCode()))
        .append(" - ColorSpace=")
        .append(getColorSpace())
        .append(" - Width=")
        .append(getWidth())
        .append(" - Height=")
        .append(getHeight())
        .append(" - Stride=")
        .append(getStride())
        .append(" - ResolutionDPI = ")
        .append(getResolutionDPI())
        .toString();
    }

    /**
     * Same size rule as setBuffer(byte[]), but the exception is declared. The Buffer is stored by
     * reference.
     */
    public void setBuffer(Buffer pBuffer) throws BadParametersException {
        // Check size of pBuffer
        if (pBuffer.size() < mStride * mHeight) {
            throw new BadParametersException(new StringBuilder("Buffer set too small w.r.t the properties of the Image (")
            .append(pBuffer.size())
            .append(" < ")
            .append(mStride)
            .append("x")
            .append(mHeight)
            .append(")")
            .toString()
                    );
        }

        mBuffer = pBuffer;
    }

    /**
     * Throws the given exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable pThrown) throws T {
        // The cast to T is erased, so the checked exception is thrown without a declaration. The
        // return type lets callers write throw rethrow(...).
        throw (T) pThrown;
    }
}
