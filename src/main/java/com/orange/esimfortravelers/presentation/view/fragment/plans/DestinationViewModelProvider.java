/*
 * Supplies the lazily resolved screen view model. invoke asks Koin for a HomeViewModel in the
 * owner's view model store, so repeated calls for the same owner get the stored instance.
 */
package com.orange.esimfortravelers.presentation.view.fragment.plans;

import androidx.lifecycle.ViewModelStoreOwner;

import ui.HomeViewModel;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Resolves the destination view model for the given owner when first needed.
 */
public final class DestinationViewModelProvider extends Lambda implements Function0 {
    /**
     * The store owner that holds the resolved model. DestinationFragment passes itself, so the
     * model lives as long as that fragment.
     */
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        ViewModelStoreOwner viewModelStoreOwner = owner;
        return ViewModelStoreOwnerExtKt.getViewModel(viewModelStoreOwner, orCreateKotlinClass, null, null);
    }

    public DestinationViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

}
