/*
 * Immutable video settings shared by image collection and encoding: frame size, bitrate, frame
 * rate, key-frame interval, MIME type and a compression rate. Equality, hashing and text form are
 * all based on these seven values.
 */
package com.dramevik.capture.document.wrapper.recording;



import kotlin.jvm.internal.Intrinsics;

public final class RecorderConfig {
    private final int height;
    private final int width;
    private final int bitrate;
    private final int frameRate;
    private final int keyFrameInterval;
    private final String mimeType;
    private final int compressionRate;

    public RecorderConfig() {
        // Mask 127 sets all seven low bits, so every argument takes its default: height 720, width
        // 1280, bitrate 2,000,000, 25 fps, key-frame interval 15, "video/avc" and compression 95.
        // Because the MIME type is defaulted, the null passed here never reaches the not-null
        // check.
        this(0, 0, 0, 0, 0, null, 0, 127);
    }

    /**
     * Main constructor: the order is height, width, bitrate, frame rate, key-frame interval, MIME
     * type and then compression rate. The MIME type must not be null.
     */
    public RecorderConfig(int i, int i2, int i3, int i4, int i5, String mimeType, int i6) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.height = i;
        this.width = i2;
        this.bitrate = i3;
        this.frameRate = i4;
        this.keyFrameInterval = i5;
        this.mimeType = mimeType;
        this.compressionRate = i6;
    }

    public RecorderConfig(int height, int width, int bitrate, int frameRate) {
        // Mask 112 is 16 + 32 + 64. The four given values are kept, while the key-frame interval,
        // MIME type and compression rate become 15, "video/avc" and 95.
        this(height, width, bitrate, frameRate, 0, null, 0, 112);
    }

    // Each set bit in the last argument replaces the matching argument with its default value.
    public RecorderConfig(int i, int i2, int i3, int i4, int i5, String str, int i6, int i7) {
        this((i7 & 1) != 0 ? 720 : i, (i7 & 2) != 0 ? 1280 : i2, (i7 & 4) != 0 ? 2000000 : i3, (i7 & 8) != 0 ? 25 : i4, (i7 & 16) != 0 ? 15 : i5, (i7 & 32) != 0 ? "video/avc" : str, (i7 & 64) != 0 ? 95 : i6);
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final int getCompressionRate() {
        return this.compressionRate;
    }

    public final int getFrameRate() {
        return this.frameRate;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getKeyFrameInterval() {
        return this.keyFrameInterval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecorderConfig) {
                RecorderConfig recorderConfig = (RecorderConfig) obj;
                // Compares all seven fields; the MIME type is compared null-safely.
                return this.height == recorderConfig.height && this.width == recorderConfig.width && this.bitrate == recorderConfig.bitrate && this.frameRate == recorderConfig.frameRate && this.keyFrameInterval == recorderConfig.keyFrameInterval && Intrinsics.areEqual(this.mimeType, recorderConfig.mimeType) && this.compressionRate == recorderConfig.compressionRate;
            }
            return false;
        }
        return true;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, so equal configurations
        // always give equal hashes.
        int hashCode = Integer.hashCode(this.height) * 31;
        int i = (hashCode + Integer.hashCode(this.width)) * 31;
        int i2 = (i + Integer.hashCode(this.bitrate)) * 31;
        int i3 = (i2 + Integer.hashCode(this.frameRate)) * 31;
        int i4 = (i3 + Integer.hashCode(this.keyFrameInterval)) * 31;
        String str = this.mimeType;
        return Integer.hashCode(this.compressionRate) + ((i4 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is VideoRecordingOptions rather than the class name.
        return new StringBuilder("VideoRecordingOptions(height=").append(this.height).append(", width=").append(this.width).append(", bitrate=").append(this.bitrate).append(", frameRate=").append(this.frameRate).append(", keyFrameInterval=").append(this.keyFrameInterval).append(", mimeType=").append(this.mimeType).append(", compressionRate=").append(this.compressionRate).append(")").toString();
    }
}
