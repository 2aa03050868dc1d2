/*
 * Builds the purchase history screen from the shared view model's plans, sorting entries whose
 * service is "esim" into the view model's activeItems and those whose service is "airtime" into
 * historyItems. The toolbar shows its primary control and the purchase history title, and back
 * pops the navigation back stack. QR code text events from the view model are observed only
 * between the exit and enter hooks of the screen lifecycle. A non-null text opens the QR code
 * screen, passing the text under the "data" key that QrCodeFragment reads.
 */
package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ObservableArrayList;

import app.account.PurchaseHistoryViewModel;

import app.ui.fragment.BaseFragment;

import kotlin.Unit;

import app.ui.binding.RecyclerListBinding;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        // Hands the base class the Kotlin class of the view model type this screen works with;
        // each fragment in this document does the same with its own view model type.
        super(Reflection.getOrCreateKotlinClass(PurchaseHistoryViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_history;
    }

    @Override
    public int getVariableId() {
        // Every fragment in this document returns the same binding variable id, 22.
        return 22;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PurchaseHistoryViewModel viewModel = getViewModel();
        final Iterable payments = getSharedViewModel().plans;
        // Both lists are cleared first, so running onViewCreated again after the view is recreated
        // refills them instead of appending duplicates.
        viewModel.historyItems.clear();
        viewModel.activeItems.clear();

        // split the purchase history by service type
        final ObservableArrayList esimPayments = viewModel.activeItems;
        final ArrayList esimList = new ArrayList<>();
        // Each plan is cast to PaymentEntity.PaymentAndHistory, so an element of another type
        // throws ClassCastException. A plan whose service is null or any other string lands in
        // neither list.
        for (Object payment : payments) {
            if (Objects.equals(((PaymentEntity.PaymentAndHistory) payment).getService(), "esim")) {
                esimList.add(payment);
            }
        }
        // Filtering into a plain list and then calling addAll once gives bound list observers a
        // single range-insert notification, not one per item.
        esimPayments.addAll(esimList);

        final ObservableArrayList airtimePayments = viewModel.historyItems;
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
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        NavHostFragment.findNavController(this).popBackStack();
        // Returning true reports the back press as handled here.
        return true;
    }

    @Override
    public void onEnter() {
        getViewModel().qrCodeText.removeObservers(this);
    }

    @Override
    public void onExit() {
        // Subscribing with this fragment as lifecycle owner ties the observer to the fragment's
        // lifecycle until onEnter removes it.
        getViewModel().qrCodeText.observe(this, new EventObserver<>(new ShowQrCodeAction()));
    }

    @Override
    public void onRefresh() {
        // no-op
    }
    // endregion

    @Override
    public void observeState(final ToolbarState toolbarState) {
        super.observeState(toolbarState);
        // Null toolbar state leaves the toolbar untouched.
        if (toolbarState != null) {
            toolbarState.primaryVisible.setValue(Boolean.TRUE);
            toolbarState.secondaryVisible.setValue(Boolean.FALSE);
            toolbarState.message.setValue(getString(R.string.title_purchase_history));
        }
    }

    /**
     * One-argument callback wrapped by EventObserver. It casts the value to String, ignores null
     * and always returns Unit.
     */
    private final class ShowQrCodeAction extends Lambda implements Function1 {

        ShowQrCodeAction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            final String data = (String) value;
            if (data != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("data", data);
                NavHostFragment.findNavController(PurchaseHistoryFragment.this)
                        .navigate(R.id.action_purchase_history_to_qr_code, bundle, null);
            }
            return Unit.INSTANCE;
        }

    }

}
