package com.dramevik.smartsdk.wrapper.preview;

import fb.Continuation;

public interface Preview<T> {
    Object start(Continuation<? super T> $completion);

    void stop();
}
