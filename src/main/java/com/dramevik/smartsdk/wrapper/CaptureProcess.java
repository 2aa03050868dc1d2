/*
 * Defines the fluent builder shared by capture processes, where T is the builder type each setter
 * returns for chaining and R is what build produces. The setters cover the camera, torch, overlay,
 * preview surface, timeout, debug data settings and handler factory.
 */
package com.dramevik.smartsdk.wrapper;

import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

public interface CaptureProcess {

    public interface Builder<T, R> {
        R build();

        T camera(Camera camera);

        T captureHandlerFactory(CaptureHandlerFactory captureHandlerFactory);

        T overlay(Overlay overlay);

        T preview(MorphoSurfaceView morphoSurfaceView);

        T setDebugDataSettings(DebugDataSettings debugDataSettings);

        T timeout(long timeout);

        T torch(Torch torch);
    }
}
