/*
 * Holds direct references to the views of a checkout-style screen as the base for a data-binding
 * subclass. The subclass finds every view and passes it into the constructor. The constructor
 * first hands the binding component, root and observed-field count to ViewDataBinding, then stores
 * the views kept as final fields. The two included layouts arrive as their own bindings, so their
 * inner views are reached through those objects. mPresenter is the slot for the bound view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.account.MyEsimDetailViewModel;

public abstract class CheckoutBinding2 extends ViewDataBinding {
  public final AppCompatButton payButton;

  public final AppCompatButton cancelButton;

  public final ConstraintLayout summaryLayout;

  public final ConstraintLayout detailsLayout;

  /**
   * Included progress layout, kept as its binding rather than as a view, so its own views are
   * reached through this object.
   */
  public final ProgressLayoutBinding headerInclude;

  /**
   * Typed as the abstract ToolbarLayoutBinding, so any implementation of it, such as one that
   * takes a view model through setViewModel, can sit here.
   */
  public final ToolbarLayoutBinding toolbarInclude;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView totalText;

  public final AppCompatTextView taxText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView balanceText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView footerText;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass stores a
   * MyEsimDetailViewModel.
   */
  public MyEsimDetailViewModel mPresenter;

  /**
   * Views arrive in one fixed parameter order that the caller must match; many parameters share a
   * type, so a swapped pair would still compile and silently bind the wrong view.
   */
  public CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton payButton, AppCompatButton cancelButton,
      ConstraintLayout blurOverlay, LinearLayout buttonArea,
      ConstraintLayout checkoutContent, ConstraintLayout summaryLayout,
      ConstraintLayout infoLayout, View infoSeparator, View initialDivider,
      View initialLine, FrameLayout iotHostContainer, AppCompatTextView leadingArrowText,
      AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, AppCompatImageView titleIcon,
      AppCompatTextView couponTitleLabel, NestedScrollView scrollView,
      ConstraintLayout detailsLayout, AppCompatImageView couponArrowImage,
      LinearLayout itemsContainer, ConstraintLayout iotHostLayout,
      ConstraintLayout topCardLayout, ProgressLayoutBinding headerInclude,
      ConstraintLayout toolbarLayout, ToolbarLayoutBinding toolbarInclude,
      AppCompatTextView apHeaderText, AppCompatTextView titleText,
      AppCompatTextView apTypeText, AppCompatTextView subtitleText,
      AppCompatTextView apUsageValueText, TextView couponCodeApplied,
      AppCompatTextView amountText, AppCompatTextView couponFreeValue,
      AppCompatTextView totalText, AppCompatTextView taxText,
      AppCompatTextView discountText, AppCompatTextView balanceText,
      AppCompatTextView iotHostUnitText, AppCompatTextView iotHostValueText,
      AppCompatTextView taxTextHeader, AppCompatTextView helperText,
      AppCompatTextView footerText, AppCompatTextView walletTextview,
      ConstraintLayout profileLayout, ConstraintLayout walletLayout) {
    // The superclass call must come first; _localFieldCount sets how many observable slots
    // ViewDataBinding keeps for later registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.summaryLayout = summaryLayout;
    this.detailsLayout = detailsLayout;
    this.headerInclude = headerInclude;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.balanceText = balanceText;
    this.helperText = helperText;
    this.footerText = footerText;
  }
}
