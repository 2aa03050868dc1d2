/*
 * Takes a still picture as soon as autofocus finishes, whatever its success flag, and hands the
 * result to CameraUtilsClosure3PictureCallback.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class CameraUtilsClosure3
  implements Camera.AutoFocusCallback
{
  public CameraUtils cameraUtils;
  
  @Override
  public void onAutoFocus(boolean success, Camera focusCamera)
  {
    this.cameraUtils.camera.takePicture(null, null, new CameraUtilsClosure3PictureCallback(this));
  }
}
