/*
 * Wraps a factory and document capture options as a Kotlin zero-argument function, so the document
 * capture handler is created only when invoke runs, and each call asks the factory again.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.capturesdk.CaptureHandlerFactory2;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

import kotlin.jvm.functions.Function0;

public final class BioSDKDelegateCreateDocumentCaptureHandlerCreateHandlerActionClosure implements Function0<IDocumentCaptureHandler> {

    public final CaptureHandlerFactory2 factory;
    public final IDocumentCaptureOptions options;

    public BioSDKDelegateCreateDocumentCaptureHandlerCreateHandlerActionClosure(CaptureHandlerFactory2 factory, IDocumentCaptureOptions options) {
        this.factory = factory;
        this.options = options;
    }

    @Override
    public final IDocumentCaptureHandler invoke() {
        return this.factory.createDocumentCaptureHandler(this.options);
    }
}
