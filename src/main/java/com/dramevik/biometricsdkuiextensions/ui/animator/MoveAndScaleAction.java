/*
 * Second step of the finish chain. Invoked after the move, it asks the outer animator to scale the
 * view with that animator's scale factor and duration. It hands itself to ScaleFinishedAction,
 * which reads its callback to run the caller's end after scaling.
 */
package com.dramevik.biometricsdkuiextensions.ui.animator;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MoveAndScaleAction extends Lambda implements Function0 {

    public final JoinThePointsSceneAnimator outer;
    public final View view;
    public final Function0<Unit> onAnimationEnd;

    public final void invokeAction() {

        outer.scaleView(outer.scaleValue, outer.scalingTime, view,
                new ScaleFinishedAction(
                        this
                )
        );
    }

    public MoveAndScaleAction(JoinThePointsSceneAnimator animator, View view, Function0<Unit> onAnimationEnd) {
        super(0);
        this.outer = animator;
        this.view = view;
        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
