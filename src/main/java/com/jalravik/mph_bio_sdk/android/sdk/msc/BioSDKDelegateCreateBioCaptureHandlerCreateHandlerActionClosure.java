/*
 * Defers building a biometric capture handler until invoke runs, choosing the handler by the
 * interface the stored options implement. Face and remote face options are copied into concrete
 * option objects and give handlers built with the factory's context, each after a creation is
 * tracked; finger options go to the factory's finger method; anything else is rejected.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.capturesdk.CaptureHandlerFactory2;
import com.dramevik.capturesdk.UnsupportedParameterException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.RemoteFaceCaptureOptions;

import kotlin.jvm.functions.Function0;

public final class BioSDKDelegateCreateBioCaptureHandlerCreateHandlerActionClosure implements Function0<IBioCaptureHandler> {

    public final CaptureHandlerFactory2 factory;
    public final ICaptureOptions captureOptions;

    public BioSDKDelegateCreateBioCaptureHandlerCreateHandlerActionClosure(CaptureHandlerFactory2 factory, ICaptureOptions captureOptions) {
        this.factory = factory;
        this.captureOptions = captureOptions;
    }

    @Override
    public final IBioCaptureHandler invoke() {
        try {
            CaptureHandlerFactory2 factory = this.factory;
            ICaptureOptions captureOptions = this.captureOptions;
            IBioCaptureHandler handler;
            // Checks run in this order, so options implementing both a face and the finger
            // interface get a face handler.
            if (captureOptions instanceof IFaceCaptureOptions) {
                factory.analytics.trackCreation();
                FaceCaptureOptions faceCaptureOptions = new FaceCaptureOptions((IFaceCaptureOptions) captureOptions);
                handler = new FaceCaptureHandler(factory.contextHolder.context, faceCaptureOptions);
            } else if (captureOptions instanceof IRemoteFaceCaptureOptions) {
                factory.analytics.trackCreation();
                RemoteFaceCaptureOptions remoteFaceCaptureOptions = new RemoteFaceCaptureOptions((IRemoteFaceCaptureOptions) captureOptions);
                handler = new RemoteFaceCaptureHandler(factory.contextHolder.context, remoteFaceCaptureOptions);
            } else {
                // Reached for options of neither face type; only finger options pass, and anything
                // else, null included, raises UnsupportedParameterException.
                if (!(captureOptions instanceof IFingerCaptureOptions)) {
                    throw new UnsupportedParameterException("unsupported capture options");
                }

                // Unlike the two face branches, this path tracks no creation here.
                handler = factory.createFingerCaptureHandler(new FingerCaptureOptions(captureOptions));
            }

            return handler;
        } catch (Throwable throwable) {
            // The caught throwable is rethrown unchanged, checked or not, with no wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Passes checked exceptions through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the original throwable propagates as
        // is; the method never returns normally and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
