package app.di2;

import auth.AuthUseCase;

import functions.Function2;

import inject.DependencyScope;

import parameters.ParameterHolder;

import runtime.Intrinsics;

import support.ClassNameFormatter;
import support.LambdaBase;

import app.ui2.StringResolver;

import esim.validation.ValidateUserViewModel;

public final class DualDependencyViewModelFactory extends LambdaBase implements Function2 {

    public static final DualDependencyViewModelFactory INSTANCE = new DualDependencyViewModelFactory();

    public DualDependencyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParameterHolder parameters = (ParameterHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ValidateUserViewModel((StringResolver) scope.get(ClassNameFormatter.forClass(StringResolver.class), null, null), (AuthUseCase) scope.get(ClassNameFormatter.forClass(AuthUseCase.class), null, null));
    }
}
