package com.dramevik.biometricsdkuiextensions.ui.animator;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Interface that needs to be implemented in order to use custom animations on different phases of capture.
 */
public interface SceneAnimator {
    /**
     * Callback called when capture starts
     *
     * @param onAnimationEnd call this when your animation is finished
     */
    void animateStart(Function0<Unit> onAnimationEnd);

    /**
     * Callback called when timeout happens during capture
     *
     * @param view           view from sdk that can be animated
     * @param onAnimationEnd call this when your animation is finished
     */
    void animateTimeout(View view, Function0<Unit> onAnimationEnd);

    /**
     * Callback called when failure happens during capture
     *
     * @param view           view from sdk that can be animated
     * @param onAnimationEnd call this when your animation is finished
     */
    void animateCaptureFailure(View view, Function0<Unit> onAnimationEnd);

    /**
     * Callback called when capture finishes successfully
     *
     * @param view           view from sdk that can be animated
     * @param onAnimationEnd call this when your animation is finished
     */
    void animateCaptureSuccess(View view, Function0<Unit> onAnimationEnd);
}
