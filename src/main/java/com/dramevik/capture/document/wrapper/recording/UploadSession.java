/*
 * Contract for a frame-recording session: configure it, feed it frames, finish or reset
 * collection, then start it to obtain an UploadResult through a coroutine continuation.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.coroutines.Continuation;

import morpho.urt.msc.models.RTImage;

public interface UploadSession {
    Object start(Continuation<? super UploadResult> continuation);

    void reset();

    void configure(RecorderConfig recorderConfig);

    void addFrame(RTImage rTImage);

    void finish();
}
