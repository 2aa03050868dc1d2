package com.orange.esimfortravelers.presentation.view.fragment.topup;

import androidx.lifecycle.o0_2;

import di.KoinViewModelResolver;

import function.Function0;

import qualifier.Qualifier;

import runtime.ClassNameFormatter;
import runtime.LambdaBase;

import topup.PlanViewModel;

public final class ActivePlanViewModelProvider extends LambdaBase implements Function0 {
    public final o0_2 $this_viewModel;

    public ActivePlanViewModelProvider(o0_2 owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
    }

    @Override
    public Object invoke() {
        return KoinViewModelResolver.resolveViewModel(this.$this_viewModel, ClassNameFormatter.kotlinClassOf(PlanViewModel.class), (Qualifier) null, (Function0) null);
    }
}
