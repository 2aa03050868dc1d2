package com.dramevik.capture.document.api

import com.dramevik.capture.document.api.remote.SessionInfo

/**
 * A capture whose images and video are sent to the document session of [sessionInfo].
 */
class RemoteUseCase(
    val sessionInfo: SessionInfo,
    captureStateListener: CaptureStateListener,
    feedbackListener: FeedbackListener,
    trackingListener: TrackingListener,
    documentImageListener: DocumentImageListener,
    mrzListener: MRZListener,
    usdlListener: UsdlListener,
    remoteListener: RemoteListener
) : CaptureUseCase(
    captureStateListener,
    feedbackListener,
    trackingListener,
    documentImageListener,
    mrzListener,
    usdlListener,
    remoteListener,
    true
)
