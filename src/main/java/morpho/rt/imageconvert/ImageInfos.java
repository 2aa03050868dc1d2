package morpho.rt.imageconvert;

/**
 * Carries the geometry and the file format but no pixel buffer, so getBuffer returns null.
 */
public class ImageInfos extends Image{
	private ImageFormatType mImageFormat;
	
	public ImageInfos(ColorSpace pColorSpace, int pWidth, int pHeight, float pResolutionDPI, ImageFormatType pImageFormatType) {
		super(pColorSpace,pWidth, pHeight, pResolutionDPI);
		mImageFormat = pImageFormatType;
	}

	/** This method returns the format of the image.
	 * @return the ImageFormatType of the image.
	 */
	public ImageFormatType getImageType(){
		return mImageFormat;
	}
	
	public ImageInfos(int pColorSpace, int pWidth, int pHeight,
			float pResolutionDPI, int pImageFormatType) {
		// An unknown colorspace code becomes null, and getDefaultStride then throws
		// NullPointerException. An unknown format code becomes null.
		super(ColorSpace.fromInternalOrdinal(pColorSpace), pWidth, pHeight, pResolutionDPI);
		mImageFormat = ImageFormatType.fromInternalOrdinal(pImageFormatType);
	}
}
