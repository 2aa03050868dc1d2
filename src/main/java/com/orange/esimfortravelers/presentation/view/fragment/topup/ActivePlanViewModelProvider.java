/*
 * Koin factory that supplies the PlanViewModel behind ActivePlanForTopUpFragment's lazy viewModel
 * field.
 */
package com.orange.esimfortravelers.presentation.view.fragment.topup;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.plan.PlanViewModel;

public final class ActivePlanViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModel;

    /**
     * The qualifier and parameters are accepted but not stored; invoke resolves with null for
     * both.
     */
    public ActivePlanViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
    }

    @Override
    public Object invoke() {
        // Fetches PlanViewModel from the owner's ViewModelStore, so calls for the same owner
        // return the stored instance.
        return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(PlanViewModel.class), (Qualifier) null, (Function0) null);
    }
}
