package morpho.urt.msc.models;

/**
 * The log callback holding native pointers.
 * <p>
 * The objects contained in a NativeLog are defined as follows:<ul>
 * <li>fctptr: The native pointer to the log function.</li>
 * <li>fctuserdata: The native pointer to the user data of the log function.</li>
 * </ul>
*/

public class NativeLog implements MSCLogCallback {

	/**
	 * The native pointer to the log function.
	 */
	public long m_fctptr;
	
	/**
	 * The native pointer to the user data of the log function.
	 */
	public long m_fctuserdata;
	
	/**
	 * Stores both native values exactly as passed, without any check. A zero pointer or zero user
	 * data is accepted.
	 */
	public NativeLog(
		final long l_fctptr,
		final long l_fctuserdata) {
			
			m_fctptr = l_fctptr;
			m_fctuserdata = l_fctuserdata;
	}
	
	@Override
	public void LogCallback( final int priority, final String message ) {
		
		// Messages are not handled on the Java side.
		
	}

}
