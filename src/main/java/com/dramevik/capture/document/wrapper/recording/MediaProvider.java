/*
 * Gathers the creation of every media object that VideoEncoder uses behind one interface: codec
 * lookup and creation, format, muxer, input surface, output path, buffer info and bitmap decoding.
 */
package com.dramevik.capture.document.wrapper.recording;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.dramevik.capture.document.wrapper.recording.images.PreviewImage;
import com.dramevik.capture.document.wrapper.recording.surface.InputSurface;

import java.io.IOException;

public interface MediaProvider {
    Bitmap toBitmap(PreviewImage previewImage);

    MediaCodec createCodec(String str) throws IOException;

    MediaFormat createFormat();

    MediaMuxer createMuxer(String str, int i) throws IOException;

    /**
     * The two integers are the frame width and height, in that order, as VideoEncoder passes them.
     */
    InputSurface createRecorder(MediaCodec mediaCodec, int i, int i2);

    String createVideoPath();

    MediaCodecInfo findEncoder();

    MediaCodec.BufferInfo createBufferInfo();
}
