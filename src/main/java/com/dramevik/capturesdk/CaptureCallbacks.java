/*
 * Wraps an empty nested Callback interface that declares no methods.
 */
package com.dramevik.capturesdk;

public interface CaptureCallbacks {

    public interface Callback {
    }
}
