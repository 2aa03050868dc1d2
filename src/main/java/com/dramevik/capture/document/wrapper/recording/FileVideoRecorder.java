/*
 * Supplies the Android media objects that a VideoEncoder needs to turn stored preview images into
 * an MP4 file in one directory, all shaped by a single RecorderConfig. The encoder asks it for a
 * matching encoder, the codec and its format, an input-surface wrapper, an output path and a
 * muxer. Later it decodes each image file into a Bitmap through it. createSession builds a
 * FileImageCollector and a VideoEncoder over the same directory and options and joins them into a
 * RecordingSession.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import com.dramevik.capture.document.wrapper.recording.images.FileImageCollector;
import com.dramevik.capture.document.wrapper.recording.images.PreviewImage;
import com.dramevik.capture.document.wrapper.recording.surface.CodecInputSurface;
import com.dramevik.capture.document.wrapper.recording.surface.FrameRenderer;
import com.dramevik.capture.document.wrapper.recording.surface.InputSurface;

import java.io.File;
import java.io.IOException;
import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class FileVideoRecorder implements MediaProvider {
    private final File directory;
    private final RecorderConfig options;

    public FileVideoRecorder(File file, RecorderConfig recorderConfig) {
        Intrinsics.checkNotNullParameter(file, "directory");
        Intrinsics.checkNotNullParameter(recorderConfig, "options");
        this.directory = file;
        this.options = recorderConfig;
    }

    /**
     * Reads the whole file into memory, so a large image costs its full byte size.
     */
    private final byte[] readFile(File file) {
        return FilesKt.readBytes(file);
    }

    @Override
    public final Bitmap toBitmap(PreviewImage previewImage) {
        Intrinsics.checkNotNullParameter(previewImage, "previewImage");
        byte[] readFile = readFile(previewImage.getFile());
        // The array is decoded from offset 0 over its full length. If the data cannot be decoded,
        // the not-null check on the next line throws instead of returning null.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(readFile, 0, readFile.length);
        Intrinsics.checkNotNullExpressionValue(decodeByteArray, "BitmapFactory.decodeByteArray(data, 0, data.size)");
        return decodeByteArray;
    }

    @Override
    public final MediaCodec createCodec(String str) throws IOException {
        Intrinsics.checkNotNullParameter(str, "codecName");
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Intrinsics.checkNotNullExpressionValue(createByCodecName, "MediaCodec.createByCodecName(codecName)");
        return createByCodecName;
    }

    @Override
    public final MediaFormat createFormat() {
        // MediaFormat takes the width before the height, while RecorderConfig stores the height
        // first.
        MediaFormat createVideoFormat = MediaFormat.createVideoFormat(this.options.getMimeType(), this.options.getWidth(), this.options.getHeight());
        // Surface color format: frames are fed through the codec's input surface
        createVideoFormat.setInteger("color-format", 2130708361);
        // The bitrate is in bits per second. With the defaults the format asks for 2,000,000 bps,
        // 25 frames per second and a key frame every 15 seconds.
        createVideoFormat.setInteger("bitrate", this.options.getBitrate());
        createVideoFormat.setInteger("frame-rate", this.options.getFrameRate());
        createVideoFormat.setInteger("i-frame-interval", this.options.getKeyFrameInterval());
        return createVideoFormat;
    }

    @Override
    public final MediaMuxer createMuxer(String str, int i) throws IOException {
        Intrinsics.checkNotNullParameter(str, "videoPath");
        // The integer is passed straight through as the MediaMuxer output format; VideoEncoder
        // passes 0, which is MPEG-4. Constructing the muxer opens the output file at the given
        // path.
        return new MediaMuxer(str, i);
    }

    @Override
    public final InputSurface createRecorder(MediaCodec mediaCodec, int i, int i2) {
        Intrinsics.checkNotNullParameter(mediaCodec, "mediaCoded");
        // MediaCodec allows an input surface only after configure and before start. VideoEncoder
        // keeps that order by configuring the codec in its constructor before it calls this
        // method.
        Surface createInputSurface = mediaCodec.createInputSurface();
        Intrinsics.checkNotNullExpressionValue(createInputSurface, "mediaCoded.createInputSurface()");
        return new CodecInputSurface(createInputSurface, new FrameRenderer(i, i2));
    }

    @Override
    public final String createVideoPath() {
        UUID randomUUID = UUID.randomUUID();
        long currentTimeMillis = System.currentTimeMillis();
        // Combines a random UUID with the current epoch milliseconds to form
        // "<uuid>_<millis>.mp4", so two recordings in the same directory do not collide.
        String videoRecordedName = randomUUID + "_" + currentTimeMillis + ".mp4";
        File file = this.directory;
        File file2 = new File(file, videoRecordedName);
        String absolutePath = file2.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "File(directory, videoRecordedName).absolutePath");
        return absolutePath;
    }

    @Override
    public final MediaCodecInfo findEncoder() {
        // Scans the codec list in order and returns the first encoder that declares the configured
        // MIME type, compared without regard to case. If no encoder matches, it throws
        // IllegalArgumentException, which VideoEncoder turns into a RecordingException.
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo codecInfoAt = MediaCodecList.getCodecInfoAt(i);
            Intrinsics.checkNotNullExpressionValue(codecInfoAt, "codecInfo");
            if (codecInfoAt.isEncoder()) {
                String[] supportedTypes = codecInfoAt.getSupportedTypes();
                Intrinsics.checkNotNullExpressionValue(supportedTypes, "types");
                for (String str : supportedTypes) {
                    if (StringsKt.equals(str, this.options.getMimeType(), true)) {
                        return codecInfoAt;
                    }
                }
            }
        }
        StringBuilder message = new StringBuilder("Codec for ");
        message.append(this.options.getMimeType());
        message.append(" can not be found.");
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public final MediaCodec.BufferInfo createBufferInfo() {
        return new MediaCodec.BufferInfo();
    }

    public final UploadSession createSession() throws RecordingException, IOException {
        // The VideoEncoder constructor creates the codec, the surface, the output path and the
        // muxer at once. Each call therefore opens a new output file before any frame is recorded.
        return new RecordingSession(new FileImageCollector(this.directory, this.options), new VideoEncoder(this.options, this));
    }
}
