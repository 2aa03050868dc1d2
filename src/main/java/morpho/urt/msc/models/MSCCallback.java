package morpho.urt.msc.models;

/**
 * The interface that defines a Java callback.
 * <p>	
 * The objects contained in an MSCCallback are defined as follows:<ul>
 * <li>Callback(): refer to the Java callback.</li>
 * </ul>
*/
public interface MSCCallback {

	/**
	 * Invoked with no arguments. The implementation receives no context from the caller.
	 */
	public void Callback();

}
