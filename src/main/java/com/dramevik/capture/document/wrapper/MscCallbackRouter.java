/*
 * Builds eleven handlers that all wrap the same DocumentCaptureListener2; eight of them also get
 * the MscEngine. dispatchAll registers each handler with that engine under the code of its
 * CallbackType. Nothing is registered until dispatchAll runs.
 */
package com.dramevik.capture.document.wrapper;

import com.dramevik.capture.document.wrapper.events.BarcodeHandler;
import com.dramevik.capture.document.wrapper.events.BufferCodedHandler;
import com.dramevik.capture.document.wrapper.events.CaptureFinishedHandler;
import com.dramevik.capture.document.wrapper.events.ImageCodedHandler;
import com.dramevik.capture.document.wrapper.events.DocCodedHandler;
import com.dramevik.capture.document.wrapper.events.FeedbackHandler;
import com.dramevik.capture.document.wrapper.events.MrzEndHandler;
import com.dramevik.capture.document.wrapper.events.MrzLineHandler;
import com.dramevik.capture.document.wrapper.events.StringCodedHandler;
import com.dramevik.capture.document.wrapper.events.TrackingEntryHandler;
import com.dramevik.capture.document.wrapper.events.TrackingSequenceFinishedHandler;

import kotlin.jvm.internal.Intrinsics;

public final class MscCallbackRouter {
    private final DocCodedHandler documentImageHandler;
    private final ImageCodedHandler croppingPointsHandler;
    private final FeedbackHandler feedbackHandler;
    private final TrackingEntryHandler trackingEntryHandler;
    private final TrackingSequenceFinishedHandler trackingSequenceFinishedHandler;
    private final BufferCodedHandler bufferCodedHandler;
    private final BarcodeHandler barcodeHandler;
    private final StringCodedHandler stringCodedHandler;
    private final MrzLineHandler mrzLineHandler;
    private final MrzEndHandler mrzEndHandler;
    private final CaptureFinishedHandler componentCapturedHandler;
    /**
     * The engine that receives every registration and is also passed to the handlers that need it.
     */
    private final MscEngine mscEngine;

    /**
     * All handlers are created at once and share one aggregator, so every engine event ends up in
     * the same listener instance.
     */
    public MscCallbackRouter(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.mscEngine = mscEngineWrapper;
        this.documentImageHandler = new DocCodedHandler(aggregator, mscEngineWrapper);
        this.componentCapturedHandler = new CaptureFinishedHandler(aggregator);
        this.croppingPointsHandler = new ImageCodedHandler(aggregator, mscEngineWrapper);
        this.feedbackHandler = new FeedbackHandler(aggregator, mscEngineWrapper);
        this.trackingEntryHandler = new TrackingEntryHandler(aggregator, mscEngineWrapper);
        this.trackingSequenceFinishedHandler = new TrackingSequenceFinishedHandler(aggregator);
        this.bufferCodedHandler = new BufferCodedHandler(aggregator, mscEngineWrapper);
        this.barcodeHandler = new BarcodeHandler(aggregator, mscEngineWrapper);
        this.stringCodedHandler = new StringCodedHandler(aggregator, mscEngineWrapper);
        this.mrzLineHandler = new MrzLineHandler(aggregator, mscEngineWrapper);
        this.mrzEndHandler = new MrzEndHandler(aggregator);
    }

    /**
     * Every handler must be a BaseCallback, because the registration code comes from its
     * CallbackType rather than from a value kept in this router.
     */
    private void dispatch(BaseCallback callback) {
        mscEngine.registerCallback(callback.getType().getCode(), callback);
    }

    /**
     * Registers all eleven handlers, each once, and each under its own type code.
     */
    public final void dispatchAll() {
        dispatch(this.documentImageHandler);
        dispatch(this.croppingPointsHandler);
        dispatch(this.feedbackHandler);
        dispatch(this.trackingEntryHandler);
        dispatch(this.bufferCodedHandler);
        dispatch(this.barcodeHandler);
        dispatch(this.stringCodedHandler);
        dispatch(this.mrzLineHandler);
        dispatch(this.mrzEndHandler);
        dispatch(this.componentCapturedHandler);
        dispatch(this.trackingSequenceFinishedHandler);
    }
}
