/*
 * Immutable video recording settings: bitrate, frame rate and frame size, carried in
 * AdjudicationSettings. Values are stored unchecked, so zero or negative numbers pass through to
 * whatever reads them. equals compares all four ints and hashCode folds them with multiplier 31,
 * so equal settings always hash alike.
 */
package com.dramevik.capture.document.wrapper.model;



public final class RecordingOptions {
    private final int bitsPerSecond;
    private final int frameHeight;
    private final int frameWidth;
    private final int framesPerSecond;

    /**
     * Argument order is bits per second, frames per second, width, height, which differs from the
     * order the fields are declared in.
     */
    public RecordingOptions(int i, int i2, int i3, int i4) {
        this.bitsPerSecond = i;
        this.framesPerSecond = i2;
        this.frameWidth = i3;
        this.frameHeight = i4;
    }

    public final int getBitsPerSecond() {
        return this.bitsPerSecond;
    }

    public final int getFrameHeight() {
        return this.frameHeight;
    }

    public final int getFrameWidth() {
        return this.frameWidth;
    }

    public final int getFramesPerSecond() {
        return this.framesPerSecond;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecordingOptions) {
                RecordingOptions recordingOptions = (RecordingOptions) obj;
                if (!(this.bitsPerSecond == recordingOptions.bitsPerSecond && this.framesPerSecond == recordingOptions.framesPerSecond && this.frameWidth == recordingOptions.frameWidth && this.frameHeight == recordingOptions.frameHeight)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Equivalent to ((bits*31 + fps)*31 + width)*31 + height; for example 1,2,3,4 gives
        // ((31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.frameHeight) + ((Integer.hashCode(this.bitsPerSecond) * 31 + Integer.hashCode(this.framesPerSecond)) * 31 + Integer.hashCode(this.frameWidth)) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RecordingOptions(bitsPerSecond=");
        sb.append(this.bitsPerSecond);
        sb.append(", framesPerSecond=");
        sb.append(this.framesPerSecond);
        sb.append(", frameWidth=");
        sb.append(this.frameWidth);
        sb.append(", frameHeight=");
        return sb.append(this.frameHeight).append(")").toString();
    }
}
