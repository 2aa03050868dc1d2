/*
 * Binds one PlanSteps onto three text views. setVariable stores the model and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings copies and clears the flags, reads description,
 * number and title, and writes them to the primary, secondary and tertiary text views. The model
 * is not registered as an observable, so a change to its fields shows only after setVariable or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import moreabout.PlanSteps;
import app.ui2.ViewBindingAdapter;

public class PriceInfoItemBinding extends PriceInfoBinding {
  public PriceInfoItemBinding(DataBindingComponent bindingComponent, View root) {
    // No ids map is given, so all four views are located by their layout tags; slot 0 is the root
    // ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private PriceInfoItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in field order: slot 3 becomes primaryText, slot 1 secondaryText and slot 2
    // tertiaryText.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      this.mViewModel = (PlanSteps) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelDescription = null;
    String viewModelNumber = null;
    PlanSteps viewModel = mViewModel;
    String viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all three strings stay null, so each text view is set to null
                // rather than keeping its old text.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                    // read viewModel.number
                    viewModelNumber = viewModel.number;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Primary and tertiary text go through the app's ViewBindingAdapter.setText, while the
      // secondary text goes through the library's TextViewBindingAdapter.
      ViewBindingAdapter.setText(this.primaryText, viewModelDescription);
      TextViewBindingAdapter.setText(this.secondaryText, viewModelNumber);
      ViewBindingAdapter.setText(this.tertiaryText, viewModelTitle);
    }
  }
  /**
   * Starts with all bits set; this initializer runs before the constructor body, whose
   * invalidateAll then replaces the value with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
