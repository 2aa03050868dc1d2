/*
 * Handles the engine's coded-image event for one part of the document. It reads the quality
 * scores, coded mode, quality level and part location from the engine. If the mode is not a
 * timeout, it either wraps the part image in a DocumentImage2 for onImageCaptured or, when the
 * engine supplies no part image, reads four region corners and passes them to onResult as
 * CroppingPoints. On a timeout neither listener method is called. The listener and engine wrapper
 * are held for the handler's lifetime.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.util.cropping.CroppingPoints;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.msc.CodedMode;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;
import com.dramevik.capture.document.wrapper.msc.DocumentLevel;
import com.dramevik.capture.document.wrapper.msc.DocumentLocation;
import com.dramevik.capture.document.wrapper.msc.DocumentParameter;

import kotlin.jvm.internal.Intrinsics;

import morpho.urt.msc.models.RTImage;

/* Event handler for capturing the partial document image. */
public final class ImageCodedHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    public ImageCodedHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.IMAGE_CODED);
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
        // Only the engine value 1 counts as reflection; any other value gives false.
        boolean reflection = mscEngine.getIntParameter(DocumentParameter.DOCUMENT_QUALITY_REFLECTION.getCode()) == 1;
        CodedMode codedMode =
                DocumentCaptureListener2.DocumentCaptureConverters.toCodedMode(
                        mscEngine.getIntParameter(DocumentParameter.DOCUMENT_CODED_MODE.getCode())
                );
        DocumentLevel documentLevel =
                DocumentCaptureListener2.DocumentCaptureConverters.toQualityLevel(
                        mscEngine.getIntParameter(DocumentParameter.DOCUMENT_LEVEL.getCode())
                );
        DocumentLocation location;
        // Location codes 256, 257 and 258 map to MRZ, DATAPAGE and PHOTO; any other value, such as
        // 0, yields UNKNOWN instead of failing. TrackingEntryHandler uses the same mapping, so a
        // change here should be mirrored there.
        switch (mscEngine.getIntParameter(DocumentParameter.DOCUMENT_LOCATION.getCode())) {
            case 256:
                location = DocumentLocation.MRZ;
                break;
            case 257:
                location = DocumentLocation.DATAPAGE;
                break;
            case 258:
                location = DocumentLocation.PHOTO;
                break;
            default:
                location = DocumentLocation.UNKNOWN;
                break;
        }
        // A timeout skips both branches, so the quality values and location read above go unused
        // for that event.
        if (codedMode != CodedMode.CODED_MODE_TIMEOUT) {
            RTImage partImage = mscEngine.getImageParameter(DocumentParameter.DOCUMENT_PART_IMAGE.getCode());
            // Whether a part image is present decides the result type: an image goes to
            // onImageCaptured, and without one the crop corners go to onResult instead.
            if (partImage != null) {
                byte[] imageBytes =
                        DocumentCaptureListener2.DocumentCaptureConverters.rawToJpeg(
                                partImage,
                                0,
                                2
                        );
                // Arguments go in the order sharpness, integrity, reflection, lighting, then
                // location and level, matching DocumentImage2's constructor rather than the order
                // the values were read.
                DocumentImage2 documentImage =
                        new DocumentImage2(
                                sharpness,
                                integrity,
                                reflection,
                                lighting,
                                location,
                                documentLevel,
                                imageBytes,
                                DocumentCaptureListener2.DocumentCaptureConverters.toImage(partImage)
                        );
                aggregator.onImageCaptured(documentImage);
            } else {
                // The eight coordinates are read only in this branch and stay doubles at full
                // precision, unlike the float points built in TrackingEntryHandler.
                double regionX1 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_X1.getCode());
                double regionY1 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_Y1.getCode());
                double regionX2 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_X2.getCode());
                double regionY2 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_Y2.getCode());
                double regionX3 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_X3.getCode());
                double regionY3 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_Y3.getCode());
                double regionX4 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_X4.getCode());
                double regionY4 = mscEngine.getDoubleParameter(DocumentParameter.DOCUMENT_REGION_Y4.getCode());
                // Points are passed as four x, y pairs in region order 1 to 4; reordering them
                // would change which corner CroppingPoints receives in each position.
                aggregator.onResult(
                        new CroppingPoints(
                                regionX1, regionY1,
                                regionX2, regionY2,
                                regionX3, regionY3,
                                regionX4, regionY4
                        )
                );
            }
        }
    }
}
