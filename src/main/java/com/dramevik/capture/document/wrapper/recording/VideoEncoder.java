/*
 * Encodes a list of image files into an MP4 by drawing each decoded Bitmap onto a MediaCodec input
 * surface and copying the encoded output into a MediaMuxer. The constructor creates and configures
 * the codec, the surface wrapper, the output path and the muxer through the MediaProvider. record
 * then starts the codec, interleaves frame drawing with short drains, and finishes with an
 * end-of-stream drain. nextPresentationTimeUs is shared by drawing and draining and advances by
 * one frame period for each encoded buffer. muxerStarted tells release whether the muxer has to be
 * stopped.
 */
package com.dramevik.capture.document.wrapper.recording;

import android.media.MediaCodec;
import android.media.MediaMuxer;


import kotlin.Unit;

import com.dramevik.capture.document.wrapper.recording.images.PreviewImage;
import com.dramevik.capture.document.wrapper.recording.surface.InputSurface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEncoder implements VideoCreator {
    private RecorderConfig configuration;
    private final MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo;
    private final InputSurface recorder;
    private long nextPresentationTimeUs;
    private final String outputPath;
    private final MediaMuxer muxer;
    private final MediaProvider mediaProvider;
    private boolean muxerStarted;

    public VideoEncoder(RecorderConfig recorderConfig, MediaProvider mediaProvider) throws RecordingException, IOException {
        Intrinsics.checkNotNullParameter(recorderConfig, "configuration");
        Intrinsics.checkNotNullParameter(mediaProvider, "mediaProvider");
        this.configuration = recorderConfig;
        this.mediaProvider = mediaProvider;
        try {
            String name = mediaProvider.findEncoder().getName();
            Intrinsics.checkNotNullExpressionValue(name, "codecInfo.name");
            this.codec = mediaProvider.createCodec(name);
            this.bufferInfo = mediaProvider.createBufferInfo();
            // Flag 1 configures the codec as an encoder, with no output surface and no crypto. Any
            // failure in encoder lookup, creation or configuration is rethrown as a
            // RecordingException that starts with the original exception text.
            this.codec.configure(mediaProvider.createFormat(), null, null, 1);
        } catch (Exception e) {
            throw new RecordingException(e + ": Unable to create MediaCodec");
        }
        // The input surface has to be created after configure and before the codec starts.
        // Exceptions from this point on are not rewrapped.
        this.recorder = mediaProvider.createRecorder(this.codec, this.configuration.getWidth(), this.configuration.getHeight());
        this.outputPath = mediaProvider.createVideoPath();
        this.muxer = mediaProvider.createMuxer(getOutputPath(), 0);
    }

    private final void drainEncoder(boolean endOfStream) {
        try {
            if (endOfStream) {
                this.codec.signalEndOfInputStream();
            }
            int trackIndex = 0;
            while (true) {
                // Each dequeue waits up to 500,000 µs, which is half a second, for an output
                // buffer.
                int dequeueOutputBuffer = this.codec.dequeueOutputBuffer(this.bufferInfo, 500000L);
                if (dequeueOutputBuffer >= 0) {
                    ByteBuffer outputBuffer = this.codec.getOutputBuffer(dequeueOutputBuffer);
                    if (outputBuffer == null) {
                        throw new RecordingException("Cannot retrieve encoded buffer with index " + dequeueOutputBuffer);
                    }
                    // Every encoded buffer is stamped with the running time, not the codec's own
                    // value. At 25 fps the step is 1,000,000 / 25 = 40,000 µs, so buffers get 0,
                    // 40,000, 80,000 and so on. A frame rate of 0 would throw ArithmeticException
                    // at the division.
                    this.bufferInfo.presentationTimeUs = this.nextPresentationTimeUs;
                    this.muxer.writeSampleData(trackIndex, outputBuffer, this.bufferInfo);
                    this.nextPresentationTimeUs = (TimeUnit.SECONDS.toMicros(1L) / this.configuration.getFrameRate()) + this.nextPresentationTimeUs;
                    this.codec.releaseOutputBuffer(dequeueOutputBuffer, false);
                    // During normal frames the method returns after writing one buffer. After end
                    // of input is signalled, it keeps looping until a buffer carries the
                    // end-of-stream flag.
                    if (!endOfStream || (this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                } else if (dequeueOutputBuffer != -1) {
                    // -2: the output format is known, so the track can be added and the muxer started
                    if (dequeueOutputBuffer == -2) {
                        // The track index is known only from the format-change result, so samples
                        // are written to track 0 until then.
                        trackIndex = this.muxer.addTrack(this.codec.getOutputFormat());
                        this.muxer.start();
                        this.muxerStarted = true;
                    }
                } else if (!endOfStream) {
                    // -1: no output yet; only keep waiting once the end of input was signalled
                    return;
                }
            }
        } catch (Throwable t) {
            // Any throwable, including checked ones, is rethrown unchanged. That is how
            // RecordingSession's catch can see a FileNotFoundException or a codec
            // IllegalStateException.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void release() {
        // The codec is shut down first. The muxer is stopped only if it was started, because
        // MediaMuxer.stop throws when called on a muxer that never started. The surface wrapper is
        // released last.
        this.codec.stop();
        this.codec.release();
        if (this.muxerStarted) {
            this.muxer.stop();
            this.muxerStarted = false;
        }
        this.muxer.release();
        this.recorder.release();
    }

    @Override
    public final void setConfiguration(RecorderConfig recorderConfig) {
        Intrinsics.checkNotNullParameter(recorderConfig, "videoConfig");
        this.configuration = recorderConfig;
    }

    @Override
    public final void record(List<PreviewImage> list, Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "images");
        Intrinsics.checkNotNullParameter(function1, "progressListener");
        // The surface is prepared before the codec starts, and the timeline restarts at 0 for each
        // call.
        this.recorder.prepare();
        this.codec.start();
        this.nextPresentationTimeUs = 0L;
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // A negative counter means the index wrapped past Integer.MAX_VALUE, and
            // throwIndexOverflow throws in that case.
            if (i >= 0) {
                PreviewImage previewImage = (PreviewImage) obj;
                previewImage.getFile().getName();
                // Pending output is drained before each new frame is drawn, so the encoder is not
                // left holding many buffers. The frame time is converted from microseconds to
                // nanoseconds for the surface.
                drainEncoder(false);
                this.recorder.drawFrame(this.mediaProvider.toBitmap(previewImage), TimeUnit.MICROSECONDS.toNanos(this.nextPresentationTimeUs));
                this.recorder.submitFrame();
                // Each image file is deleted once its frame has been submitted; a failed deletion
                // does not stop recording.
                if (!previewImage.getFile().delete()) {
                    previewImage.getFile().getName();
                }
                // The index is zero-based and read before the frame counts as done. With 4 images
                // the reports are 0, 25, 50 and 75, so 100 is never sent, and an empty list sends
                // nothing.
                function1.invoke(Integer.valueOf((int) ((float) i / list.size() * 100)));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Signals end of input and drains until the end-of-stream buffer has been written.
        drainEncoder(true);
    }

    @Override
    public final String getOutputPath() {
        return this.outputPath;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
