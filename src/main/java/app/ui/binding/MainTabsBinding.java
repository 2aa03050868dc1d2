/*
 * Binds a tabbed screen whose app bar includes the shared toolbar layout and whose body is a
 * TabLayout over a ViewPager2. The constructor resolves the views and the toolbar binding,
 * attaches the toolbar as a contained binding and marks everything dirty. A MoreAboutViewModel set
 * through setVariable is observed and, on the next executeBindings, handed to the toolbar before
 * the toolbar's own bindings run. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the toolbar so both stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orange.esimfortravelers.R;

import app.moreabout2.MoreAboutViewModel;

public class MainTabsBinding extends TabsViewPagerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Slot 1, the AppBarLayout, includes toolbar_layout, and that layout's binding lands in slot
    // 2; the size 5 matches the five slots mapBindings fills.
    sIncludes.setIncludes(1, new String[] {"toolbar_layout"}, new int[] {2}, new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  public long mDirtyFlags = -1L;

  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MainTabsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 gives id 0 to the included toolbar binding and id 1 to the tab view
    // model, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (TabLayout) bindings[3]
        , (ToolbarLayoutBinding) bindings[2]
        , (ViewPager2) bindings[4]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((AppBarLayout) bindings[1]).setTag(null);
    // Registering the toolbar as contained routes its rebind requests through this binding, so
    // executeBindingsOn below picks them up.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 22 is the same variable id ToolbarBinding uses for its view model, so the value set here
    // is the one passed on to the toolbar.
    if (22 == variableId) {
      MoreAboutViewModel tabViewModel = (MoreAboutViewModel) variable;
      updateRegistration(1, tabViewModel);
      this.tabModel = tabViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeTabViewModel((MoreAboutViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabViewModel(MoreAboutViewModel TabViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the toolbar's LiveData-backed bindings observe under the same
    // lifecycle as this screen.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MoreAboutViewModel tabViewModel = tabModel;
    // The mask 0x6 covers a new tab view model or a full refresh. A change reported only by the
    // toolbar (0x1) skips setViewModel and just runs the toolbar's bindings.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbarLayout.setViewModel(tabViewModel);
    }
    executeBindingsOn(toolbarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): tabViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
