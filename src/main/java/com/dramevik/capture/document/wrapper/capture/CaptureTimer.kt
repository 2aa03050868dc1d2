/*
 * Adapts Android's CountDownTimer to a single callback. The Int constructor widens both durations
 * to Long and delegates to the primary constructor.
 */
package com.dramevik.capture.document.wrapper.capture

import android.os.CountDownTimer

/**
 * Runs [onTimerFinished] once the given time has passed after [start].
 */
class CaptureTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onTimerFinished: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {

    constructor(millisInFuture: Int, countDownInterval: Int, onTimerFinished: () -> Unit) :
        this(millisInFuture.toLong(), countDownInterval.toLong(), onTimerFinished)

    /**
     * Ticks are ignored; only the finish is reported.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        onTimerFinished()
    }
}
