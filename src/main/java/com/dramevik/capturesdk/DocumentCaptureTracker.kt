/*
 * Records one document capture's attempt data, duration and error, then reports it as a success or
 * failure analytics event, and separately sends an event for document reads. Callers fill the
 * builder and the error through the setters, then call reportCaptureResult. That method takes the
 * failure path if an error was stored, and otherwise sends a success. Attempt identity comes from
 * a session tracker that every instance shares through the companion object. refreshAttemptGroup
 * syncs that tracker with the local attempt count before each report.
 */
package com.dramevik.capturesdk

import com.dramevik.plugin.core.features.configuration.document.DocumentMode
import com.dramevik.plugin.core.features.document.esf.EsfData
import com.dramevik.smartsdk.analytics.EventType
import com.dramevik.smartsdk.analytics.event.CaptureFailure
import com.dramevik.smartsdk.analytics.event.DocumentCaptureSuccess
import com.dramevik.smartsdk.analytics.event.DocumentOrientation
import com.dramevik.smartsdk.analytics.event.EsfReadKt.toEsfRead
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError

class DocumentCaptureTracker(@JvmField val durationCounter: ElapsedTimer) {

    /**
     * Only stored here; it reaches the session at the next refreshAttemptGroup call.
     */
    private var attemptCount = 0
    private var captureError: DocumentCaptureError? = null
    @JvmField var reported = false
    private val isAnalyticsEventSent get() = reported
    @JvmField val dataBuilder = DocumentCaptureDataBuilder()
    private val captureDataBuilder get() = dataBuilder

    companion object {
        /**
         * Static, so the current attempt and its group outlive any single tracker instance.
         */
        @JvmField val sessionTracker = SessionTracker()
        val session get() = sessionTracker
    }

    fun updateSession(value: Int) {
        this.attemptCount = value
    }

    fun setDatFiles(datFiles: List<String>) {
        captureDataBuilder.setDatFiles(datFiles)
    }

    fun setCaptureError(captureError: DocumentCaptureError) {
        this.captureError = captureError
    }

    fun reportCaptureFailure(error: DocumentCaptureError) {
        refreshAttemptGroup()

        durationCounter.stop()
        captureDataBuilder.setCaptureDuration(durationCounter.getElapsedMillis())

        val captureData = captureDataBuilder.build()
        // The when has no else branch, so adding a DocumentMode constant stops compilation here
        // and in reportCaptureResult until both mappings get a label.
        val mode = when (captureData.captureMode) {
            DocumentMode.READ_MRZ -> "MRZ"
            DocumentMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM -> "MRZ_IMAGE_MEDIUM"
            DocumentMode.QR_CODE -> "BARCODE"
            DocumentMode.QR_CODE_PDF_417 -> "BARCODE_PDF417"
            DocumentMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1 -> "BARCODE_VERYLOW_ID1"
            DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID -> "VERYLOW_ID"
            DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1 -> "VERYLOW_ID1"
            DocumentMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID -> "MRZ_MEDIUM_VERYLOW_ID"
        }
        AnalyticsEvent(
            EventType.CAPTURE,
            CaptureFailure(
                mode = mode,
                captureError = error.name,
                duration = captureData.captureDuration,
                attemptGroupUuid = captureData.attemptGroupUuid,
                attemptNumber = captureData.attemptNumber,
                datFiles = captureData.datFiles
            )
        ).send()
    }

    fun setEsfRead(esfData: EsfData, timeMs: Long, esfLibVersion: String, image: IImage) {
        // Width greater than height counts as landscape: 1920x1080 is landscape, while a square
        // 1000x1000 image is reported as portrait.
        val isLandscape = image.width.toInt() > image.height.toInt()
        AnalyticsEvent(
            EventType.ESF,
            toEsfRead(esfData, esfLibVersion, timeMs, if (isLandscape) DocumentOrientation.LANDSCAPE else DocumentOrientation.PORTRAIT)
        ).send()
    }

    fun reportCaptureResult() {
        // A stored error wins: the failure is reported even when reported is true, because let
        // returns Unit and the success branch is then never reached.
        captureError
            ?.let {
                reportCaptureFailure(it)
            }
            ?: run {
                // Success is sent only while the public reported flag is false; this class reads
                // the flag but does not set it.
                if (!isAnalyticsEventSent) {
                    // Copies the finished attempt's group id and number into the builder before
                    // the session's current attempt is replaced below, so the event describes this
                    // capture rather than the next one.
                    refreshAttemptGroup()
                    // Start a fresh attempt once the capture succeeded
                    session.currentAttempt = CaptureAttempt()
                    durationCounter.stop()
                    captureDataBuilder.setCaptureDuration(durationCounter.getElapsedMillis())

                    val captureData = captureDataBuilder.build()
                    val captureMode = when (captureData.captureMode) {
                        DocumentMode.READ_MRZ -> "MRZ"
                        DocumentMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM -> "MRZ_IMAGE_MEDIUM"
                        DocumentMode.QR_CODE -> "BARCODE"
                        DocumentMode.QR_CODE_PDF_417 -> "BARCODE_PDF417"
                        DocumentMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1 -> "BARCODE_VERYLOW_ID1"
                        DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID -> "VERYLOW_ID"
                        DocumentMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1 -> "VERYLOW_ID1"
                        DocumentMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID -> "MRZ_MEDIUM_VERYLOW_ID"
                    }
                    AnalyticsEvent(
                        EventType.CAPTURE,
                        DocumentCaptureSuccess(
                            mode = captureMode,
                            duration = captureData.captureDuration,
                            attemptGroupUuid = captureData.attemptGroupUuid,
                            attemptNumber = captureData.attemptNumber,
                            datFiles = captureData.datFiles
                        )
                    ).send()
                }
            }
    }

    /**
     * Pushes the locally stored attempt count into the shared session, then copies the session's
     * current attempt group id and number into the builder. Both failure and success reporting
     * call this before build().
     */
    internal fun refreshAttemptGroup() {
        session.updateSession(attemptCount)
        captureDataBuilder.setAttemptGroupUuid(session.currentAttempt.attemptGroupUuid).setAttemptNumber(session.currentAttempt.attemptNumber)
    }
}
