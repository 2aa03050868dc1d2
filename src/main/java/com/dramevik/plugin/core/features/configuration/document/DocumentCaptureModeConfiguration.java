/*
 * A single-method contract for anything that can supply the DocumentMode to capture with.
 */
package com.dramevik.plugin.core.features.configuration.document;

public interface DocumentCaptureModeConfiguration {

    DocumentMode provideCaptureMode();
}
