/*
 * Base for the stepper layout binding: keeps its container and declares setters for the step index
 * and a nullable enabled flag, which ValidateUserBinding drives with index 0 and the navigation
 * helper's loading state.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StepperLayoutBinding extends ViewDataBinding {

    public int stepIndex;

    public Boolean stepEnabled;

    public final ConstraintLayout container;

  public StepperLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setStepIndex(int value);

  public abstract void setStepEnabled(Boolean value);
}
