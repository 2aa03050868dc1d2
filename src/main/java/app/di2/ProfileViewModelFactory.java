/*
 * Koin view-model definition for PurchaseHistoryViewModel. It resolves an EsimUseCase and a
 * StringResolver from the calling Scope and passes them to the constructor. INSTANCE is the shared
 * lambda with no fields, and the DefinitionParameters argument is null-checked and otherwise
 * ignored.
 */
package app.di2;

import app.account.PurchaseHistoryViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ui2.StringResolver;

import app.usecase.esim.EsimUseCase;

public final class ProfileViewModelFactory extends Lambda implements Function2 {

    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both lookups use no qualifier, so each picks the default definition of its type. If
        // either is missing, Koin fails this resolution.
        return new PurchaseHistoryViewModel((EsimUseCase) scope.get(Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, null), (StringResolver) scope.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null));
    }
}
