package com.orange.esimfortravelers.presentation.view.fragment.topup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PlansAdapter;

import app.ui.fragment.ClickHandler;

import collections.CaptureParameters;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import databinding.BasePlanBinding;

import di.KoinViewModelLazy;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import lifecycle.LifecycleScopes;

import listener.PaymentClickListener;

import runtime.ClassNameFormatter;

import app.ui.BottomSheetShowListener;

import topup.ActivePlanObserver;
import topup.PlanLoadBlock;
import topup.PlanViewModel;

import util.Lazy;
import util.LazyFactory;

import viewmodel.NavigationHelper;

public final class ActivePlanForTopUpFragment extends BottomSheetDialogFragment implements PaymentClickListener {

    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public PlansAdapter plansAdapter;
    public BasePlanBinding dataBinding;
    public final Lazy sharedViewModel = KoinViewModelLazy.viewModelLazy(this, ClassNameFormatter.kotlinClassOf(NavigationHelper.class), null, null, 6);
    public final Lazy viewModel = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ActivePlanViewModelProvider(this, null, null));
    public List<PaymentEntity.PaymentAndHistory> paymentPlans = CaptureParameters.EMPTY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_active_plan, container, false
        );
        dataBinding = (BasePlanBinding) viewDataBinding;
        getDataBinding().setViewModel(getViewModel());
        getDataBinding().closeButton.setOnClickListener(new ClickHandler(this));
        return getDataBinding().getRoot();
    }

    @Override
    public void N() {
        super.N();
        getViewModel().plans.removeObservers(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        plansAdapter = getActivity() == null ? null : new PlansAdapter(getActivity(), this);
        paymentPlans = filterEsimPayments();
        if (plansAdapter != null) {
            plansAdapter.setItems(filterEsimPayments());
        }
        RecyclerView recyclerView = getDataBinding().planList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(plansAdapter);
        LifecycleScopes.getLifecycleScope(this).launch(new PlanLoadBlock(this, null));
        getViewModel().plans.observe(this, new ActivePlanObserver(this, 0));
        getViewModel().errors.observe(this, new ActivePlanObserver(this, 1));
    }

    @Override
    public void onPaymentSelected(@NonNull PaymentEntity.PaymentAndHistory paymentAndHistory) {
        r_2.j(this).n();
        Bundle bundle = new Bundle();
        NavigationHelper sharedViewModel = getSharedViewModel();
        PaymentEntity.SimOffer simOffer = paymentAndHistory.getSimOffer();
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
        bundle.putString("from", "active_plan");
        bundle.putBoolean("skipDestination", true);
        NavigationHelper navigationHelper = getSharedViewModel();
        navigationHelper.navigateTo(R.id.top_up, Boolean.TRUE, bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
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

    @NonNull
    public final BasePlanBinding getDataBinding() {
        return dataBinding;
    }

    @NonNull
    public final NavigationHelper getSharedViewModel() {
        return (NavigationHelper) sharedViewModel.getValue();
    }

    public final List<PaymentEntity.PaymentAndHistory> filterEsimPayments() {
        Iterable<?> payments = getSharedViewModel().payments;
        List<PaymentEntity.PaymentAndHistory> esimPayments = new ArrayList<>();
        for (Object item : payments) {
            PaymentEntity.PaymentAndHistory payment = (PaymentEntity.PaymentAndHistory) item;
            if ("esim".equals(payment.getService())) {
                esimPayments.add(payment);
            }
        }
        return esimPayments;
    }
}
