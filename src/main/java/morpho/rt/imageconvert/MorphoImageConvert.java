/*
 * Static facade over the native image conversion routines: each method turns its enum arguments
 * into their internal ordinals and passes them, along with the images or buffers, to the matching
 * MorphoImageConvert_JNI call, returning that call's result unchanged. Overloads taking byte[]
 * wrap the array in a Buffer and fill in defaults (no rotation, isPreserved false, options 0)
 * before reaching the fully specified form. The native library has to be loaded first, for example
 * through loadNativeLibrary, or the JVM throws UnsatisfiedLinkError on the first native call.
 */
package morpho.rt.imageconvert;

/** 
 *
 * Java wrapper for ImageConvert. 
 */
public class MorphoImageConvert {
    /**
     * Private so the class is used only through its static methods.
     */
    private MorphoImageConvert() {
    }

    public static Image[] ALLTIFFToRAW(byte[] pBufferIn, ColorSpace pColorSpace) {
        // A null pColorSpace throws NullPointerException here, before the native call; the same
        // holds for every enum parameter in this class.
        return MorphoImageConvert_JNI.ALLTIFFToRAW(pBufferIn, pColorSpace.getInternalOrdinal());
    }

    public static Image DoCrop(Image pImageIn, int pLeftIn, int pTopIn, int pWidthIn, int pHeightIn) {
        return MorphoImageConvert_JNI.DoCrop(pImageIn, pLeftIn, pTopIn, pWidthIn, pHeightIn);
    }

    public static Image DoFlip(Image pImageIn, FlipType pFlipType) {
        return MorphoImageConvert_JNI.DoFlip(pImageIn, pFlipType.getInternalOrdinal());
    }

    public static Image DoFreeRotation(Image pImageIn, float pAngle, SamplingAlgoType pSamplingAlgoType) {
        return MorphoImageConvert_JNI.DoFreeRotation(pImageIn, pAngle, pSamplingAlgoType.getInternalOrdinal());
    }

    public static Image DoResize(Image pImageIn, int pNewWidth, int pNewHeight, SamplingAlgoType pSamplingAlgoType) {
        return MorphoImageConvert_JNI.DoResize(pImageIn, pNewWidth, pNewHeight, pSamplingAlgoType.getInternalOrdinal());
    }

    public static Image DoRotCrop(Image pImageIn, int pLeftIn, int pTopIn, int pWidthIn, int pHeightIn, float pAngleIn, SamplingAlgoType pSamplingAlgoType) {
        return MorphoImageConvert_JNI.DoRotCrop(pImageIn, pLeftIn, pTopIn, pWidthIn, pHeightIn, pAngleIn,pSamplingAlgoType.getInternalOrdinal());
    }

    public static Image DoRotation(Image pImageIn, RotationType pRotation) {
        return MorphoImageConvert_JNI.DoRotation(pImageIn, pRotation.getInternalOrdinal());
    }

    public static ImageFormatType GetImageFormat (byte[] pBufferIn) {
        // Takes only the format from the full infos; the rotation defaults to LI_R_NONE through
        // GetImageInfo(byte[]).
        return GetImageInfo(pBufferIn).getImageType();
    }

    public static ImageFormatType GetImageFormat (Buffer pBufferIn) {
        return GetImageInfo(pBufferIn).getImageType();
    }

    public static ImageInfos GetImageInfo (byte[] pBufferIn) {
        return GetImageInfo(pBufferIn,RotationType.LI_R_NONE);
    }

    public static ImageInfos GetImageInfo (Buffer pBufferIn) {
        return GetImageInfo(pBufferIn,RotationType.LI_R_NONE);
    }
    public static ImageInfos GetImageInfo (byte[] pBufferIn, RotationType pRotation) {
        // A null array yields a Buffer of type UNKNOWN, which is passed to the native side as is.
        return GetImageInfo(new Buffer(pBufferIn),pRotation);
    }

    public static ImageInfos GetImageInfo (final Buffer pBufferIn, final RotationType pRotation) {
        return MorphoImageConvert_JNI.GetImageInfo(pBufferIn, pRotation.getInternalOrdinal());
    }

    public static byte[] RAWToBMP(Image pImageIn) {
        return MorphoImageConvert_JNI.RAWToBMP(pImageIn);
    }

