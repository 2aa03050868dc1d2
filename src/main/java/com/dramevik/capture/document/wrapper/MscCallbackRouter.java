package com.dramevik.capture.document.wrapper;

import com.dramevik.capture.document.wrapper.events.BarcodeHandler;
import com.dramevik.capture.document.wrapper.events.BufferCodedHandler;
import com.dramevik.capture.document.wrapper.msc.ComponentCapturedHandler;
import com.dramevik.capture.document.wrapper.msc.CroppingPointsHandler;
import com.dramevik.capture.document.wrapper.msc.DocumentImageHandler;
import com.dramevik.capture.document.wrapper.events.FeedbackHandler;
import com.dramevik.capture.document.wrapper.events.MrzEndHandler;
import com.dramevik.capture.document.wrapper.msc.MrzLineHandler;
import com.dramevik.capture.document.wrapper.events.StringCodedHandler;
import com.dramevik.capture.document.wrapper.events.TrackingEntryHandler;
import com.dramevik.capture.document.wrapper.events.TrackingSequenceFinishedHandler;

import zb.f_2;

public final class MscCallbackRouter {
    private final DocumentImageHandler documentImageHandler;
    private final CroppingPointsHandler croppingPointsHandler;
    private final FeedbackHandler feedbackHandler;
    private final TrackingEntryHandler trackingEntryHandler;
    private final TrackingSequenceFinishedHandler trackingSequenceFinishedHandler;
    private final BufferCodedHandler bufferCodedHandler;
    private final BarcodeHandler barcodeHandler;
    private final StringCodedHandler stringCodedHandler;
    private final MrzLineHandler mrzLineHandler;
    private final MrzEndHandler mrzEndHandler;
    private final ComponentCapturedHandler componentCapturedHandler;
    private final MscEngine mscEngine;

    public MscCallbackRouter(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        f_2.i(aggregator, "aggregator");
        f_2.i(mscEngineWrapper, "mscEngineWrapper");
        this.mscEngine = mscEngineWrapper;
        this.documentImageHandler = new DocumentImageHandler(aggregator, mscEngineWrapper);
        this.componentCapturedHandler = new ComponentCapturedHandler(aggregator);
        this.croppingPointsHandler = new CroppingPointsHandler(aggregator, mscEngineWrapper);
        this.feedbackHandler = new FeedbackHandler(aggregator, mscEngineWrapper);
        this.trackingEntryHandler = new TrackingEntryHandler(aggregator, mscEngineWrapper);
        this.trackingSequenceFinishedHandler = new TrackingSequenceFinishedHandler(aggregator);
        this.bufferCodedHandler = new BufferCodedHandler(aggregator, mscEngineWrapper);
        this.barcodeHandler = new BarcodeHandler(aggregator, mscEngineWrapper);
        this.stringCodedHandler = new StringCodedHandler(aggregator, mscEngineWrapper);
        this.mrzLineHandler = new MrzLineHandler(aggregator, mscEngineWrapper);
        this.mrzEndHandler = new MrzEndHandler(aggregator);
    }

    private void dispatch(BaseCallback callback) {
        mscEngine.registerCallback(callback.getType().getCode(), callback);
    }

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
