/*
 * States of MscWrapper's preview and capture state machine.
 */
package com.dramevik.capture.document.wrapper;

public enum WrapperState {
    NOT_STARTED,
    PREVIEW_ACTIVE,
    CAPTURE_STARTED,
    CAPTURE_STOPPED,
    FINISHED
}
