/*
 * Turns a tracking-entry event into a quality-check report for the listener. It reads a location
 * code and four corner coordinates from the engine, builds Point values from the corners, maps the
 * code to a DocumentLocation and passes the location and corners to onQualityChecked.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.api.model.Point;
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.msc.DocumentLocation;
import com.dramevik.capture.document.wrapper.msc.TrackingParameter;

import kotlin.jvm.internal.Intrinsics;

/* Event handler for tracking entry. */
public final class TrackingEntryHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    public TrackingEntryHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.TRACKING_ENTRY);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.aggregator = aggregator;
        this.mscEngine = mscEngineWrapper;
    }

    @Override
    public void Callback() {
        int locationCode = mscEngine.getIntParameter(TrackingParameter.DOCUMENT_LOCATION.getCode());
        // Coordinates arrive as doubles and are narrowed to float for Point, so precision beyond
        // float's roughly seven significant digits is lost.
        float trackingX1 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_X1.getCode());
        float trackingY1 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_Y1.getCode());
        float trackingX2 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_X2.getCode());
        float trackingY2 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_Y2.getCode());
        float trackingX3 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_X3.getCode());
        float trackingY3 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_Y3.getCode());
        float trackingX4 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_X4.getCode());
        float trackingY4 = (float) mscEngine.getDoubleParameter(TrackingParameter.TRACKING_Y4.getCode());
        // Corners 1 to 4 are bound to topLeft, topRight, bottomRight and bottomLeft and passed in
        // that order; swapping them changes which corner the listener receives in each position.
        Point topLeft = new Point(trackingX1, trackingY1);
        Point topRight = new Point(trackingX2, trackingY2);
        Point bottomRight = new Point(trackingX3, trackingY3);
        Point bottomLeft = new Point(trackingX4, trackingY4);
        DocumentCaptureListener2 listener = aggregator;
        DocumentLocation location;
        // Codes 256, 257 and 258 map to MRZ, DATAPAGE and PHOTO; any other code becomes UNKNOWN,
        // so an unexpected location never throws.
        switch (locationCode) {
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
        // Each event yields exactly one call carrying all four corners, even when the location is
        // UNKNOWN.
        listener.onQualityChecked(location, topLeft, topRight, bottomRight, bottomLeft);
    }
}
