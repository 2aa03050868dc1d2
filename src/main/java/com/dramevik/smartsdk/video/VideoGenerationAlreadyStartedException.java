/*
 * Checked VideoError signalling that a video generation had already been started.
 */
package com.dramevik.smartsdk.video;

public final class VideoGenerationAlreadyStartedException extends VideoError {

    public VideoGenerationAlreadyStartedException() {
        super("Video generation already started.");
    }
}
