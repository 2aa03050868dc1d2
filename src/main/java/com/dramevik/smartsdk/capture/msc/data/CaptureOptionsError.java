/*
 * Base type for configuration loading errors; subclasses set only their message through the marker
 * constructor.
 */
package com.dramevik.smartsdk.capture.msc.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CaptureOptionsError extends Exception
{
    private CaptureOptionsError(final String message) {
        super(message);
    }

    public CaptureOptionsError(final String message, final DefaultConstructorMarker marker) {
        this(message);
    }
}
