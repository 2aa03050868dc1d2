/*
 * Payment summary screen for a top-up. It fills its view model from the shared model's paymentRef
 * and sourceTag as soon as the fragment is created and turns the bottom bar on. The toolbar shows
 * the summary title with neither back nor menu, and summaryEvent is observed between onExit and
 * the next onEnter.
 */
package com.orange.esimfortravelers.presentation.view.fragment.topup;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.account.FragmentEventObserver;

import app.ui.fragment.BaseFragment;

import com.orange.esimfortravelers.R;

import app.ui.binding.PaymentSummaryLayoutBinding;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.plan.HeaderBinding;

import app.base.ToolbarState;

public final class TopUpPaymentSummaryFragment extends BaseFragment<HeaderBinding, PaymentSummaryLayoutBinding> implements ScreenLifecycle {
    public TopUpPaymentSummaryFragment() {
        super(Reflection.getOrCreateKotlinClass(HeaderBinding.class));
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs in onCreate, once per fragment instance, so the fields are set before any view
        // exists and are not refreshed when the view is recreated.
        super.onCreate(savedInstanceState);
        getViewModel().refField.set(getSharedViewModel().paymentRef);
        getViewModel().methodField.set(getSharedViewModel().sourceTag);
        // The bottom bar is turned on here, and nothing in this class turns it off.
        getSharedViewModel().setBottomBarVisible(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_up_payment_summary;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void observeState(@Nullable ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            state.title.setValue(getString(R.string.title_payment_summary));
            state.showBack.setValue(Boolean.FALSE);
            state.showMenu.setValue(Boolean.FALSE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onExit() {
        getViewModel().summaryEvent.observe(this, new FragmentEventObserver(this));
    }

    @Override
    public void onEnter() {
        getViewModel().summaryEvent.removeObservers(this);
    }

}
