/*
 * Shared, stateless progress callback: it takes the percentage that VideoEncoder reports, reads it
 * as an int, discards it and returns Unit.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RecordingSession$ProgressListener extends Lambda implements Function1 {
    public static final RecordingSession$ProgressListener INSTANCE = new RecordingSession$ProgressListener();

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public RecordingSession$ProgressListener() {
        super(1);
    }
}
