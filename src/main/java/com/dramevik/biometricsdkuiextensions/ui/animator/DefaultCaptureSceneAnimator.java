/*
 * Scene animator that runs no animation: every phase invokes its completion callback at once, on
 * the calling thread, so the capture flow goes on without delay.
 */
package com.dramevik.biometricsdkuiextensions.ui.animator;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultCaptureSceneAnimator extends Animator implements SceneAnimator {

    public DefaultCaptureSceneAnimator(View coveringView, FrameLayout challengeView) {
        super(coveringView, challengeView);
    }

    @Override
    public void animateStart(Function0<Unit> onAnimationEnd) {
        // Invoked synchronously, so the end is reported before animateStart returns.
        onAnimationEnd.invoke();
    }

    @Override
    public void animateTimeout(View view, Function0<Unit> onAnimationEnd) {
        onAnimationEnd.invoke();
    }

    @Override
    public void animateCaptureFailure(View view, Function0<Unit> onAnimationEnd) {
        onAnimationEnd.invoke();
    }

    @Override
    public void animateCaptureSuccess(View view, Function0<Unit> onAnimationEnd) {
        onAnimationEnd.invoke();
    }
}
