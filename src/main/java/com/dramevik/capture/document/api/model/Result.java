/*
 * Base of Success and Failure; subclasses pass a null marker object.
 */
package com.dramevik.capture.document.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result {

    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

}
