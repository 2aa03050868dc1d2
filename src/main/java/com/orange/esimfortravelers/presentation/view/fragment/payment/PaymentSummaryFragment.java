/*
 * Shows the payment summary. onCreate fills the view model from payment data held in the shared
 * view model. navigateToInstallation, a callable field, opens the eSIM installation screen with
 * the order id, plan name and plan validity taken from paymentResult. onExit attaches
 * PaymentSummaryObserver to the back and retry events and onEnter removes them. A back press only
 * switches navigation off in the shared view model.
 */
package com.orange.esimfortravelers.presentation.view.fragment.payment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.payment2.PaymentSummaryObserver;
import app.payment2.PaymentViewModel;
import app.screen.ScreenLifecycle;
import app.ui.binding.SimDetailBinding;
import app.ui.fragment.BaseFilterFragment;
import app.ui.fragment.BaseFragment;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class PaymentSummaryFragment extends BaseFilterFragment<PaymentViewModel, SimDetailBinding> implements ScreenLifecycle {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in the constructor but it reads paymentResult only when invoked, so it sees whatever
     * onCreate stored.
     */
    public final Function0<Unit> navigateToInstallation;

    public PaymentSummaryFragment() {

        super(Reflection.getOrCreateKotlinClass(PaymentViewModel.class));

        this.navigateToInstallation = new Function0<Unit>() {

            @Override
            public Unit invoke() {

                BaseFragment fragment = PaymentSummaryFragment.this;

                Bundle args = new Bundle();

                PaymentEntity.PaymentAndHistory payment = ((PaymentViewModel) fragment.getViewModel()).paymentResult.get();
                String orderId;
                String value;

                // orderId falls back to an empty string when there is no payment or its id is
                // null. For example, a null paymentResult puts "" under "orderId".
                if (payment == null) {
                    orderId = null;
                } else {
                    orderId = payment.getId();
                }

                if (orderId == null) {
                    orderId = "";
                }

                args.putString("orderId", orderId);
                // paymentResult is read again for each value. Unlike orderId, planName and
                // planValidity stay null when the payment or its sim offer is missing.
                payment = ((PaymentViewModel) fragment.getViewModel()).paymentResult.get();
                PaymentEntity.SimOffer simOffer;

                if (payment != null) {
                    simOffer = payment.getSimOffer();
                    if (simOffer != null) {
                        value = simOffer.getName();
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }

                args.putString("planName", value);
                payment = ((PaymentViewModel) fragment.getViewModel()).paymentResult.get();
                if (payment != null) {
                    simOffer = payment.getSimOffer();
                    if (simOffer != null) {
                        value = simOffer.getValidity();
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }

                args.putString("planValidity", value);
                // Navigates with no extra navigation options.
                NavHostFragment.findNavController(PaymentSummaryFragment.this).navigate(R.id.action_to_esim_installation, args, null);

                return Unit.INSTANCE;

            }

        };

    }

    @Override
    public int getTitleRes() {
        return R.string.title_payment_summary;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_summary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // After the base setup, paymentResult takes the shared paymentAndHistory. historyState is
        // null when there is no paymentResponse; otherwise it is a TransactionResult built from
        // that response's json.
        super.onCreate(savedInstanceState);

        ((PaymentViewModel) getViewModel()).paymentResult.set(getSharedViewModel().paymentAndHistory);
        ((PaymentViewModel) getViewModel()).historyState.set(getSharedViewModel().paymentResponse == null ? null : new transaction.TransactionResult(getSharedViewModel().paymentResponse.json));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Moves the step indicator to step 3, where the payment screen uses step 1.
        super.onViewCreated(view, savedInstanceState);

        ((SimDetailBinding) getDataBinding()).details.stepView.go(3, true);

    }

    @Override
    public boolean onBackPressed() {

        // Returns true without popping the back stack, so the screen stays put and only the shared
        // navigation flag changes.
        getSharedViewModel().setNavigationEnabled(false);

        return true;

    }

    @Override
    public void onEnter() {

        ((PaymentViewModel) getViewModel()).backEvent.removeObservers(this);
        ((PaymentViewModel) getViewModel()).retryEvent.removeObservers(this);

    }

    @Override
    public void onExit() {

        ((PaymentViewModel) getViewModel()).backEvent.observe(this, new PaymentSummaryObserver(this, 0));
        ((PaymentViewModel) getViewModel()).retryEvent.observe(this, new PaymentSummaryObserver(this, 1));

    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

}
