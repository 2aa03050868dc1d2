package com.dramevik.capturesdk

import com.dramevik.plugin.core.features.configuration.document.DocumentMode
import com.dramevik.plugin.core.features.document.esf.EsfData
import com.dramevik.smartsdk.analytics.EventType
import com.dramevik.smartsdk.analytics.event.CaptureFailure
import com.dramevik.smartsdk.analytics.event.DocumentCaptureSuccess
import com.dramevik.smartsdk.analytics.event.DocumentOrientation
import com.dramevik.smartsdk.analytics.event.toEsfRead
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError

class DocumentCaptureTracker(private val durationCounter: ElapsedTimer) {

    private var attemptCount = 0
    private var captureError: DocumentCaptureError? = null
    private var isAnalyticsEventSent = false
    private val captureDataBuilder = DocumentCaptureDataBuilder()

    companion object {
        val session = SessionTracker()
    }

    fun setAttemptCount(value: Int) {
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
        val mode = when (captureData.captureMode) {
            DocumentMode.MRZ -> "MRZ"
            DocumentMode.MRZ_IMAGE_MEDIUM -> "MRZ_IMAGE_MEDIUM"
            DocumentMode.BARCODE -> "BARCODE"
            DocumentMode.BARCODE_PDF417 -> "BARCODE_PDF417"
            DocumentMode.BARCODE_VERYLOW_ID1 -> "BARCODE_VERYLOW_ID1"
            DocumentMode.VERYLOW_ID -> "VERYLOW_ID"
            DocumentMode.VERYLOW_ID1 -> "VERYLOW_ID1"
            DocumentMode.MRZ_MEDIUM_VERYLOW_ID -> "MRZ_MEDIUM_VERYLOW_ID"
        }
        AnalyticsEvent(
            eventType = EventType.CAPTURE,
            data = CaptureFailure(
                document = mode,
                failure = error.name,
                duration = captureData.captureDuration,
                attemptGroup = captureData.attemptGroupUuid,
                attemptNumber = captureData.attemptNumber,
                dat = captureData.datFiles
            )
        ).send()
    }

    fun reportEsfRead(esfData: EsfData, timeMs: Long, esfLibVersion: String, image: IImage) {
        val isLandscape = image.width.toInt() > image.height.toInt()
        AnalyticsEvent(
            eventType = EventType.ESF,
            data = esfData.toEsfRead(esfLibVersion, timeMs, if (isLandscape) DocumentOrientation.LANDSCAPE else DocumentOrientation.PORTRAIT)
        ).send()
    }

    fun reportCaptureResult() {
        captureError
            ?.let {
                reportCaptureFailure(it)
            }
            ?: run {
                if (!isAnalyticsEventSent) {
                    refreshAttemptGroup()
                    // Start a fresh attempt once the capture succeeded
                    session.currentAttempt = CaptureAttempt()
                    durationCounter.stop()
                    captureDataBuilder.setCaptureDuration(durationCounter.getElapsedMillis())

                    val captureData = captureDataBuilder.build()
                    val captureMode = when (captureData.captureMode) {
                        DocumentMode.MRZ -> "MRZ"
                        DocumentMode.MRZ_IMAGE_MEDIUM -> "MRZ_IMAGE_MEDIUM"
                        DocumentMode.BARCODE -> "BARCODE"
                        DocumentMode.BARCODE_PDF417 -> "BARCODE_PDF417"
                        DocumentMode.BARCODE_VERYLOW_ID1 -> "BARCODE_VERYLOW_ID1"
                        DocumentMode.VERYLOW_ID -> "VERYLOW_ID"
                        DocumentMode.VERYLOW_ID1 -> "VERYLOW_ID1"
                        DocumentMode.MRZ_MEDIUM_VERYLOW_ID -> "MRZ_MEDIUM_VERYLOW_ID"
                    }
                    AnalyticsEvent(
                        eventType = EventType.CAPTURE,
                        data = DocumentCaptureSuccess(
                            document = captureMode,
                            duration = captureData.captureDuration,
                            attemptGroup = captureData.attemptGroupUuid,
                            attemptNumber = captureData.attemptNumber,
                            dat = captureData.datFiles
                        )
                    ).send()
                }
            }
    }

    internal fun refreshAttemptGroup() {
        session.updateSession(attemptCount)
        captureDataBuilder.setAttemptGroupUuid(session.currentAttempt.attemptGroupUuid).setAttemptNumber(session.currentAttempt.attemptNumber)
    }
}
