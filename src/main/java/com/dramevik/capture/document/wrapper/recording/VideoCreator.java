/*
 * Contract for turning preview images into a video: set the configuration, record with a progress
 * callback, read the output path, then release.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.Unit;

import com.dramevik.capture.document.wrapper.recording.images.PreviewImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface VideoCreator {
    void release();

    void setConfiguration(RecorderConfig recorderConfig);

    void record(List<PreviewImage> list, Function1<? super Integer, Unit> function1);

    String getOutputPath();
}
