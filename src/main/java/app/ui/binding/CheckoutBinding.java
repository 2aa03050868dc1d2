/*
 * Holds typed references to the views of a checkout layout for Android data binding: a subclass
 * passes every view into the constructor, which hands the binding component, root and
 * observed-field count to ViewDataBinding. Only the submit button, two text views, the loading
 * frame and the included stepper, step view and toolbar bindings are kept in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.esim.observer.LanguageViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final AppCompatTextView subtitleText;

    public final StepperLayoutBinding stepperLayout;

    public final StepViewBinding planStagesLayout;

    public final AppCompatTextView messageText;

    public final FrameLayout loadingContainer;

    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * Not assigned by the constructor, so it stays null until set from outside.
     */
    public LanguageViewModel stateViewModel;

  /**
   * Of the text views passed in, subtitle is stored as subtitleText and message2 as messageText;
   * message1, title2, price, the icon, the scroll view and the layouts are accepted but not stored
   * in any field.
   */
  public CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatImageView icon1, LinearLayout infoContainer,
      LinearLayout checkInfoContainer, StepperLayoutBinding stepperLayout,
      ConstraintLayout rootLayout, StepViewBinding planStagesLayout,
      FrameLayout loadingContainer, NestedScrollView scrollView, ToolbarLayoutBinding toolbarLayout,
      AppCompatTextView message1, AppCompatTextView subtitle, AppCompatTextView message2,
      AppCompatTextView title2, AppCompatTextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.stepperLayout = stepperLayout;
    this.planStagesLayout = planStagesLayout;
    this.loadingContainer = loadingContainer;
    this.toolbarLayout = toolbarLayout;
    this.subtitleText = subtitle;
    this.messageText = message2;
  }
}
