/*
 * Shared no-op completion callback: invoke does nothing and returns Unit. It serves where an
 * animation needs a callback but nothing should follow.
 */
package com.dramevik.biometricsdkuiextensions.ui.animator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LastTargetVisibleAction extends Lambda implements Function0 {

    public static final LastTargetVisibleAction INSTANCE = new LastTargetVisibleAction();

    public LastTargetVisibleAction() {
        super(0);
    }

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
