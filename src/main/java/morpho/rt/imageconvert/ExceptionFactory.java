package morpho.rt.imageconvert;

/** 
 * This class throw everyThing that hapen on native code.  
 */
final class ExceptionFactory {
	
	private ExceptionFactory(){
	}

	public static final int LI_NO_ERROR = 0;
	public static final int LI_GENERIC_ERROR = 1;
	private static final int LI_CORRUPTED_IMAGE_ERROR = 4242;
	public static final int LI_MALFORMED_IMAGE_ERROR = 2;
	public static final int LI_FORMAT_ERROR = 3;
	public static final int LI_BUFFER_ERROR = 4;
	public static final int LI_MEMORY_ERROR = 5;
	public static final int LI_BUFFER_SIZE_ERROR = 6;
	public static final int LI_INVALID_PARAMETERS = 7;
	public static final int LI_UNKNOW_FORMAT = 8;
	public static final int LI_CONVERT_ERROR = 9;
	public static final int LI_INVALID_COLORSPACE = 10;
	public static final int LI_ALLOCATOR_ERROR = 11;
	
	/** this method throw associated exception from error code. 
	 * @param pState Error code
	 * @param pImage pInput image
	 * @throws Exception 
	 */
	public static void throwException(int pState, Image pImage) throws Exception{
		// LI_NO_ERROR returns normally. Every other code throws.
		switch(pState){
		case(LI_NO_ERROR): 
			break;
		// The private code 4242 becomes a CorruptedImageException, which reports code 2.
		case(LI_CORRUPTED_IMAGE_ERROR): 
			throw new CorruptedImageException("Image corrupted",pImage);
		case(LI_MALFORMED_IMAGE_ERROR): 
			throw new Exception(pState,"Malformed image buffer.");
		case(LI_MEMORY_ERROR): 
			// This is an Error, so catch (Exception) handlers do not stop it.
			throw new java.lang.OutOfMemoryError(); //Throw an out of memory error.
		case(LI_INVALID_PARAMETERS): 
			throw new BadParametersException("Invalid parameters");
		case(LI_ALLOCATOR_ERROR):
			throw new Exception(pState,"Allocator error. Please report to MorphoImageConvert team, this shall never happen.");
		// Codes without a case, such as LI_FORMAT_ERROR (3), keep their number in a generic
		// Exception.
		default:
			throw new Exception(pState,"Unknown error");
		}
	}
}
