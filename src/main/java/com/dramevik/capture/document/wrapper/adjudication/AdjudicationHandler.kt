/*
 * Runs a document capture session from start to finish: it loads remote settings, sets up the
 * timer, video recorder and capture manager, collects one image per required side, and then
 * submits the result to a session service and logs analytics. Control comes in through the
 * callback overrides. Network and submission work runs on IO and Default coroutines. Their jobs
 * are stored so that reset and cancelPendingWork can cancel them. setAggregator and
 * onCaptureManagerAttached must both run before any other callback, because aggregator and
 * captureManager are lateinit and are read almost everywhere.
 */
package com.dramevik.capture.document.wrapper.adjudication

import com.dramevik.capture.document.analytics.capture.CaptureLogger
import com.dramevik.capture.document.analytics.capture.RemoteCaptureState
import com.dramevik.capture.document.analytics.event.Settings
import com.dramevik.capture.document.api.model.FailureType
import com.dramevik.capture.document.api.remote.CaptureFinalizer
import com.dramevik.capture.document.wrapper.CaptureManager
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2.DocumentCaptureConverters
import com.dramevik.capture.document.wrapper.a.ApproveImages
import com.dramevik.capture.document.wrapper.a.OnCaptureDelayFinishedFunction
import com.dramevik.capture.document.wrapper.a.SendVideoOrError
import com.dramevik.capture.document.wrapper.a.WithRetry as WithRetryContinuation
import com.dramevik.capture.document.wrapper.capture.CaptureTimer
import com.dramevik.capture.document.wrapper.model.CaptureResult as AdjudicationStatus
import com.dramevik.capture.document.wrapper.model.CaptureState2
import com.dramevik.capture.document.wrapper.model.CancelledState
import com.dramevik.capture.document.wrapper.model.AdjudicationSettings as CaptureSettings
import com.dramevik.capture.document.wrapper.model.ErrorOutcome
import com.dramevik.capture.document.wrapper.model.ErrorState
import com.dramevik.capture.document.wrapper.model.ServerException as GeneralException
import com.dramevik.capture.document.wrapper.model.ImageConversionException
import com.dramevik.capture.document.wrapper.model.InvalidInputException2 as InvalidInputException
import com.dramevik.capture.document.wrapper.model.NetworkException2 as NetworkException
import com.dramevik.capture.document.wrapper.model.ProcessingException
import com.dramevik.capture.document.wrapper.model.SessionException
import com.dramevik.capture.document.wrapper.model.SettingsOutcome
import com.dramevik.capture.document.wrapper.model.DocumentProcessingException as TimeoutException
import com.dramevik.capture.document.wrapper.model.UnsupportedDocumentException
import com.dramevik.capture.document.wrapper.model.UploadException
import com.dramevik.capture.document.wrapper.model.StorageException as VideoGenerationException
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationApi as SessionService
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationItems as SubmissionPayload
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.SettingsRepository as SettingsService
import com.dramevik.capture.document.wrapper.msc.DocumentImage2 as DocumentImage
import com.dramevik.capture.document.wrapper.engine.CaptureLifecycle as NetworkController
import com.dramevik.capture.document.wrapper.recording.RecorderConfig
import com.dramevik.capture.document.wrapper.recording.UploadFailure
import com.dramevik.capture.document.wrapper.recording.UploadResult
import com.dramevik.capture.document.wrapper.recording.UploadSession
import com.dramevik.capture.document.wrapper.recording.UploadSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The internal fields and jobs are read and written by the helper functions ApproveImages,
 * SendVideoOrError, WithRetry and OnCaptureDelayFinishedFunction, which receive this handler.
 */
