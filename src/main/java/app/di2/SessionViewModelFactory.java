package app.di2;

import functions.Function2;

import inject.DependencyScope;

import parameters.ParameterHolder;

import runtime.Intrinsics;

import support.ClassNameFormatter;
import support.LambdaBase;

import topup.TopUpViewModel;

import app.ui2.AppContextHolder;
import app.ui2.StringResolver;

import usecase.AccountUseCase;

public final class SessionViewModelFactory extends LambdaBase implements Function2 {

    public static final SessionViewModelFactory INSTANCE = new SessionViewModelFactory();

    public SessionViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParameterHolder parameters = (ParameterHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new TopUpViewModel((AppContextHolder) scope.get(ClassNameFormatter.forClass(AppContextHolder.class), null, null), (StringResolver) scope.get(ClassNameFormatter.forClass(StringResolver.class), null, null), (AccountUseCase) scope.get(ClassNameFormatter.forClass(AccountUseCase.class), null, null));
    }
}