    public static byte[] RAWToJPG(Image pImageIn, int pQuality) {
        return MorphoImageConvert_JNI.RAWToJPG(pImageIn, pQuality);
    }

    public static byte[] RAWToJPG2000(Image pImageIn, int pCRate) {
        return MorphoImageConvert_JNI.RAWToJPG2000(pImageIn, pCRate);
    }

    public static byte[] RAWToJPG2000_FP2(Image pImageIn, boolean pIsBinary) {
        return MorphoImageConvert_JNI.RAWToJPG2000_FP2(pImageIn, pIsBinary);
    }

    public static byte[] RAWToJPG_MAXSIZE(Image pImageIn, int pMaxSize) {
        return MorphoImageConvert_JNI.RAWToJPG_MAXSIZE(pImageIn, pMaxSize);
    }

    public static byte[] RAWToPGX(Image pImageIn) {
        return MorphoImageConvert_JNI.RAWToPGX(pImageIn);
    }

    public static byte[] RAWToPNG(Image pImageIn, int pCompressionRate) {
        return MorphoImageConvert_JNI.RAWToPNG(pImageIn, pCompressionRate);
    }

    public static byte[] RAWToPNM(Image pImageIn) {
        return MorphoImageConvert_JNI.RAWToPNM(pImageIn);
    }

    public static byte[] RAWToRAS(Image pImageIn) {
        return MorphoImageConvert_JNI.RAWToRAS(pImageIn);
    }

    public static Image RAWToRAW(Image pImageIn, ColorSpace pColorSpace) {
        return RAWToRAW(pImageIn,pColorSpace,0);
    }

    public static Image RAWToRAW(Image pImageIn, ColorSpace pColorSpace, int pOptions) {
        return MorphoImageConvert_JNI.RAWToRAW(pImageIn, pColorSpace.getInternalOrdinal(), pOptions);
    }

    public static byte[] RAWToTIFF(Image[] pImageIn, FormatTiff pTiffEncodingType) {
        return MorphoImageConvert_JNI.RAWToTIFF(pImageIn, pTiffEncodingType.getInternalOrdinal());
    }

    public static byte[] RAWToWSQ(Image pImageIn,float pBitRate, byte pScale, byte pSpeed) {
        return MorphoImageConvert_JNI.RAWToWSQ(pImageIn, pBitRate, pScale, pSpeed);
    }

    public static Image UNKNOWNToRAW(byte[] pBufferIn, ColorSpace pColorSpace, RotationType pRotation) {
        // isPreserved defaults to false; the array is then wrapped in a Buffer by the
        // four-argument byte[] overload.
        return UNKNOWNToRAW(pBufferIn, pColorSpace, pRotation, false);
    }

    public static Image UNKNOWNToRAW(Buffer pBufferIn, ColorSpace pColorSpace, RotationType pRotation) {
        return UNKNOWNToRAW(pBufferIn, pColorSpace, pRotation, false);
    }

    public static Image UNKNOWNToRAW(byte[] pBufferIn, ColorSpace pColorSpace, RotationType pRotation, boolean isPreserved) {
        return UNKNOWNToRAW(new Buffer(pBufferIn), pColorSpace, pRotation, isPreserved);
    }

    public static Image UNKNOWNToRAW(Buffer pBufferIn, ColorSpace pColorSpace, RotationType pRotation, boolean isPreserved) {
        return MorphoImageConvert_JNI.UNKNOWNToRAW(pBufferIn, pColorSpace.getInternalOrdinal(), pRotation.getInternalOrdinal(), isPreserved);
    }

    public static Version getVersion (){
        String lVersionInfo = MorphoImageConvert_JNI.getVersion();
        // The dot is escaped because split takes a regular expression, in which a bare dot matches
        // any character. The first four parts must be integers: fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. The
        // full string is passed along unchanged.
        String[] lInfoSEP = lVersionInfo.split("\\.");
        return new Version(Integer.parseInt(lInfoSEP[0]),Integer.parseInt(lInfoSEP[1]),Integer.parseInt(lInfoSEP[2]),Integer.parseInt(lInfoSEP[3]),lVersionInfo);
    }

    public static void loadNativeLibrary (String pLibraryPath){
        // System.load needs an absolute path to the library file; if the same library is loaded
        // again, the later calls are ignored.
        System.load(pLibraryPath);
    }
}
