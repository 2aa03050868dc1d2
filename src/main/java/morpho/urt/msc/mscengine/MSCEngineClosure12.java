/*
 * Applies only to two-camera engines. It reads the exposure time and sensibility set parameters,
 * passes each through a camera lookup, and writes the results back into the same two parameters,
 * replacing the stored values in place.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure12 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure12(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null && this.engine.camera.getCameraCount() == 2) {
            double exposureTime = this.engine.GetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_EXPOSURE_TIME_SET.getValue());
            double sensibility = this.engine.GetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_SENSIBILITY_SET.getValue());
            // Sensibility is truncated to int for getSensorValue and exposure time is narrowed to
            // float for getMinFocusDistance. These results are stored back under sensibility and
            // exposure time respectively.
            double sensorValue = this.engine.camera.getSensorValue((int) sensibility);
            double minFocusDistance = this.engine.camera.getMinFocusDistance((float) exposureTime);
            this.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_EXPOSURE_TIME_SET.getValue(), minFocusDistance);
            this.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_SENSIBILITY_SET.getValue(), sensorValue);
        }
    }
}
