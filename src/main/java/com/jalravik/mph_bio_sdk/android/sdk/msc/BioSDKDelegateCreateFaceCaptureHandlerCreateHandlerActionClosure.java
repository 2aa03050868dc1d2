/*
 * Wraps a factory and face options as a Kotlin zero-argument function, deferring face handler
 * creation to invoke, and each call asks the factory again.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.capturesdk.CaptureHandlerFactory2;

import kotlin.jvm.functions.Function0;

public final class BioSDKDelegateCreateFaceCaptureHandlerCreateHandlerActionClosure implements Function0<IFaceCaptureHandler> {
    public final CaptureHandlerFactory2 factory;
    public final IFaceCaptureOptions captureOptions;

    public BioSDKDelegateCreateFaceCaptureHandlerCreateHandlerActionClosure(CaptureHandlerFactory2 factory, IFaceCaptureOptions captureOptions) {
        this.factory = factory;
        this.captureOptions = captureOptions;
    }

    @Override
    public final IFaceCaptureHandler invoke() {
        return this.factory.createFaceCaptureHandler(this.captureOptions);
    }
}
