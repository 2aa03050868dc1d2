/*
 * Every handler is built on the context held by the context holder. The capture handlers call
 * trackCreation first, so with analytics on, the logging setup is initialized before each handler
 * exists; the matcher handler is made without that call. Face, finger and remote face options go
 * through the constructors of the SDK's concrete option classes, while document options reach the
 * handler as given.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.CoroutinesAsyncEngine;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherHandler;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherHandler;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherSettings;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FingerCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IRemoteFaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IRemoteFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.RemoteFaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.RemoteFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.DocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

/**
 * Makes the SDK's capture and matcher handlers for a context, each creation tracked by the analytics;
 * the asynchronous creations run on the async engine.
 */
public final class CaptureHandlerFactory2 {
    /**
     * Shared by all create methods; with analytics on, every capture handler creation initializes
     * LoggingSetup again.
     */
    public final AnalyticsReporter analytics;
    public final ContextHolder2 contextHolder;
    /**
     * The shared async engine singleton, exposed to callers of the factory.
     */
    public final CoroutinesAsyncEngine asyncEngine = CoroutinesAsyncEngine.INSTANCE;

    public CaptureHandlerFactory2(AnalyticsReporter analytics, ContextHolder2 contextHolder) {
        this.analytics = analytics;
        this.contextHolder = contextHolder;
    }

    public IBioMatcherHandler createBioMatcherHandler(IBioMatcherSettings settings) {
        return new BioMatcherHandler(contextHolder.context, settings);
    }

    public IDocumentCaptureHandler createDocumentCaptureHandler(IDocumentCaptureOptions options) {
        // Runs before construction, so analytics are set up when the handler is built; each create
        // method below keeps the same order.
        analytics.trackCreation();
        return new DocumentCaptureHandler(contextHolder.context, options);
    }

    public IFaceCaptureHandler createFaceCaptureHandler(IFaceCaptureOptions options) {
        analytics.trackCreation();
        // The interface options pass through FaceCaptureOptions' constructor; finger and remote
        // face options follow the same pattern.
        return new FaceCaptureHandler(contextHolder.context, new FaceCaptureOptions(options));
    }

    public IFingerCaptureHandler createFingerCaptureHandler(IFingerCaptureOptions options) {
        analytics.trackCreation();
        return new FingerCaptureHandler(contextHolder.context, new FingerCaptureOptions(options));
    }

    public IRemoteFaceCaptureHandler createRemoteFaceCaptureHandler(IRemoteFaceCaptureOptions options) {
        analytics.trackCreation();
        return new RemoteFaceCaptureHandler(contextHolder.context, new RemoteFaceCaptureOptions(options));
    }
}
