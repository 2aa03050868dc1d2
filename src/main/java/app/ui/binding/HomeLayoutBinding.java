/*
 * Declares the home screen's binding base. It holds the action button, two cards, the included
 * toolbar binding and eight text views as final fields, plus the HomeViewModel variable. The
 * subclass passes the layout's views to the constructor, which stores these twelve. The subclass
 * then reads them to clear their tags and attach click listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ui.HomeViewModel;

public abstract class HomeLayoutBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final CardView cardFirst;

  public final CardView cardSecond;

  /**
   * An included binding rather than a view. The subclass registers it as a contained binding and
   * invalidates it together with itself.
   */
  public final ToolbarLayoutBinding toolbarLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView helpText;

  /**
   * Null until the subclass's setVariable assigns it. Click handling checks for null before using
   * it.
   */
  public HomeViewModel mViewModel;

  /**
   * Stores cvFirst and cvSecond as cardFirst and cardSecond. The bound text fields keep their
   * parameter names.
   */
  public HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ConstraintLayout clHome, ConstraintLayout clProviderInfo,
      CardView cvAllInclusive, CardView cvBestNetwork, CardView cvCustomer, CardView cvDataOnly,
      CardView cvEsim, CardView cvFirst, CardView cvSecond, CardView cvTopUpInfo,
      NestedScrollView svHome, ToolbarLayoutBinding toolbarLayout, AppCompatTextView tvBest,
      AppCompatTextView tvChooseProvider, AppCompatTextView tvContact, AppCompatTextView tvDataOnly,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView tvEsimDetail, AppCompatTextView tvFindPlan, AppCompatTextView priceText,
      AppCompatTextView tvInclusiveTitle, AppCompatTextView detailText,
      AppCompatTextView tvMillion, AppCompatTextView labelText, AppCompatTextView tvNeedHelp,
      AppCompatTextView tvNetwork, AppCompatTextView tvNumber, AppCompatTextView valueText,
      AppCompatTextView tvTopUp, AppCompatTextView footerText, AppCompatTextView helpText,
      AppCompatTextView tvWhatEsim, AppCompatTextView tvWhatTopUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardFirst = cvFirst;
    this.cardSecond = cvSecond;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.helpText = helpText;
  }
}
