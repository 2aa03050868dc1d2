/*
 * Wraps Android's CountDownTimer with a fixed one-second tick, reporting whole seconds left to one
 * callback and the end of the countdown to another. The caller still has to call start().
 */
package com.dramevik.biometricsdkuiextensions.utils;

import android.os.CountDownTimer;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimerCountDown extends CountDownTimer {
    private final Function0<Unit> onFinishListener;
    private final Function1<? super Long, Unit> onTickListener;
    // Added to the truncated seconds so the last running second is reported as 1, not 0.
    private final int ADD_TO_SECOND = 1;

    @Override
    public void onFinish() {
        this.onFinishListener.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For a 3000 ms timer, 2995 ms left truncates to 2, plus one gives 3. At 995 ms left it
        // gives 1.
        this.onTickListener.invoke(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + ADD_TO_SECOND);
    }

    public TimerCountDown(long millisInFuture, Function0<Unit> onFinishListener, Function1<? super Long, Unit> onTickListener) {
        // The tick interval is fixed at 1000 ms.
        super(millisInFuture, TimeUnit.SECONDS.toMillis(1L));
        this.onFinishListener = onFinishListener;
        this.onTickListener = onTickListener;
    }
}
