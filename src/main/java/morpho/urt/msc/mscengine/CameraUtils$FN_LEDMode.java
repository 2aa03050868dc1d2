/*
 * Names three LED settings, each mapped to the integer id that getModeId returns.
 */
package morpho.urt.msc.mscengine;

enum CameraUtils$FN_LEDMode {
	LED_OFF(3), LED_ON_TORCH(1), LED_ON_IR(2);

	public int modeId;

	private CameraUtils$FN_LEDMode(int mode) {
		this.modeId = mode;
	}

	public int getModeId() {
		return this.modeId;
	}
}
