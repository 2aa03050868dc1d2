/*
 * Holds typed references to the views of a plan-details layout for Android data binding: a
 * subclass passes every view into the constructor, which hands the binding component, root and
 * observed-field count to ViewDataBinding. It keeps the next button, the stage list, the progress
 * frame and the included stepper, step view and toolbar bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.esim.observer.LanguageViewModel;

public abstract class PlanDetailsBinding extends ViewDataBinding {

    public final AppCompatButton nextButton;

    public final StepperLayoutBinding stepperLayout;

    public final RecyclerView stagesList;

    public final StepViewBinding planStagesLayout;

    /**
     * Not assigned by the constructor, so it stays null until set from outside.
     */
    public LanguageViewModel stepViewModel;

    public final FrameLayout progressContainer;

    public final ToolbarLayoutBinding toolbarLayout;

  /**
   * The guidelines, icons, scrollable content, scroll view, root layout and four text views are
   * accepted but not stored in any field.
   */
  public PlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton nextButton, Guideline guidelineStart, Guideline guidelineEnd,
      AppCompatImageView icon1, AppCompatImageView icon2, LinearLayoutCompat scrollableContent,
      StepperLayoutBinding stepperLayout, ConstraintLayout rootLayout, RecyclerView stagesList,
      StepViewBinding planStagesLayout, FrameLayout progressContainer, NestedScrollView scrollView,
      ToolbarLayoutBinding toolbarLayout, AppCompatTextView title, AppCompatTextView label,
      AppCompatTextView price, AppCompatTextView price2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.stepperLayout = stepperLayout;
    this.stagesList = stagesList;
    this.planStagesLayout = planStagesLayout;
    this.progressContainer = progressContainer;
    this.toolbarLayout = toolbarLayout;
  }
}
