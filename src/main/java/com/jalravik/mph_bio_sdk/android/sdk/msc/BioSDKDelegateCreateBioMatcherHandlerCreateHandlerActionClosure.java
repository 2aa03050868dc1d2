/*
 * Wraps a factory and matcher settings as a Kotlin zero-argument function, so the matcher handler
 * is created only when invoke runs, and each call asks the factory again.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.capturesdk.CaptureHandlerFactory2;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherHandler;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherSettings;

import kotlin.jvm.functions.Function0;

public final class BioSDKDelegateCreateBioMatcherHandlerCreateHandlerActionClosure implements Function0<IBioMatcherHandler> {

    public final CaptureHandlerFactory2 factory;
    public final IBioMatcherSettings settings;

    public BioSDKDelegateCreateBioMatcherHandlerCreateHandlerActionClosure(CaptureHandlerFactory2 factory, IBioMatcherSettings settings) {
        this.factory = factory;
        this.settings = settings;
    }

    @Override
    public final IBioMatcherHandler invoke() {
        return this.factory.createBioMatcherHandler(this.settings);
    }
}
