package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;
import androidx.fragment.app.Fragment;

import app.account.MyEsimDetailObserver;
import app.account.MyEsimDetailViewModel;
import app.account.PaymentHistoryLoadedHandler;

import app.ui.binding.CheckoutBinding2;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;

import common.AppState;

import app.ui2.EventObserver;

import app.ui.fragment.BaseFragment;

import help.HelpSectionFragment;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import app.screen.ScreenLifecycle;

import viewmodel.BaseViewModel;
import viewmodel.FieldState;
import viewmodel.NavigationHelper;
import viewmodel.ToolbarState;

public final class MyEsimDetailFragment extends BaseFragment<MyEsimDetailViewModel, CheckoutBinding2> implements ScreenLifecycle {
    public static final int $stable;
    public final bb.d_2 txnViewModel$delegate;

    static {
        $stable = 0;
    }

    public MyEsimDetailFragment() {
        super(ob.y_2.a(MyEsimDetailViewModel.class));
        this.txnViewModel$delegate = ve.b_2.a(this, ob.y_2.a(FieldState.class), null, null, 6);
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.fragment_my_esim_detail;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    public final FieldState getTxnViewModel() {
        return (FieldState) this.txnViewModel$delegate.getValue();
    }

    public boolean isDetailLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        zb.f_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getSharedViewModel().setBusy(true);
        androidx.fragment.app.y_2 fragmentManager = this.o();
        androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
        Fragment helpFragment = new HelpSectionFragment();
        Bundle helpArguments = new Bundle();
        SharedPreferences sharedPreferences = EsimApplication.getAppContext().getSharedPreferences("app_preferences", 0);
        String languageType = sharedPreferences.getString("language", null);
        if (languageType == null) {
            languageType = "en";
        }

        helpArguments.putString("assets", "esim_top_up_" + languageType + ".json");
        helpFragment.h0(helpArguments);
        transaction.f(com.orange.esimfortravelers.R.id.flHelpSection, helpFragment);

        transaction.c();
        MyEsimDetailViewModel viewModel = this.getViewModel();
        Bundle arguments = this.f_4;
        String statusString = arguments != null ? arguments.getString("planStatus") : null;
        AppState.PaymentStatus status = AppState.PaymentStatus.valueOf(statusString == null ? "ACTIVE" : statusString);

        viewModel.esimStatus.d(status);
        Collection payments = this.getSharedViewModel().payments;
        if (!(payments == null) && !payments.isEmpty()) {
            Bundle detailArguments = this.f_4;
            if (detailArguments == null || !detailArguments.getBoolean("CALL_TXN_HISTORY")) {
                PaymentEntity.PaymentAndHistory history = this.findEsimPayment(this.getSharedViewModel().payments);
                this.getViewModel().paymentHistory.d(history);
                this.setupPaymentObservers();
                return;
            }
        }

        this.getSharedViewModel().loadEvents.e(this, new EventObserver<>(new PaymentHistoryLoadedHandler(this)));
        BaseViewModel.setLoading$default(this.getTxnViewModel(), true, false, 2, null);
        NavigationHelper.fetchData$default(this.getSharedViewModel(), 0, false, 2, null);
    }

    public final void setupPaymentObservers() {
        this.getSharedViewModel().detailEvents.e(this, new MyEsimDetailObserver(this, 0));
        BaseViewModel.setLoading$default(this.getTxnViewModel(), true, false, 2, null);
        NavigationHelper.selectPayment$default(this.getSharedViewModel(), this.findEsimPayment(this.getSharedViewModel().payments), false, 2, null);
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).n();
        return true;
    }

    @Override
    public void onEnter() {
        this.getViewModel().navigateToTopUp.j(this);
        this.getViewModel().navigateToInstall.j(this);
    }

    @Override
    public void onExit() {
        this.getViewModel().navigateToTopUp.e(this, new MyEsimDetailObserver(this, 1));
        this.getViewModel().navigateToPurchaseReceipt.e(this, new MyEsimDetailObserver(this, 2));
        this.getViewModel().navigateToInstall.e(this, new MyEsimDetailObserver(this, 3));
    }

    @Override
    public void onRefresh() {
        zb.f_2.i(this, "this");
    }

    @Override
    public void observeState(ToolbarState toolbar) {
        super.observeState(toolbar);
        if (toolbar != null) {
            toolbar.backVisible.k(Boolean.TRUE);
            toolbar.menuVisible.k(Boolean.FALSE);
            toolbar.title.k(this.y(com.orange.esimfortravelers.R.string.title_my_esim));
        }
    }

    public final PaymentEntity.PaymentAndHistory findEsimPayment(List<PaymentEntity.PaymentAndHistory> payments) {
        for (PaymentEntity.PaymentAndHistory payment : payments) {
            if (zb.f_2.b(payment.getService(), "esim")) {
                return payment;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
