/*
 * eSIM detail screen. It embeds a help section chosen by the saved language, sets the plan status
 * from the arguments, then gets the eSIM payment from the shared view model's cached plans. When
 * none are cached, or CALL_TXN_HISTORY is set, it fetches them and handles the loadEvents result
 * instead. setupPaymentObservers selects that payment and listens for its detail events, while a
 * second, fragment-scoped FieldState view model carries the loading flag. Navigation observers are
 * added in onExit and removed in onEnter.
 */
package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;

import app.account.MyEsimDetailObserver;
import app.account.MyEsimDetailViewModel;
import app.account.PaymentHistoryLoadedHandler;

import app.ui.binding.CheckoutBinding2;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;

import errors.EuiccErrorCodes;

import app.ui2.EventObserver;

import app.ui.fragment.BaseFragment;

import help.HelpFragment;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import app.screen.ScreenLifecycle;

import app.base.BaseViewModel;
import app.base.FieldState;
import app.base.NavigationHelper;
import app.base.ToolbarState;

public final class MyEsimDetailFragment extends BaseFragment<MyEsimDetailViewModel, CheckoutBinding2> implements ScreenLifecycle {
    public static final int $stable;
    /**
     * A Koin view model resolved on first access and scoped to this fragment; here it only tracks
     * the loading state of the payment requests.
     */
    public final kotlin.Lazy txnViewModel$delegate;

    static {
        $stable = 0;
    }

    public MyEsimDetailFragment() {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyEsimDetailViewModel.class));
        this.txnViewModel$delegate = org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.viewModel(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FieldState.class), null, null);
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getSharedViewModel().setBusy(true);
        androidx.fragment.app.FragmentManager fragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment helpFragment = new HelpFragment();
        Bundle helpArguments = new Bundle();
        // Mode 0 is MODE_PRIVATE. A missing "language" entry falls back to "en", giving
        // "esim_top_up_en.json", while "fr" would give "esim_top_up_fr.json".
        SharedPreferences sharedPreferences = EsimApplication.getAppContext().getSharedPreferences("app_preferences", 0);
        String languageType = sharedPreferences.getString("language", null);
        if (languageType == null) {
            languageType = "en";
        }

        helpArguments.putString("assets", "esim_top_up_" + languageType + ".json");
        helpFragment.setArguments(helpArguments);
        // Replace removes whatever is already in the help container, so a recreated view does not
        // stack a second help fragment.
        transaction.replace(com.orange.esimfortravelers.R.id.flHelpSection, helpFragment);

        transaction.commit();
        MyEsimDetailViewModel viewModel = this.getViewModel();
        Bundle arguments = this.getArguments();
        String statusString = arguments != null ? arguments.getString("planStatus") : null;
        // No planStatus argument means ACTIVE; a value that is not a PaymentStatus constant name
        // makes valueOf throw IllegalArgumentException.
        EuiccErrorCodes.PaymentStatus status = EuiccErrorCodes.PaymentStatus.valueOf(statusString == null ? "ACTIVE" : statusString);

        viewModel.esimStatus.set(status);
        Collection payments = this.getSharedViewModel().plans;
        // Cached plans are reused only when non-empty and the caller did not set CALL_TXN_HISTORY
        // to true; otherwise the list is fetched again.
        if (!(payments == null) && !payments.isEmpty()) {
            Bundle detailArguments = this.getArguments();
            if (detailArguments == null || !detailArguments.getBoolean("CALL_TXN_HISTORY")) {
                // Throws NoSuchElementException if the cached plans hold no payment whose service
                // is "esim".
                PaymentEntity.PaymentAndHistory history = this.findEsimPayment(this.getSharedViewModel().plans);
                this.getViewModel().paymentHistory.set(history);
                this.setupPaymentObservers();
                return;
            }
        }

        // The history handler is registered before the fetch starts, so the result event has an
        // observer when it arrives.
        this.getSharedViewModel().loadEvents.observe(this, new EventObserver<>(new PaymentHistoryLoadedHandler(this)));
        BaseViewModel.setLoading(this.getTxnViewModel(), true, false, 2, null);
        NavigationHelper.fetchData$default(this.getSharedViewModel(), 0, false, 2, null);
    }

    /**
     * Requires getSharedViewModel().plans to hold an "esim" payment, since findEsimPayment runs
     * again here. The detail observer is registered before the selection so that the selection's
     * event is caught.
     */
    public final void setupPaymentObservers() {
        this.getSharedViewModel().detailEvents.observe(this, new MyEsimDetailObserver(this, 0));
        BaseViewModel.setLoading(this.getTxnViewModel(), true, false, 2, null);
        NavigationHelper.selectPayment$default(this.getSharedViewModel(), this.findEsimPayment(this.getSharedViewModel().plans), false, 2, null);
    }

    @Override
    public boolean onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

    @Override
    public void onEnter() {
        // Removes only the three observers that onExit adds; the detailEvents observer from
        // setupPaymentObservers stays in place.
        this.getViewModel().navigateToTopUp.removeObservers(this);
        this.getViewModel().navigateToInstall.removeObservers(this);
        this.getViewModel().navigateToPurchaseReceipt.removeObservers(this);
    }

    @Override
    public void onExit() {
        // Indices 1 to 3 go to the navigation observers, with index 0 used for detailEvents; each
        // call adds new instances.
        this.getViewModel().navigateToTopUp.observe(this, new MyEsimDetailObserver(this, 1));
        this.getViewModel().navigateToPurchaseReceipt.observe(this, new MyEsimDetailObserver(this, 2));
        this.getViewModel().navigateToInstall.observe(this, new MyEsimDetailObserver(this, 3));
    }

    @Override
    public void onRefresh() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void observeState(ToolbarState toolbar) {
        super.observeState(toolbar);
        if (toolbar != null) {
            // Unlike the account screen, the back button is shown here, matching onBackPressed
            // navigating up.
            toolbar.backVisible.setValue(Boolean.TRUE);
            toolbar.menuVisible.setValue(Boolean.FALSE);
            toolbar.title.setValue(this.getString(com.orange.esimfortravelers.R.string.title_my_esim));
        }
    }

    /**
     * Returns the first payment whose service equals "esim"; a null service simply does not match,
     * and an empty or esim-less list throws NoSuchElementException.
     */
    public final PaymentEntity.PaymentAndHistory findEsimPayment(List<PaymentEntity.PaymentAndHistory> payments) {
        for (PaymentEntity.PaymentAndHistory payment : payments) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(payment.getService(), "esim")) {
                return payment;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
