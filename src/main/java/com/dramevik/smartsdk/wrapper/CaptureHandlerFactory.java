/*
 * Abstracts how document and face capture handlers are created from their SDK options, so builders
 * can take a different factory through captureHandlerFactory.
 */
package com.dramevik.smartsdk.wrapper;

import com.dramevik.smartsdk.capture.DocumentCaptureHandler;
import com.dramevik.smartsdk.capture.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

public interface CaptureHandlerFactory {
    DocumentCaptureHandler createDocumentCaptureHandler(IDocumentCaptureOptions captureOptions);

    FaceCaptureHandler createFaceCaptureHandler(IFaceCaptureOptions captureOptions);
}
