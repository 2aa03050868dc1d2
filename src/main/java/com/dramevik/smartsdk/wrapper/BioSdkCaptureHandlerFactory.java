/*
 * Creates capture handlers bound to one Android Context, with each call building a new document or
 * face handler from the given options and the stored context. CR2DCaptureProcess.ProcessBuilder
 * passes one of these to its parent builder, and the CaptureHandlerFactory interface lets a
 * builder take a different factory instead.
 */
package com.dramevik.smartsdk.wrapper;

import android.content.Context;

import com.dramevik.smartsdk.capture.DocumentCaptureHandler;
import com.dramevik.smartsdk.capture.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

public final class BioSdkCaptureHandlerFactory implements CaptureHandlerFactory {
    private final Context context;

    public BioSdkCaptureHandlerFactory(Context context) {
        this.context = context;
    }

    @Override // com.dramevik.smartsdk.wrapper.CaptureHandlerFactory
    public DocumentCaptureHandler createDocumentCaptureHandler(IDocumentCaptureOptions captureOptions) {
        return new DocumentCaptureHandler(this.context, captureOptions);
    }

    @Override // com.dramevik.smartsdk.wrapper.CaptureHandlerFactory
    public FaceCaptureHandler createFaceCaptureHandler(IFaceCaptureOptions captureOptions) {
        return new FaceCaptureHandler(this.context, captureOptions);
    }
}
