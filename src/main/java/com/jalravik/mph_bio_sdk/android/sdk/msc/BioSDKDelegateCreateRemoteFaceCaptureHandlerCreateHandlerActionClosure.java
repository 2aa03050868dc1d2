/*
 * Wraps a factory and remote face options as a Kotlin zero-argument function, deferring remote
 * face handler creation to invoke, and each call asks the factory again.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.capturesdk.CaptureHandlerFactory2;

import kotlin.jvm.functions.Function0;

public final class BioSDKDelegateCreateRemoteFaceCaptureHandlerCreateHandlerActionClosure implements
    Function0<IRemoteFaceCaptureHandler> {

    public final CaptureHandlerFactory2 factory;
    public final IRemoteFaceCaptureOptions captureOptions;

    public BioSDKDelegateCreateRemoteFaceCaptureHandlerCreateHandlerActionClosure(CaptureHandlerFactory2 factory, IRemoteFaceCaptureOptions captureOptions) {
        this.factory = factory;
        this.captureOptions = captureOptions;
    }

    @Override
    public final IRemoteFaceCaptureHandler invoke() {
        return this.factory.createRemoteFaceCaptureHandler(this.captureOptions);
    }
}
