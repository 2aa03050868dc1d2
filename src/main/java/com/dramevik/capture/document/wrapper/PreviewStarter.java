/*
 * Starts the engine preview, then moves MscWrapper to PREVIEW_ACTIVE, which also fires
 * onCaptureReady. If startPreview throws, both the state change and the notification are skipped.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PreviewStarter extends Lambda implements Function0 {
    public final MscWrapper mscWrapper;

    @Override
    public Object invoke() {
        MscWrapper.getMscEngine(this.mscWrapper).startPreview();
        MscWrapper.setState(this.mscWrapper, WrapperState.PREVIEW_ACTIVE);
        return Unit.INSTANCE;
    }

    public PreviewStarter(MscWrapper mscWrapper) {
        super(0);
        this.mscWrapper = mscWrapper;
    }
}
