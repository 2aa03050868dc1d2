/*
 * Koin view-model definition that constructs a ValidateUserViewModel from a StringResolver and an
 * AuthUseCase resolved in the caller's Scope. INSTANCE is the shared lambda and holds no fields.
 * The definition parameters are checked for null but otherwise unused.
 */
package app.di2;

import app.usecase.auth.AuthUseCase;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ui2.StringResolver;

import esim.validation.ValidateUserViewModel;

public final class DualDependencyViewModelFactory extends Lambda implements Function2 {

    public static final DualDependencyViewModelFactory INSTANCE = new DualDependencyViewModelFactory();

    public DualDependencyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // The strings in these checks are only the names Kotlin reports if null ever arrives for
        // the receiver or the parameter holder.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ValidateUserViewModel((StringResolver) scope.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null), (AuthUseCase) scope.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
