package app.di2;

import app.account.PurchaseHistoryViewModel;

import functions.Function2;

import inject.DependencyScope;

import parameters.ParameterHolder;

import runtime.Intrinsics;

import support.ClassNameFormatter;
import support.LambdaBase;

import app.ui2.StringResolver;

import usecase.AccountUseCase;

public final class ProfileViewModelFactory extends LambdaBase implements Function2 {

    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParameterHolder parameters = (ParameterHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new PurchaseHistoryViewModel((AccountUseCase) scope.get(ClassNameFormatter.forClass(AccountUseCase.class), null, null), (StringResolver) scope.get(ClassNameFormatter.forClass(StringResolver.class), null, null));
    }
}
