/*
 * Checked error whose message prefixes the detail, so "x" becomes "Video generation failed: x".
 */
package com.dramevik.smartsdk.video;

public final class VideoGenerationFailedException extends VideoError {

    public VideoGenerationFailedException(String message) {
        super("Video generation failed: " + message);
    }
}
