/*
 * Form screen for changing either the email or the password, chosen by the "changeDetails"
 * argument. That argument decides whether isBusy is set, which view model events are observed and
 * which toolbar title is shown. The exit hook subscribes AccountDetailsObserver instances
 * according to the change type. The enter hook removes observers from seven live data fields,
 * which covers every field the exit hook may subscribe to, plus three focus fields.
 */
package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountDetailsObserver;
import app.account.AccountFormViewModel;

import app.ui.fragment.BaseFragment;

import app.ui.binding.UpdateAccDetailsBinding;

import com.orange.esimfortravelers.R;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.base.ToolbarState;

public final class UpdateAccDetailsFragment
        extends BaseFragment<AccountFormViewModel, UpdateAccDetailsBinding>
        implements ScreenLifecycle {

    public static final int EMPTY = 0;
    public static final int CLASS_INIT = 0;

    /**
     * Instantiates a new UpdateAccDetailsFragment.
     */
    public UpdateAccDetailsFragment() {
        super(Reflection.getOrCreateKotlinClass(AccountFormViewModel.class));
    }

    // region [BaseFragment Interface]
    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_acc_details;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AccountFormViewModel viewModel = getViewModel();
        final Bundle bundle = getArguments();
        final String changeType = bundle == null ? null : bundle.getString("changeDetails");
        // isBusy becomes true only for exactly "email"; "password", any other value, or no
        // arguments all give false.
        viewModel.isBusy.set(Objects.equals(changeType, "email"));
    }
    // endregion

    // region [ByScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

    @Override
    public void onEnter() {
        final AccountFormViewModel viewModel = getViewModel();
        // Removing first matters because observing the same live data again with this owner adds
        // another observer, so repeated exit hooks would otherwise fire duplicate callbacks.
        viewModel.returnToAccount.removeObservers(this);
        viewModel.passwordUpdated.removeObservers(this);
        viewModel.passwordError.removeObservers(this);
        viewModel.messageResAlt.removeObservers(this);
        viewModel.currentPasswordFocused.removeObservers(this);
        viewModel.newPasswordFocused.removeObservers(this);
        viewModel.confirmPasswordFocused.removeObservers(this);
    }

    @Override
    public void onExit() {

        final Bundle bundle = getArguments();
        final String changeType = bundle == null ? null : bundle.getString("changeDetails");
        // A missing argument or any value other than "email" or "password" subscribes to nothing.
        if (changeType != null) {
            switch (changeType) {
                case "email":
                    // Each subscription passes a different integer, 0 to 3, to
                    // AccountDetailsObserver alongside this fragment.
                    getViewModel().passwordUpdated.observe(this, new AccountDetailsObserver(this, 0));
                    break;
                case "password":
                    getViewModel().returnToAccount.observe(this, new AccountDetailsObserver(this, 1));
                    getViewModel().messageResAlt.observe(this, new AccountDetailsObserver(this, 2));
                    getViewModel().passwordError.observe(this, new AccountDetailsObserver(this, 3));
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // no-op
    }
    // endregion

    @Override
    public void observeState(final ToolbarState toolbarState) {
        super.observeState(toolbarState);

        // No title is set when the toolbar state is null.
        final MutableLiveData<String> title = toolbarState == null ? null : toolbarState.message;
        if (title != null) {
            final String titleText;
            final Bundle bundle = getArguments();
            final String profileChange = bundle == null ? null : bundle.getString("changeDetails");
            // Example: "password" gives the change-password title, while "phone" or a missing
            // argument gives the not-available string.
            if (profileChange != null) {
                switch (profileChange) {
                    case "email":
                        titleText = getString(R.string.title_change_email);
                        break;
                    case "password":
                        titleText = getString(R.string.title_change_password);
                        break;
                    default:
                        titleText = getString(R.string.not_available);
                        break;
                }
            } else {
                titleText = getString(R.string.not_available);
            }

            title.setValue(titleText);
        }
    }

}
