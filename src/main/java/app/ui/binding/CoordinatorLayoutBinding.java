/*
 * Declares the common shape of a binding for a coordinator-layout screen. It holds final
 * references to the root, a divider, a card container, three images and seven text views, plus two
 * variables: a loading flag and a plan info model. Subclasses supply the constructor arguments and
 * implement the two setters, so callers can pass values to the layout through this abstract type.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import plan.PlanInfo;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  public final CoordinatorLayout rootLayout;

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView logoImage;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView backImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView actionText;

  public final AppCompatTextView helpText;

  /**
   * The last loading flag given to the layout. It is boxed, so it stays null until a value is set.
   */
  public Boolean mLoading;

  public PlanInfo mViewModel;

  static {
    NONE = 0;
  }

  /**
   * Each view argument goes into one field, but the field names do not always match the parameter
   * names: ivImage goes to logoImage, ivLogo to closeImage, and topDivider to divider.
   */
  public CoordinatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, View topDivider, ConstraintLayout clCard,
      AppCompatImageView ivImage, AppCompatImageView ivLogo, AppCompatImageView ivBack,
      AppCompatTextView tvTopTitle, AppCompatTextView tvCardSubtitle, AppCompatTextView tvCardPrice,
      AppCompatTextView tvCardDetail, AppCompatTextView tvBottomInfo,
      AppCompatTextView tvCardAction, AppCompatTextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = topDivider;
    this.contentLayout = clCard;
    this.logoImage = ivImage;
    this.closeImage = ivLogo;
    this.backImage = ivBack;
    this.titleText = tvTopTitle;
    this.subtitleText = tvCardSubtitle;
    this.priceText = tvCardPrice;
    this.detailText = tvCardDetail;
    this.footerText = tvBottomInfo;
    this.actionText = tvCardAction;
    this.helpText = tvHelp;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setViewModel(PlanInfo viewModel);
}
