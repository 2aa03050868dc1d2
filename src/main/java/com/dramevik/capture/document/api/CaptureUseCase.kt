package com.dramevik.capture.document.api

/**
 * What a document capture is for, with the listeners it reports to.
 */
sealed class CaptureUseCase(
    val captureStateListener: CaptureStateListener,
    val feedbackListener: FeedbackListener,
    val trackingListener: TrackingListener,
    val documentImageListener: DocumentImageListener,
    val mrzListener: MRZListener,
    val usdlListener: UsdlListener,
    val remoteListener: RemoteListener,
    val recordable: Boolean
)
