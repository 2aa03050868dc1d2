/*
 * Base binding for a dialog with a title, a message and positive and negative buttons: it keeps
 * the four views and declares abstract setters for two texts and two button labels, whose public
 * String fields start null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonDialogBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer rather than in the declaration, so it is not a
   * compile-time constant and is read at run time instead of being inlined.
   */
  public static final int DEFAULT_STYLE;

  static {
    DEFAULT_STYLE = 0;
  }

  public final Button positiveButton;

  public final Button negativeButton;

  public final AppCompatTextView titleView;

  public final AppCompatTextView messageView;

  public String primaryText;

  public String secondaryText;

  public String positiveLabel;

  public String negativeLabel;

  public TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, AppCompatTextView titleView,
      AppCompatTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public abstract void setPrimaryText(String value);

  public abstract void setSecondaryText(String value);

  public abstract void setPositiveLabel(String value);

  public abstract void setNegativeLabel(String value);
}
