/*
 * Fires one engine event only; it needs no collector and closes no container.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import morpho.urt.msc.mscengine.MSCEngine

internal class URTDataCollectorStopRecordingPostMortemRtvClosure(private val mscEngine: MSCEngine) : () -> Unit {
    override fun invoke() {
        mscEngine.TriggerEvent(327940)
    }
}
