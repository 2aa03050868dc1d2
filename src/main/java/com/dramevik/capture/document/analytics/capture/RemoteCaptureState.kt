/*
 * Records timestamps, counters and settings during a remote document capture and turns them into a
 * RemoteCaptureEvent when the flow ends. Callers mark phases with the started and finished pairs,
 * and each finished call measures the milliseconds since its matching start. A finish without a
 * start gives 0. The event reads the state at the moment it is built, so every store call must
 * come before flowFinishedWithSuccess or flowFinishedWithFailure.
 */
package com.dramevik.capture.document.analytics.capture

import com.dramevik.capture.document.analytics.event.Error
import com.dramevik.capture.document.analytics.event.ImageQuality
import com.dramevik.capture.document.analytics.event.RemoteCaptureEvent
import com.dramevik.capture.document.analytics.event.Result
import com.dramevik.capture.document.analytics.event.Settings
import com.dramevik.capture.document.api.CaptureUseCase
import com.dramevik.capture.document.api.RemoteUseCase
import com.dramevik.capture.document.api.model.FailureType

/**
 * Gathers what happens in a remote capture flow into its [RemoteCaptureEvent].
 */
class RemoteCaptureState(useCase: CaptureUseCase) {

    /**
     * The when has a single branch, so it is exhaustive only while RemoteUseCase is the sole
     * subclass of the sealed CaptureUseCase; adding a subclass requires a branch here.
     */
    private val mode = when (useCase) {
        is RemoteUseCase -> "CAPTURE_SDK_REMOTE_DOCUMENT"
    }

    private var flowStart: Long? = null
    private var captureStart: Long? = null
    private var captureDuration = 0
    private var uploadStart: Long? = null
    private var uploadDuration = 0
    /**
     * Starts at 1 because the first attempt counts; each increaseTriesCount adds one retry.
     */
    private var captureTries = 1
    private var settings = Settings()
    private var flipDocumentTime = 0
    private var videoEnabled = false
    private var videoSize = 0
    private var sides: List<String> = emptyList()
    private val imagesQuality = mutableListOf<ImageQuality>()
    private var error: Error? = null

    fun flowStarted() {
        flowStart = System.currentTimeMillis()
    }

    fun captureStarted() {
        captureStart = System.currentTimeMillis()
    }

    fun captureFinished() {
        // A second call measures again from the same start and overwrites the earlier duration.
        captureDuration = since(captureStart)
    }

    fun uploadStarted() {
        uploadStart = System.currentTimeMillis()
    }

    fun uploadFinished() {
        uploadDuration = since(uploadStart)
    }

    /**
     * A retry drops the quality entries of the previous attempt, so the event lists only those of
     * the last attempt.
     */
    fun increaseTriesCount() {
        captureTries += 1
        imagesQuality.clear()
    }

    fun storeImageQuality(imageQuality: ImageQuality) {
        imagesQuality += imageQuality
    }

    fun storeSettings(settings: Settings) {
        this.settings = settings
    }

    fun storeFlipTime(flipTime: Int) {
        flipDocumentTime = flipTime
    }

    fun storeVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
    }

    fun storeVideoSize(size: Int) {
        videoSize = size
    }

    fun storeSidesToCapture(sides: List<String>) {
        this.sides = sides
    }

    fun storeError(type: FailureType, code: Int) {
        error = Error(type, code)
    }

    fun flowFinishedWithSuccess(): RemoteCaptureEvent = event(Result.SUCCESS)

    fun flowFinishedWithFailure(): RemoteCaptureEvent = event(Result.FAILURE)

    /**
     * The error is passed only for failure events, so an error stored earlier never appears in a
     * success event; the quality list is copied so that later stores do not change an event
     * already built.
     */
    private fun event(status: Result) = RemoteCaptureEvent(
        status = status,
        sides = sides,
        videoSize = videoSize,
        videoEnabled = videoEnabled,
        mode = mode,
        settings = settings,
        flipDocumentTime = flipDocumentTime,
        captureTries = captureTries,
        uploadDuration = uploadDuration,
        flowDuration = since(flowStart),
        captureDuration = captureDuration,
        imagesQuality = imagesQuality.toList(),
        error = if (status == Result.FAILURE) error else null
    )

    /**
     * Elapsed milliseconds as Int; for example, a start of 1000 read at 3500 gives 2500, and a
     * null start gives 0.
     */
    private fun since(start: Long?): Int =
        if (start == null) 0 else (System.currentTimeMillis() - start).toInt()
}
