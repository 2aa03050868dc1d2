/*
 * Holds a camera's id, orientation and focal length, tied to its owning CameraUtils.
 */
package morpho.urt.msc.mscengine;

class CameraUtils$camerainfo {
	public final CameraUtils cameraUtils;
	public float focalLength;
	public int cameraId;
	public int orientation;

	CameraUtils$camerainfo(CameraUtils cameraUtils) {
		this.cameraUtils = cameraUtils;
	}
}
