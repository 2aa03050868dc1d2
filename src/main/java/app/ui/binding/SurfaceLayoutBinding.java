/*
 * Binding base for a document capture screen. It holds the surface view and a status text as final
 * fields, plus a DocumentCaptureViewModel variable that starts as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.kyc.DocumentCaptureViewModel;
import morpho.urt.msc.mscengine.MorphoSurfaceView;

public abstract class SurfaceLayoutBinding extends ViewDataBinding {
  public final MorphoSurfaceView surfaceView;

  public final TextView statusText;

  public DocumentCaptureViewModel mViewModel;

  public SurfaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, MorphoSurfaceView surfaceView, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
    this.statusText = tvStatus;
  }
}
