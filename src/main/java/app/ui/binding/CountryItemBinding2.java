/*
 * Keeps a country list row's root layout, name text, two arrow images and divider as final fields
 * for subclasses and callers, and defines a static DEFAULT_VALUE of zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CountryItemBinding2 extends ViewDataBinding {
  /**
   * Assigned once, in the static block below, to 0; being final it cannot change afterwards.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView arrowImage;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView countryNameText;

  public final ImageView upArrowImage;

  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views arrive already located; the superclass call runs first, then each kept view is stored.
   */
  public CountryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierArrow, ImageView arrowImage, ConstraintLayout rootLayout,
      AppCompatTextView countryNameText, ImageView upArrowImage, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.countryNameText = countryNameText;
    this.upArrowImage = upArrowImage;
    this.dividerView = dividerView;
  }
}
