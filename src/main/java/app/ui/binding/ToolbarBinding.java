/*
 * Binds a BaseViewModel's toolbarState to a toolbar with a title, a back button and a menu button.
 * setViewModel observes the view model. Each executeBindings re-reads title, backVisible and
 * menuVisible and registers each LiveData, so a later value change comes back through
 * onFieldChange and sets only its own dirty bit. The title text and the visibility of the two
 * buttons are then updated for the bits that are set. Button clicks go through two ClickHandler
 * listeners to onClick, which posts a null value to the matching click-event LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.BaseViewModel;
import app.base.ToolbarState;
import app.listener.ClickHandler;

public class ToolbarBinding extends ToolbarLayoutBinding implements ClickHandler.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only clToolbar is found by id, in slot 4; the other four views are found by their layout
    // tags, with slot 0 being the root Toolbar.
    sViewsWithIds.put(R.id.clToolbar, 4);
  }

  public long mDirtyFlags = -1L;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback5;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 4 matches the registration ids used below: 0 to 2 for the title,
    // backVisible and menuVisible LiveData, and 3 for the view model.
    super(bindingComponent, root, 4
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (Toolbar) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    this.backButton.setTag(null);
    this.toolbar.setTag(null);
    this.menuButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 are the sourceId values that onClick switches on: 1 for back and 2 for menu.
    mCallback4 = new ClickHandler(this, 1);
    mCallback5 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit, and it is the only bit that attaches the click listeners,
        // so they are set on the first bind after construction.
        mDirtyFlags = 0x10L;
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
    if (22 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BaseViewModel viewModel) {
    // Registering under id 3 replaces any observation of the previous view model; a property
    // change it reports with fieldId 0 then sets 0x8 through onChangeViewModel.
    updateRegistration(3, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // 22 is the variable id that setVariable accepts, so listeners on this binding hear that the
    // view model was replaced.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case maps a registration id to its dirty bit (0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8),
    // and only a fieldId of 0 counts as a change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolbarStateTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelToolbarStateBackVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelToolbarStateMenuVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModel((BaseViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelToolbarStateTitle(androidx.lifecycle.MutableLiveData ViewModelToolbarStateTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelToolbarStateBackVisible(androidx.lifecycle.MutableLiveData ViewModelToolbarStateBackVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelToolbarStateMenuVisible(androidx.lifecycle.MutableLiveData ViewModelToolbarStateMenuVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change reported while this pass runs sets
    // fresh bits that are kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData viewModelToolbarStateTitle = null;
    int viewModelToolbarStateBackVisibleViewVISIBLEViewGONE = 0;
    Boolean viewModelToolbarStateBackVisibleGet = null;
    LiveData viewModelToolbarStateBackVisible = null;
    LiveData viewModelToolbarStateMenuVisible = null;
    ToolbarState viewModelToolbarState = null;
    String viewModelToolbarStateTitleGet = null;
    Boolean viewModelToolbarStateMenuVisibleGet = null;
    boolean viewModelToolbarStateBackVisibleGet1 = false;
    int viewModelToolbarStateMenuVisibleViewVISIBLEViewGONE = 0;
    BaseViewModel viewModel = mViewModel;
    boolean viewModelToolbarStateMenuVisibleGet1 = false;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 means title, view model or full refresh. For example, a new title value sets only
        // 0x1, which passes this test but fails the 0x1a and 0x1c tests, so only the text is
        // rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.toolbarState
                viewModelToolbarState = viewModel.toolbarState;
            }


            if (viewModelToolbarState != null) {
                // read viewModel.toolbarState.title
                viewModelToolbarStateTitle = viewModelToolbarState.title;
            }
            // Registering on every pass moves the observer to whatever LiveData toolbarState holds
            // now; if that is null the slot is cleared and the title is later set to null.
            updateLiveDataRegistration(0, viewModelToolbarStateTitle);


            if (viewModelToolbarStateTitle != null) {
                // read viewModel.toolbarState.title.get()
                viewModelToolbarStateTitleGet = (String) viewModelToolbarStateTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.toolbarState
                viewModelToolbarState = viewModel.toolbarState;
            }


            if (viewModelToolbarState != null) {
                // read viewModel.toolbarState.backVisible
                viewModelToolbarStateBackVisible = viewModelToolbarState.backVisible;
            }
            updateLiveDataRegistration(1, viewModelToolbarStateBackVisible);


            if (viewModelToolbarStateBackVisible != null) {
                // read viewModel.toolbarState.backVisible.get()
                viewModelToolbarStateBackVisibleGet = (Boolean) viewModelToolbarStateBackVisible.getValue();
            }
            // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset value
            // hides the back button with View.GONE.
            viewModelToolbarStateBackVisibleGet1 = safeUnbox(viewModelToolbarStateBackVisibleGet);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModelToolbarStateBackVisibleGet1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            viewModelToolbarStateBackVisibleViewVISIBLEViewGONE = viewModelToolbarStateBackVisibleGet1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.toolbarState
                viewModelToolbarState = viewModel.toolbarState;
            }


            if (viewModelToolbarState != null) {
                // read viewModel.toolbarState.menuVisible
                viewModelToolbarStateMenuVisible = viewModelToolbarState.menuVisible;
            }
            updateLiveDataRegistration(2, viewModelToolbarStateMenuVisible);


            if (viewModelToolbarStateMenuVisible != null) {
                // read viewModel.toolbarState.menuVisible.get()
                viewModelToolbarStateMenuVisibleGet = (Boolean) viewModelToolbarStateMenuVisible.getValue();
            }
            // The same rule as for the back button applies: a null menuVisible value becomes false
            // and the menu button is hidden.
            viewModelToolbarStateMenuVisibleGet1 = safeUnbox(viewModelToolbarStateMenuVisibleGet);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelToolbarStateMenuVisibleGet1) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            viewModelToolbarStateMenuVisibleViewVISIBLEViewGONE = viewModelToolbarStateMenuVisibleGet1 ? View.VISIBLE : View.GONE;
        }
    }
    // Listeners are attached only on a full refresh; replacing the view model keeps the existing
    // listeners, which read mViewModel when a click happens.
    if ((dirtyFlags & 0x10L) != 0) {
      this.backButton.setOnClickListener(mCallback4);
      this.menuButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.backButton.setVisibility(viewModelToolbarStateBackVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.menuButton.setVisibility(viewModelToolbarStateMenuVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelToolbarStateTitleGet);
    }
  }

  /**
   * mViewModel is read once into a local, so both cases use the same reference; with no view model
   * set, a click does nothing.
   */
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    BaseViewModel viewModel = mViewModel;

    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
            // read (viewModel.toolbarState.backClickEvent).setValue(null)
            viewModel.toolbarState.backClickEvent.setValue(null);
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
            // read (viewModel.toolbarState.menuClickEvent).setValue(null)
            viewModel.toolbarState.menuClickEvent.setValue(null);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.toolbarState.title
      flag 1 (0x2L): viewModel.toolbarState.backVisible
      flag 2 (0x4L): viewModel.toolbarState.menuVisible
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.toolbarState.backVisible is false
      flag 6 (0x40L): viewModel.toolbarState.backVisible is true
      flag 7 (0x80L): viewModel.toolbarState.menuVisible is false
      flag 8 (0x100L): viewModel.toolbarState.menuVisible is true
    flag mapping end*/
}
