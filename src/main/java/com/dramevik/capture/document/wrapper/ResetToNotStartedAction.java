/*
 * A no-argument callback bound to one MscWrapper that, when invoked, stops and releases that
 * wrapper, marks it NOT_STARTED and returns Unit.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stops and releases the wrapper, then sets its state to NOT_STARTED.
 */
final class ResetToNotStartedAction extends Lambda implements Function0 {
    public final MscWrapper owner;

    public ResetToNotStartedAction(MscWrapper owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The state is set only after stopAndRelease returns; if that call throws, the wrapper
        // keeps its previous state.
        MscWrapper.stopAndRelease(this.owner);
        MscWrapper.setState(this.owner, WrapperState.NOT_STARTED);
        return Unit.INSTANCE;
    }
}
