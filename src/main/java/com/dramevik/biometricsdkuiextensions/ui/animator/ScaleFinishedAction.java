/*
 * Last step of the finish chain: invoking it runs the end callback stored in its parent
 * MoveAndScaleAction, and it returns Unit as Function0 requires.
 */
package com.dramevik.biometricsdkuiextensions.ui.animator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ScaleFinishedAction extends Lambda implements Function0 {

    public final MoveAndScaleAction parent;

    public final void invokeAction() {
        parent.onAnimationEnd.invoke();
    }

    public ScaleFinishedAction(MoveAndScaleAction parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
