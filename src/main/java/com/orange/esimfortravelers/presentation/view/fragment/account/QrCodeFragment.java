/*
 * Shows a QR image generated from the string passed under the "data" argument. When that string is
 * present, onViewCreated turns on the view model's loading state and launches
 * GenerateQrImageCoroutine on the IO dispatcher inside the view model's coroutine scope. The work
 * is therefore bound to the view model's lifetime rather than to the view's. The view model's
 * value events are observed through FragmentEventObserver between the exit and enter hooks. The
 * toolbar shows the "my QR code" title, and back navigates up.
 */
package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.account.FragmentEventObserver;
import app.account.GenerateQrImageCoroutine;
import app.account.QrCodeViewModel;

import app.ui.fragment.BaseFragment;

import app.ui.binding.ToolbarImageBindingBase;

import kotlinx.coroutines.Dispatchers;

import com.orange.esimfortravelers.R;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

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
        super(Reflection.getOrCreateKotlinClass(QrCodeViewModel.class));
    }

    // region [BaseFragment Interface]
    @Override
    public int getLayoutId() {
        return R.layout.fragment_qr_code;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = getArguments();

        // With no arguments or no "data" string, no image is generated and the loading state is
        // never switched on.
        if (bundle != null) {
            final String data = bundle.getString("data");
            if (data != null) {
                final QrCodeViewModel viewModel = getViewModel();
                // Kotlin default-argument bridge: mask 2 sets bit 1, so the second argument takes
                // its declared default and the false passed here is ignored; only true is applied.
                BaseViewModel.showLoading$default(viewModel, true, false, 2, null);
                // The final null is the parent coroutine slot the generated coroutine class
                // expects; the coroutine receives both the text and the view model to post its
                // result to.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateQrImageCoroutine(data, viewModel, null));
            }
        }
    }
    // endregion

    // region [ScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // Unlike the purchase history screen, which pops the back stack, this uses navigateUp.
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

    @Override
    public void onEnter() {
        getViewModel().value.removeObservers(this);
    }

    @Override
    public void onExit() {
        getViewModel().value.observe(this, new FragmentEventObserver(this));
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
            toolbarState.primaryVisible.setValue(Boolean.TRUE);
            toolbarState.secondaryVisible.setValue(Boolean.FALSE);
            toolbarState.message.setValue(getString(R.string.title_my_qr_code));
        }
    }

}
