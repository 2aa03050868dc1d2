/*
 * Holds the view references and a TopUpViewModel slot for a plan step layout, filled once through
 * the constructor for concrete subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import topup.TopUpViewModel;

public abstract class PlanStepBinding extends ViewDataBinding {

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final CoordinatorLayoutBinding progressLayout;

  public final ToolbarLayoutBinding toolbarLayout;

  public final AppCompatTextView planName;

  public final AppCompatTextView planType;

  public final AppCompatTextView planDuration;

  public final AppCompatTextView planData;

  public final AppCompatTextView planValidity;

  public final AppCompatTextView planCoverage;

  public final AppCompatTextView planNetwork;

  public final AppCompatTextView planDetails;

  public final AppCompatTextView planNote;

  public final AppCompatTextView planLimited;

  public final AppCompatTextView planHint;

  /**
   * Kept here for subclasses, which set and read it while binding. This class never assigns it.
   */
  public TopUpViewModel mViewModel;

  /**
   * Subclasses pass views already found in the layout. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable slots the subclass will use.
   */
  public PlanStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      ConstraintLayout contentLayout, FrameLayout loadingLayout,
      CoordinatorLayoutBinding progressLayout, ToolbarLayoutBinding toolbarLayout,
      NestedScrollView scrollView, AppCompatTextView planName, AppCompatTextView planType,
      AppCompatTextView planDuration, AppCompatTextView planData, AppCompatTextView planValidity,
      AppCompatTextView planCoverage, AppCompatTextView planNetwork, AppCompatTextView planDetails,
      AppCompatTextView planNote, AppCompatTextView planFooter, AppCompatTextView planLimited,
      AppCompatTextView planHint) {
    // The base class must be constructed before the fields are assigned. The included toolbar and
    // progress bindings are stored as-is, like the plain views.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressLayout = progressLayout;
    this.toolbarLayout = toolbarLayout;
    this.planName = planName;
    this.planType = planType;
    this.planDuration = planDuration;
    this.planData = planData;
    this.planValidity = planValidity;
    this.planCoverage = planCoverage;
    this.planNetwork = planNetwork;
    this.planDetails = planDetails;
    this.planNote = planNote;
    this.planLimited = planLimited;
    this.planHint = planHint;
  }
}
