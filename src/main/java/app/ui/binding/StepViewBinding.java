/*
 * Abstract binding holding a StepView and an active flag, which subclasses must update through
 * setActive.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shuhart.stepview.StepView;

public abstract class StepViewBinding extends ViewDataBinding {

  public final StepView stepView;

  public Boolean active;

  public StepViewBinding(Object bindingComponent, View root, int localFieldCount,
      StepView stepView) {
    super(bindingComponent, root, localFieldCount);
    this.stepView = stepView;
  }

  public abstract void setActive(Boolean active);
}
