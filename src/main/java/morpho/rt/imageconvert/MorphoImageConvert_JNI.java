/*
 * Declares the native entry points that MorphoImageConvert calls; their bodies come from the
 * native library loaded into the JVM. Enum choices cross as plain int internal ordinals, and
 * images and buffers cross as the Java objects themselves, so callers using these methods directly
 * supply the codes themselves.
 */
package morpho.rt.imageconvert;

/** 
 * Java wrapper for ImageConvert. 
 */
public class MorphoImageConvert_JNI {
	/**
	 * pColorSpaceOrdinal is a ColorSpace internal ordinal, for example 0 for Y8.
	 */
	public static final native Image[] ALLTIFFToRAW(byte[] pBufferIn, int pColorSpaceOrdinal);
		
	public static final native Image DoCrop( Image pImageIn, int pLeftIn, int pTopIn, int pWidthIn, int pHeightIn);
	
	public static final native Image DoFlip( Image pImageIn, int pFlipTypeOrdinal);
	
	public static final native Image DoFreeRotation( Image pImageIn, float pAngle, int pSamplingAlgoTypeOrdinal);
	
	public static final native Image DoResize( Image pImageIn, int pNewWidth, int pNewHeight, int pSamplingAlgoTypeOrdinal);
		
	public static final native Image DoRotCrop( Image pImageIn,int pLeftIn,int pTopIn,int pWidthIn,int pHeightIn,float pAngleIn, int pSamplingAlgoTypeOrdinal);
	
	public static final native Image DoRotation( Image pImageIn, int pRotationTypeOrdinal);
	
	/**
	 * Takes a Buffer rather than byte[], so heap arrays and direct ByteBuffers both reach the
	 * native side through the same signature.
	 */
	public static final native ImageInfos GetImageInfo(Buffer pBufferIn, int pRotationTypeOrdinal);
	
	public static final native byte[] RAWToBMP(Image pImageIn);
	
	public static final native byte[] RAWToJPG(Image pImageIn,int pQuality);
	
	public static final native byte[] RAWToJPG2000(Image pImageIn,int pCRate);
	
	public static final native byte[] RAWToJPG2000_FP2(Image pImageIn,boolean pIsBinary);
	
	public static final native byte[] RAWToJPG_MAXSIZE(Image pImageIn,int pMaxSize);
	
	public static final native byte[] RAWToPGX(Image pImageIn);
	
	public static final native byte[] RAWToPNG(Image pImageIn,int pCompressionRate);

	public static final native byte[] RAWToPNM(Image pImageIn);
	
	public static final native byte[] RAWToRAS(Image pImageIn);   
	
	public static final native Image RAWToRAW(Image pImageIn, int pColorSpaceOrdinal, int pOptions);
	
	public static final native byte[] RAWToTIFF(Image[] pImageIn, int pTiffEncodingTypeOrdinal);
	
	public static final native byte[] RAWToWSQ( Image pImageIn,float pBitRate,byte pScale, byte pSpeed);
	
    public static final native Image UNKNOWNToRAW(Buffer pBufferIn, int pColorSpaceOrdinal, int pRotationTypeOrdinal, boolean isPreserved);
    
	/**
	 * MorphoImageConvert.getVersion splits this string on dots and parses its first four parts as
	 * integers.
	 */
	public static final native String getVersion();
}
