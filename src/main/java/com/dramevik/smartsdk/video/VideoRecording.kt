/*
 * Builds a video from a fixed list of preview images on a background coroutine and sends progress,
 * the finished file or an error to a listener. generate starts a run only when none is in
 * progress; otherwise the listener gets an already-started error. Each run ends in the same way,
 * whether it succeeds or fails: it clears the flag, releases the generator and deletes any image
 * files that still exist.
 */
package com.dramevik.smartsdk.video

import com.dramevik.capturesdk.PreviewImage
import com.dramevik.capturesdk.VideoGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

class VideoRecording constructor(private val imageList: List<PreviewImage>, private val videoCreator: VideoGenerator) {

    companion object {
        private const val TAG = "VideoRecording"
    }

    private val workingScope = CoroutineScope(context = Dispatchers.Default)

    private var generationInProgress = false

    private fun startGeneratingVideo(videoProgressListener: VideoProgressListener) {
        generationInProgress = true
        workingScope.launch {
            try {
                videoCreator.createVideo(imageList, videoProgressListener::progress)

                videoProgressListener.onFinish(videoCreator.videoFile)
            } catch (fileNotFoundEx: FileNotFoundException) {
                videoProgressListener.onError(VideoGenerationOverwrittenException())
            } catch (ex: Exception) {
                // A null exception message becomes an empty string.
                videoProgressListener.onError(VideoGenerationFailedException(ex.message ?: ""))
            } finally {
                generationInProgress = false
                videoCreator.release()
                clean()
            }
        }
    }

    fun generate(videoProgressListener: VideoProgressListener) {
        if (generationInProgress) {
            videoProgressListener.onError(VideoGenerationAlreadyStartedException())
        } else {
            startGeneratingVideo(videoProgressListener)
        }
    }

    private fun clean() {
        imageList.forEach {
            if (it.file.exists()) {
                it.file.delete()
            }
        }
    }
}
