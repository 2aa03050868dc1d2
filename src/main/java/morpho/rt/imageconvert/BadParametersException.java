package morpho.rt.imageconvert;

/** 
 * BadParametersException signal invalid use of API
 */
public class BadParametersException extends Exception{
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 * @param pMessage
	 */
	public BadParametersException(String pMessage) {
		// The error code is always LI_INVALID_PARAMETERS, so getErrorCode identifies this case.
		super(ExceptionFactory.LI_INVALID_PARAMETERS, pMessage);
	}

}
