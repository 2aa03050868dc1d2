/*
 * A no-argument callback bound to one MscWrapper that, when invoked, asks the wrapper to start its
 * preview, then marks it PREVIEW_ACTIVE and returns Unit.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Starts the preview and sets the state to PREVIEW_ACTIVE.
 */
final class StartPreviewAction extends Lambda implements Function0 {
    public final MscWrapper owner;

    public StartPreviewAction(MscWrapper owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        MscWrapper.startPreviewIfIdle(this.owner);
        // This runs only after startPreviewIfIdle returns, so an exception there leaves the state
        // unchanged.
        MscWrapper.setState(this.owner, WrapperState.PREVIEW_ACTIVE);
        return Unit.INSTANCE;
    }
}
