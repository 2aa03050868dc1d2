/*
 * Binds the account screen to an EsimActivationViewModel. Input changes are recorded as bits in
 * mDirtyFlags, and executeBindings reads and clears those bits so it pushes only the affected
 * values: the phone number text, the loading state and the view model of the included toolbar. The
 * toolbar and progress layouts are included as child bindings, so invalidation, the lifecycle
 * owner and pending-binding checks are passed on to them. Six click listeners route back into
 * onClick by source id. Those clicks fire navigation events on the view model, and four of them
 * send signed-out users to login first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.EsimActivationViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.ClickHandler;
import moreabout.Settings2;
import observe.SingleLiveEvent;

public class AccountBinding extends PlanInfoBinding implements ClickHandler.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ProgressLayoutBinding progressLayout;

  public final View.OnClickListener mCallback6;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback5;

  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback1;

  /**
   * Bits are 0x1 toolbar layout, 0x2 phone number field, 0x4 loading event, 0x8 view model and
   * 0x10 full rebind. Starting at -1 marks everything dirty until the constructor's invalidateAll
   * replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;

  static {
    // The root, at index 0, includes the toolbar layout into binding slot 8 and the progress
    // layout into slot 9. The 15 matches the size of the array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_layout", "progress_layout_with_message"},
        new int[] {8, 9},
        new int[] {com.orange.esimfortravelers.R.layout.toolbar_layout,
            com.orange.esimfortravelers.R.layout.progress_layout_with_message});
    // These views have no binding expressions but still get references, at slots 10 to 14 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.orange.esimfortravelers.R.id.svAccount, 10);
    sViewsWithIds.put(com.orange.esimfortravelers.R.id.clAccount, 11);
    sViewsWithIds.put(com.orange.esimfortravelers.R.id.clEmailLayout, 12);
    sViewsWithIds.put(com.orange.esimfortravelers.R.id.ivLogo, 13);
    sViewsWithIds.put(com.orange.esimfortravelers.R.id.divider, 14);
  }

  public AccountBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view once and fills a 15-slot array by tag and by id. The private
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the local observer count, matching slots 0 to 3 that onFieldChange switches on.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (View) bindings[14]
        , (AppCompatImageView) bindings[13]
        , (NestedScrollView) bindings[10]
        , (ToolbarLayoutBinding) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[7]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressLayout = (ProgressLayoutBinding) bindings[9];
    // The included progress layout is registered as a contained binding, so its bindings run in
    // this binding's pass.
    if (this.progressLayout != null) {
      setContainedBinding(this.progressLayout);
    }
    ViewDataBinding toolbarBinding = this.toolbarLayout;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    this.message.setTag(null);
    this.progress.setTag(null);
    this.subtitle.setTag(null);
    this.subtitle3.setTag(null);
    this.subtitle4.setTag(null);
    this.title.setTag(null);
    this.title5.setTag(null);
    View view = root;
    // Tagging the root with this binding lets the data binding library find the binding from the
    // view later.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Each listener carries the source id that onClick switches on.
    this.mCallback6 = new ClickHandler(this, 6);
    this.mCallback4 = new ClickHandler(this, 4);
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback5 = new ClickHandler(this, 5);
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback1 = new ClickHandler(this, 1);
    // Schedules the first full bind, so every value is set before the screen is shown.
    this.invalidateAll();
  }

  // field id 0 means that all properties changed
  private boolean onChangeBindingPhoneNumber(ObservableField phoneNumber, int fieldId) {
    // Any other fieldId is ignored and returns false, so no rebind is requested for it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowLoading(SingleLiveEvent showLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(EsimActivationViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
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

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included layout also counts, so callers waiting on this binding wait
    // for the children too.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    if (progressLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any earlier bits with only 0x10. Every mask in executeBindings
      // includes 0x10, so everything is rebound.
      mDirtyFlags = 0x10L;
    }
    toolbarLayout.invalidateAll();
    progressLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 22 is accepted. It is registered at observer slot 3, so later property
    // changes on the view model set bit 0x8 through onChangeViewModel. Any other id returns false.
    if (22 == variableId) {
      EsimActivationViewModel ViewModel = (EsimActivationViewModel) variable;
      updateRegistration(3, ViewModel);
      mViewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(22);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so their LiveData observation follows this screen's
    // lifecycle.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    progressLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observer slot: 0 toolbar, 1 phone number field, 2 loading LiveData, 3
    // view model. Each case sets its own dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeBindingPhoneNumber((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelShowLoading((SingleLiveEvent) object, fieldId);
      case 3 :
        return onChangeViewModel((EsimActivationViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change arriving during binding sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean progressLayoutLoading = false;
    EsimActivationViewModel viewModel = mViewModel;
    Boolean viewModelShowLoadingGetValue = null;
    String bindingPhoneNumberB = null;

    // 0x1e covers the phone number, loading, view model and full-rebind bits. A toolbar-only
    // change (0x1) skips reading the view model.
    if ((dirtyFlags & 0x1eL) != 0) {
      // 0x1a is phone number, view model and full rebind. A phone number change sets 0x2, and 0x2
      // & 0x1a is nonzero, so the field is re-read and re-registered at slot 1. A new view model
      // moves that registration to its own phoneNumber field.
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField bindingPhoneNumber = null;
        if (viewModel != null) {
          bindingPhoneNumber = viewModel.phoneNumber;
        }
        updateRegistration(1, bindingPhoneNumber);

        if (bindingPhoneNumber != null) {
          bindingPhoneNumberB = (String) bindingPhoneNumber.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelShowLoading = null;
        if (viewModel != null) {
          viewModelShowLoading = viewModel.showLoading;
        }
        // Observing the LiveData at slot 2 makes each new loading value set bit 0x4 and trigger a
        // rebind.
        updateLiveDataRegistration(2, viewModelShowLoading);

        if (viewModelShowLoading != null) {
          viewModelShowLoadingGetValue = (Boolean) viewModelShowLoading.getValue();
        }
        // A null view model, LiveData or value leaves loading false.
        if (viewModelShowLoadingGetValue != null) {
          progressLayoutLoading = viewModelShowLoadingGetValue;
        }
      }
    }
    // This sits outside the view-model block, so false is also pushed to the progress layout when
    // the view model becomes null.
    if ((dirtyFlags & 0x1cL) != 0) {
      progressLayout.setLoading(progressLayoutLoading);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      toolbarLayout.setViewModel(viewModel);
    }
    // Listeners are attached only on a full rebind because they never change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.message.setOnClickListener(mCallback4);
      this.progress.setOnClickListener(mCallback3);
      this.subtitle3.setOnClickListener(mCallback5);
      this.subtitle4.setOnClickListener(mCallback1);
      this.title.setOnClickListener(mCallback2);
      this.title5.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // The subtitle view shows the phone number, or null text when there is no view model or
      // field.
      TextViewBindingAdapter.setText(this.subtitle, bindingPhoneNumberB);
    }
    // The children run last, after their inputs were set above, so the whole screen updates in one
    // pass.
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(progressLayout);
  }

  // Navigation clicks go straight to their target when logged in; otherwise the target is
  // remembered and the login flow is started first.
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source ids map to views as follows: 1 subtitle4, 2 title, 3 progress, 4 message, 5
    // subtitle3, 6 title5. With no view model bound, every click does nothing.
    switch(sourceId) {
      case 1: {
        EsimActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // The sign-in state is read at click time, so a login that finishes later changes what
          // the same view does.
          if (Settings2.isSignedIn) {
            viewModel.navigateToPaymentSummary.setValue(null);
            break;
          }
          // The remembered target is one of the view model's own event fields, here the payment
          // summary event.
          viewModel.pendingNavigation = viewModel.navigateToPaymentSummary;
          viewModel.navigateToLogin.setValue(null);
        }
        break;
      }
      case 2: {
        EsimActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          if (Settings2.isSignedIn) {
            viewModel.navigateToHome.setValue(null);
            break;
          }
          viewModel.pendingNavigation = viewModel.navigateToHome;
          viewModel.navigateToLogin.setValue(null);
        }
        break;
      }
      case 3: {
        EsimActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          if (Settings2.isSignedIn) {
            viewModel.navigateBack.setValue(null);
            break;
          }
          viewModel.pendingNavigation = viewModel.navigateBack;
          viewModel.navigateToLogin.setValue(null);
        }
        break;
      }
      case 4: {
        EsimActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          if (Settings2.isSignedIn) {
            viewModel.navigateToActivation.setValue(null);
            break;
          }
          viewModel.pendingNavigation = viewModel.navigateToActivation;
          viewModel.navigateToLogin.setValue(null);
        }
        break;
      }
      case 5: {
        EsimActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // Support opens whatever the sign-in state is.
          viewModel.navigateToSupport.setValue(null);
        }
        break;
      }
      case 6: {
        EsimActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // The message and action text are set before navigateToConfirmation fires, so the
          // confirmation sees both strings.
          viewModel.confirmationMessage.setValue(
              viewModel.stringResolver.resolve(com.orange.esimfortravelers.R.string.msg_sign_out));
          viewModel.confirmationAction.setValue(
              viewModel.stringResolver.resolve(com.orange.esimfortravelers.R.string.action_sign_out));
          viewModel.navigateToConfirmation.setValue(null);
        }
        break;
      }
      default:
        break;
    }
  }
}
