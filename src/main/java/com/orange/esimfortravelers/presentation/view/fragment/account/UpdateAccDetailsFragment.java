package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;
import androidx.lifecycle.w_2;

import app.account.AccountDetailsObserver;
import app.account.AccountFormViewModel;

import app.ui.fragment.BaseFragment;

import binding.FragmentChangeAccDetailsBinding;

import com.orange.esimfortravelers.R;

import java.util.Objects;

import ob.y_2;

import app.screen.ScreenLifecycle;

import app.base.ToolbarState;

public final class UpdateAccDetailsFragment
        extends BaseFragment<AccountFormViewModel, FragmentChangeAccDetailsBinding>
        implements ScreenLifecycle {

    public static final int EMPTY = 0;

    /**
     * Instantiates a new UpdateAccDetailsFragment.
     */
    public UpdateAccDetailsFragment() {
        super(y_2.a(AccountFormViewModel.class));
    }

    // region [BaseFragment Interface]
    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_acc_details;
    }

    @Override
    public int getBindingVariableId() {
        return 22;
    }

    @Override
    public void Y(View view, Bundle savedInstanceState) {
        super.Y(view, savedInstanceState);

        final AccountFormViewModel viewModel = getViewModel();
        final Bundle bundle = this.f_4;
        final String changeType = bundle == null ? null : bundle.getString("changeDetails");
        viewModel.isBusy.d(Objects.equals(changeType, "email"));
    }
    // endregion

    // region [ByScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getNavigator() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).n();
        return true;
    }

    @Override
    public void onEnter() {
        final AccountFormViewModel viewModel = getViewModel();
        viewModel.returnToAccount.j(this);
        viewModel.passwordUpdated.j(this);
        viewModel.passwordError.j(this);
        viewModel.currentPasswordFocused.j(this);
        viewModel.newPasswordFocused.j(this);
        viewModel.confirmPasswordFocused.j(this);
    }

    @Override
    public void onExit() {

        final Bundle bundle = this.f_4;
        final String changeType = bundle == null ? null : bundle.getString("changeDetails");
        if (changeType != null) {
            switch (changeType) {
                case "email":
                    getViewModel().passwordUpdated.e(this, new AccountDetailsObserver(this, 0));
                    break;
                case "password":
                    getViewModel().returnToAccount.e(this, new AccountDetailsObserver(this, 1));
                    getViewModel().messageResAlt.e(this, new AccountDetailsObserver(this, 2));
                    getViewModel().passwordError.e(this, new AccountDetailsObserver(this, 3));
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

        final w_2<String> title = toolbarState == null ? null : toolbarState.message;
        if (title != null) {
            final String titleText;
            final Bundle bundle = this.f_4;
            final String profileChange = bundle == null ? null : bundle.getString("changeDetails");
            if (profileChange != null) {
                switch (profileChange) {
                    case "email":
                        titleText = y(R.string.title_change_email);
                        break;
                    case "password":
                        titleText = y(R.string.title_change_password);
                        break;
                    default:
                        titleText = y(R.string.not_available);
                        break;
                }
            } else {
                titleText = y(R.string.not_available);
            }

            title.k(titleText);
        }
    }

}
