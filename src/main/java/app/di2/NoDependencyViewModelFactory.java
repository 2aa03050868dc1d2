package app.di2;

import functions.Function2;

import inject.DependencyScope;

import parameters.ParameterHolder;

import runtime.Intrinsics;

import app.signup.SignUpStateViewModel;

import support.LambdaBase;

public final class NoDependencyViewModelFactory extends LambdaBase implements Function2 {

    public static final NoDependencyViewModelFactory INSTANCE = new NoDependencyViewModelFactory();

    public NoDependencyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParameterHolder parameters = (ParameterHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new SignUpStateViewModel();
    }
}
