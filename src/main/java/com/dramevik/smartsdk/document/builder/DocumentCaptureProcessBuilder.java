/*
 * Collects document-capture settings and listeners, then builds a DocumentCaptureHandler from the
 * factory given to the constructor. Option setters such as setMinDPI or setRectification write
 * straight into the shared IDocumentCaptureOptions, while the listener setters only store
 * references until build. build asks the factory for a handler using those options, attaches the
 * tracking and feedback listeners (no-op defaults unless replaced), and then attaches the document
 * and barcode listeners. setDocumentListener and setBarcodeListener must both be called before
 * build, otherwise it throws UninitializedPropertyAccessException after the handler has already
 * been created.
 */
package com.dramevik.smartsdk.document.builder;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.dramevik.smartsdk.capture.DocumentCaptureHandler;
import com.dramevik.smartsdk.wrapper.CaptureHandlerFactory;
import com.dramevik.smartsdk.wrapper.builder.CaptureProcessBuilder;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.AcquisitionMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocCaptureInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.Rectification;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureFeedbackListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureTrackingListener;

import java.util.List;




public final class DocumentCaptureProcessBuilder extends CaptureProcessBuilder<DocumentCaptureProcessBuilder, DocumentCaptureHandler> {

    /**
     * Fixed at construction; the inherited captureHandlerFactory setter always throws, so this is
     * the only factory that createHandler uses.
     */
    private final CaptureHandlerFactory captureHandlerFactory;
    private final IDocumentCaptureOptions captureOptions;
    /**
     * The same object as captureOptions, held under the wider ICaptureOptions type that getOptions
     * exposes to the base builder.
     */
    private final ICaptureOptions options;
    /**
     * Always this; getSelf returns it so that the listener setters chain with the base builder's
     * self-typed API.
     */
    private final DocumentCaptureProcessBuilder self;

    /**
     * These two stay null until their setters run, and handlerConfiguration throws while either
     * one is still null.
     */
    private DocumentCaptureListener documentCaptureListener;
    private BarcodeListener barcodeListener;
    /**
     * These start as method references to the do-nothing defaults, so build always has listeners
     * to attach even if onTracking or onCaptureFeedback is never called.
     */
    private DocumentCaptureTrackingListener onTracking;
    private DocumentCaptureFeedbackListener onCaptureFeedback;

    public DocumentCaptureProcessBuilder(CaptureHandlerFactory captureHandlerFactory, IDocumentCaptureOptions captureOptions) {

        this.captureHandlerFactory = captureHandlerFactory;
        this.captureOptions = captureOptions;

        this.options = captureOptions;

        this.self = this;

        this.onTracking = DocumentCaptureProcessBuilder::onDefaultTracking;
        this.onCaptureFeedback = DocumentCaptureProcessBuilder::onDefaultCaptureFeedback;
    }

    /**
     * Attaches whichever tracking and feedback listeners are current at build time, whether the
     * defaults or replacements.
     */
    public void configureHandlerTrackingAndFeedBack(IDocumentCaptureHandler captureHandler) {

        captureHandler.setDocumentTrackingListener(this.onTracking);
        captureHandler.setDocCaptureFeedbackListener(this.onCaptureFeedback);
    }

    public DocumentCaptureHandler createHandler() {

        // Passes the same options object that the setters have been changing, so every setter
        // called before build is reflected in the new handler.
        return captureHandlerFactory.createDocumentCaptureHandler(captureOptions);
    }

    public DocumentCaptureProcessBuilder disableSingleShootCapture() {

        captureOptions.disableSingleShootCapture();
        return this;
    }

    public DocumentCaptureProcessBuilder enableSingleShootCapture() {

        captureOptions.enableSingleShootCapture();
        return this;
    }

    @Override
    public ICaptureOptions getOptions() {
        return options;
    }

    /**
     * The document listener is checked first, so if both listeners are missing the exception names
     * documentCaptureListener.
     */
    public void handlerConfiguration(final IDocumentCaptureHandler documentCaptureHandler) {
        if (this.documentCaptureListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentCaptureListener");
            throw null;
        }
        documentCaptureHandler.setDocumentCaptureListener(this.documentCaptureListener);
        if (this.barcodeListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barcodeListener");
            throw null;
        }
        documentCaptureHandler.setBarcodeListener(this.barcodeListener);
    }

    public DocumentCaptureProcessBuilder onCaptureFeedback(DocumentCaptureFeedbackListener feedbackListener) {

        this.onCaptureFeedback = feedbackListener;

        return getSelf();
    }

    public DocumentCaptureProcessBuilder onTracking(DocumentCaptureTrackingListener trackingListener) {

        this.onTracking = trackingListener;

        return getSelf();
    }

    public DocumentCaptureProcessBuilder setAcquisitionMode(AcquisitionMode acquisitionMode) {

        captureOptions.setAcquisitionMode(acquisitionMode);
        return this;
    }

    public DocumentCaptureProcessBuilder setBarcodeListener(BarcodeListener barcode) {

        this.barcodeListener = barcode;

        return getSelf();
    }

    /**
     * The plugin-level mode goes through Mapper first; if Mapper throws IllegalArgumentException,
     * the options are left unchanged.
     */
    public DocumentCaptureProcessBuilder setDocumentCaptureMode(DocumentCaptureMode documentCaptureMode) {

        captureOptions.setDocumentCaptureMode(Mapper.INSTANCE.toDocumentCaptureConfiguration(documentCaptureMode));
        return this;
    }

    public DocumentCaptureProcessBuilder setDocumentListener(DocumentCaptureListener document) {

        this.documentCaptureListener = document;

        return getSelf();
    }

    public DocumentCaptureProcessBuilder setMinDPI(int min) {

        captureOptions.setMinDPI(min);
        return this;
    }

    public DocumentCaptureProcessBuilder setRectification(Rectification rectification) {

        captureOptions.setRectification(rectification);
        return this;
    }

    @Override
    public DocumentCaptureHandler build() {

        // The handler is created before the mandatory listeners are checked, so a missing document
        // or barcode listener fails only after the factory has been called.
        DocumentCaptureHandler captureHandler = this.createHandler();

        this.configureHandlerTrackingAndFeedBack(captureHandler);

        this.handlerConfiguration(captureHandler);

        return captureHandler;
    }

    @Override
    public DocumentCaptureProcessBuilder captureHandlerFactory(CaptureHandlerFactory factory) {

        // Throws for any argument, including null; the factory can only be supplied through the
        // constructor.
        throw new RuntimeException("this factory must be injected through constructor");
    }

    @Override
    public DocumentCaptureProcessBuilder getSelf() {

        return self;
    }

    // Entry points for the empty lambda bodies below.
    public static void onDefaultCaptureFeedback(DocCaptureInfo info) {
        // The default feedback and tracking sinks forward to empty private methods, so these
        // events are dropped unless a caller replaces the listeners.
        handleCaptureFeedback(info);
    }

    public static void onDefaultTracking(List list) {
        handleTracking(list);
    }

    private static void handleCaptureFeedback(DocCaptureInfo docCaptureFeedback) {

    }

    private static void handleTracking(List docCaptureInfo) {

    }
}
