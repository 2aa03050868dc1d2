/*
 * Abstract binding base for a progress layout with a message and a loading flag. Both values are
 * set through the two abstract setters that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  public String mMessage;

  public Boolean mLoading;

  public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoader) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(String message);

  public abstract void setLoading(Boolean loading);
}
