/*
 * Draws each preview frame's JPEG onto the encoder's input surface, scaled to the configured size,
 * and muxes the encoded output into an MP4 file named by VideoEncoderFactory. createVideo feeds
 * the frames and calls drain after each one to pull finished output; a last drain after end of
 * input flushes the rest. Presentation times travel through pendingTimesUs, queued as frames go in
 * and taken as samples are written. createVideo never releases the codec or muxer itself, even
 * when it throws; release does that.
 */
package com.dramevik.capturesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Encodes the collected preview frames of a capture into an MP4 video, at the frames' own times.
 */
public final class VideoGenerator {
    /**
     * Each dequeue waits up to 10 ms; mid-stream a timeout ends the drain, at end of stream the
     * loop just tries again.
     */
    private static final long TIMEOUT_US = 10_000L;

    private final VideoConfig config;
    private final VideoEncoderFactory encoderFactory;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    /**
     * Stays -1 until the encoder reports its output format; sample writes and muxer.stop both
     * depend on it.
     */
    private int track = -1;
    private final ArrayDeque<Long> pendingTimesUs = new ArrayDeque<>();
    public String videoFile;

    public VideoGenerator(VideoConfig config, VideoEncoderFactory encoderFactory) {
        this.config = config;
        this.encoderFactory = encoderFactory;
    }

    /**
     * Writes the video of the frames, reporting the progress in percent.
     */
    public void createVideo(List<PreviewImage> frames, Function1<Integer, Unit> progress) throws IOException {
        if (frames.isEmpty()) {
            throw new IOException("No frame to encode");
        }
        File file = encoderFactory.createVideoFile();
        encoder = encoderFactory.createEncoder(config, config.getWidth(), config.getHeight());
        Surface surface = encoder.createInputSurface();
        encoder.start();
        muxer = encoderFactory.createMuxer(file);
        // Times are made relative to the first frame, so the video starts at 0: a frame 40 later
        // than the first is queued as 40 000 µs.
        long firstFrame = frames.get(0).timestamp;
        pendingTimesUs.clear();
        Rect target = new Rect(0, 0, config.getWidth(), config.getHeight());
        for (int i = 0; i < frames.size(); i++) {
            PreviewImage frame = frames.get(i);
            Bitmap bitmap = BitmapFactory.decodeFile(frame.file.getAbsolutePath());
            // decodeFile returns null for a missing or undecodable file, which would otherwise
            // fail at drawBitmap.
            if (bitmap == null) {
                throw new FileNotFoundException(frame.file.getAbsolutePath());
            }
            Canvas canvas = surface.lockCanvas(null);
            // The target rectangle is the whole configured frame, so the bitmap is stretched to it
            // whatever its own aspect ratio.
            canvas.drawBitmap(bitmap, null, target, null);
            surface.unlockCanvasAndPost(canvas);
            pendingTimesUs.add((frame.timestamp - firstFrame) * 1000L);
            bitmap.recycle();
            drain(false);
            // Integer division: with 3 frames the reports are 33, 66 and 100.
            progress.invoke((i + 1) * 100 / frames.size());
        }
        encoder.signalEndOfInputStream();
        // Unlike the drains in the loop, this one does not stop on timeouts; it returns only on
        // the buffer flagged end of stream.
        drain(true);
        videoFile = file.getAbsolutePath();
    }

    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer can only take a track, and be started, once the encoder's real output
                // format is known.
                track = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data is already part of the output format given to the muxer,
                    // so its size is zeroed to skip writing it while still releasing the buffer.
                    info.size = 0;
                }
                if (info.size > 0 && track >= 0 && data != null) {
                    // Each written sample takes the next queued frame time in order; if the queue
                    // is empty the encoder's own time is kept.
                    Long queuedTimeUs = pendingTimesUs.poll();
                    if (queuedTimeUs != null) {
                        info.presentationTimeUs = queuedTimeUs;
                    }
                    muxer.writeSampleData(track, data, info);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    public void release() {
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        if (muxer != null) {
            // The muxer is started only when a track is added, and stopping one that never started
            // would throw.
            if (track >= 0) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
        track = -1;
    }
}
