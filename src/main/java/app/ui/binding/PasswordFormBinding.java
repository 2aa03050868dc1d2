/*
 * Connects a change-password form to an AccountFormViewModel: three text fields with their
 * TextInputLayouts, a strength container, status text, a progress bar, a submit button and help
 * text. A change to the view model or to any of its twelve observed LiveData values sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits,
 * re-registers and reads only the affected values, and writes them to the views. Text typed into
 * the fields flows back through the three InverseBindingListener fields into the view model, and
 * PasswordWatcher scores the text typed in confirmInput. Clicks arrive in onClick, which either
 * posts to returnToAccount or validates all fields and submits the password change.
 */
package app.ui.binding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.AccountFormViewModel;
import app.account.ResultObserver;
import app.base.BaseViewModel;
import moreabout.Settings2;
import app.ui2.FieldValidator;
import app.ui2.PasswordStrength;
import app.ui2.ViewBindingAdapter;
import app.usecase.account.AccountUseCase;
import app.listener.ClickHandler;
import kotlin.collections.CollectionsKt;

import java.util.List;

public class PasswordFormBinding extends LoginFormBindingBase implements ClickHandler.ClickCallback {

  /**
   * Created on the first pass that has a view model and reused after that. executeBindings gives
   * it the current view model each time the view model bits are dirty.
   */
  public PasswordFormBinding.PasswordWatcher passwordWatcher;
  
