/*
 * Binds the code-verification screen to a ValidateUserViewModel through Android data binding. Each
 * watched LiveData and included binding has a local field id and a dirty bit; onFieldChange or
 * setViewModel sets the bit and requests a rebind, and executeBindings then re-subscribes to what
 * changed and pushes values into the views and the four included bindings. Edited text flows back
 * through two inverse listeners into codeInput and timerText. Both buttons reach onClick through
 * ClickHandler, which starts verify or resend calls on the view model's AuthUseCase. Live updates
 * reach the views only after setViewModel and setLifecycleOwner have been called.
 */
package app.ui.binding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.listener.ClickHandler;
import moreabout.Settings2;
import observe.SingleLiveEvent;
import app.ui2.ViewBindingAdapter;
import app.usecase.auth.AuthUseCase;
import esim.validation.ValidateUserCallback;
import esim.validation.ValidateUserViewModel;

public class ValidateUserBinding extends AbstractFormBinding implements ClickHandler.ClickCallback
{
  /**
   * Tells mapBindings which included layouts to inflate into the 16-slot bindings array: the
   * toolbar under view 0 into slot 8, the progress layout under view 1 into slot 11, and the
   * stepper and plan-stages layouts under view 2 into slots 9 and 10.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Maps the four views found only by id to slots 12 to 15, which the private constructor casts to
   * the scroll view, root layout, label and duration message.
   */
  public static final SparseIntArray viewIdMap;

