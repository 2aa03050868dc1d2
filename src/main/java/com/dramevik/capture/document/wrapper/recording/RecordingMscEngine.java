package com.dramevik.capture.document.wrapper.recording;

import android.content.Context;

import com.dramevik.capture.document.wrapper.CaptureHandler;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.events.PreviewHandler;
import com.dramevik.capture.document.wrapper.options.CaptureOptions;
import com.dramevik.capture.document.wrapper.urt.collector.UrtCollector;

import java.io.IOException;

import zb.Intrinsics;

public final class RecordingMscEngine extends MscEngine {
    private final UploadSession videoRecorder;

    public RecordingMscEngine(Context context, CaptureOptions options, UrtCollector urtCollector, UploadSession uploadSession) throws IOException {
        super(context, options, urtCollector);
        Intrinsics.i(context, "context");
        Intrinsics.i(options, "options");
        Intrinsics.i(urtCollector, "urtCollector");
        Intrinsics.i(uploadSession, "videoRecorder");
        this.videoRecorder = uploadSession;
    }

    @Override
    public final void registerHandlers() {
        CaptureHandler previewHandler = new PreviewHandler(this.videoRecorder);
        registerHandler(previewHandler.getType().getId(), previewHandler);
        super.registerHandlers();
    }
}