  /**
   * Two-way path for emailInput: its text is written to viewModel.confirmPassword, which bit 0x100
   * then shows back in emailInput. The null checks skip the write until a view model with that
   * value is set.
   */
  public InverseBindingListener nameCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(emailInput);
      if (viewModel != null && viewModel.confirmPassword != null) {
        viewModel.confirmPassword.setValue(text);
      }
    }
  };
  
  /**
   * Copies passwordInput's text into viewModel.currentPassword, the value that bit 0x10 shows back
   * in passwordInput.
   */
  public InverseBindingListener emailCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(passwordInput);
      if (viewModel != null && viewModel.currentPassword != null) {
        viewModel.currentPassword.setValue(text);
      }
    }
  };
  
  /**
   * Copies confirmInput's text into viewModel.newPassword. It is attached together with
   * PasswordWatcher, so each edit both stores the text and rescores its strength.
   */
  public InverseBindingListener confirmCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(confirmInput);
      if (viewModel != null && viewModel.newPassword != null) {
        viewModel.newPassword.setValue(text);
      }
    }
  };
  
  // Bits 0x1-0x800 mark the observed LiveData fields, 0x1000 the view model, 0x2000 a full rebind.
  public long dirtyFlags = -1L;
  
  /**
   * Attached to submitButton. It wraps this binding with id 2, which onClick routes to validation
   * and the password change.
   */
  public final View.OnClickListener validateClickListener;
  
  /**
   * Attached to helpText. Its id 1 makes onClick post to returnToAccount.
   */
  public final View.OnClickListener togglePasswordListener;
  
  public PasswordFormBinding(DataBindingComponent bindingComponent,
                             View root) {
    // 12 slots are mapped with no id table, so views are found only through their layout tags.
    // Slot 0 is the root ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
  }
  
  private PasswordFormBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
    // 13 local fields are reserved: ids 0 to 11 for the LiveData values and id 12 for the view
    // model, matching the cases in onFieldChange.
    super(bindingComponent, root, 13,
        (AppCompatButton) bindings[11], (TextInputEditText) bindings[10],
        (TextInputEditText) bindings[2], (TextInputEditText) bindings[5],
        (LinearLayout) bindings[6], (TextView) bindings[7],
        (ProgressBar) bindings[8], (TextInputLayout) bindings[9],
        (TextInputLayout) bindings[1], (TextInputLayout) bindings[4],
        (AppCompatTextView) bindings[3]);
    
    // The layout tags are cleared once mapping is done. The root instead gets this binding under
    // the dataBinding key, so the binding can be looked up from the view.
    this.submitButton.setTag(null);
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    this.confirmInput.setTag(null);
    this.formContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.statusText.setTag(null);
    this.progressBar.setTag(null);
    this.emailLayout.setTag(null);
    this.passwordLayout.setTag(null);
    this.confirmLayout.setTag(null);
    this.helpText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    
    this.validateClickListener = new ClickHandler(this, 2);
    
    this.togglePasswordListener = new ClickHandler(this, 1);
    
    // invalidateAll sets only the full-rebind bit 0x2000, so the first pass installs listeners,
    // watchers and input types. Because 0x2000 is in every 0x3xxx mask, that pass also reads every
    // LiveData.
    invalidateAll();
  }
  
  /**
   * Registers the view model as local field 12 before storing it. It then marks bit 0x1000, so
   * every LiveData is re-registered against the new instance on the next pass. Finally it notifies
   * property 22, the same id setVariable accepts, and requests a rebind.
   */
  @Override
  public void setViewModel(AccountFormViewModel viewModel) {
    updateRegistration(12, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // Source ids match the ClickHandler instances built in the constructor: 1 for helpText and 2
    // for submitButton. Nothing happens while viewModel is null.
    switch (sourceId) {
      case 1: {
        AccountFormViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.returnToAccount.setValue(null);
        }
        break;
      }
      case 2: {
        AccountFormViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          List<FieldValidator> validators = CollectionsKt.listOf(new FieldValidator[]{
              viewModel.newPasswordValidator, viewModel.confirmPasswordValidator, viewModel.currentPasswordValidator});
          boolean allValid = true;
          // No early exit: every validator runs.
          for (FieldValidator validator : validators) {
            if (!validator.validate()) {
              allValid = false;
            }
          }
          // Loading is switched on and the request sent only when every validator passes;
          // otherwise this click does nothing more.
          if (allValid) {
            BaseViewModel.setLoading(viewModel, true, false, 2, null);
            AccountUseCase accountUseCase = viewModel.accountUseCase;
            // A null user id or null password is sent as an empty string instead.
            String userId = Settings2.userId;
            String safeUserId = userId == null ? "" : userId;
            String currentPassword = viewModel.currentPassword.getValue();
            String safeCurrentPassword = currentPassword == null ? "" : currentPassword;
            String newPassword = viewModel.newPassword.getValue();
            // A ResultObserver tied to the view model observes the result on the Android main
            // thread, and addDisposable hands the subscription to the view model.
            viewModel.addDisposable(accountUseCase.changePassword(safeUserId, safeCurrentPassword,
                newPassword != null ? newPassword : "").observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(viewModel, 0)));
          }
        }
        break;
      }
    }
  }
  
  @Override
  public void executeBindings() {
    // Copies and clears the bits under the lock. Changes that arrive during this pass then set
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    AccountFormViewModel viewModel = this.viewModel;
    View.OnFocusChangeListener newPasswordFocusListener;
    String newPasswordValue;
    int newPasswordEndIconMode;
    int messageColor;
    View.OnFocusChangeListener currentPasswordFocusListener;
    View.OnFocusChangeListener confirmPasswordFocusListener;
    PasswordWatcher watcher;
    Boolean newPasswordFocusedValue;
    int newPasswordNotEmpty;
    String currentPasswordValue;
    String confirmPasswordValue;
    String currentPasswordErrorMessage;
    String messageTextValue;
    String newPasswordErrorMessage;
    int currentPasswordEndIconMode;
    LiveData newPasswordFocused;
    int confirmPasswordEndIconMode;
    int newPasswordFocusedFlag;
    String confirmPasswordErrorMessage;
    int progressValue;
    // Each block below runs when its own bit, the view model bit 0x1000 or the full-rebind bit
    // 0x2000 is set; for example, mask 0x3001 covers currentPasswordFocused. Re-registering on
    // every run moves the observer to whatever LiveData the current view model holds. A null view
    // model clears the slot and leaves the value at its default.
    if ((0x3fffL & dirtyFlags) != 0L) {
      long currentPasswordFocusedDirty = dirtyFlags & 0x3001L;
      if (currentPasswordFocusedDirty != 0L) {
        LiveData currentPasswordFocused;
        if (viewModel != null) {
          currentPasswordFocused = viewModel.currentPasswordFocused;
        } else {
          currentPasswordFocused = null;
        }
        updateLiveDataRegistration(0, currentPasswordFocused);
        // End icon mode is 1 (password toggle) while the current-password field is focused and 0
        // (none) otherwise. A null Boolean unboxes to false.
        currentPasswordEndIconMode = ViewDataBinding.safeUnbox(
            currentPasswordFocused != null ? (Boolean) currentPasswordFocused.getValue() : null) ? 1 : 0;
        if (currentPasswordFocusedDirty != 0L) {
          // Bits from 0x4000 upward exist only in this local copy and record which branch was
          // taken. They are never stored back into the field.
          dirtyFlags |= currentPasswordEndIconMode != 0 ? 524288L : 262144L;
        }
      } else {
        currentPasswordEndIconMode = 0;
      }
      // The listeners and the watcher depend only on the view model, so they are refreshed on
      // 0x1000 or 0x2000. The shared PasswordWatcher receives the current view model here, before
      // it is attached below.
      if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
        watcher = this.passwordWatcher;
        if (watcher == null) {
          watcher = new PasswordWatcher();
          this.passwordWatcher = watcher;
        }
        watcher.viewModel = viewModel;
        currentPasswordFocusListener = viewModel.currentPasswordFocusListener;
        confirmPasswordFocusListener = viewModel.confirmPasswordFocusListener;
        newPasswordFocusListener = viewModel.newPasswordFocusListener;
      } else {
        watcher = null;
        currentPasswordFocusListener = null;
        confirmPasswordFocusListener = null;
        newPasswordFocusListener = null;
      }
      if ((dirtyFlags & 0x3008L) != 0L) {
        FieldValidator currentPasswordValidator;
        if (viewModel != null) {
          currentPasswordValidator = viewModel.currentPasswordValidator;
        } else {
          currentPasswordValidator = null;
        }
        LiveData errorMessage;
        if (currentPasswordValidator != null) {
          errorMessage = currentPasswordValidator.errorMessage;
        } else {
          errorMessage = null;
        }
        // Slot 3 observes the validator's errorMessage, not the validator itself, so a different
        // validator object is picked up only through a view model change.
        updateLiveDataRegistration(3, errorMessage);
        if (errorMessage != null) {
          currentPasswordErrorMessage = (String) errorMessage.getValue();
        } else {
          currentPasswordErrorMessage = null;
        }
      } else {
        currentPasswordErrorMessage = null;
      }
      if ((dirtyFlags & 0x3010L) != 0L) {
        LiveData currentPassword;
        if (viewModel != null) {
          currentPassword = viewModel.currentPassword;
        } else {
          currentPassword = null;
        }
        updateLiveDataRegistration(4, currentPassword);
        if (currentPassword != null) {
          currentPasswordValue = (String) currentPassword.getValue();
        } else {
          currentPasswordValue = null;
        }
      } else {
        currentPasswordValue = null;
      }
      // newPassword feeds both confirmInput's text and the visibility of the strength container,
      // so whether it is empty is recorded. For example, an empty or null value gives length 0 and
      // sets local bit 0x4000, which triggers the focus lookup after this block.
      long newPasswordDirty = dirtyFlags & 0x3060L;
      if (newPasswordDirty != 0L) {
        LiveData newPassword;
        if (viewModel != null) {
          newPassword = viewModel.newPassword;
        } else {
          newPassword = null;
        }
        updateLiveDataRegistration(5, newPassword);
        if (newPassword != null) {
          newPasswordValue = (String) newPassword.getValue();
        } else {
          newPasswordValue = null;
        }
        if ((newPasswordValue != null ? newPasswordValue.length() : 0) != 0) {
          newPasswordNotEmpty = 1;
        } else {
          newPasswordNotEmpty = 0;
        }
        if (newPasswordDirty != 0L) {
          if (newPasswordNotEmpty != 0) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
      } else {
        newPasswordValue = null;
        newPasswordNotEmpty = 0;
      }
      // Focus on the new-password field drives both confirmLayout's end icon and, through
      // newPasswordFocusedFlag, the container's visibility.
      long newPasswordFocusedDirty = dirtyFlags & 0x3040L;
      if (newPasswordFocusedDirty != 0L) {
        if (viewModel != null) {
          newPasswordFocused = viewModel.newPasswordFocused;
        } else {
          newPasswordFocused = null;
        }
        updateLiveDataRegistration(6, newPasswordFocused);
        if (newPasswordFocused != null) {
          newPasswordFocusedValue = (Boolean) newPasswordFocused.getValue();
        } else {
          newPasswordFocusedValue = null;
        }
        newPasswordFocusedFlag = ViewDataBinding.safeUnbox(newPasswordFocusedValue) ? 1 : 0;
        if (newPasswordFocusedDirty != 0L) {
          if (newPasswordFocusedFlag != 0) {
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
        }
        newPasswordEndIconMode = newPasswordFocusedFlag;
      } else {
        newPasswordFocused = null;
        newPasswordFocusedValue = null;
        newPasswordEndIconMode = 0;
        newPasswordFocusedFlag = 0;
      }
      if ((dirtyFlags & 0x3080L) != 0L) {
        LiveData messageText;
        if (viewModel != null) {
          messageText = viewModel.messageText;
        } else {
          messageText = null;
        }
        updateLiveDataRegistration(7, messageText);
        if (messageText != null) {
          messageTextValue = (String) messageText.getValue();
        } else {
          messageTextValue = null;
        }
      } else {
        messageTextValue = null;
      }
      if ((dirtyFlags & 0x3100L) != 0L) {
        LiveData confirmPassword;
        if (viewModel != null) {
          confirmPassword = viewModel.confirmPassword;
        } else {
          confirmPassword = null;
        }
        updateLiveDataRegistration(8, confirmPassword);
        if (confirmPassword != null) {
          confirmPasswordValue = (String) confirmPassword.getValue();
        } else {
          confirmPasswordValue = null;
        }
      } else {
        confirmPasswordValue = null;
      }
      if ((dirtyFlags & 0x3200L) != 0L) {
        LiveData messageRes;
        if (viewModel != null) {
          messageRes = viewModel.messageRes;
        } else {
          messageRes = null;
        }
        updateLiveDataRegistration(9, messageRes);
        // messageRes is unboxed into the progress bar's progress; null gives 0.
        progressValue = ViewDataBinding.safeUnbox(messageRes != null ? (Integer) messageRes.getValue() : null);
      } else {
        progressValue = 0;
      }
      if ((dirtyFlags & 0x3002L) != 0L) {
        FieldValidator newPasswordValidator;
        if (viewModel != null) {
          newPasswordValidator = viewModel.newPasswordValidator;
        } else {
          newPasswordValidator = null;
        }
        LiveData errorMessage;
        if (newPasswordValidator != null) {
          errorMessage = newPasswordValidator.errorMessage;
        } else {
          errorMessage = null;
        }
        updateLiveDataRegistration(1, errorMessage);
        if (errorMessage != null) {
          newPasswordErrorMessage = (String) errorMessage.getValue();
        } else {
          newPasswordErrorMessage = null;
        }
      } else {
        newPasswordErrorMessage = null;
      }
      if ((dirtyFlags & 0x3400L) != 0L) {
        LiveData messageResAlt;
        if (viewModel != null) {
          messageResAlt = viewModel.messageResAlt;
        } else {
          messageResAlt = null;
        }
        updateLiveDataRegistration(10, messageResAlt);
        // messageResAlt becomes the status text colour; PasswordWatcher fills it with the strength
        // colour, and null unboxes to 0.
        messageColor = ViewDataBinding.safeUnbox(messageResAlt != null ? (Integer) messageResAlt.getValue() : null);
      } else {
        messageColor = 0;
      }
      long confirmPasswordFocusedDirty = dirtyFlags & 0x3800L;
      if (confirmPasswordFocusedDirty != 0L) {
        LiveData confirmPasswordFocused;
        if (viewModel != null) {
          confirmPasswordFocused = viewModel.confirmPasswordFocused;
        } else {
          confirmPasswordFocused = null;
        }
        updateLiveDataRegistration(11, confirmPasswordFocused);
        confirmPasswordEndIconMode = ViewDataBinding.safeUnbox(
            confirmPasswordFocused != null ? (Boolean) confirmPasswordFocused.getValue() : null) ? 1 : 0;
        if (confirmPasswordFocusedDirty != 0L) {
          dirtyFlags |= confirmPasswordEndIconMode != 0 ? 2097152L : 1048576L;
        }
      } else {
        confirmPasswordEndIconMode = 0;
      }
      if ((dirtyFlags & 0x3004L) != 0L) {
        FieldValidator confirmPasswordValidator;
        if (viewModel != null) {
          confirmPasswordValidator = viewModel.confirmPasswordValidator;
        } else {
          confirmPasswordValidator = null;
        }
        LiveData errorMessage;
        if (confirmPasswordValidator != null) {
          errorMessage = confirmPasswordValidator.errorMessage;
        } else {
          errorMessage = null;
        }
        updateLiveDataRegistration(2, errorMessage);
        if (errorMessage != null) {
          confirmPasswordErrorMessage = (String) errorMessage.getValue();
        } else {
          confirmPasswordErrorMessage = null;
        }
      } else {
        confirmPasswordErrorMessage = null;
      }
    } else {
      // With no tracked bit set, every value falls back to null or 0. No view setter below runs,
      // since all their masks lie within 0x3fff.
      progressValue = 0;
      messageTextValue = null;
      messageColor = 0;
      confirmPasswordEndIconMode = 0;
      confirmPasswordFocusListener = null;
      confirmPasswordErrorMessage = null;
      confirmPasswordValue = null;
      watcher = null;
      newPasswordFocusListener = null;
      currentPasswordFocusListener = null;
      newPasswordValue = null;
      currentPasswordValue = null;
      newPasswordErrorMessage = null;
      currentPasswordEndIconMode = 0;
      currentPasswordErrorMessage = null;
      newPasswordNotEmpty = 0;
      newPasswordFocused = null;
      newPasswordFocusedValue = null;
      newPasswordFocusedFlag = 0;
      newPasswordEndIconMode = 0;
    }
    // Reached when the new password is empty. If only bit 0x20 fired, the focus block above was
    // skipped and newPasswordFocused is still null, so it is fetched here. Example: clearing the
    // field while it keeps focus gives flag 1, so the container stays visible.
    if ((dirtyFlags & 0x4000L) != 0L) {
      if (viewModel != null) {
        newPasswordFocused = viewModel.newPasswordFocused;
      }
      updateLiveDataRegistration(6, newPasswordFocused);
      newPasswordFocusedFlag = ViewDataBinding.safeUnbox(
          newPasswordFocused != null ? (Boolean) newPasswordFocused.getValue() : newPasswordFocusedValue) ? 1 : 0;
      if ((dirtyFlags & 0x3040L) != 0L) {
        if (newPasswordFocusedFlag != 0) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
    }
    long visibilityDirty = dirtyFlags & 0x3060L;
    int strengthVisibility;
    if (visibilityDirty != 0L) {
      // The container is shown when the new password has text or its field has focus. Text forces
      // the flag to 1; otherwise the focus flag decides. The result is VISIBLE (0) or GONE (8).
      if (newPasswordNotEmpty != 0) {
        newPasswordFocusedFlag = 1;
      }
      if (visibilityDirty != 0L) {
        dirtyFlags |= newPasswordFocusedFlag != 0 ? 8388608L : 4194304L;
      }
      strengthVisibility = newPasswordFocusedFlag != 0 ? 0 : 8;
    } else {
      strengthVisibility = 0;
    }
    // These run once per full rebind, because the click listeners, input types and the inverse
    // listeners of emailInput and passwordInput do not depend on the view model.
    if ((dirtyFlags & 0x2000L) != 0L) {
      this.submitButton.setOnClickListener(this.validateClickListener);
      ViewBindingAdapter.applyInputType(this.emailInput, 1);
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameCallback);
      ViewBindingAdapter.applyInputType(this.passwordInput, 1);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, emailCallback);
      ViewBindingAdapter.applyInputType(this.confirmInput, 1);
      this.helpText.setOnClickListener(this.togglePasswordListener);
    }
    // Each view setter below reuses the mask of the block that computed its value, so a view is
    // written only when its source or the view model changed. The adapter's setText leaves the
    // text alone when it already matches, which ends the round trip through the inverse listeners.
    if ((dirtyFlags & 0x3100L) != 0L) {
      TextViewBindingAdapter.setText(this.emailInput, confirmPasswordValue);
    }
    if ((dirtyFlags & 0x3000L) != 0L) {
      // Each field gets the focus listener of the value it displays: emailInput for confirm
      // password, passwordInput for current password and confirmInput for new password.
      this.emailInput.setOnFocusChangeListener(confirmPasswordFocusListener);
      this.passwordInput.setOnFocusChangeListener(currentPasswordFocusListener);
      this.confirmInput.setOnFocusChangeListener(newPasswordFocusListener);
      // The watcher and inverse listener of confirmInput are reattached whenever the view model
      // changes, because the watcher needs the current view model. With a null view model, only
      // confirmCallback stays attached.
      TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, watcher, null, confirmCallback);
    }
    if ((dirtyFlags & 0x3010L) != 0L) {
      TextViewBindingAdapter.setText(this.passwordInput, currentPasswordValue);
    }
    if ((dirtyFlags & 0x3020L) != 0L) {
      TextViewBindingAdapter.setText(this.confirmInput, newPasswordValue);
    }
    if ((dirtyFlags & 0x3060L) != 0L) {
      this.formContainer.setVisibility(strengthVisibility);
    }
    if ((dirtyFlags & 0x3080L) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, messageTextValue);
    }
    if ((dirtyFlags & 0x3400L) != 0L) {
      this.statusText.setTextColor(messageColor);
    }
    if ((dirtyFlags & 0x3200L) != 0L) {
      this.progressBar.setProgress(progressValue);
    }
    // emailLayout shows the confirm-password error and end icon, passwordLayout the
    // current-password ones and confirmLayout the new-password ones.
    if ((dirtyFlags & 0x3004L) != 0L) {
      ViewBindingAdapter.setError(this.emailLayout, confirmPasswordErrorMessage);
    }
    if ((dirtyFlags & 0x3800L) != 0L) {
      this.emailLayout.setEndIconMode(confirmPasswordEndIconMode);
    }
    if ((dirtyFlags & 0x3008L) != 0L) {
      ViewBindingAdapter.setError(this.passwordLayout, currentPasswordErrorMessage);
    }
    if ((dirtyFlags & 0x3001L) != 0L) {
      this.passwordLayout.setEndIconMode(currentPasswordEndIconMode);
    }
    if ((dirtyFlags & 0x3002L) != 0L) {
      ViewBindingAdapter.setError(this.confirmLayout, newPasswordErrorMessage);
    }
    if ((dirtyFlags & 0x3040L) != 0L) {
      this.confirmLayout.setEndIconMode(newPasswordEndIconMode);
    }
  }
  
  /**
   * True whenever any bit is set, including the full-rebind bit left by invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2000L;
    }
    requestRebind();
  }
  
  /**
   * Dispatches by registration slot: slot n sets bit 1 << n, so slot 9 (messageRes) sets 0x200.
   * Returning true tells the base class to schedule a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelCurrentPasswordFocused((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelNewPasswordValidator((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeViewModelConfirmPasswordValidator((MutableLiveData<String>) object, fieldId);
      case 3:
        return onChangeViewModelCurrentPasswordValidator((MutableLiveData<String>) object, fieldId);
      case 4:
        return onChangeViewModelCurrentPassword((MutableLiveData<String>) object, fieldId);
      case 5:
        return onChangeViewModelNewPassword((MutableLiveData<String>) object, fieldId);
      case 6:
        return onChangeViewModelNewPasswordFocused((MutableLiveData<Boolean>) object, fieldId);
      case 7:
        return onChangeViewModelMessageText((MutableLiveData<String>) object, fieldId);
      case 8:
        return onChangeViewModelConfirmPassword((MutableLiveData<String>) object, fieldId);
      case 9:
        return onChangeViewModelMessageRes((MutableLiveData<Integer>) object, fieldId);
      case 10:
        return onChangeViewModelMessageResAlt((MutableLiveData<Integer>) object, fieldId);
      case 11:
        return onChangeViewModelConfirmPasswordFocused((MutableLiveData<Boolean>) object, fieldId);
      case 12:
        return onChangeViewModel((AccountFormViewModel) object, fieldId);
    }
    return false;
  }
  
  /**
   * Like every handler below, only fieldId 0, which signals a change of the whole observed value,
   * marks the bit. Any other id returns false and leaves dirtyFlags unchanged.
   */
  private boolean onChangeViewModelCurrentPasswordFocused(MutableLiveData<Boolean> viewModelCurrentPasswordFocused, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelNewPasswordValidator(MutableLiveData<String> viewModelNewPasswordValidatorErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelConfirmPasswordValidator(MutableLiveData<String> viewModelConfirmPasswordValidatorErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelCurrentPasswordValidator(MutableLiveData<String> viewModelCurrentPasswordValidatorErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelCurrentPassword(MutableLiveData<String> viewModelCurrentPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelNewPassword(MutableLiveData<String> viewModelNewPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelNewPasswordFocused(MutableLiveData<Boolean> viewModelNewPasswordFocused, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelMessageText(MutableLiveData<String> viewModelMessageText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelConfirmPassword(MutableLiveData<String> viewModelConfirmPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelMessageRes(MutableLiveData<Integer> viewModelMessageRes, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelMessageResAlt(MutableLiveData<Integer> viewModelMessageResAlt, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelConfirmPasswordFocused(MutableLiveData<Boolean> viewModelConfirmPasswordFocused, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 12 is the view model itself; setting 0x1000 makes the next pass re-read every value.
   */
  private boolean onChangeViewModel(AccountFormViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Accepts only variable id 22 and routes it through setViewModel, so registration and dirty bits
   * stay in step. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (22 == variableId) {
      setViewModel((AccountFormViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Rates each edit of confirmInput and pushes the result into the view model. viewModel must be
   * set before text changes arrive, and executeBindings sets it before attaching the watcher.
   */
  public static class PasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
    public AccountFormViewModel viewModel;
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      AccountFormViewModel viewModel = this.viewModel;
      // The strength's colour goes to messageResAlt, which becomes the status text colour. Its
      // ordinal picks the score and the label.
      PasswordStrength strength = PasswordStrength.evaluator.evaluate(s.toString());
      viewModel.messageResAlt.setValue(strength.color);
      int ordinal = strength.ordinal();
      // Ordinal 0 gives score 25 (weak), 1 gives 50 (medium), 2 gives 75 (good), and any higher
      // ordinal gives 100 (very good); for example, ordinal 3 gives 100.
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            viewModel.setPasswordStrength(100, viewModel.resources.getString(R.string.password_strength_very_good));
          } else {
            viewModel.setPasswordStrength(75, viewModel.resources.getString(R.string.password_strength_good));
          }
        } else {
          viewModel.setPasswordStrength(50, viewModel.resources.getString(R.string.password_strength_medium));
        }
      } else {
        viewModel.setPasswordStrength(25, viewModel.resources.getString(R.string.password_strength_weak));
      }
    }
  }
}
