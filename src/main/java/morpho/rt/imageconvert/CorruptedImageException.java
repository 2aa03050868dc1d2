package morpho.rt.imageconvert;

/** 
 * CorruptedImageException signal a corrupted input buffer
 */
public class CorruptedImageException  extends Exception{
	private static final long serialVersionUID = 1L;
	private final Image mImage;

	/**
	 * Constructor
	 * @param pMessage
	 * @param pImage
	 */
	public CorruptedImageException(String pMessage, Image pImage) {
		// The code is LI_MALFORMED_IMAGE_ERROR (2) even when ExceptionFactory throws this for its
		// code 4242.
		super(ExceptionFactory.LI_MALFORMED_IMAGE_ERROR, pMessage);
		mImage = pImage;
	}

	/**
	 * Returns the image that was passed to the constructor.
	 */
	public Image getCorruptedImage() {
		return mImage;
	}
}
