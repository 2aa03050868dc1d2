package morpho.rt.imageconvert;

/** 
 * Exception that will be thrown by MorphoImageConvert if every wrong <br>
 * situation.<br>
 */
public class Exception extends java.lang.Exception {
	/**
	 * This class shadows java.lang.Exception in this package. Code here must fully qualify the JDK
	 * class to mean it.
	 */
	private static final long serialVersionUID = 1L;
	private final int mErrorCode;
	private final String mMessage;
	/**
	 * Constructor
	 * @param pErrorCode
	 * @param pMessage
	 */
	public Exception(int pErrorCode, String pMessage) {
		// The message is kept in this class's own field and returned by getMessage. No cause is
		// recorded.
		mErrorCode = pErrorCode;
		mMessage = pMessage;
	}
	
	/** Return the error code of the exception.
	 * @return the error code.
	 */
	public int getErrorCode() {
		return mErrorCode;
	}
	
	/**
	 * Return the error message
	 */
	@Override
	public String getMessage() {
		return mMessage;
	}

	/**
	 * Copy constructor
	 * @param pException
	 */
	public Exception(Exception pException) {
		// Copies only the code and the message. The stack trace belongs to the new instance.
		mErrorCode = pException.mErrorCode;
		mMessage = pException.mMessage;
	}

}
