package com.dramevik.capture.document.wrapper.recording;

import bb.Unit;

import nb.Function1;

import ob.Lambda;

final class RecordingSession$ProgressListener extends Lambda implements Function1 {
    public static final RecordingSession$ProgressListener INSTANCE = new RecordingSession$ProgressListener();

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.a;
    }

    public RecordingSession$ProgressListener() {
        super(1);
    }
}
