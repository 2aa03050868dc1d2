/*
 * Koin initializer that resolves the ToolbarState view model scoped to the given owner.
 * BaseActivity wraps it in an unsynchronized lazy, so the lookup runs on the first getValue.
 */
package app.esim.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.base.ToolbarState;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class AppViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        // Passes no qualifier and no parameters, so Koin returns the default ToolbarState
        // definition for this owner's ViewModelStore.
        return ViewModelStoreOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ToolbarState.class), null, null);
    }

    public AppViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
