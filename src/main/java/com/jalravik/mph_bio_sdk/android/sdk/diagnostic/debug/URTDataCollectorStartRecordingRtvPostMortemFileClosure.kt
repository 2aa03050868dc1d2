/*
 * Records a post-mortem RTV in one call: it creates a file named captureMode plus
 * "-postMortem.rtv", fires two engine events and closes the container.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import morpho.urt.msc.mscengine.MSCEngine

internal class URTDataCollectorStartRecordingRtvPostMortemFileClosure(private val collector: URTDataCollector, private val mscEngine: MSCEngine) : () -> Unit {
    override fun invoke() {
        collector.rtvPostmortemRecordFile = collector.sessionStorage
            .createSessionFile(collector.captureMode + "-postMortem.rtv")
        // hand the post-mortem container to the engine, trigger its events, then close it
        mscEngine.SetPointerParameter(
            196870,
            collector.rtvPostmortemRecordFile.nativeHandle
        )
        mscEngine.TriggerEvent(327939)
        mscEngine.TriggerEvent(327941)
        // Closing here means the container is finished once invoke returns; nothing else has to
        // close it.
        collector.rtvPostmortemRecordFile.Close()
    }
}
