/*
 * Koin view-model definition producing an EsimActivationViewModel from four dependencies resolved
 * in the calling Scope: TokenUseCase, StringResolver, Gson and AccountUseCase. The stateless
 * INSTANCE is the lambda handed to the module. The DefinitionParameters argument is null-checked
 * but never read.
 */
package app.di2;

import app.account.EsimActivationViewModel;

import app.usecase.token.TokenUseCase;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import com.google.gson.Gson;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ui2.StringResolver;

public final class CaptureViewModelFactory extends Lambda implements Function2 {

    public static final CaptureViewModelFactory INSTANCE = new CaptureViewModelFactory();

    public CaptureViewModelFactory() {
        // Arity 2 matches Function2: the receiver Scope and the DefinitionParameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Lookups use no qualifier and no parameters, so each type needs an unnamed definition
        // reachable from this scope, or Koin fails the resolution.
        return new EsimActivationViewModel((TokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null), (StringResolver) scope.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null),
                (app.usecase.account.AccountUseCase) scope.get(Reflection.getOrCreateKotlinClass(app.usecase.account.AccountUseCase.class), null, null));
    }
}
