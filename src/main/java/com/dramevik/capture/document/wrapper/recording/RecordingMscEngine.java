/*
 * Extends the capture engine so that preview frames reach a recording session. When handlers are
 * registered, a PreviewHandler built over the UploadSession is registered under its own type code,
 * and the base handlers are registered after it.
 */
package com.dramevik.capture.document.wrapper.recording;

import android.content.Context;

import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.events.PreviewHandler;
import com.dramevik.capture.document.wrapper.d.CaptureOptions;
import com.dramevik.capture.document.wrapper.util.diagnostic.LowLevelLogger;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingMscEngine extends MscEngine {
    private final UploadSession videoRecorder;

    /**
     * Java requires super to run first, so the base constructor receives the arguments before
     * these not-null checks run on them.
     */
    public RecordingMscEngine(Context context, CaptureOptions options, LowLevelLogger urtCollector, UploadSession uploadSession) throws IOException {
        super(context, options, urtCollector);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(urtCollector, "urtCollector");
        Intrinsics.checkNotNullParameter(uploadSession, "videoRecorder");
        this.videoRecorder = uploadSession;
    }

    @Override
    public final void registerHandlers() {
        // The handler's own type supplies the code it is registered under. Only after it is
        // registered are the base handlers added by super.
        MscCallback previewHandler = new PreviewHandler(this.videoRecorder);
        registerCallback(previewHandler.getType().getCode(), previewHandler);
        super.registerHandlers();
    }
}
