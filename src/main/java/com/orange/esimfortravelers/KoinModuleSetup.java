/*
 * Serves as the one-argument configuration block passed to startKoin, registering the modules from
 * MenuItems.items on the KoinApplication it receives.
 */
package com.orange.esimfortravelers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.KoinApplication;

import app.tabs.MenuItems;

public final class KoinModuleSetup extends Lambda implements Function1 {
    public static final KoinModuleSetup INSTANCE = new KoinModuleSetup();

    public KoinModuleSetup() {
        // The argument 1 is the lambda's arity, matching its single KoinApplication parameter.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        KoinApplication koinApplication = (KoinApplication) o;
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        koinApplication.modules(MenuItems.items);
        // Returns Unit because a Function1 must return a value.
        return kotlin.Unit.INSTANCE;
    }
}
