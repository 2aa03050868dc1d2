/*
 * Receives the still picture taken after CameraUtilsClosure3's autofocus, decodes it to a bitmap,
 * then asks the engine to restart preview with Trigger_Start_Preview(0).
 */
package morpho.urt.msc.mscengine;

import android.graphics.BitmapFactory;
import android.hardware.Camera;

class CameraUtilsClosure3PictureCallback
  implements Camera.PictureCallback
{
  public final CameraUtilsClosure3 closure;

  public CameraUtilsClosure3PictureCallback(CameraUtilsClosure3 closure)
  {
    this.closure = closure;
  }
  
  @Override
  public void onPictureTaken(byte[] pictureData, Camera pictureCamera)
  {
    int i = pictureData.length;
    BitmapFactory.decodeByteArray(pictureData, 0, i);
    this.closure.cameraUtils.engine.Trigger_Start_Preview(0);
  }
}
