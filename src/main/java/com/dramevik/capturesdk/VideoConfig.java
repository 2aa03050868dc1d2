package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Video config.
 */
public final class VideoConfig {

    /**
     * Width
     */
    public final int width;

    /**
     * Height
     */
    public final int height;

    /**
     * Bitrate
     */
    public final int bitrate;

    /**
     * Frame rate
     */
    public final int frameRate;

    /**
     * I frame interval
     */
    public final int iFrameInterval;

    /**
     * Mime type
     */
    public final String mimeType;

    /**
     * Construct a new VideoConfig object
     */
    public VideoConfig(int width, int height, int bitrate, int frameRate, int iFrameInterval, String mimeType) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.mimeType = mimeType;
    }

    /**
     * Construct a new VideoConfig object with the default values
     */
    public VideoConfig() {
        // 0x3f sets all six mask bits, so every field takes its default: 1080 x 720, 2,000,000
        // bitrate, 25 frames per second, interval 15, "video/avc".
        this(0, 0, 0, 0, 0, "", 0x3f);
    }

    /**
     * Construct a new VideoConfig object, using the default value for every parameter whose bit is set in mask
     */
    public VideoConfig(int width, int height, int bitrate, int frameRate, int iFrameInterval, String mimeType, int mask) {
        // Bit 1 selects width, 2 height, 4 bitrate, 8 frame rate, 0x10 interval and 0x20 mime
        // type. When a bit is set, the passed value is ignored: mask 0x3 keeps only bitrate, rate,
        // interval and mime type from the arguments.
        this((mask & 1) != 0 ? 1080 : width, (mask & 2) != 0 ? 720 : height, (mask & 4) != 0 ? 2000000 : bitrate,
                (mask & 8) != 0 ? 25 : frameRate, (mask & 0x10) != 0 ? 15 : iFrameInterval,
                (mask & 0x20) != 0 ? "video/avc" : mimeType);
    }

    /**
     * Get width
     */
    public final int getWidth() {
        return this.width;
    }

    /**
     * Get mime type
     */
    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Get height
     */
    public final int getHeight() {
        return this.height;
    }
}
