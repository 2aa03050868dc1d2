package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;
import androidx.databinding.k_2;

import app.account.PurchaseHistoryViewModel;

import app.ui.fragment.BaseFragment;

import bb.m_2;

import app.ui.binding.RecyclerListBinding;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import java.util.ArrayList;
import java.util.Objects;

import nb.l_2;

import ob.i_2;
import ob.y_2;

import app.screen.ScreenLifecycle;

import app.ui2.EventObserver;

import app.base.ToolbarState;

public final class PurchaseHistoryFragment
        extends BaseFragment<PurchaseHistoryViewModel, RecyclerListBinding>
        implements ScreenLifecycle {

    /**
     * Instantiates a new PurchaseHistoryFragment.
     */
    public PurchaseHistoryFragment() {
        super(y_2.a(PurchaseHistoryViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_history;
    }

    @Override
    public int getBindingVariableId() {
        return 22;
    }

    @Override
    public void Y(View view, Bundle savedInstanceState) {
        super.Y(view, savedInstanceState);
        final PurchaseHistoryViewModel viewModel = getViewModel();
        final Iterable payments = getSharedViewModel().paymentHistory;
        viewModel.airtimePayments.clear();
        viewModel.esimPayments.clear();

        // split the purchase history by service type
        final k_2 esimPayments = viewModel.esimPayments;
        final ArrayList esimList = new ArrayList<>();
        for (Object payment : payments) {
            if (Objects.equals(((PaymentEntity.PaymentAndHistory) payment).getService(), "esim")) {
                esimList.add(payment);
            }
        }
        esimPayments.addAll(esimList);

        final k_2 airtimePayments = viewModel.airtimePayments;
        final ArrayList airtimeList = new ArrayList<>();
        for (Object payment : payments) {
            if (Objects.equals(((PaymentEntity.PaymentAndHistory) payment).getService(), "airtime")) {
                airtimeList.add(payment);
            }
        }
        airtimePayments.addAll(airtimeList);
    }

    // region [ScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getNavigator() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).m();
        return true;
    }

    @Override
    public void onEnter() {
        getViewModel().currentPlan.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().currentPlan.e(this, new EventObserver<>(new ShowQrCodeAction()));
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
            toolbarState.message.k(y(R.string.title_purchase_history));
        }
    }

    private final class ShowQrCodeAction extends i_2 implements l_2 {

        ShowQrCodeAction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            final String data = (String) value;
            if (data != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("data", data);
                r_2.j(PurchaseHistoryFragment.this)
                        .k(R.id.action_purchase_history_to_qr_code, bundle, null);
            }
            return m_2.a;
        }

    }

}
