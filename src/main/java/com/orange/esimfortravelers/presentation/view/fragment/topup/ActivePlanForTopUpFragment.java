/*
 * Bottom-sheet dialog that lists the user's eSIM payments and turns a chosen one into a top-up
 * navigation. The list comes from the shared NavigationHelper's plans, filtered to service "esim".
 * A coroutine and two LiveData observers on PlanViewModel run for the life of the view. Picking an
 * entry dismisses the sheet, copies its reference, phone, prefix and country into the shared
 * model, and asks NavigationHelper to open the top-up destination with a bundle marking where it
 * came from. Touching outside and back do not close the dialog; the close button and a selection
 * do.
 */
package com.orange.esimfortravelers.presentation.view.fragment.topup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.ui.PlanAndPaymentAdapter;

import app.ui.fragment.ClickHandler;

import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import app.ui.binding.BasePlanBinding;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

import listener.PaymentClickListener;

import kotlin.jvm.internal.Reflection;

import app.ui.BottomSheetShowListener;

import topup.ActivePlanObserver;
import topup.PlanLoadBlock;
import app.plan.PlanViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.NavigationHelper;

public final class ActivePlanForTopUpFragment extends BottomSheetDialogFragment implements PaymentClickListener {
    public static final int DEFAULT_INT = 0;

    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public PlanAndPaymentAdapter plansAdapter;
    public BasePlanBinding dataBinding;
    /**
     * Resolved through Koin as a shared view model, so the fields written in onPaymentSelected are
     * visible to the top-up screens that read the same NavigationHelper.
     */
    public final Lazy sharedViewModel = FragmentExtKt.sharedViewModel(this, Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null);
    /**
     * LazyThreadSafetyMode.NONE does no locking, so getViewModel must only be called from one
     * thread, as the lifecycle callbacks here are.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivePlanViewModelProvider(this, null, null));
    /**
     * Starts as an empty list until onViewCreated replaces it with the filtered payments.
     */
    public List<PaymentEntity.PaymentAndHistory> paymentPlans = CollectionsKt.emptyList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_active_plan, container, false
        );
        // Kept in a field because getDataBinding returns it; any call to getDataBinding before
        // this line gets null.
        dataBinding = (BasePlanBinding) viewDataBinding;
        getDataBinding().setViewModel(getViewModel());
        // The binding's own click (selectEvent, which nothing observes) is set first, so the close below stays.
        getDataBinding().executePendingBindings();
        getDataBinding().closeButton.setOnClickListener(new ClickHandler(this));
        return getDataBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getViewModel().plans.removeObservers(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an attached activity the adapter stays null, no items are set and the list gets
        // no adapter.
        plansAdapter = getActivity() == null ? null : new PlanAndPaymentAdapter(getActivity(), this);
        // Each call to filterEsimPayments builds a new list from the shared plans at that moment,
        // so this field and the adapter hold separate lists with the same entries.
        paymentPlans = filterEsimPayments();
        if (plansAdapter != null) {
            plansAdapter.setItems(filterEsimPayments());
        }
        RecyclerView recyclerView = getDataBinding().planList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(plansAdapter);
        // The load block runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlanLoadBlock(this, null));
        // Both observers are bound to the view lifecycle owner and stop when the view goes.
        getViewModel().plans.observe(getViewLifecycleOwner(), new ActivePlanObserver(this, 0));
        getViewModel().errors.observe(getViewLifecycleOwner(), new ActivePlanObserver(this, 1));
    }

    @Override
    public void onPaymentSelected(@NonNull PaymentEntity.PaymentAndHistory paymentAndHistory) {
        // Going up first dismisses this sheet; only then is the shared model updated and the
        // top-up destination opened.
        NavHostFragment.findNavController(this).navigateUp();
        Bundle bundle = new Bundle();
        NavigationHelper sharedViewModel = getSharedViewModel();
        PaymentEntity.SimOffer simOffer = paymentAndHistory.getSimOffer();
        // A missing sim offer, reference, phone or prefix is stored as "", so readers of the
        // shared model always get a string; the country is copied as it is and may be null.
        String value = simOffer == null ? null : simOffer.getReference();
        if (value == null) {
            value = "";
        }
        sharedViewModel.reference = value;
        sharedViewModel = getSharedViewModel();
        value = paymentAndHistory.getPhone();
        if (value == null) {
            value = "";
        }
        sharedViewModel.phone = value;
        sharedViewModel = getSharedViewModel();
        value = paymentAndHistory.getPrefix();
        if (value == null) {
            value = "";
        }
        sharedViewModel.prefix = value;
        sharedViewModel.selectedCountry = paymentAndHistory.getCountry();
        // The bundle tells the top-up destination that it was opened from this sheet and sets
        // skipDestination to true.
        bundle.putString("from", "active_plan");
        bundle.putBoolean("skipDestination", true);
        NavigationHelper navigationHelper = getSharedViewModel();
        navigationHelper.navigateTo(R.id.top_up, Boolean.TRUE, bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // With both flags off, neither a touch outside the sheet nor back dismisses it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(this));
        return bottomSheetDialog;
    }

    @Override
    public int getTheme() {
        return R.style.TransparentBottomSheetDialogTheme;
    }


    @NonNull
    public final PlanViewModel getViewModel() {
        return (PlanViewModel) viewModel.getValue();
    }

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    @NonNull
    public final BasePlanBinding getDataBinding() {
        return dataBinding;
    }

    @NonNull
    public final NavigationHelper getSharedViewModel() {
        return (NavigationHelper) sharedViewModel.getValue();
    }

    public final List<PaymentEntity.PaymentAndHistory> filterEsimPayments() {
        Iterable<?> payments = getSharedViewModel().plans;
        List<PaymentEntity.PaymentAndHistory> esimPayments = new ArrayList<>();
        // Each element is cast to PaymentAndHistory, so a plans entry of any other type throws
        // ClassCastException. Putting the literal first in equals skips entries whose service is
        // null, and empty plans give an empty list.
        for (Object item : payments) {
            PaymentEntity.PaymentAndHistory payment = (PaymentEntity.PaymentAndHistory) item;
            if ("esim".equals(payment.getService())) {
                esimPayments.add(payment);
            }
        }
        return esimPayments;
    }
}
