/*
 * Setup, start, stop and lifecycle-attach contract that MscWrapper implements.
 */
package com.dramevik.capture.document.wrapper;

import androidx.lifecycle.Lifecycle;

public interface Wrapper {
    void setUp();

    void start();

    void stop();

    void setLifecycle(Lifecycle lifecycle);
}
