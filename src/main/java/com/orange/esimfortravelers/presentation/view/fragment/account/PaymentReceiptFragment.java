/*
 * Receipt screen that copies four navigation arguments (reference number, plan name, purchase date
 * and paid amount) into fields of its MyEsimDetailViewModel when the view is created. It observes
 * nothing, and back pops the back stack.
 */
package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.account.MyEsimDetailViewModel;

import app.ui.binding.SummaryBindingBase;

import app.ui.fragment.BaseFragment;

import app.screen.ScreenLifecycle;

import app.base.ToolbarState;

public final class PaymentReceiptFragment extends BaseFragment<MyEsimDetailViewModel, SummaryBindingBase> implements ScreenLifecycle {
    public PaymentReceiptFragment() {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyEsimDetailViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.fragment_payment_receipt;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Strings default to an empty string both when the key is absent and when there are no
        // arguments at all.
        String bundleReferenceNumber = arguments != null ? arguments.getString("referenceNumber", "") : null;
        String referenceNumber = bundleReferenceNumber == null ? "" : bundleReferenceNumber;
        arguments = getArguments();
        String bundlePlanName = arguments != null ? arguments.getString("planName", "") : null;
        String planName = bundlePlanName == null ? "" : bundlePlanName;
        arguments = getArguments();
        // purchaseDate stays null when there are no arguments at all, but becomes 0 when only the
        // key is missing.
        Long bundlePurchaseDate = arguments != null ? arguments.getLong("purchaseDate", 0L) : null;
        arguments = getArguments();
        String bundlePaidAmount = arguments != null ? arguments.getString("paidAmount", "") : null;
        String paidAmount = bundlePaidAmount == null ? "" : bundlePaidAmount;

        // The fields take values their names don't suggest: the reference number goes into
        // statusText and the paid amount into orderId, so anything reading them must expect these
        // values.
        this.getViewModel().statusText.set(referenceNumber);
        this.getViewModel().timestamp.set(bundlePurchaseDate);
        this.getViewModel().orderId.set(paidAmount);
        this.getViewModel().planLabel.set(planName);
    }

    @Override
    public boolean onBackPressed() {
        // Pops this receipt off the back stack and consumes the back press.
        NavHostFragment.findNavController(this).popBackStack();
        return true;
    }

    @Override
    public void onEnter() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onExit() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onRefresh() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void observeState(ToolbarState toolbar) {
        super.observeState(toolbar);
        if (toolbar != null) {
            toolbar.title.setValue(this.getString(com.orange.esimfortravelers.R.string.title_payment_receipt));
            toolbar.backVisible.setValue(Boolean.TRUE);
            toolbar.menuVisible.setValue(Boolean.FALSE);
        }
    }

}