  static
  {
      INCLUDES = new ViewDataBinding.IncludedLayouts(16);
      INCLUDES.setIncludes(0, new String[]{ "toolbar_layout" }, new int[]{ 8 },
          new int[]{ com.orange.esimfortravelers.R.layout.toolbar_layout });
      INCLUDES.setIncludes(1, new String[]{ "progress_layout_with_message" }, new int[]{ 11 },
          new int[]{ com.orange.esimfortravelers.R.layout.progress_layout_with_message });
      INCLUDES.setIncludes(2, new String[]{ "layout_stepper", "layout_plan_stages" }, new int[]{ 9, 10 },
          new int[]{
          com.orange.esimfortravelers.R.layout.layout_stepper,
          com.orange.esimfortravelers.R.layout.layout_plan_stages
  });
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.orange.esimfortravelers.R.id.svValidateUser, 12);
      viewIdMap.put(com.orange.esimfortravelers.R.id.rootLayout, 13);
      viewIdMap.put(com.orange.esimfortravelers.R.id.label, 14);
      viewIdMap.put(com.orange.esimfortravelers.R.id.msg_valid_duration, 15);
  }

  /**
   * ClickHandler forwards to onClick with a type number; this one sends 1, the code-verification
   * branch, and is attached to secondButton.
   */
  public final View.OnClickListener stepperClickListener;

  /**
   * Sends type 2, the resend branch, and is attached to firstButton.
   */
  public final View.OnClickListener buttonClickListener;

  /**
   * One bit per watched source, 1 << local field id (0x1 toolbar up to 0x800 view model), plus
   * 0x1000 for a full rebind; starting at -1 sets every bit so the first pass binds everything.
   */
  public long dirtyFlags = -1L;

  /**
   * Inverse half of the two-way binding on inputField: when the user edits it, the text is copied
   * into viewModel.codeInput; nothing happens while the view model or that live data is null.
   */
  public InverseBindingListener firstInputCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
        String inputFieldValue = TextViewBindingAdapter.getTextString(inputField);
        ValidateUserViewModel viewModel = ValidateUserBinding.this.viewModel;
        boolean viewModelNotNull = (viewModel != null);

        if (viewModelNotNull) {
            boolean codeInputNotNull;
            MutableLiveData<String> codeInputLiveData = viewModel.codeInput;
            codeInputNotNull = (codeInputLiveData != null);
            if (codeInputNotNull) {
                // Setting codeInput raises dirty bit 0x20, so the next executeBindings writes the
                // same text back; TextViewBindingAdapter.setText leaves unchanged text alone,
                // which stops the loop.
                codeInputLiveData.setValue(inputFieldValue);
            }
        }
    }
};


  /**
   * Same pattern for titleText, which feeds viewModel.timerText, keeping that label and the live
   * data in step in both directions.
   */
  public InverseBindingListener secondInputCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String titleTextValue = TextViewBindingAdapter.getTextString(titleText);
      ValidateUserViewModel viewModel = ValidateUserBinding.this.viewModel;
      boolean viewModelNotNull = (viewModel != null);

      if (viewModelNotNull) {
        boolean timerTextNotNull;
        MutableLiveData<String> timerTextLiveData = viewModel.timerText;
        timerTextNotNull = (timerTextLiveData != null);

        if (timerTextNotNull) {
          timerTextLiveData.setValue(titleTextValue);
        }
      }
    }
  };

  public ValidateUserBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and fills 16 slots from the binding tags,
      // INCLUDES and viewIdMap before the private constructor casts them.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, viewIdMap));
  }

  private ValidateUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 12 is the count of observed local fields, ids 0 to 11, matching the cases in onFieldChange
      // and the registration ids used in executeBindings and setViewModel.
      super(bindingComponent, root, 12,
              (AppCompatButton) bindings[7],
              (AppCompatButton) bindings[6],
              (TextInputEditText) bindings[4],
              (ProgressLayoutBinding) bindings[11],
              (AppCompatTextView) bindings[14],
              (AppCompatTextView) bindings[15],
              (StepperLayoutBinding) bindings[10],
              (ConstraintLayout) bindings[13],
              (StepViewBinding) bindings[9],
              (FrameLayout) bindings[2],
              (NestedScrollView) bindings[12],
              (AppCompatTextView) bindings[5],
              (TextInputLayout) bindings[3],
              (ToolbarLayoutBinding) bindings[8]);
    // Clearing the tags mapBindings used to find the views frees them; the root instead gets this
    // binding as its dataBinding tag.
    firstButton.setTag(null);
    secondButton.setTag(null);
    inputField.setTag(null);
    // setContainedBinding makes each included binding a child of this one, so its rebinds are
    // driven from here.
    setContainedBinding(progressLayout);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setContainedBinding(stepperLayout);
    setContainedBinding(stepView);
    contentFrame.setTag(null);
    titleText.setTag(null);
    inputLayout.setTag(null);
    setContainedBinding(toolbarLayout);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Built in the constructor body because ClickHandler takes this as its callback, which cannot
    // be referenced before super returns.
    stepperClickListener = new ClickHandler(this, 1);
    buttonClickListener = new ClickHandler(this, 2);
    // Replaces the initial -1 flags with 0x1000, which every mask in executeBindings contains, and
    // schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Setting only 0x1000 is enough because every mask tested in executeBindings contains
          // it; for example 0x1000 & 0x1ebc, 0x1000 & 0x1820 and 0x1000 & 0x1000 are all nonzero,
          // so all blocks run. The four included bindings are invalidated with their own flags.
          dirtyFlags = 0x1000L;
      }
      toolbarLayout.invalidateAll();
      stepView.invalidateAll();
      stepperLayout.invalidateAll();
      progressLayout.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      // Reports pending work if this binding or any of the four included ones still has dirty
      // flags.
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      if (toolbarLayout.hasPendingBindings()) {
          return true;
      }
      if (stepView.hasPendingBindings()) {
          return true;
      }
      if (stepperLayout.hasPendingBindings()) {
          return true;
      }
      if (progressLayout.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean onFieldChange(
          int localFieldId, Object object, int fieldId) {
      // Routes a change from a registered source to its handler by the id given at registration;
      // each handler sets bit 1 << id, so id 9 (codeError) sets 0x200 and id 4 (loadingState) sets
      // 0x10.
      switch (localFieldId) {
          case 0:
              return onChangeToolbarLayout(
                      (ToolbarLayoutBinding) object, fieldId);
          case 1:
              return onChangeProgressLayout(
                      (ProgressLayoutBinding) object, fieldId);
          case 2:
              return onChangeViewModelCanResend(
                      (MutableLiveData<Boolean>) object, fieldId);
          case 3:
              return onChangeViewModelTimerText(
                      (MutableLiveData<String>) object, fieldId);
          case 4:
              return onChangeViewModelNavigationHelperLoadingState(
                      (MutableLiveData<Boolean>) object, fieldId);
          case 5:
              return onChangeViewModelCodeInput(
                      (MutableLiveData<String>) object, fieldId);
          case 6:
              return onChangeStepView(
                      (StepViewBinding) object, fieldId);
          case 7:
              return onChangeViewModelIsLoadingEvent(
                      (SingleLiveEvent<Boolean>) object, fieldId);
          case 8:
              return onChangeStepperLayout(
                      (StepperLayoutBinding) object, fieldId);
          case 9:
              return onChangeViewModelCodeError(
                      (MutableLiveData<String>) object, fieldId);
          case 10:
              return onChangeViewModelNavigationHelper(
                      (NavigationHelper) object, fieldId);
          case 11:
              return onChangeViewModel(
                      (ValidateUserViewModel) object, fieldId);
          default:
              return false;
      }
  }

  private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayout, int fieldId) {
      // fieldId 0 means the whole object changed, the only case any handler here reacts to; any
      // other property id returns false and schedules no rebind.
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeProgressLayout(ProgressLayoutBinding progressLayout, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelCanResend(MutableLiveData<Boolean> viewModelCanResend, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelTimerText(MutableLiveData<String> viewModelTimerText, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelNavigationHelperLoadingState(MutableLiveData<Boolean> navigationHelperLoadingState, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelCodeInput(MutableLiveData<String> viewModelCodeInput, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeStepView(StepViewBinding stepView, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelIsLoadingEvent(SingleLiveEvent<Boolean> viewModelIsLoadingEvent, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x80L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeStepperLayout(StepperLayoutBinding stepperLayout, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x100L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelCodeError(MutableLiveData<String> viewModelCodeError, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x200L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModelNavigationHelper(NavigationHelper viewModelNavigationHelper, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x400L;
          }
          return true;
      }
      return false;
  }

  private boolean onChangeViewModel(ValidateUserViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x800L;
          }
          return true;
      }
      return false;
  }

  /**
   * Passes the owner on to all four included bindings; without an owner the LiveData registrations
   * do not observe, so live values would not reach the views.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      toolbarLayout.setLifecycleOwner(lifecycleOwner);
      stepView.setLifecycleOwner(lifecycleOwner);
      stepperLayout.setLifecycleOwner(lifecycleOwner);
      progressLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 22 is accepted and routed to setViewModel; any other id returns false.
      if (22 == variableId) {
          setViewModel((ValidateUserViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(ValidateUserViewModel Model) {
      // Registering the view model as local field 11 routes its own property changes to
      // onChangeViewModel; a later call replaces the earlier registration.
      updateRegistration(11, Model);
      this.viewModel = Model;
      synchronized (this) {
          // Bit 0x800 is in every mask that reads from the view model, so a new view model
          // re-reads all its live data and re-subscribes.
          dirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
  }

  @Override
  public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          // Flags are copied and cleared under the lock, so a change arriving during this pass
          // sets fresh bits and causes another pass instead of being lost.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0L;
      }

      ValidateUserViewModel viewModelLocal = viewModel;
      Boolean canResendValue = null;
      String timerTextValue = null;
      String codeInputValue = null;
      View.OnFocusChangeListener focusListener = null;
      boolean isLoading = false;
      String codeErrorValue = null;
      NavigationHelper navigationHelperValue = null;
      Boolean loadingStateValue = null;

      // 0x1ebc is the union of the view-model bits 0x4, 0x8, 0x10, 0x20, 0x80, 0x200, 0x400, 0x800
      // and 0x1000; it leaves out the included-layout bits 0x1, 0x2, 0x40 and 0x100, so a change
      // inside an included binding skips these reads.
      if ((dirtyFlags & 0x1ebcL) != 0) {

          if ((dirtyFlags & 0x1804L) != 0) {
              // updateLiveDataRegistration moves the observer for slot 2 onto the current live
              // data, or drops it when that is null, in which case the value stays null.
              LiveData<Boolean> canResendLiveData = viewModelLocal != null ? viewModelLocal.canResend : null;
              this.updateLiveDataRegistration(2, canResendLiveData);

              if (canResendLiveData != null) {
                  canResendValue = canResendLiveData.getValue();
              }
          }

          if ((dirtyFlags & 0x1808L) != 0) {
              LiveData<String> timerTextLiveData = viewModelLocal != null ? viewModelLocal.timerText : null;
              this.updateLiveDataRegistration(3, timerTextLiveData);

              if (timerTextLiveData != null) {
                  timerTextValue = timerTextLiveData.getValue();
              }
          }

          if ((dirtyFlags & 0x1820L) != 0) {
              LiveData<String> codeInputLiveData = viewModelLocal != null ? viewModelLocal.codeInput : null;
              this.updateLiveDataRegistration(5, codeInputLiveData);

              if (codeInputLiveData != null) {
                  codeInputValue = codeInputLiveData.getValue();
              }
          }

          if ((dirtyFlags & 0x1800L) != 0) {
              if (viewModelLocal != null) {
                  focusListener = viewModelLocal.focusListener;
              }
          }

          if ((dirtyFlags & 0x1880L) != 0) {
              LiveData<Boolean> liveData = viewModelLocal != null
                      ? viewModelLocal.isLoadingEvent
                      : null;
              this.updateLiveDataRegistration(7, liveData);
              Boolean loadingValue = liveData != null ? liveData.getValue() : null;
              // A missing live data or a null value becomes false, so the progress layout is told
              // it is not loading.
              isLoading = loadingValue != null ? loadingValue : false;
          }

          if ((dirtyFlags & 0x1a00L) != 0) {
              LiveData<String> codeErrorLiveData = viewModelLocal != null
                      ? viewModelLocal.codeError
                      : null;
              this.updateLiveDataRegistration(9, codeErrorLiveData);
              codeErrorValue = codeErrorLiveData != null ? codeErrorLiveData.getValue() : null;
          }

          // 0x1c10 covers a full rebind, a new view model, a new navigation helper (0x400) and a
          // change of its loadingState (0x10); the helper is registered as field 10 so swapping it
          // re-reads loadingState, which is registered as field 4.
          if ((dirtyFlags & 0x1c10L) != 0) {
              navigationHelperValue = viewModelLocal != null ? viewModelLocal.getNavigationHelper() : null;
              updateRegistration(10, navigationHelperValue);

              LiveData<Boolean> loadingStateLiveData = navigationHelperValue != null
                      ? navigationHelperValue.loadingState
                      : null;
              updateLiveDataRegistration(4, loadingStateLiveData);

              if (loadingStateLiveData != null) {
                  loadingStateValue = loadingStateLiveData.getValue();
              }
          }
      }

      // Runs only on a full rebind: the listeners, text watchers and fixed step index 0 do not
      // depend on the view model.
      if ((dirtyFlags & 0x1000L) != 0) {
          firstButton.setOnClickListener(buttonClickListener);
          secondButton.setOnClickListener(stepperClickListener);
          // The watcher calls firstInputCallback after each text change; the three nulls mean no
          // before, on or after text handlers.
          TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, firstInputCallback);
          stepperLayout.setStepIndex(0);
          TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, secondInputCallback);
      }

      if ((dirtyFlags & 0x1820L) != 0) {
          TextViewBindingAdapter.setText(inputField, codeInputValue);
      }

      if ((dirtyFlags & 0x1800L) != 0) {
          inputField.setOnFocusChangeListener(focusListener);
          // The toolbar binding receives this screen's view model, once per new view model or full
          // rebind.
          toolbarLayout.setViewModel(viewModelLocal);
      }

      if ((dirtyFlags & 0x1880L) != 0) {
          progressLayout.setLoading(isLoading);
      }

      if ((dirtyFlags & 0x1c10L) != 0) {
          // loadingStateValue stays null when there is no helper or no value yet and is passed on
          // as a nullable Boolean.
          stepperLayout.setStepEnabled(loadingStateValue);
      }

      if ((dirtyFlags & 0x1804L) != 0) {
          stepView.setActive(canResendValue);
      }

      if ((dirtyFlags & 0x1808L) != 0) {
          TextViewBindingAdapter.setText(titleText, timerTextValue);
      }

      if ((dirtyFlags & 0x1a00L) != 0) {
          // The empty error text set by the resend branch of onClick reaches this call through bit
          // 0x200.
          ViewBindingAdapter.setError(inputLayout, codeErrorValue);
      }

      // Included bindings are flushed after this binding's own writes, so values just pushed into
      // them, such as the step index and loading flag, apply in the same pass.
      executeBindingsOn(toolbarLayout);
      executeBindingsOn(stepView);
      executeBindingsOn(stepperLayout);
      executeBindingsOn(progressLayout);
  }

  @Override
  public final void onClick(int clickType, View view) {
    // clickType is the number given to ClickHandler in the constructor: 1 verifies the entered
    // code, 2 asks for a new one.
    switch (clickType) {
      case 1: {
          ValidateUserViewModel vm = viewModel;

          // Nothing is sent unless the view model exists and validateCode returns true.
          if (vm != null && vm.validateCode()) {
              // mask 2: the second flag takes its declared default
              BaseViewModel.showLoading(vm, true, false, 2, null);
              AuthUseCase auth = vm.authUseCase;
              // A null stored user id is sent as an empty string.
              String userId = Settings2.userId;
              // The subscription is handed to the view model through addDisposable, and observeOn
              // moves the result to the main thread before ValidateUserCallback, in mode 0 for
              // verify, handles it.
              vm.addDisposable(
                      auth.verifyCode(
                                      userId != null ? userId : "",
                                      String.valueOf(vm.codeInput.getValue()))
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ValidateUserCallback(vm, 0))
              );
          }
          break;
      }
      case 2: {
          ValidateUserViewModel resendVm = viewModel;

          if (resendVm != null) {
            // The old error is cleared before the request, which marks bit 0x200 and passes the
            // empty text to setError on the next bind.
            resendVm.codeError.setValue("");
            BaseViewModel.showLoading(resendVm, true, false, 2, null);
            AuthUseCase authResend = resendVm.authUseCase;
            String userId = Settings2.userId;
            // Same flow as verify, but resendCode takes only the user id and the callback runs in
            // mode 1.
            resendVm.addDisposable(
                    authResend.resendCode(userId != null ? userId : "")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ValidateUserCallback(resendVm, 1))
            );
          }
        break;
      }
    }
  }
}
