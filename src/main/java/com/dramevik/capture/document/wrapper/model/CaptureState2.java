/*
 * Abstract root of the capture states; subclasses reach it through the public constructor, whose
 * marker argument is ignored.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CaptureState2 {
    private CaptureState2() {
    }

    public CaptureState2(DefaultConstructorMarker marker) {
        this();
    }
}