internal class AdjudicationHandler(
    internal val settingsService: SettingsService,
    internal val sessionService: SessionService,
    private val networkController: NetworkController,
    internal val videoRecorder: UploadSession,
    internal val resourceHandler: ResourceHandler,
    internal val analyticsState: RemoteCaptureState,
) : AdjudicationCallback, CaptureFinalizer {

    /**
     * It is set only through setAggregator. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var aggregator: ResultAggregator

    /**
     * The scopes are never cancelled as a whole. Only the individual jobs tracked below are
     * cancelled.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val defaultScope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the images of the current attempt, in capture order. onImageCaptured compares its size
     * with countSidesToCapture, and reset clears it.
     */
    private val images = mutableListOf<DocumentImage>()

    /**
     * Counts how many submissions have been retried after a timeout or session error. At 3,
     * handleFailure stops retrying, and reset sets it back to 0.
     */
    private var retryCount = 0

    // jobs
    private var settingsJob: Job? = null
    /**
     * Each job field keeps only the latest launch, so an earlier job that is overwritten can no
     * longer be cancelled through it.
     */
    private var sessionJob: Job? = null
    internal var captureJob: Job? = null
    internal var uploadJob: Job? = null
    internal var finalJob: Job? = null
    private var approveJob: Job? = null

    // timers
    internal var timer: CaptureTimer? = null

    // settings
    internal var settings: CaptureSettings? = null

    // core
    internal lateinit var captureManager: CaptureManager

    override fun setAggregator(aggregator: ResultAggregator) {
        this.aggregator = aggregator
    }

    /**
     * A new attempt: it clears the state, reloads settings (which starts capture again once they
     * arrive), increments the try count and also starts capture straight away.
     */
    override fun restart() {
        timer?.cancel()
        reset()
        fetchSettings(startCapture = false)
        aggregator.restart()
        analyticsState.increaseTriesCount()
        captureManager.startCapture()
    }

    override fun approveImages() {
        approveJob = defaultScope.launch(block = ApproveImages(this))
    }

    /**
     * The remote session is marked ABORTED and the error is stored with code 1200. reset runs
     * first, so jobs from earlier calls are cancelled before the new submission job is launched.
     */
    override fun cancel() {
        reset()
        finishSessionWithFailure(AdjudicationStatus.ABORTED)
        storeAndReportError(FailureType.CANCELED, 1200, "Adjudication flow has been canceled.")
    }

    override fun handleError(exception: ProcessingException) {
        cancelPendingWork()

        // Every listed exception subtype maps to FAILED. The exception's own code and message are
        // still reported unchanged below.
        val status = when (exception) {
            is InvalidInputException,
            is ImageConversionException,
            is UnsupportedDocumentException,
            is SessionException,
            is NetworkException,
            -> AdjudicationStatus.FAILED
            is TimeoutException -> AdjudicationStatus.FAILED
            is GeneralException,
            is UploadException,
            is VideoGenerationException,
            -> AdjudicationStatus.FAILED
        }

        finishSessionWithFailure(status)
        storeAndReportError(DocumentCaptureConverters.toFailureType(exception), exception.code, exception.message)
    }

    /**
     * The same sequence as cancel, but the session status is TIMEOUT and the error code is 1001.
     */
    override fun onTimeout() {
        reset()
        finishSessionWithFailure(AdjudicationStatus.TIMEOUT)
        storeAndReportError(FailureType.TIMEOUT, 1001, "Flow timeout occurred.")
    }

    /**
     * Example with front and back URLs set (required = 2): the first image gives count 1, so its
     * quality is stored as FRONT, the swap timer starts and capture stops. The second image gives
     * count 2, so it is stored as BACK, capture finishes and all images go to the aggregator. With
     * only one URL set, the first image is FRONT and completes the capture at once.
     */
    override fun onImageCaptured(image: DocumentImage) {
        images += image
        val imgCount = images.size
        val requiredCount = countSidesToCapture()

        resourceHandler.storeImage(image)

        when {
            imgCount < requiredCount || requiredCount == 1 -> {
                analyticsState.storeImageQuality(DocumentCaptureConverters.toImageQuality(image, "FRONT"))
            }
            imgCount == requiredCount && requiredCount > 1 -> {
                analyticsState.storeImageQuality(DocumentCaptureConverters.toImageQuality(image, "BACK"))
            }
        }

        when {
            // With no settings or no URLs, the required count is 0. The first image then fails the
            // quality branches above and is reported here as error 1003, as is any image beyond
            // the required count.
            requiredCount == 0 || imgCount > requiredCount ->
                storeAndReportError(
                    type = FailureType.UNKNOWN,
                    code = 1003,
                    message = "For some reason number of captures is invalid.",
                )
            requiredCount == imgCount -> {
                stopCapture()
                analyticsState.captureFinished()
                aggregator.setImages(resourceHandler.getImages())
            }
            imgCount < requiredCount -> {
                timer?.start()
                stopCapture()
            }
        }
    }

    /**
     * Analytics records the flow start before settings are requested. Capture itself starts later,
     * in onNewSettings.
     */
    override fun onCaptureManagerAttached(captureManager: CaptureManager) {
        analyticsState.flowStarted()
        this.captureManager = captureManager
        fetchSettings(startCapture = false)
    }

    internal fun fetchSettings(startCapture: Boolean) {
        networkController.start()

        // The settings request runs on IO. A settings result continues in onNewSettings on this
        // coroutine, and an error result goes to handleError, which cancels the pending work.
        settingsJob = ioScope.launch {
            when (val result = settingsService.fetchSettings()) {
                is SettingsOutcome -> onNewSettings(result.settings, startCapture)
                is ErrorOutcome -> handleError(result.error)
            }
        }
    }

    /**
     * Runs in the settings coroutine. It stores the settings before countSidesToCapture is used,
     * because that count reads this.settings.
     */
    suspend fun onNewSettings(settings: CaptureSettings, startCapture: Boolean) {
        this.settings = settings
        resourceHandler.storeSettings(settings)

        // The timer is constructed on the main dispatcher, while the rest of this method stays on
        // the calling IO coroutine.
        withContext(Dispatchers.Main) {
            timer = CaptureTimer(settings.swapDocumentTimeout, 1000, OnCaptureDelayFinishedFunction(this@AdjudicationHandler))
        }

        // The aggregator learns the side count (0, 1 or 2) before any image can arrive.
        aggregator.setRequiredImagesCount(countSidesToCapture())

        // setup video recorder
        val recordingOptions = settings.recordingOptions
        videoRecorder.configure(
            RecorderConfig(
                recordingOptions.frameHeight,
                recordingOptions.frameWidth,
                recordingOptions.bitsPerSecond,
                recordingOptions.framesPerSecond,
            )
        )

        // The capture manager is given captureSideTimeout, converted to Long.
        captureManager.forceTimeoutChange(settings.captureSideTimeout.toLong())

        analyticsState.storeSettings(
            Settings(
                settings.captureSideTimeout,
                settings.imageOptions.compressionRate,
                "jpeg",
                "${settings.imageOptions.width}x${settings.imageOptions.height}",
                settings.recordingOptions.bitsPerSecond,
                settings.recordingOptions.framesPerSecond,
            )
        )
        analyticsState.storeFlipTime(settings.swapDocumentTimeout)
        // Video counts as enabled only when a video URL is present. The sides list holds FRONT
        // and/or BACK in that order, depending on which URLs are set.
        analyticsState.storeVideoEnabled(settings.urls.video != null)
        analyticsState.storeSidesToCapture(buildList {
            if (settings.urls.front != null) add("FRONT")
            if (settings.urls.back != null) add("BACK")
        })

        // Capture starts here only when startCapture is false. Every caller in this class passes
        // false. The recorder is reset only when a video URL exists.
        if (startCapture.not()) {
            captureManager.startCapture()
            analyticsState.captureStarted()
            if (settings.urls.video != null) {
                videoRecorder.reset()
            }
        }
    }

    /**
     * Handles a failed DONE submission. Timeout and session errors resubmit through
     * finishSessionWithSuccess up to three times. Other errors, or any error once the limit is
     * reached, reset the state and store the error. In every case, a flow-failure event is logged
     * and sent afterwards.
     */
    internal fun handleFailure(error: ErrorState) {
        val failureType = DocumentCaptureConverters.toFailureType(error.error)
        val code = error.error.code
        val msg = error.error.message

        if (retryCount < 3) {
            // only timeout and session errors are retried
            when (error.error) {
                is TimeoutException, is SessionException -> {
                    retryCount += 1
                    finishSessionWithSuccess()
                }
                else -> {
                    reset()
                    storeAndReportError(failureType, code, msg)
                }
            }
        } else {
            reset()
            storeAndReportError(failureType, code, "Can not finish session.")
        }

        val event = analyticsState.flowFinishedWithFailure()
        CaptureLogger.getInstance().apply {
            logRemoteCapture(event)
            sendEvents()
        }
    }

    /**
     * Submits DONE with the payload built from the stored resources. A CancelledState result is
     * handled as success: the state is reset, the aggregator is told the session finished, and a
     * success event is logged.
     */
    internal fun finishSessionWithSuccess() {
        sessionJob = ioScope.launch {
            when (val submissionResult = sessionService.submitAdjudication(
                AdjudicationStatus.DONE,
                resourceHandler.buildPayload(),
            )) {
                is CancelledState -> {
                    reset()
                    aggregator.onSessionFinished()
                    val event = analyticsState.flowFinishedWithSuccess()
                    CaptureLogger.getInstance().apply {
                        logRemoteCapture(event)
                        sendEvents()
                    }
                }
                is ErrorState -> {
                    handleFailure(submissionResult)
                }
            }
        }
    }

    /**
     * Submits the status with an empty payload. The submission result is not checked, and a
     * failure event is always logged afterwards.
     */
    private fun finishSessionWithFailure(status: AdjudicationStatus) {
        sessionJob = ioScope.launch {
            sessionService.submitAdjudication(status, SubmissionPayload())
            val event = analyticsState.flowFinishedWithFailure()
            CaptureLogger.getInstance().apply {
                logRemoteCapture(event)
                sendEvents()
            }
        }
    }

    /**
     * On an UploadSuccess, the video path is stored before SendVideoOrError runs on the IO scope.
     * On an UploadFailure, the failure goes through handleError with code 1101.
     */
    suspend fun sendVideoOrError(result: UploadResult) {
        when (result) {
            is UploadSuccess -> {
                resourceHandler.storeVideo(result.path)
                SendVideoOrError(this).invoke(ioScope)
            }
            is UploadFailure -> {
                handleError(VideoGenerationException("Unknown error during video generation.", 1101))
            }
        }
    }

    /**
     * Joins the capture, upload and final jobs in that order. A null job is skipped, and a job
     * that has already finished returns immediately.
     */
    suspend fun waitForUpload() {
        captureJob?.join()
        uploadJob?.join()
        finalJob?.join()
    }

    /**
     * Launches WithRetry on the IO scope with this handler, resultCount and action, and returns
     * the job so the caller can track or cancel it.
     */
    fun withRetry(resultCount: Int, action: suspend () -> CaptureState2): Job {
        return ioScope.launch(block = WithRetryContinuation(this, resultCount, action))
    }

    /**
     * The error is recorded in both analytics and the aggregator. Analytics keeps only the type
     * and code, while the aggregator also receives the message.
     */
    private fun storeAndReportError(
        type: FailureType,
        code: Int,
        message: String?,
    ) {
        analyticsState.storeError(type = type, code = code)
        aggregator.storeError(type, code, message)
    }

    internal fun startCaptureNow() {
        captureManager.startCapture()
    }

    /**
     * Dispatches to Main in a new, untracked scope, so cancelPendingWork cannot cancel this stop
     * call.
     */
    private fun stopCapture() {
        CoroutineScope(Dispatchers.Main).launch {
            captureManager.stopCapture()
        }
    }

    /**
     * Adds 1 for each of the back and front URLs that is non-null. If settings are null, both
     * terms are 0.
     */
    private fun countSidesToCapture() =
        settings?.urls?.back.let { if (it != null) 1 else 0 } +
            settings?.urls?.front.let { if (it != null) 1 else 0 }

    /**
     * Clears all per-attempt state. It calls aggregator.restart, so aggregator must already be
     * set.
     */
    internal fun reset() {
        retryCount = 0
        images.clear()
        cancelPendingWork()
        aggregator.restart()
        resourceHandler.clear()
    }

    private fun cancelPendingWork() {
        timer?.cancel()
        cancelJob(captureJob)
        cancelJob(uploadJob)
        cancelJob(finalJob)
        cancelJob(approveJob)
        cancelJob(sessionJob)
        cancelJob(settingsJob)
        // After the timer and all six tracked jobs are cancelled, the network controller and the
        // video recorder are stopped as well.
        networkController.stop()
        videoRecorder.finish()
    }

    private fun cancelJob(job: Job?) {
        if (job != null) {
            job.cancel()
        }
    }
}
