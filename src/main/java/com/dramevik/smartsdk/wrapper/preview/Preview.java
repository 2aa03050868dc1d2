/*
 * Preview with a suspending start that completes with a T, and stop.
 */
package com.dramevik.smartsdk.wrapper.preview;

import kotlin.coroutines.Continuation;

public interface Preview<T> {
    Object start(Continuation<? super T> $completion);

    void stop();
}
