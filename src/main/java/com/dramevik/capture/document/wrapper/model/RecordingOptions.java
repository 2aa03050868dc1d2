package com.dramevik.capture.document.wrapper.model;

import r.e_2;

import y1.a_2;

public final class RecordingOptions {
    private final int bitsPerSecond;
    private final int frameHeight;
    private final int frameWidth;
    private final int framesPerSecond;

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
        return Integer.hashCode(this.frameHeight) + a_2.a(this.frameWidth, a_2.a(this.framesPerSecond, Integer.hashCode(this.bitsPerSecond) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("RecordingOptions(bitsPerSecond=");
        sb.append(this.bitsPerSecond);
        sb.append(", framesPerSecond=");
        sb.append(this.framesPerSecond);
        sb.append(", frameWidth=");
        sb.append(this.frameWidth);
        sb.append(", frameHeight=");
        return e_2.a(sb, this.frameHeight, ")");
    }
}
