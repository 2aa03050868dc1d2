/*
 * Extends the result-callback builder with face-specific settings: a handler factory, feedback and
 * tracking listeners, and a seed stored in the face capture options that a subclass supplies.
 * getOptions and getBioCaptureOption both return those face options, so every inherited setter
 * writes into the object that createHandler later hands to the factory. SLAMCaptureProcess's
 * build() calls createHandler and then configureHandler. configureHandler attaches the tracking,
 * result and feedback listeners to the new handler.
 */
package com.dramevik.smartsdk.wrapper.builder;

import com.dramevik.smartsdk.wrapper.CaptureHandlerFactory;
import com.dramevik.smartsdk.wrapper.FaceCaptureProcess;
import com.dramevik.smartsdk.wrapper.FaceResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class FaceCaptureProcessBuilder<T, R> extends BioCaptureProcessBuilder<T, R>
        implements FaceCaptureProcess.Builder<T, R> {

    public FaceCaptureProcessBuilder(CaptureHandlerFactory captureHandlerFactory) {
        Intrinsics.checkNotNullParameter(captureHandlerFactory, "captureHandlerFactory");
        this.captureHandlerFactory = captureHandlerFactory;
        // Both listeners start as no-ops, so configureHandler never installs null; the feedback
        // lambda ignores both of its arguments.
        this.onFeedback = (info, bundle) -> {
        };
        this.onTracking = new FaceCaptureProcessBuilder$onTracking$1();
    }

    public abstract IFaceCaptureOptions getFaceCaptureOptions();

    private CaptureHandlerFactory captureHandlerFactory;
    private BioCaptureFeedbackListener onFeedback;
    private FaceCaptureTrackingListener onTracking;

    public final CaptureHandlerFactory getCaptureHandlerFactory() {
        return captureHandlerFactory;
    }

    public final void setCaptureHandlerFactory(CaptureHandlerFactory captureHandlerFactory) {
        Intrinsics.checkNotNullParameter(captureHandlerFactory, "<set-?>");
        this.captureHandlerFactory = captureHandlerFactory;
    }

    public final BioCaptureFeedbackListener getOnFeedback() {
        return onFeedback;
    }

    public final void setOnFeedback(BioCaptureFeedbackListener value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        onFeedback = value;
    }

    public final FaceCaptureTrackingListener getOnTracking() {
        return onTracking;
    }

    public final void setOnTracking(FaceCaptureTrackingListener trackingListener) {
        Intrinsics.checkNotNullParameter(trackingListener, "<set-?>");
        onTracking = trackingListener;
    }

    /**
     * The seed lives in the face options, not in this builder, so it reaches the handler only
     * through the options passed in createHandler.
     */
    public final int getSeed() {
        return getFaceCaptureOptions().getSeed();
    }

    public final void setSeed(int value) {
        getFaceCaptureOptions().setSeed(value);
    }

    @Override
    public ICaptureOptions getOptions() {
        return getFaceCaptureOptions();
    }

    @Override
    public ICaptureOptions getBioCaptureOption() {
        return getFaceCaptureOptions();
    }

    @Override
    public T captureHandlerFactory(CaptureHandlerFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        captureHandlerFactory = factory;
        return getSelf();
    }

    @Override
    public T seed(int seed) {
        setSeed(seed);
        return getSelf();
    }

    @Override
    public T onFeedback(BioCaptureFeedbackListener feedbackListener) {
        Intrinsics.checkNotNullParameter(feedbackListener, "feedbackListener");
        onFeedback = feedbackListener;
        return getSelf();
    }

    @Override
    public T onTracking(FaceCaptureTrackingListener trackingListener) {
        Intrinsics.checkNotNullParameter(trackingListener, "trackingListener");
        onTracking = trackingListener;
        return getSelf();
    }

    /**
     * Results reach the caller through a new FaceResultListener built from the current onSuccess
     * and onFailure functions. Replacing those functions afterwards does not change a handler that
     * is already configured.
     */
    public final void setListeners(IFaceCaptureHandler captureHandler) {
        Intrinsics.checkNotNullParameter(captureHandler, "captureHandler");
        captureHandler.setFaceTrackingListener(onTracking);
        captureHandler.setFaceCaptureResultListener(new FaceResultListener(getOnSuccess(), getOnFailure()));
    }

    /**
     * If the handler is not a FaceCaptureHandler, the cast below throws ClassCastException after
     * the tracking and result listeners have already been set.
     */
    public final void configureHandler(IFaceCaptureHandler captureHandler) {
        Intrinsics.checkNotNullParameter(captureHandler, "captureHandler");
        setListeners(captureHandler);
        // The feedback listener can only be set on the concrete handler type
        ((FaceCaptureHandler) captureHandler).setBioCaptureFeedbackListener(onFeedback);
    }

    /**
     * Uses the factory and options current at the time of the call, so all configuration must come
     * before it; each call asks the factory for a new handler.
     */
    public final FaceCaptureHandler createHandler() {
        return captureHandlerFactory.createFaceCaptureHandler(getFaceCaptureOptions());
    }
}
