/*
 * Wraps a factory and finger options as a Kotlin zero-argument function, deferring finger handler
 * creation to invoke, and each call asks the factory again.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.capturesdk.CaptureHandlerFactory2;

import kotlin.jvm.functions.Function0;

public final class BioSDKDelegateCreateFingerCaptureHandlerCreateHandlerActionClosure implements Function0<IFingerCaptureHandler> {

    public final CaptureHandlerFactory2 factory;
    public final IFingerCaptureOptions captureOptions;

    public BioSDKDelegateCreateFingerCaptureHandlerCreateHandlerActionClosure(CaptureHandlerFactory2 factory, IFingerCaptureOptions captureOptions) {
        this.factory = factory;
        this.captureOptions = captureOptions;
    }

    @Override
    public final IFingerCaptureHandler invoke() {
        return this.factory.createFingerCaptureHandler(this.captureOptions);
    }
}
