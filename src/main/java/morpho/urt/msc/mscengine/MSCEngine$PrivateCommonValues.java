package morpho.urt.msc.mscengine;

/**
 * Values of the camera parameters: the focus modes (MSC_CAMERA_FOCUS_MODE) and
 * the camera commands (parameter 197378) besides autofocus (1), torch on (2),
 * torch off (3), flash on (12) and flash off (13).
 */
public enum MSCEngine$PrivateCommonValues {
	/**
	 * 1 to 7 are focus modes. 10 and 11 are commands, kept clear of the other command numbers.
	 */
	MSC_CAMERA_FOCUS_MODE_AUTO(1),
	MSC_CAMERA_FOCUS_MODE_LOCKED(2),
	MSC_CAMERA_FOCUS_MODE_FP_INDEX(3),
	MSC_CAMERA_FOCUS_MODE_FP_MIDDLE(4),
	MSC_CAMERA_FOCUS_MODE_FP_RING(5),
	MSC_CAMERA_FOCUS_MODE_FP_LITTLE(6),
	MSC_CAMERA_FOCUS_MODE_DOC_DATAPAGE(7),
	MSC_CAMERA_SET_FOCUS_MODE(10),
	MSC_CAMERA_SET_RESOLUTION(11);

	private final int value;

	MSCEngine$PrivateCommonValues(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
