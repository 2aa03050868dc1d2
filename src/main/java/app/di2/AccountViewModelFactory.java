/*
 * Koin view-model definition that builds an EsimPlansViewModel from an AppContextHolder, a
 * StringResolver and an EsimUseCase, all taken from the calling Scope. The single INSTANCE has no
 * fields, so one object serves every resolution, and the DefinitionParameters argument is only
 * null-checked.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.DefinitionParameters;

import app.ui.EsimPlansViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppContextHolder;
import app.ui2.StringResolver;

import app.usecase.esim.EsimUseCase;

public final class AccountViewModelFactory extends Lambda implements Function2 {

    public static final AccountViewModelFactory INSTANCE = new AccountViewModelFactory();

    public AccountViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each scope.get asks by Kotlin class with no qualifier and no parameters. The results are
        // handed over in the constructor's positional order.
        return new EsimPlansViewModel((AppContextHolder) scope.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null), (StringResolver) scope.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null), (EsimUseCase) scope.get(Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, null));
    }
}
