package morpho.urt.msc.models;

/**
 * The interface that defines a callback function associated with a
 * log.
 * <p>
 * The objects contained in an MSCLogCallback are defined as follows:<ul>
 * <li>LogCallback(): refer to the Java callback.</li>
 * </ul>
*/

public interface MSCLogCallback {

	/**
	 * Called with a numeric priority and the text of one log message.
	 */
	public void LogCallback(
		final int priority,
		final String message);
}
