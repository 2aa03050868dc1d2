package com.dramevik.biometricsdkuiextensions.scene.listeners

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint

/**
 * Join-the-points updates from the capture engine.
 */
interface JTPCallbackListener {
    /**
     * The pointer (where the face points) moved.
     */
    fun update(currentPoint: Cr2dCurrentPoint)

    /**
     * A target was placed or changed state.
     */
    fun update(targetPoint: Cr2dTargetPoint)

    /**
     * Number of targets and stability (0 to 100) of the pointer on the active target.
     */
    fun update(targetsNumber: Int, stability: Int)
}
