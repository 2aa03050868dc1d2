/*
 * Builds a face capture session in CR2D mode, in which the SDK reports a current point, target
 * points and a pair of integers describing the targets condition. ProcessBuilder inherits the
 * camera, preview, timeout and failure settings from FaceCaptureProcessBuilder and adds three
 * callbacks. build creates the SDK handler from those settings, registers a CR2DCaptureListener
 * that carries the callbacks, and returns a CR2DPreview that shares the handler with a
 * CR2DCapture.
 */
package com.dramevik.smartsdk.wrapper;

import android.content.Context;

import com.dramevik.smartsdk.wrapper.builder.FaceCaptureProcessBuilder;
import com.dramevik.smartsdk.wrapper.capture.CR2DCapture;
import com.dramevik.smartsdk.wrapper.capture.CR2DCaptureListener;
import com.dramevik.smartsdk.wrapper.preview.CR2DPreview;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfigurationPath;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CR2DCaptureProcess {

    public static final class ProcessBuilder extends FaceCaptureProcessBuilder<ProcessBuilder, CR2DPreview> {
        private final int pathCount;
        private ProcessBuilder self;

        /**
         * No-op defaults let build run even when a caller sets none of the three callbacks.
         */
        private Function1<? super Cr2dCurrentPoint, Unit> onCurrentUpdated = it -> Unit.INSTANCE;
        private Function1<? super Cr2dTargetPoint, Unit> onTargetUpdated = it -> Unit.INSTANCE;
        private Function2<? super Integer, ? super Integer, Unit> onTargetsConditionUpdated = (first, second) -> Unit.INSTANCE;
        /**
         * The options are created once per builder with a path configuration of 3, and
         * getFaceCaptureOptions returns this same instance every time.
         */
        private final FaceCaptureOptions faceCaptureOptions = new FaceCaptureOptions(new Cr2dConfigurationPath(3));

        public ProcessBuilder(Context context) {
            super(new BioSdkCaptureHandlerFactory(context));
            this.pathCount = 3;
            // The fluent setters return self rather than this, so setSelf can redirect chaining to
            // another builder instance.
            this.self = this;
        }

        public final ProcessBuilder onCurrentUpdated(Function1<? super Cr2dCurrentPoint, Unit> onCurrentUpdated) {
            this.onCurrentUpdated = onCurrentUpdated;
            return getSelf();
        }

        public final ProcessBuilder onTargetUpdated(Function1<? super Cr2dTargetPoint, Unit> onTargetUpdated) {
            this.onTargetUpdated = onTargetUpdated;
            return getSelf();
        }

        public final ProcessBuilder onTargetsConditionUpdated(Function2<? super Integer, ? super Integer, Unit> onTargetsConditionUpdated) {
            this.onTargetsConditionUpdated = onTargetsConditionUpdated;
            return getSelf();
        }

        public void setSelf(ProcessBuilder self) {
            this.self = self;
        }

        @Override // com.dramevik.smartsdk.wrapper.CaptureProcess.Builder
        public CR2DPreview build() {
            // createHandler and configureHandler come from the parent builder, and the listener is
            // attached only after configuration.
            FaceCaptureHandler handler = createHandler();
            configureHandler(handler);
            // The callbacks are read here at build time, so setting them later does not reach a
            // handler that has already been built.
            handler.setBioCaptureCR2DListener(new CR2DCaptureListener(this.onCurrentUpdated, this.onTargetUpdated, this.onTargetsConditionUpdated));
            // The preview and the capture receive the same handler and the same failure callback,
            // and the capture also gets the value returned by getPreview.
            return new CR2DPreview(getOnFailure(), handler, new CR2DCapture(handler, getOnFailure(), getPreview()));
        }

        @Override
        public FaceCaptureOptions getFaceCaptureOptions() {
            return this.faceCaptureOptions;
        }

        @Override
        public ProcessBuilder getSelf() {
            return this.self;
        }
    }
}
