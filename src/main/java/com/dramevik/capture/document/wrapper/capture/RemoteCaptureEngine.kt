/*
 * Acts as both the engine listener and the remote flow's aggregator. Construction registers the
 * instance with the callback, which can then report the required image count, the images, the
 * session end and errors back through the aggregator methods. Quality results become tracking
 * data, and events with no role in the remote flow are only logged. Once the flow delivers exactly
 * the announced number of images, the upload session is finished and the images go to the remote
 * listener with the finalizer.
 */
package com.dramevik.capture.document.wrapper.capture

import com.dramevik.capture.document.api.model.DocumentImage
import com.dramevik.capture.document.api.model.DocumentRegion
import com.dramevik.capture.document.api.model.Failure
import com.dramevik.capture.document.api.model.FailureType
import com.dramevik.capture.document.api.model.Point
import com.dramevik.capture.document.api.model.Position
import com.dramevik.capture.document.api.model.Success
import com.dramevik.capture.document.api.model.TrackingData
import com.dramevik.capture.document.api.remote.CaptureFinalizer
import com.dramevik.capture.document.wrapper.CaptureManager
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2.DocumentCaptureConverters
import com.dramevik.capture.document.wrapper.Listeners
import com.dramevik.capture.document.wrapper.adjudication.AdjudicationCallback
import com.dramevik.capture.document.wrapper.adjudication.ResultAggregator
import com.dramevik.capture.document.wrapper.msc.CaptureFeedback2
import com.dramevik.capture.document.wrapper.msc.DocumentImage2
import com.dramevik.capture.document.wrapper.msc.DocumentLocation
import com.dramevik.capture.document.wrapper.recording.UploadSession
import com.dramevik.capture.document.wrapper.util.cropping.CroppingPoints
import com.dramevik.capture.document.wrapper.utils.AndroidLogger

/**
 * The engine's events of a remote capture: images and timeouts go to the remote flow ([callback]),
 * feedback and tracking to the app's listeners; the flow's outcome comes back as the [ResultAggregator].
 */
internal class RemoteCaptureEngine(
    private val recorder: UploadSession,
    private val callback: AdjudicationCallback,
    private val finalizer: CaptureFinalizer,
    private val listeners: Listeners
) : DocumentCaptureListener2, ResultAggregator {

    /**
     * Number of images the remote flow expects; 0 until setRequiredImagesCount is called, and 0
     * again after restart.
     */
    private var requiredImages = 0

    init {
        // Done during construction, so the callback has its aggregator before any engine event is
        // forwarded.
        callback.setAggregator(this)
    }

    override fun onCaptureReady(captureManager: CaptureManager) {
        callback.onCaptureManagerAttached(captureManager)
    }

    override fun onImageCaptured(docImage: DocumentImage2) {
        callback.onImageCaptured(docImage)
    }

    override fun onQualityChecked(
        result: DocumentLocation,
        topLeftPoint: Point,
        topRightPoint: Point,
        botRightPoint: Point,
        botLeftPoint: Point
    ) {
        // MRZ and UNKNOWN map one to one; any other location is reported as a whole document
        // region.
        val region = when (result) {
            DocumentLocation.MRZ -> DocumentRegion.MRZ
            DocumentLocation.UNKNOWN -> DocumentRegion.UNKNOWN
            else -> DocumentRegion.DOCUMENT
        }
        // The corners go in order top-left, top-right, bottom-right, bottom-left.
        val position = Position(topLeftPoint, topRightPoint, botRightPoint, botLeftPoint)
        listeners.trackingListener.onTracking(TrackingData(region, position))
    }

    override fun onFeedback2(feedback2: CaptureFeedback2) {
        // Feedback that the converters reject is dropped rather than sent.
        if (DocumentCaptureConverters.isUsefulFeedback(feedback2)) {
            listeners.feedbackListener.onFeedback(DocumentCaptureConverters.toCaptureFeedback(feedback2))
        }
    }

    override fun onTimeout() {
        callback.onTimeout()
    }

    override fun onResult(cropsPoints: CroppingPoints) {
        // These remaining engine callbacks only log and touch no state.
        AndroidLogger.INSTANCE.d(TAG, "Cropping points received")
    }

    override fun onErrorCode(errorMessage: String, errorCode: Int) {
        AndroidLogger.INSTANCE.d(TAG, "MRZ line $errorCode read")
    }

    override fun onImageData(imageData: ByteArray, id: String) {
        AndroidLogger.INSTANCE.d(TAG, "Barcode read")
    }

    override fun onCaptureStopped() {
        AndroidLogger.INSTANCE.d(TAG, "MRZ reading finished")
    }

    override fun onCaptureReset() {
        AndroidLogger.INSTANCE.d(TAG, "Component captured")
    }

    override fun setRequiredImagesCount(count: Int) {
        requiredImages = count
    }

    override fun setImages(images: List<DocumentImage>) {
        // Only an exact count delivers: with 2 required, lists of 1 or 3 images are ignored.
        if (images.size == requiredImages) {
            // The recording is finished before the listener receives the images.
            recorder.finish()
            listeners.remoteListener.onDocumentCaptured(images, finalizer)
        }
    }

    override fun onSessionFinished() {
        listeners.captureStateListener.onCaptureFinish(Success())
    }

    override fun storeError(type: FailureType, code: Int, message: String?) {
        // A null message is replaced by an empty string.
        listeners.captureStateListener.onCaptureFinish(Failure(type, code, message.orEmpty()))
    }

    override fun restart() {
        // Only the count is cleared; until the flow sets it again, only an empty image list
        // matches.
        requiredImages = 0
    }

    private companion object {
        const val TAG = "RemoteCaptureEngine"
    }
}
