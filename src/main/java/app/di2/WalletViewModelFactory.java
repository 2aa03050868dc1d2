package app.di2;

import esim.EsimUseCase;

import functions.Function2;

import inject.DependencyScope;

import json.JsonSerializer;

import parameters.ParameterHolder;

import runtime.Intrinsics;

import support.ClassNameFormatter;
import support.LambdaBase;

import wallet.BottomItem;

public final class WalletViewModelFactory extends LambdaBase implements Function2 {

    public static final WalletViewModelFactory INSTANCE = new WalletViewModelFactory();

    public WalletViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParameterHolder parameters = (ParameterHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new BottomItem((EsimUseCase) scope.get(ClassNameFormatter.forClass(EsimUseCase.class), null, null), (JsonSerializer) scope.get(ClassNameFormatter.forClass(JsonSerializer.class), null, null));
    }
}
