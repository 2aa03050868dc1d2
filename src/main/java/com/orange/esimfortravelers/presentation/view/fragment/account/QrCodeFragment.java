package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.account.FragmentEventObserver;
import app.account.GenerateQrImageCoroutine;
import app.account.QrCodeViewModel;

import app.ui.fragment.BaseFragment;

import app.ui.binding.ToolbarImageBindingBase;

import app.scheduler.q0_2;

import com.orange.esimfortravelers.R;

import ob.y_2;

import qd.g1_2;

import app.screen.ScreenLifecycle;

import app.base.BaseViewModel;
import app.base.ToolbarState;

public final class QrCodeFragment
        extends BaseFragment<QrCodeViewModel, ToolbarImageBindingBase>
        implements ScreenLifecycle {

    public static final int EMPTY = 0;

    /**
     * Instantiates a new QrCodeFragment.
     */
    public QrCodeFragment() {
        super(y_2.a(QrCodeViewModel.class));
    }

    // region [BaseFragment Interface]
    @Override
    public int getLayoutId() {
        return R.layout.fragment_qr_code;
    }

    @Override
    public int getBindingVariableId() {
        return 22;
    }

    @Override
    public void Y(View view, Bundle savedInstanceState) {
        super.Y(view, savedInstanceState);

        final Bundle bundle = this.f_4;

        if (bundle != null) {
            final String data = bundle.getString("data");
            if (data != null) {
                final QrCodeViewModel viewModel = getViewModel();
                BaseViewModel.showLoading$default(viewModel, true, false, 2, null);
                g1_2.q(k3.a_2.d(viewModel), q0_2.b, 0, new GenerateQrImageCoroutine(data, viewModel, null), 2, null);
            }
        }
    }
    // endregion

    // region [ScreenLifecycle Interface]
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
        getViewModel().value.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().value.e(this, new FragmentEventObserver(this));
    }

    @Override
    public void onRefresh() {
        // no-op
    }
    // endregion

    @Override
    public void observeState(final ToolbarState toolbarState) {
        super.observeState(toolbarState);
        if (toolbarState != null) {
            toolbarState.primaryVisible.k(Boolean.TRUE);
            toolbarState.secondaryVisible.k(Boolean.FALSE);
            toolbarState.message.k(y(R.string.title_my_qr_code));
        }
    }

}
