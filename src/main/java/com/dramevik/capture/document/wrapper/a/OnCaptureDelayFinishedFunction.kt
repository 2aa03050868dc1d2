/*
 * This callback runs when the capture delay ends and starts capture on the handler immediately.
 */
package com.dramevik.capture.document.wrapper.a

import com.dramevik.capture.document.wrapper.adjudication.AdjudicationHandler

internal class OnCaptureDelayFinishedFunction(private val receiver: AdjudicationHandler) : () -> Unit {
    override fun invoke() {
        receiver.startCaptureNow()
    }
}
