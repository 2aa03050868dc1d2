package morpho.urt.msc.mscengine;

/** Engine parameters of the Morpho tablet's document reader: LED powers and exposure compensation. */
public enum MSCEngine$PrivateMorphoTabParam {
	/**
	 * These ids are shared with the engine; changing a number breaks the setting it names.
	 */
	MSC_MOVE_POWER_VIS(198401),
	MSC_MOVE_POWER_UV(198402),
	MSC_MOVE_EXPOSURE_COMP(198403);

	private final int value;

	MSCEngine$PrivateMorphoTabParam(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
