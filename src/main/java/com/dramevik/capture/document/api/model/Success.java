/*
 * A Result carrying no data, built through Result's marker constructor.
 */
package com.dramevik.capture.document.api.model;

public final class Success extends Result {
    public Success() {

        super(null);
    }
}
