package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.account.MyEsimDetailViewModel;

import app.ui.binding.SummaryBindingBase;

import app.ui.fragment.BaseFragment;

import app.screen.ScreenLifecycle;

import viewmodel.ToolbarState;

public final class PaymentReceiptFragment extends BaseFragment<MyEsimDetailViewModel, SummaryBindingBase> implements ScreenLifecycle {
    public PaymentReceiptFragment() {
        super(ob.y_2.a(MyEsimDetailViewModel.class));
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
        zb.f_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.f_4;
        String bundleReferenceNumber = arguments != null ? arguments.getString("referenceNumber", "") : null;
        String referenceNumber = bundleReferenceNumber == null ? "" : bundleReferenceNumber;
        arguments = this.f_4;
        String bundlePlanName = arguments != null ? arguments.getString("planName", "") : null;
        String planName = bundlePlanName == null ? "" : bundlePlanName;
        arguments = this.f_4;
        Long bundlePurchaseDate = arguments != null ? arguments.getLong("purchaseDate", 0L) : null;
        arguments = this.f_4;
        String bundlePaidAmount = arguments != null ? arguments.getString("paidAmount", "") : null;
        String paidAmount = bundlePaidAmount == null ? "" : bundlePaidAmount;

        this.getViewModel().statusText.d(referenceNumber);
        this.getViewModel().timestamp.d(bundlePurchaseDate);
        this.getViewModel().orderId.d(paidAmount);
        this.getViewModel().planLabel.d(planName);
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).m();
        return true;
    }

    @Override
    public void onEnter() {
        zb.f_2.i(this, "this");
    }

    @Override
    public void onExit() {
        zb.f_2.i(this, "this");
    }

    @Override
    public void onRefresh() {
        zb.f_2.i(this, "this");
    }

    @Override
    public void observeState(ToolbarState toolbar) {
        super.observeState(toolbar);
        if (toolbar != null) {
            toolbar.title.k(this.y(com.orange.esimfortravelers.R.string.title_payment_receipt));
            toolbar.backVisible.k(Boolean.TRUE);
            toolbar.menuVisible.k(Boolean.FALSE);
        }
    }

}
