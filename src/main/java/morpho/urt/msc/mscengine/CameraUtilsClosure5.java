/*
 * Handles a picture taken for camera metadata. It parses the Exif data, sends aperture,
 * sensitivity and exposure time to the engine, restarts preview, and releases the semaphore so a
 * thread waiting on this capture can continue.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

import java.util.concurrent.Semaphore;

class CameraUtilsClosure5 implements android.hardware.Camera.PictureCallback
{
  public final CameraUtils cameraUtils;
  public final Semaphore semaphore;

  public CameraUtilsClosure5(CameraUtils cameraUtils, Semaphore semaphore)
  {
    this.cameraUtils = cameraUtils;
    this.semaphore = semaphore;
  }
  
  @Override
  public void onPictureTaken(byte[] paramArrayOfByte, Camera camera)
  {
    CameraUtils$Exif localExif = new CameraUtils$Exif(this.cameraUtils);
    localExif.parse(paramArrayOfByte);
    // Only exposureTime decides availability; when it stays -1, aperture and sensitivity are not
    // sent either. Exposure time is scaled by 1000, e.g. 1/50 becomes 20.
    if (localExif.exposureTime != -1.0D)
    {
      this.cameraUtils.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_APERTURE.getValue(), localExif.aperture);
      this.cameraUtils.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_SENSIBILITY.getValue(), localExif.sensitivity);
      this.cameraUtils.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_EXPOSURE_TIME.getValue(), localExif.exposureTime * 1000.0D);
      this.cameraUtils.engine.SetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 1);
    }
    else
    {
      this.cameraUtils.engine.SetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 0);
    }
    this.cameraUtils.engine.camera.startPreview();
    // Releasing last means a waiter sees the parameters already set and preview already restarted.
    this.semaphore.release();
  }
}
