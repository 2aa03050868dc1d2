package morpho.urt.msc.mscengine;

/** Life cycle of the engine: not initialised, initialised, capture started, capture stopped. */
public enum MSCEngine$State {
	/**
	 * Declared in life-cycle order, which ordinal() follows.
	 */
	NONE, IS_INIT, IS_START, IS_STOP
}
