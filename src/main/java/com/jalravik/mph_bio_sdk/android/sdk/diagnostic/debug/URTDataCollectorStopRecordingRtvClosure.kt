/*
 * Fires one engine event, then closes rtvRecordFile, which the start-recording closure must
 * already have assigned or the access throws.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import morpho.urt.msc.mscengine.MSCEngine

internal class URTDataCollectorStopRecordingRtvClosure(private val collector: URTDataCollector, private val mscEngine: MSCEngine) : () -> Unit {
    override fun invoke() {
        mscEngine.TriggerEvent(327938)
        collector.rtvRecordFile.Close()
    }
}
