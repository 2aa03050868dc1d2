package com.dramevik.capture.document.wrapper;

import bb.m_2;

import nb.a_2;

import ob.i_2;

/**
 * Stops and releases the wrapper, then sets its state to NOT_STARTED.
 */
final class ResetToNotStartedAction extends i_2 implements a_2 {
    public final ReleaseCallback owner;

    public ResetToNotStartedAction(ReleaseCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        MscWrapper.stopAndRelease(this.owner.this$0);
        MscWrapper.setState(this.owner.this$0, WrapperState.NOT_STARTED);
        return m_2.a;
    }
}
