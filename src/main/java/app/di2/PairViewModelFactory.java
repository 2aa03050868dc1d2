/*
 * Koin view-model definition that builds a HomeViewModel from an EsimUseCase and a StringResolver
 * resolved in the calling Scope. The INSTANCE singleton carries no state, so one object can serve
 * every resolution.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import ui.HomeViewModel;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ui2.StringResolver;

import app.usecase.esim.EsimUseCase;

public final class PairViewModelFactory extends Lambda implements Function2 {

    public static final PairViewModelFactory INSTANCE = new PairViewModelFactory();

    public PairViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // EsimUseCase comes first and StringResolver second, so the lookups must keep following
        // this constructor's signature if either changes.
        return new HomeViewModel((EsimUseCase) scope.get(Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, null), (StringResolver) scope.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null));
    }
}
