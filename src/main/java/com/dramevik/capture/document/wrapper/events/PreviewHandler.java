/*
 * Feeds each preview frame from the engine into an UploadSession by appending it with addFrame,
 * one frame per event.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.recording.UploadSession;

import kotlin.jvm.internal.Intrinsics;

import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

/* Event handler for preview image. */
public final class PreviewHandler extends MscCallback {
    private final UploadSession recorder;

    /**
     * Frames are read through the MSCEngine singleton rather than an injected wrapper, so only the
     * session is needed.
     */
    public PreviewHandler(UploadSession recorder) {
        super(MscCodes.PREVIEW);
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        this.recorder = recorder;
    }

    @Override
    public void Callback() {
        // Engine image parameter holding the current preview frame
        RTImage image = MSCEngine.getInstance().GetImageParameter(198145);
        UploadSession session = recorder;
        // A null frame throws here, so addFrame never receives null.
        Intrinsics.checkNotNullExpressionValue(image, "previewImage");
        session.addFrame(image);
    }
}
