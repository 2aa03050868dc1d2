package morpho.urt.msc.mscengine;

/** Engine parameters through which the camera helpers and the engine exchange camera settings and facts. */
public enum MSCEngine$PrivateCommonParam {
	/**
	 * These numbers are the engine's parameter ids and must match it exactly; renumbering one
	 * breaks that setting.
	 */
	MSC_CAMERA_FOCUS_MODE(197389),
	MSC_CAMERA_RESOLUTION(197390),
	MSC_CAMERA_EXPOSURE_LOCK(197391),
	MSC_TORCH_STATUS(197392),
	MSC_PREVIEW_ROTATION(197393),
	MSC_CAMERA_INFO_AVAILABLE(197394),
	MSC_CAMERA_INFO_APERTURE(197395),
	MSC_CAMERA_INFO_EXPOSURE_TIME(197396),
	MSC_CAMERA_INFO_SENSIBILITY(197397),
	MSC_CAMERA_INFO_EXPOSURE_TIME_SET(197398),
	MSC_CAMERA_INFO_SENSIBILITY_SET(197399);

	private final int value;

	MSCEngine$PrivateCommonParam(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
