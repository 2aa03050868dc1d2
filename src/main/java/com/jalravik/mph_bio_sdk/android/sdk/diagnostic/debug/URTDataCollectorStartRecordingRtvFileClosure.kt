/*
 * Starts the main RTV recording: it creates a file named captureMode plus ".rtv" and stores it on
 * the collector so the stop closure can later close it.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import morpho.urt.msc.mscengine.MSCEngine

internal class URTDataCollectorStartRecordingRtvFileClosure(private val collector: URTDataCollector, private val mscEngine: MSCEngine) : () -> Unit {
    override fun invoke() {
        collector.rtvRecordFile = collector.sessionStorage.createSessionFile(collector.captureMode + ".rtv")
        // hand the recording container to the engine, then start recording
        mscEngine.SetPointerParameter(196869, collector.rtvRecordFile.nativeHandle)
        mscEngine.TriggerEvent(327937)
    }
}
