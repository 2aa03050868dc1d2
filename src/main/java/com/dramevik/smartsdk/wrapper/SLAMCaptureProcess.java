/*
 * Provides the builder that assembles a SLAM face capture. It keeps its own FaceCaptureOptions,
 * which the inherited setters fill. On build() it creates a handler from those options through a
 * BioSdkCaptureHandlerFactory, attaches the listeners, and returns a SLAMPreview holding the
 * handler and a SLAMCapture.
 */
package com.dramevik.smartsdk.wrapper;

import android.content.Context;

import com.dramevik.smartsdk.wrapper.builder.FaceCaptureProcessBuilder;
import com.dramevik.smartsdk.wrapper.capture.SLAMCapture;
import com.dramevik.smartsdk.wrapper.preview.SLAMPreview;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;

import kotlin.jvm.internal.Intrinsics;

public final class SLAMCaptureProcess {
    public static final class ProcessBuilder extends FaceCaptureProcessBuilder<ProcessBuilder, SLAMPreview> {
        public ProcessBuilder(Context context) {
            super(new BioSdkCaptureHandlerFactory(context));
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public FaceCaptureOptions getFaceCaptureOptions() {
            return faceCaptureOptions;
        }

        @Override
        public SLAMPreview build() {
            // Callbacks are read from the builder here and stored in the handler's
            // FaceResultListener, so changes made to the builder after build() do not reach this
            // handler. The preview is also read now, and is null if preview(...) was never called.
            FaceCaptureHandler captureHandler = createHandler();
            configureHandler(captureHandler);
            return new SLAMPreview(
                    getOnFailure(), captureHandler, new SLAMCapture(captureHandler, getOnFailure(), getPreview())
            );
        }

        /**
         * getSelf returns this field, so fluent calls return this builder unless setSelf replaces
         * it.
         */
        private ProcessBuilder self = this;
        private final FaceCaptureOptions faceCaptureOptions = new FaceCaptureOptions();

        @Override
        public ProcessBuilder getSelf() {
            return self;
        }

        public void setSelf(ProcessBuilder self) {
            Intrinsics.checkNotNullParameter(self, "<set-?>");
            this.self = self;
        }
    }
}
