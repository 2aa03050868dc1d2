/*
 * A single-method contract: isReady reports a boolean readiness state of the implementer.
 */
package com.dramevik.capture.document.wrapper.engine;

public interface Readiness {
    boolean isReady();
}
