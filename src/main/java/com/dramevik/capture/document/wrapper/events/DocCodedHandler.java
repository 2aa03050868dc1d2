/*
 * Turns the engine's coded-document event into a DocumentImage2 for the listener. It reads four
 * quality scores, the coded mode and the quality level from the engine. Unless the mode is a
 * timeout, it fetches the full document image, encodes it with rawToJpeg, also converts it with
 * toImage and delivers the bundle through onImageCaptured. On a timeout nothing is sent.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.msc.CodedMode;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;
import com.dramevik.capture.document.wrapper.msc.DocumentLevel;
import com.dramevik.capture.document.wrapper.msc.DocumentLocation;
import com.dramevik.capture.document.wrapper.msc.DocumentParameter;

import kotlin.jvm.internal.Intrinsics;

import morpho.urt.msc.models.RTImage;

/* Event handler for the coded document image. */
public final class DocCodedHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    public DocCodedHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.DOC_CODED);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.aggregator = aggregator;
        this.mscEngine = mscEngineWrapper;
    }

    @Override
    public void Callback() {
        int sharpness = mscEngine.getIntParameter(DocumentParameter.DOCUMENT_QUALITY_SHARPNESS.getCode());
        int lighting = mscEngine.getIntParameter(DocumentParameter.DOCUMENT_QUALITY_LIGHTING.getCode());
        int integrity = mscEngine.getIntParameter(DocumentParameter.DOCUMENT_QUALITY_INTEGRITY.getCode());
        // Only the engine value 1 counts as reflection; 0, 2 or any other value gives false.
        boolean reflection = mscEngine.getIntParameter(DocumentParameter.DOCUMENT_QUALITY_REFLECTION.getCode()) == 1;
        CodedMode codedMode =
                DocumentCaptureListener2.DocumentCaptureConverters.toCodedMode(
                        mscEngine.getIntParameter(DocumentParameter.DOCUMENT_CODED_MODE.getCode()));
        DocumentLevel documentLevel =
                DocumentCaptureListener2.DocumentCaptureConverters.toQualityLevel(
                        mscEngine.getIntParameter(DocumentParameter.DOCUMENT_LEVEL.getCode()));
        // This event always reports the whole document, so the location is fixed to FULL_IMAGE and
        // not read from the engine as ImageCodedHandler does.
        DocumentLocation location = DocumentLocation.FULL_IMAGE;
        // On a timeout the values read above are discarded and the listener gets no callback for
        // this event.
        if (codedMode != CodedMode.CODED_MODE_TIMEOUT) {
            RTImage image = mscEngine.getImageParameter(DocumentParameter.DOCUMENT_IMAGE.getCode());
            // A null image makes this check throw, so outside a timeout the engine must supply a
            // document image.
            Intrinsics.checkNotNullExpressionValue(image, "rtImage");
            byte[] imageBytes =
                    DocumentCaptureListener2.DocumentCaptureConverters.rawToJpeg(
                            image,
                            0,
                            2
                    );
            // Arguments go in the order sharpness, integrity, reflection, lighting, which differs
            // from the order the values were read; keep them in step with DocumentImage2's
            // constructor.
            DocumentImage2 documentImage =
                    new DocumentImage2(
                            sharpness,
                            integrity,
                            reflection,
                            lighting,
                            location,
                            documentLevel,
                            imageBytes,
                            DocumentCaptureListener2.DocumentCaptureConverters.toImage(image)
                    );
            aggregator.onImageCaptured(documentImage);
        }
    }
}
