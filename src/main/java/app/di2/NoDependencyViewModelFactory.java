/*
 * Koin view-model definition that returns a new SignUpStateViewModel on each call and takes
 * nothing from the Scope. The receiver and parameters are only null-checked, and neither feeds the
 * constructor.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;

import app.signup.SignUpStateViewModel;

import kotlin.jvm.internal.Lambda;

public final class NoDependencyViewModelFactory extends Lambda implements Function2 {

    public static final NoDependencyViewModelFactory INSTANCE = new NoDependencyViewModelFactory();

    public NoDependencyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The constructor takes no arguments, so no dependency lookup can fail here.
        return new SignUpStateViewModel();
    }
}
