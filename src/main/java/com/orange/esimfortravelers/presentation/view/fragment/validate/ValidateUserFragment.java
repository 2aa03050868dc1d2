package com.orange.esimfortravelers.presentation.view.fragment.validate;

import app.base.NavigationHelper;
import app.base.ToolbarState;
import app.screen.ScreenLifecycle;
import app.ui.binding.AbstractFormBinding;
import app.ui.fragment.BaseFragment;

import com.orange.esimfortravelers.R;

import esim.validation.ValidateUserObserver;
import esim.validation.ValidateUserViewModel;

import kotlin.jvm.internal.Reflection;

/**
 * The validation code screen (after the sign up, a log in to an account not yet validated, or a
 * change of e-mail): the code the user was mailed, checked by the backend; a new code on request.
 */
public final class ValidateUserFragment extends BaseFragment<ValidateUserViewModel, AbstractFormBinding> implements ScreenLifecycle {
    /** Whether the code validated a changed e-mail (the account screen shows it). */
    public boolean emailUpdated;

    public ValidateUserFragment() {
        // Hands the view model's Kotlin class to the base fragment.
        super(Reflection.getOrCreateKotlinClass(ValidateUserViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_validate_user;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        // Returns itself, so this fragment's onEnter, onExit and onRefresh are the screen
        // callbacks.
        return this;
    }

    public final void setEmailUpdated(boolean emailUpdated) {
        this.emailUpdated = emailUpdated;
    }

    /** The activity's shared state, under the name the code screen's actions use. */
    public final NavigationHelper getMainViewModel() {
        return getSharedViewModel();
    }

    @Override
    public void onExit() {
        getViewModel().resendEvent.observe(this, new ValidateUserObserver(this, 0));
        getViewModel().invalidAttempts.observe(this, new ValidateUserObserver(this, 1));
    }

    @Override
    public void onEnter() {
        getViewModel().resendEvent.removeObservers(this);
        getViewModel().invalidAttempts.removeObservers(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void observeState(ToolbarState toolbarState) {
        super.observeState(toolbarState);
        // A null state still reaches the base class; only the title is skipped.
        if (toolbarState != null) {
            toolbarState.title.setValue(getString(R.string.title_esim_validation_code));
        }
    }
}
