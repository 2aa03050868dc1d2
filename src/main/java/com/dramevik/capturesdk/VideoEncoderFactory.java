package com.dramevik.capturesdk;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;

/**
 * Makes the encoder and the MP4 writer of a capture video, in the capture's video directory.
 */
public final class VideoEncoderFactory {
    public final File directory;

    public VideoEncoderFactory(File directory) {
        this.directory = directory;
    }

    public File createVideoFile() {
        // The name uses millisecond time, so two calls in the same millisecond name the same file.
        return new File(directory, "capture_" + System.currentTimeMillis() + ".mp4");
    }

    /**
     * An encoder of the configured codec and size, fed through an input surface.
     */
    public MediaCodec createEncoder(VideoConfig config, int width, int height) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(config.mimeType, width, height);
        // Frames are drawn on the encoder's input surface, not queued as byte buffers, so the
        // surface colour format is required.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate);
        // The key-frame interval is in seconds.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.iFrameInterval);
        MediaCodec encoder = MediaCodec.createEncoderByType(config.mimeType);
        // There is no output surface and no crypto. The flag makes the codec an encoder.
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return encoder;
    }

    public MediaMuxer createMuxer(File file) throws IOException {
        return new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }
}
