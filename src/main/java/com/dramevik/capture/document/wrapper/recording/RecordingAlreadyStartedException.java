/*
 * Recording failure with a fixed message, raised when a session is started while one is already
 * running.
 */
package com.dramevik.capture.document.wrapper.recording;

public final class RecordingAlreadyStartedException extends RecordingFailure {
    public RecordingAlreadyStartedException() {
        super("Video generation has been already started.", null);
    }
}
