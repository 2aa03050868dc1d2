/*
 * Koin definition with a view-model receiver that builds a BottomItem from an EsimUseCase and a
 * Gson resolved in the calling Scope. INSTANCE is the single lambda and holds no fields. The
 * parameters object is only null-checked.
 */
package app.di2;

import app.usecase.esim.EsimUseCase;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import com.google.gson.Gson;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import splash.BottomItem;

public final class WalletViewModelFactory extends Lambda implements Function2 {

    public static final WalletViewModelFactory INSTANCE = new WalletViewModelFactory();

    public WalletViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolution order matches the constructor: EsimUseCase first, then Gson.
        return new BottomItem((EsimUseCase) scope.get(Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
