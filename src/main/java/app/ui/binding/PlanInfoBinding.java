/*
 * Holds the views of the account screen: two layouts, a divider, a logo, a scroll view, the
 * included toolbar binding and a set of text views, all stored once by the constructor. Two fields
 * are second names: priceText is the same view as subtitle, and statusText is the same view as
 * title5, so text set through one name shows through the other. Nothing here assigns the view
 * model; it is left for a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.account.EsimActivationViewModel;

/** Binding of {@code fragment_account}: the account screen's entries, the signed-in e-mail and sign out. */
public abstract class PlanInfoBinding extends ViewDataBinding {
  public final ConstraintLayout accountLayout;

  public final ConstraintLayout emailLayout;

  public final View divider;

  public final AppCompatImageView logoImage;

  public final NestedScrollView scrollView;

  public final ToolbarLayoutBinding toolbarLayout;

  public final AppCompatTextView message;

  public final AppCompatTextView progress;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView subtitle3;

  public final AppCompatTextView subtitle4;

  public final AppCompatTextView title;

  public final AppCompatTextView title5;

  /** The signed-in e-mail. */
  public final AppCompatTextView priceText;

  /** Sign out (or sign in). */
  public final AppCompatTextView statusText;

  /**
   * Starts null, because no code in this class sets it.
   */
  public EsimActivationViewModel mViewModel;

  /**
   * The parameter list has no slot for priceText or statusText. They are filled from subtitle and
   * title5 at the end of the constructor, so changing which view is passed for those two also
   * changes the alias.
   */
  public PlanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLayout, ConstraintLayout emailLayout, View divider,
      AppCompatImageView logoImage, NestedScrollView scrollView, ToolbarLayoutBinding toolbarLayout,
      AppCompatTextView message, AppCompatTextView progress, AppCompatTextView subtitle,
      AppCompatTextView subtitle3, AppCompatTextView subtitle4, AppCompatTextView title,
      AppCompatTextView title5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.emailLayout = emailLayout;
    this.divider = divider;
    this.logoImage = logoImage;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.message = message;
    this.progress = progress;
    this.subtitle = subtitle;
    this.subtitle3 = subtitle3;
    this.subtitle4 = subtitle4;
    this.title = title;
    this.title5 = title5;
    this.priceText = subtitle;
    this.statusText = title5;
  }
}
