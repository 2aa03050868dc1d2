/*
 * Bridges Android animator events to a Kotlin Function0: when an animation ends, the adapter's
 * default handling runs and then the stored callback is invoked. Android also calls onAnimationEnd
 * after a cancel, so the callback runs then too.
 */
package com.dramevik.biometricsdkuiextensions.ui.animator;

import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OnAnimationEndListener extends AnimatorListenerAdapter {

    private final Function0<Unit> onAnimationEnd;

    public final Function0<Unit> getOnAnimationEnd() {
        return this.onAnimationEnd;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animator) {
        super.onAnimationEnd(animator);
        this.onAnimationEnd.invoke();
    }

    public OnAnimationEndListener(Function0<Unit> onAnimationEnd) {
        super();
        this.onAnimationEnd = onAnimationEnd;
    }
}
