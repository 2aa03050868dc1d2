/*
 * Coordinates one recording run. Frames are gathered by the ImageCollector through configure,
 * addFrame, finish and reset. start hands the collected images to the VideoCreator and reports
 * either the output path or the failure. The recording flag rejects a start that arrives while a
 * run is in progress. The finally block releases the creator and clears the collector after each
 * run, whether it succeeded or not.
 */
package com.dramevik.capture.document.wrapper.recording;

import com.dramevik.capture.document.wrapper.recording.images.ImageCollector;
import com.dramevik.capture.document.wrapper.recording.images.PreviewImage;

import kotlin.coroutines.Continuation;

import java.io.FileNotFoundException;
import java.util.List;

import morpho.urt.msc.models.RTImage;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingSession implements UploadSession {
    private final ImageCollector imageCollector;
    private boolean recording;
    private final VideoCreator videoCreator;

    public RecordingSession(ImageCollector imageCollector, VideoCreator videoCreator) {
        Intrinsics.checkNotNullParameter(imageCollector, "imageCollector");
        Intrinsics.checkNotNullParameter(videoCreator, "videoCreator");
        this.imageCollector = imageCollector;
        this.videoCreator = videoCreator;
    }

    private final String runRecording() throws RecordingFailure {
        List<PreviewImage> list = this.imageCollector.getImages();
        // The flag is raised only after the images are fetched, so an exception from getImages
        // propagates without touching the flag.
        this.recording = true;
        try {
            list.size();
            this.videoCreator.record(list, RecordingSession$ProgressListener.INSTANCE);
            return this.videoCreator.getOutputPath();
        } catch (Exception e) {
            String.valueOf(e);
            // A FileNotFoundException from recording is reported as
            // RecordingAlreadyStartedException. Every other exception becomes a
            // RecordingException.
            if (e instanceof FileNotFoundException) {
                throw new RecordingAlreadyStartedException();
            }
            // An exception with no message is reported as "Unknown error.".
            throw new RecordingException(e.getMessage() != null ? e.getMessage() : "Unknown error.");
        } finally {
            // These steps run even after an exception: the flag is cleared, the encoder's codec,
            // muxer and surface are released, and the collected images are cleared.
            this.recording = false;
            this.videoCreator.release();
            this.imageCollector.clear();
        }
    }

    @Override
    public final Object start(Continuation<? super UploadResult> continuation) {
        // The whole run happens synchronously on the calling thread, and the result object is
        // returned directly without ever suspending. Failures come back as an UploadFailure and
        // are not thrown.
        if (this.recording) {
            return new UploadFailure(new RecordingAlreadyStartedException());
        }
        try {
            return new UploadSuccess(runRecording());
        } catch (RecordingFailure e) {
            return new UploadFailure(e);
        }
    }

    @Override
    public final void reset() {
        this.imageCollector.reset();
    }

    @Override
    public final void configure(RecorderConfig recorderConfig) {
        Intrinsics.checkNotNullParameter(recorderConfig, "options");
        // The same options go to both parts, so the collected images and the encoder agree on size
        // and rate.
        this.imageCollector.configure(recorderConfig);
        this.videoCreator.setConfiguration(recorderConfig);
    }

    @Override
    public final void addFrame(RTImage rTImage) {
        Intrinsics.checkNotNullParameter(rTImage, "frame");
        this.imageCollector.addFrame(rTImage);
    }

    @Override
    public final void finish() {
        this.imageCollector.finish();
    }
}
