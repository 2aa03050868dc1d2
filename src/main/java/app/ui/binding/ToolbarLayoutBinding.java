/*
 * Keeps the toolbar include's back and menu images, inner ConstraintLayout, Toolbar and title text
 * as final fields. It holds the current BaseViewModel in mViewModel and leaves setViewModel to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final AppCompatImageView menuButton;

  public final ConstraintLayout toolbarLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public BaseViewModel mViewModel;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView menuButton,
      ConstraintLayout toolbarLayout, Toolbar toolbar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.toolbarLayout = toolbarLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * ToolbarBinding implements this by storing and observing the model; MainTabsBinding calls it to
   * hand its tab view model to the included toolbar.
   */
  public abstract void setViewModel(BaseViewModel viewModel);
}
