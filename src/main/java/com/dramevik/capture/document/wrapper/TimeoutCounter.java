/*
 * One-shot countdown that calls a stored callback when it runs out, with progress tracked by a
 * CounterState. startCounting and stopCounting do nothing when already in the matching state.
 * changeTimeoutValue rebuilds the timer with the new length and restarts it only while counting.
 */
package com.dramevik.capture.document.wrapper;

import android.os.CountDownTimer;

import kotlin.Unit;

import com.dramevik.capture.document.wrapper.utils.TimeConversionKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutCounter {

    private CounterState state;

    private CountDownTimer countDown;

    private int timeUntilTimeoutSeconds;

    private Function0<Unit> timeoutCallback;

    public final Function0<Unit> getTimeoutCallback() {
        return this.timeoutCallback;
    }

    public final void setTimeoutCallback(Function0<Unit> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.timeoutCallback = value;
    }

    public TimeoutCounter(int timeUntilTimeoutSeconds) {
        this.timeUntilTimeoutSeconds = timeUntilTimeoutSeconds;
        this.timeoutCallback = NoOpCallback.instance;
        this.state = CounterState.IDLE;
        this.countDown = createCountDown();
    }

    private CountDownTimer createCountDown() {
        // Ticks every 1000 ms, but onTick does nothing, so only onFinish matters.
        return new CountDownTimer(TimeConversionKt.toMillis(this.timeUntilTimeoutSeconds), 1000L) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                TimeoutCounter.this.onTimeout();
            }
        };
    }

    private final void onTimeout() {
        this.timeoutCallback.invoke();
        // Set after the callback: with MscWrapper installed, the callback's stopCounting still
        // sees STARTED, cancels and sets IDLE, and this line then leaves FINISHED.
        this.state = CounterState.FINISHED;
    }

    public final void startCounting() {
        // FINISHED also passes this check, so the same timer starts again for a full period.
        if (this.state != CounterState.STARTED) {
            this.state = CounterState.STARTED;
            this.countDown.start();
        }
    }

    public final void stopCounting() {
        if (this.state == CounterState.STARTED) {
            this.countDown.cancel();
            this.state = CounterState.IDLE;
        }
    }

    public final void changeTimeoutValue(int newTimeoutSeconds) {
        this.timeUntilTimeoutSeconds = newTimeoutSeconds;
        // Elapsed time is dropped: 10 s into a 30 s count, changing to 20 fires 20 s after the
        // change.
        this.countDown.cancel();
        this.countDown = createCountDown();
        if (this.state == CounterState.STARTED) {
            this.countDown.start();
        }
    }
}
