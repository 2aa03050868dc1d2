/*
 * Checked base exception for video generation errors, the type that VideoProgressListener.onError
 * receives.
 */
package com.dramevik.smartsdk.video;

public abstract class VideoError extends Exception {

    public VideoError(String message) {
        super(message);
    }
}
