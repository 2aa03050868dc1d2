/*
 * Checked VideoError whose message says a newer generation stopped the current one.
 */
package com.dramevik.smartsdk.video;

public final class VideoGenerationOverwrittenException extends VideoError {

    public VideoGenerationOverwrittenException() {
        super("New video is being generated. Current one has been stopped.");
    }
}
