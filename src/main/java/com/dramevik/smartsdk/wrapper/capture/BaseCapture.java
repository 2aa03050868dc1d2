/*
 * Shared lifecycle for captures: start, stop and destroy each wrap one handler call in a Function0
 * and pass it, together with the callback from getOnFailure, to
 * runHandlerWithExceptionsHandledInCallback. Subclasses only supply the handler, an optional
 * preview and the failure callback through the three abstract getters. These getters are read on
 * each lifecycle call rather than cached here.
 */
package com.dramevik.smartsdk.wrapper.capture;

import kotlin.Unit;

import com.dramevik.smartsdk.wrapper.ExceptionToCallbackKt;
import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseCapture implements Capture {
    @Override
    public void destroy() {
        // Destroys the handler before the preview. The preview may be null, so onDestroy is only
        // called when one was supplied.
        ExceptionToCallbackKt.runHandlerWithExceptionsHandledInCallback(
                getOnFailure(),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        perform();
                        // Function0 must return a Unit, so the void work lives in perform and
                        // invoke returns Unit.INSTANCE.
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        getCaptureHandler().destroy();
                        MorphoSurfaceView preview = getPreview();
                        if (preview != null) {
                            preview.onDestroy();
                        }
                    }
                });
    }

    @Override
    public void start() {
        ExceptionToCallbackKt.runHandlerWithExceptionsHandledInCallback(
                getOnFailure(),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        getCaptureHandler().startCapture();
                    }
                });
    }

    @Override
    public void stop() {
        ExceptionToCallbackKt.runHandlerWithExceptionsHandledInCallback(
                getOnFailure(),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        getCaptureHandler().stopCapture();
                    }
                });
    }

    /**
     * Handler whose startCapture, stopCapture and destroy back the three lifecycle methods above.
     */
    public abstract ICaptureHandler getCaptureHandler();

    public abstract MorphoSurfaceView getPreview();

    public abstract Function1<CaptureFailure, Unit> getOnFailure();
}
