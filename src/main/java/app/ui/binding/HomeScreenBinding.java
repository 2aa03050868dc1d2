/*
 * Keeps direct references for a screen built from a toolbar include, a scrolling body with a
 * RecyclerView and an empty-state text, and an action button. The constructor stores the views
 * that subclasses and callers need. mListViewModel is the slot for the bound TopUpViewModel and
 * stays null until a subclass sets it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import topup.TopUpViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final ConstraintLayout contentLayout;

  public final FrameLayout bodyFrame;

  /**
   * The included toolbar arrives as its own binding, so its title and buttons are driven through
   * ToolbarLayoutBinding rather than from here.
   */
  public final ToolbarLayoutBinding includedToolbar;

  public final RecyclerView itemList;

  public final AppCompatTextView emptyText;

  public TopUpViewModel mListViewModel;

  public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, LinearLayout footerSection, ConstraintLayout contentLayout,
      FrameLayout bodyFrame, LinearLayout emptySection, NestedScrollView scrollContainer,
      ToolbarLayoutBinding includedToolbar, RecyclerView itemList, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.bodyFrame = bodyFrame;
    this.includedToolbar = includedToolbar;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
