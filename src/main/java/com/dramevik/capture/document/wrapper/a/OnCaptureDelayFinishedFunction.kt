package com.dramevik.capture.document.wrapper.a

internal class OnCaptureDelayFinishedFunction(private val receiver: AdjudicationHandler) : () -> Unit {
    override fun invoke() {
        receiver.onCaptureDelayFinished()
    }
}
