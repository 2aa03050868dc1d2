/*
 * Unchecked error for a generation that is still running; it is not a VideoError, so onError
 * cannot receive it.
 */
package com.dramevik.smartsdk.video;

public final class VideoGenerationInProgressException extends RuntimeException {

    public VideoGenerationInProgressException() {
        super("Video generation is still in progress.");
    }
}
