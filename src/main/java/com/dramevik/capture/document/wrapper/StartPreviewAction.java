package com.dramevik.capture.document.wrapper;

import bb.m_2;

import nb.a_2;

import ob.i_2;

/**
 * Starts the preview and sets the state to PREVIEW_ACTIVE.
 */
final class StartPreviewAction extends i_2 implements a_2 {
    public final PreviewCallback owner;

    public StartPreviewAction(PreviewCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        MscWrapper.startPreviewIfIdle(this.owner.this$0);
        MscWrapper.setState(this.owner.this$0, WrapperState.PREVIEW_ACTIVE);
        return m_2.a;
    }
}
