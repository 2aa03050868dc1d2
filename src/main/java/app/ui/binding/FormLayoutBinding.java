/*
 * Declares the view references that a sign-up form binding exposes. These are four text inputs
 * with their wrapping input layouts, a terms checkbox and text, a submit button, a message area, a
 * progress bar, an overlay, and three nested bindings for a web-content block, a stepper and a
 * toolbar. Every reference is final and set once in the constructor, so code that drives the form
 * reads views through these fields instead of looking them up. The sign-up view model field is the
 * only non-final state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.signup.SignUpViewModel;

public abstract class FormLayoutBinding extends ViewDataBinding {
  /**
   * Holds the web-content binding passed in as the constructor argument named toolbarLayout. The
   * toolbar binding itself is in the toolbarLayout field further down.
   */
  public final WebContentBinding termsLayout;

  public final AppCompatButton submitButton;

  public final AppCompatCheckBox termsCheckBox;

  public final AppCompatTextView termsText;

  public final TextInputEditText emailInput;

  public final TextInputEditText confirmEmailInput;

  public final TextInputEditText passwordInput;

  public final TextInputEditText confirmPasswordInput;

  public final AppCompatImageView passwordToggle;

  public final LinearLayout messageContainer;

  public final TextView messageText;

  public final StepperLayoutBinding stepper;

  public final ProgressBar progressBar;

  public final ConstraintLayout formContainer;

  public final FrameLayout overlay;

  public final TextInputLayout emailLayout;

  public final TextInputLayout confirmEmailLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout confirmPasswordLayout;

  public final ToolbarLayoutBinding toolbarLayout;

  public final AppCompatTextView bottomText;

  /**
   * Public and non-final, and null until something assigns it. Nothing in this class reads or
   * writes it.
   */
  public SignUpViewModel mViewModel;

  /**
   * Copies each stored view from its argument in field order. The super call passes the binding
   * component, root view and local field count on to ViewDataBinding.
   */
  public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebContentBinding toolbarLayout, AppCompatButton submitButton,
      AppCompatCheckBox termsCheckBox, AppCompatTextView termsText, TextInputEditText emailInput,
      TextInputEditText confirmEmailInput, TextInputEditText passwordInput,
      TextInputEditText confirmPasswordInput, AppCompatImageView emailToggle,
      AppCompatImageView passwordToggle, AppCompatTextView tvGoogle, AppCompatTextView confirmToggle,
      LinearLayout messageContainer, TextView messageText,
      StepperLayoutBinding stepper, ProgressBar progressBar, ConstraintLayout formContainer,
      FrameLayout overlay, NestedScrollView scrollView, TextInputLayout emailLayout,
      TextInputLayout confirmEmailLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmPasswordLayout, ToolbarLayoutBinding toolbar, AppCompatTextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsLayout = toolbarLayout;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.emailInput = emailInput;
    this.confirmEmailInput = confirmEmailInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordToggle = passwordToggle;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.stepper = stepper;
    this.progressBar = progressBar;
    this.formContainer = formContainer;
    this.overlay = overlay;
    this.emailLayout = emailLayout;
    this.confirmEmailLayout = confirmEmailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    // The argument named toolbar ends up here, while the first binding argument went to
    // termsLayout.
    this.toolbarLayout = toolbar;
    this.bottomText = bottomText;
  }
}
